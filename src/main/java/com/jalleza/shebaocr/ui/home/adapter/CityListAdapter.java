/*
 * Serves a ListView city picker through BaseAdapter. Row 0 shows the default or located city, row
 * 1 holds a grid of hot cities, and later rows list cities with a letter header starting each
 * group. loadCities copies the bean's list, prepends the two header rows, indexes the first
 * position of each letter for getPositionForLetter, stores the hot list and notifies. getView
 * builds each row by type. Taps on the locate row, the hot grid cells and city names all reach the
 * same OnCityListListener through onCityClick, because the listener is passed down to the nested
 * HotCityAdapter.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.CityItemBean;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CityItemBean> cityList;
    private List<CityItemBean> hotCityList = new ArrayList<>();
    /**
     * Starts empty, so getPositionForLetter returns -1 rather than failing before the first load.
     */
    private HashMap<String, Integer> letterIndexMap = new HashMap<>();
    private String[] letterArray;
    private Context context;

    /**
     * Must match the three values 0, 1 and 2 that getItemViewType returns, so the ListView keeps
     * separate recycle pools per type.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    /**
     * Also used by HotCityAdapter and HotCityListAdapter, which report hot-grid taps through
     * onCityClick.
     */
    public interface OnCityListListener {
        void onLocateClick();

        void onCityClick(String city);
    }

    public CityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null bean leaves the current rows in place and triggers no refresh.
     */
    public void loadCities(CityBean cityBean, String defaultCity) {
        if (cityBean == null) {
            return;
        }
        // A copy: the header rows stay out of the bean's own list, which the search filters.
        this.cityList = cityBean.getCityList() == null ? null : new ArrayList<>(cityBean.getCityList());
        inflater = LayoutInflater.from(context);
        if (null == cityList) {
            cityList = new ArrayList<>();
        }
        // Headers are added only when the first item's id is not -1, since id -1 marks a header
        // row. An empty source gets both headers, giving a count of 2.
        if (null == cityList || cityList.size() == 0 || cityList.get(0).getCityId() != -1) {
            // defaultCity becomes the text of the locate row, and a tap on that row reports it
            // back.
            cityList.add(0, new CityItemBean(-1, defaultCity, "0"));
            cityList.add(1, new CityItemBean(-1, "热门", "1"));
        }
        int size = cityList.size();
        letterIndexMap = new HashMap<>();
        letterArray = new String[size];
        // Same grouping as the worked case [0,1,A,A,B] giving {0:0, 1:1, A:2, B:4}. The first
        // index of each letter is what the side index scrolls to.
        for (int i = 0; i < size; i++) {
            String letter = cityList.get(i).getOneLetter();
            String preLetter;
            if (i < 1) {
                preLetter = "";
            } else {
                preLetter = cityList.get(i - 1).getOneLetter();
            }
            if (!TextUtils.equals(letter, preLetter)) {
                letterIndexMap.put(letter, i);
                letterArray[i] = letter;
            }
            // The list always has at least one row here, so the loop runs and hotCityList is
            // always replaced by the bean's list, which may be null.
            this.hotCityList = cityBean.getHostList();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a letter that starts no group.
     */
    public int getPositionForLetter(String letter) {
        Integer index = letterIndexMap.get(letter);
        return index == null ? -1 : index;
    }

    @Override
    public int getCount() {
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return getCityItem(position);
    }

    public CityItemBean getCityItem(int position) {
        // Returns null when nothing is loaded. An out-of-range position throws from List.get.
        return cityList == null ? null : cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps 0 to 0 and 1 to 1, and folds every position from 2 up into type 2.
        return position >= 2 ? 2 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // Header rows are inflated fresh on every call, ignoring convertView, so a reused
                // view never carries an old grid or click handler.
                convertView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup layoutLocate = convertView.findViewById(R.id.layout_locate);
                TextView tvLocatedCity = convertView.findViewById(R.id.tv_located_city);
                tvLocatedCity.setText(getCityItem(position).getCityName());
                layoutLocate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Reports the name stored at index 0, which is the defaultCity from
                            // the last loadCities.
                            listener.onCityClick(cityList.get(0).getCityName());
                        }
                    }
                });
                break;


            case 1:
                convertView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                RecyclerView gridView = convertView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is made for each call. The listener is passed in so that
                // hot-city taps reach the same callback as list taps.
                final HotCityAdapter hotAdapter = new HotCityAdapter(context);
                gridView.setLayoutManager(new GridLayoutManager(context, 3));
                // add the spacing decoration only once
                if (gridView.getItemDecorationCount() == 0) {
                    gridView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(context, 8.0F)));
                }
                gridView.setAdapter(hotAdapter);
                hotAdapter.setItems(hotCityList);
                hotAdapter.setListener(listener);


                break;
            case 2:
                // Reuses the view and its tagged holder for city rows. Only type-2 views are
                // recycled here, because the type count keeps pools apart.
                CityViewHolder holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letterView = convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameView = convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                // Always true for type-2 rows, whose positions start at 2.
                if (position >= 1) {
                    final String curCity = getCityItem(position).getCityName();
                    holder.nameView.setText(curCity);

                    String curLetter = cityList.get(position).getOneLetter();
                    String preLetter;
                    if (position < 1) {
                        preLetter = "";
                    } else {
                        // At position 2, the previous row is the hot row with letter "1", so the
                        // first city always shows its header.
                        preLetter = cityList.get(position - 1).getOneLetter();
                    }
                    if (!TextUtils.equals(curLetter, preLetter)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(curLetter);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    // The click goes on the name view only, not the whole row. A fresh listener
                    // per bind captures this row's city name.
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onCityClick(curCity);
                            }
                        }
                    });
                }
                break;
        }
        return convertView;
    }


    public static class CityViewHolder {
        TextView letterView;
        TextView nameView;
    }

    /**
     * Can be null. Each click path checks it before calling.
     */
    private OnCityListListener listener;

    public void setListener(OnCityListListener listener) {
        this.listener = listener;
    }
}
