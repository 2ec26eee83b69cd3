/*
 * Builds a multi-type city list for a RecyclerView: position 0 is a locate row, position 1 is a
 * nested grid of hot cities, and the remaining rows are cities with a letter header on the first
 * row of each letter group. loadCities inserts the two header items, records the first position of
 * each letter for jump-to-letter lookups, stores the hot list and refreshes. getItemViewType maps
 * a position to a type, createHolder inflates the matching layout and holder class, and
 * bindItemView fills the row by testing that class. loadCities must run before any holder is
 * created, because it is where the inflater is set.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.CityItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityGridAdapter extends ItemAdapter<CityItemBean> {
    /**
     * View type values returned by getItemViewType and matched in createHolder; each has its own
     * layout and holder class.
     */
    public static final int TYPE_LOCATE = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_LIST = 3;

    /**
     * Column count of the nested hot-city grid.
     */
    private static final int SPAN_COUNT = 3;

    private LayoutInflater inflater;
    private List<CityItemBean> cityList;
    private List<CityItemBean> hotCityList = new ArrayList<>();
    /**
     * Maps a letter to the first position where it appears, including the header rows' letters "0"
     * and "1".
     */
    private HashMap<String, Integer> letterIndexMap;
    /**
     * Same length as cityList, holding a letter only at the start of each group and null
     * elsewhere.
     */
    private String[] letterArray;
    private String currentLetter;
    private Context context;
    public CityGridAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes the framework's holder creation to createHolder, which picks the layout by
        // view type.
        return createHolder(parent, viewType);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Unused here because createHolder inflates the layout for each view type itself.
        return null;
    }

    /**
     * The two header rows are inserted into the list obtained from getCityList, and positions in
     * that list become adapter positions.
     */
    public void loadCities(CityBean cityBean) {
        this.cityList = cityBean.getCityList();
        // The inflater is created here rather than in the constructor, so createHolder depends on
        // this method having run.
        inflater = LayoutInflater.from(context);
        if (null == cityList) {
            cityList = new ArrayList<>();
        }
        // Header items use id -1 and the letters "0" and "1", so each gets its own entry in
        // letterIndexMap and never merges with the first city group.
        cityList.add(0, new CityItemBean(-1, "定位", "0"));
        cityList.add(1, new CityItemBean(-1, "热门", "1"));
        int size = cityList.size();
        letterIndexMap = new HashMap<>();
        letterArray = new String[size];
        // Records a letter whenever it differs from the previous row's letter. For example,
        // letters [0,1,A,A,B] give the map {0:0, 1:1, A:2, B:4} and the array [0,1,A,null,B].
        // Index 0 is compared with "", so it starts a group.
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
        }
        // The hot list is taken as the bean returns it and later handed to HotCityAdapter.setItems
        // on each bind.
        this.hotCityList = cityBean.getHostList();
        notifyDataSetChanged();
    }

    /**
     * Returns the first position for the letter, or -1 if the letter is absent. letterIndexMap is
     * null until loadCities runs, so it must be called afterwards.
     */
    public int getPositionForLetter(String letter) {
        Integer index = letterIndexMap.get(letter);
        return index == null ? -1 : index;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, CityItemBean item, int position) {
        // Branches on holder class rather than view type. This is equivalent, since createHolder
        // picks the class from the type.
        if (holder instanceof LocateViewHolder) {
            TextView tvLocatedCity = holder.getTextView(R.id.tv_located_city);
            tvLocatedCity.setText(item.getCityName());
        } else if (holder instanceof HotCityViewHolder) {
            // A new HotCityAdapter and GridLayoutManager are created each time the hot row binds.
            // Nested scrolling is off so the grid scrolls with the outer list.
            RecyclerView gridView = holder.getView(R.id.gridview_hot_city);
            final HotCityAdapter hotAdapter = new HotCityAdapter(context);
            gridView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
            gridView.setNestedScrollingEnabled(false);
            gridView.setAdapter(hotAdapter);
            hotAdapter.setItems(hotCityList);
        } else if (holder instanceof ListViewHolder) {
            TextView tvLetter = holder.getTextView(R.id.tv_item_city_listview_letter);
            TextView tvName = holder.getTextView(R.id.tv_item_city_listview_name);
                final String curCity = item.getCityName();
                tvName.setText(curCity);

                // The header letter shows only when it differs from the previous row's letter. At
                // position 2, the previous row is the hot row with "1", so the first city always
                // shows its letter.
                String curLetter = item.getOneLetter();
                String preLetter;
                if (position < 1) {
                    preLetter = "";
                } else {
                    preLetter = cityList.get(position - 1).getOneLetter();
                }
                if (!TextUtils.equals(curLetter, preLetter)) {
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(curLetter);
                } else {
                    tvLetter.setVisibility(View.GONE);
                }
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Returns null for any type other than the three constants, which getItemViewType never
        // produces.
        if (viewType == CityGridAdapter.TYPE_LOCATE) {
            View view = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
            return new LocateViewHolder(view);
        } else if (viewType == CityGridAdapter.TYPE_HOT) {
            View view = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
            return new HotCityViewHolder(view);
        } else if (viewType == CityGridAdapter.TYPE_LIST) {
            View view = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
            return new ListViewHolder(view);
        }
        return null;
    }

    /**
     * These holder subclasses add no fields. They exist so that bindItemView can tell the row
     * kinds apart with instanceof.
     */
    public class LocateViewHolder extends BaseViewHolder {

        public LocateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HotCityViewHolder extends BaseViewHolder {

        public HotCityViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ListViewHolder extends BaseViewHolder {

        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The position doubles as the id, so ids shift when rows are inserted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fixed layout: 0 is locate, 1 is hot, and every later position is a city row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_LOCATE;
        } else if (position == 1) {
            return TYPE_HOT;
        } else {
            return TYPE_LIST;
        }
    }


}
