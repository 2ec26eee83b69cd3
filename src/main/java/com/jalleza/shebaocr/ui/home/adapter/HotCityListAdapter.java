/*
 * Serves a ListView whose row 0 is a hot-city grid and whose later rows are cities with a letter
 * header on the first row of each group. loadCities copies the bean's list, inserts the single
 * header row, records the first position of each letter, stores the hot list and notifies. getView
 * builds the grid row fresh and recycles city rows through a tagged holder. Grid taps and name
 * taps both call onCityClick on the shared listener.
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

public class HotCityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CityItemBean> cityList;
    private List<CityItemBean> hotCityList = new ArrayList<>();
    private HashMap<String, Integer> letterIndexMap = new HashMap<>();
    private String[] letterArray;
    private Context context;

    /**
     * Two types: 0 for the hot grid and 1 for city rows.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    public HotCityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null bean keeps the current data and skips the refresh.
     */
    public void loadCities(CityBean cityBean) {
        if (cityBean == null) {
            return;
        }
        // A copy: the header rows stay out of the bean's own list, which the search filters.
        this.cityList = cityBean.getCityList() == null ? null : new ArrayList<>(cityBean.getCityList());
        inflater = LayoutInflater.from(context);
        if (null == cityList) {
            cityList = new ArrayList<>();
        }
        // One header row, with id -1 and letter "1", goes in front unless the first item already
        // has id -1. An empty source therefore gives a count of 1.
        if (null == cityList || cityList.size() == 0 || cityList.get(0).getCityId() != -1) {
            cityList.add(0, new CityItemBean(-1, "热门", "1"));
        }
        int size = cityList.size();
        letterIndexMap = new HashMap<>();
        letterArray = new String[size];
        // With letters [1,A,A,B], the map becomes {1:0, A:1, B:3}, and getPositionForLetter("B")
        // returns 3.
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
            // The list has at least one row, so this always runs and replaces hotCityList with the
            // bean's list, possibly null.
            this.hotCityList = cityBean.getHostList();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no group starts with that letter.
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
        return cityList == null ? null : cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the grid, and every other position is a city row.
        return position >= 1 ? 1 : position;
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
                // The grid row is inflated anew each call, ignoring convertView, so no old adapter
                // or listener is reused.
                convertView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                RecyclerView gridView = convertView.findViewById(R.id.gridview_hot_city);
                // A fresh grid adapter per call. It gets this adapter's listener so grid taps
                // report through onCityClick.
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
            case 1:
                // City rows reuse convertView with the holder stored in its tag. The grid row
                // never sets a tag, and it lives in its own type pool.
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
                // Always true for type-1 rows, which start at position 1.
                if (position >= 1) {
                    final String curCity = getCityItem(position).getCityName();
                    holder.nameView.setText(curCity);

                    String curLetter = cityList.get(position).getOneLetter();
                    String preLetter;
                    if (position < 1) {
                        preLetter = "";
                    } else {
                        // At position 1, the previous row is the header with letter "1", so the
                        // first city always shows its letter.
                        preLetter = cityList.get(position - 1).getOneLetter();
                    }
                    if (!TextUtils.equals(curLetter, preLetter)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(curLetter);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    // Bound to the name view, with the city name captured per bind.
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
     * Uses CityListAdapter's listener type, so one callback can serve this list and its nested
     * grid.
     */
    private CityListAdapter.OnCityListListener listener;

    public void setListener(CityListAdapter.OnCityListListener listener) {
        this.listener = listener;
    }
}
