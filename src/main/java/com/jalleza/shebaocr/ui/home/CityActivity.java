/*
 * A city picker that hands the tapped city name back to its caller as the "city" extra of an OK
 * result. An optional "location" extra chooses the mode. With a location the list uses
 * CityListAdapter; without one it uses HotCityListAdapter and the letter bar switches to all-city
 * mode. initStatusBar wires the views and search box, then asks the presenter for cities.
 * showCities stores the data, marks the matching hot city, sorts and loads it. Typing filters the
 * stored list into a fresh CityBean; clearing the text reloads the full data.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.home.CityContract;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.CityItemBean;
import com.jalleza.shebaocr.presenter.home.CityPresenter;
import com.jalleza.shebaocr.ui.home.adapter.CityListAdapter;
import com.jalleza.shebaocr.ui.home.adapter.HotCityListAdapter;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.view.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity<CityPresenter> implements CityContract.CityViewContract {
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Located city name from the launching intent; null or empty when started through start.
     */
    private String location;
    /**
     * Chooses the mode: only the adapter for the chosen mode is created, and the other field stays
     * null.
     */
    private boolean hasLocation;

    // 有定位城市时使用的列表适配器
    private CityListAdapter cityListAdapter;
    // 无定位城市时使用的列表适配器
    private HotCityListAdapter hotCityListAdapter;
    /**
     * Full data from the last showCities call; search filters from this copy, and it stays null
     * until data arrives.
     */
    private CityBean cityBean;

    /**
     * 跳转到选择城市页，无定位
     *
     * @param context
     */
    public static void start(Context context) {
        // No "location" extra is added, so the screen opens in hot-city mode.
        Intent intent = new Intent(context, CityActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到选择城市页，有定位
     *
     * @param context
     * @param location 定位的城市
     */
    public static void startWithLocation(Context context, String location) {
        Intent intent = new Intent(context, CityActivity.class);
        // Read back in initStatusBar; an empty string counts as no location because
        // TextUtils.isEmpty is used.
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidgets() {
        // Fills this activity's injected fields through the activity component.
        createActivityComponent().inject(this);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // 进入页面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        location = getIntent().getStringExtra("location");
        // This flag decides every later branch between the two adapters, so it must be set before
        // the letter listener or search can fire.
        hasLocation = !TextUtils.isEmpty(location);
        mListView = findViewById(R.id.listview_all_city);

        TextView letterOverlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(letterOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Asks whichever adapter is active for the first row of that letter; the other
                // adapter field is null in this mode.
                int position = hasLocation ? cityListAdapter.getPositionForLetter(letter)
                        : hotCityListAdapter.getPositionForLetter(letter);
                mListView.setSelection(position);
            }
        });

        if (hasLocation) {
            cityListAdapter = new CityListAdapter(this);
            mListView.setAdapter(cityListAdapter);
        } else {
            // The all-city letter mode is used only when there is no located city.
            mLetterBar.setAllCityMode();
            hotCityListAdapter = new HotCityListAdapter(this);
            mListView.setAdapter(hotCityListAdapter);
        }

        // 搜索框只允许输入汉字和字母
        etSearch.setKeyListener(new ChineseLetterKeyListener());
        // setKeyListener takes its input type from the listener, which for a DigitsKeyListener is
        // a numeric type; resetting to a text class keeps a text keyboard while the filter stays
        // in force.
        etSearch.setRawInputType(InputType.TYPE_CLASS_TEXT);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Empty text restores the unfiltered data in the active adapter.
                if (TextUtils.isEmpty(search)) {
                    if (hasLocation) {
                        cityListAdapter.loadCities(cityBean, location);
                    } else {
                        hotCityListAdapter.loadCities(cityBean);
                    }
                    return;
                }

                // null means no data is loaded yet, so the list is left as it is; an empty list
                // still goes through and shows no matching cities.
                List<CityItemBean> cities = filterCities(search);
                if (cities == null) {
                    return;
                }
                LogUtil.log("in_http搜索结果：" + cities.toString());
                Collections.sort(cities);

                // A new bean keeps the hot list but holds only the matches, so the stored cityBean
                // is left unfiltered for later searches.
                CityBean newCityBean = new CityBean();
                newCityBean.setHostList(cityBean.getHostList());
                newCityBean.setCityList(cities);
                if (hasLocation) {
                    cityListAdapter.loadCities(newCityBean, location);
                } else {
                    hotCityListAdapter.loadCities(newCityBean);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        presenter.loadCities();
    }

    @Override
    public void showCities(CityBean aCityBean) {
        // A null delivery is ignored and any earlier data stays on screen.
        if (aCityBean == null) {
            return;
        }

        cityBean = aCityBean;

        // Runs before loading so the adapter sees the selected flag on the hot city.
        markSelectedCity(cityBean);

        List<CityItemBean> cities = cityBean.getCityList();
        // Sorted in place; later searches walk this order, and their matches are sorted again.
        Collections.sort(cities);
        cityBean.setCityList(cities);

        if (hasLocation) {
            cityListAdapter.loadCities(cityBean, location);
            // The listener is installed again on each delivery; a tap returns the city as the
            // "city" extra and closes the screen.
            cityListAdapter.setListener(new CityListAdapter.OnCityListListener() {
                @Override
                public void onLocateClick() {
                }

                @Override
                public void onCityClick(String city) {
                    // 返回选中的城市
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    setResult(RESULT_OK, intent);
                    close();
                }
            });
        } else {
            hotCityListAdapter.loadCities(cityBean);
            // The hot-city adapter reuses CityListAdapter's listener type and returns the result
            // the same way.
            hotCityListAdapter.setListener(new CityListAdapter.OnCityListListener() {
                @Override
                public void onLocateClick() {
                }

                @Override
                public void onCityClick(String city) {
                    // 返回选中的城市
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    setResult(RESULT_OK, intent);
                    close();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    void onClick(View view) {
        // Both buttons close without calling setResult, so the caller receives Activity's default
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                close();
                break;
        }
    }

    /**
     * 过滤出城市（全部城市）
     *
     * @param aQueryStr 查询字符串
     * @return 匹配的城市
     */
    private List<CityItemBean> filterCities(String aQueryStr) {
        // Returns null when no data is loaded or the city list is empty, as distinct from an empty
        // list of matches.
        if (cityBean == null) {
            return null;
        }

        List<CityItemBean> cities = cityBean.getCityList();
        if (cities == null || cities.size() == 0) {
            return null;
        }

        List<CityItemBean> listCities = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            CityItemBean cityItem = cities.get(i);
            String oneLetter = cityItem.getOneLetter();
            String cityName = cityItem.getCityName();

            // The query is not lowercased, only oneLetter is: for a oneLetter of "BJ", "b" matches
            // through "bj" and "B" matches directly. The else-if adds a city matched by both
            // letter and name only once.
            if (!TextUtils.isEmpty(oneLetter) && (oneLetter.contains(aQueryStr)
                    || oneLetter.toLowerCase().contains(aQueryStr))) {
                listCities.add(cityItem);
            } else if (!TextUtils.isEmpty(cityName) && cityName.contains(aQueryStr)) {
                listCities.add(cityItem);
            }
        }
        return listCities;
    }

    /**
     * 判断字符串是否是汉字
     *
     * @param string 字符串
     * @return true：是汉字，false：不是汉字，可能是英文字母或数字
     */
    public static boolean isChinese(String string) {
        // The class covers U+4E00 to U+9FA5, the common CJK unified ideographs. Each char is
        // tested alone, so "北京" is true and "北a" fails at its second char. An empty string skips
        // the loop and returns true.
        String chinese = "[\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(chinese);
        char[] chars = string.toCharArray();
        boolean result = true;
        for (int i = 0; i < chars.length; i++) {
            boolean matches = p.matcher(String.valueOf(chars[i])).matches();
            if (!matches) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 判断字符串是否是字母
     *
     * @param string 字符串
     * @return true：都是字母，false：不全是字母
     */
    public static boolean isLetters(String string) {
        // ASCII letters only, and + needs at least one, so an empty string returns false.
        String letters = "^[A-Za-z]+$";
        Pattern p = Pattern.compile(letters);
        return p.matcher(string).matches();
    }

    /**
     * 自定义KeyListener，以控制只能输入中文和字母
     */
    public class ChineseLetterKeyListener extends DigitsKeyListener {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String input = source.toString();
            // source is the text being inserted. Accepting means returning it unchanged, and ""
            // rejects the whole chunk, so pasted "a北" is dropped because it is neither all Chinese
            // nor all letters. A deletion has empty source, which isChinese accepts, so deleting
            // always works. The parent's digit filtering is never invoked.
            if (!(isChinese(input) || isLetters(input))) {
                return "";
            }

            return source;
        }
    }

    /**
     * 标记已经选择了的城市。
     *
     * @param aCityBean 城市bean
     */
    private void markSelectedCity(CityBean aCityBean) {
        // Only the first hot city whose name equals location is flagged; the full city list is not
        // touched.
        if (aCityBean == null) {
            return;
        }

        if (TextUtils.isEmpty(location)) {
            return;
        }

        List<CityItemBean> hostCityList = aCityBean.getHostList();
        if (hostCityList == null || hostCityList.size() == 0) {
            return;
        }

        for (int i = 0; i < hostCityList.size(); i++) {
            CityItemBean cityItem = hostCityList.get(i);
            if (location.equals(cityItem.getCityName())) {
                cityItem.setSelected(true);
                break;
            }
        }
    }
}
