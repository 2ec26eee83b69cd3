/*
 * A city picker screen that lists cities in sorted order and shows a short toast with the name of
 * the city the user taps. When the presenter delivers a CityBean, showCities sorts its city list
 * in place. It then creates the list adapter on the first delivery only, loads the sorted data and
 * attaches the click listener. The back and cancel buttons both close the screen without returning
 * anything.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.home.CityContract;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.CityItemBean;
import com.jalleza.shebaocr.presenter.home.CityPresenter;
import com.jalleza.shebaocr.ui.home.adapter.CityListAdapter;
import com.jalleza.shebaocr.view.SideLetterBar;

import java.util.Collections;
import java.util.List;

/**
 * 选择城市页
 */
public class City2Activity extends BaseActivity<CityPresenter> implements CityContract.CityViewContract {
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;

    private CityListAdapter cityAdapter;

    /**
     * Starts the screen with no extras, so there is nothing for it to read and no result is
     * expected back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, City2Activity.class);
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

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public void showCities(CityBean cityBean) {
        List<CityItemBean> cities = cityBean.getCityList();

        // Sorts in place using CityItemBean's natural ordering, so the list held by cityBean is
        // itself reordered; setCityList then stores that same list back.
        Collections.sort(cities);
        cityBean.setCityList(cities);
        // The adapter is built and attached on the first call only; later deliveries reuse it and
        // just reload its data.
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(this);
            mListView.setAdapter(cityAdapter);
        }
        // The second argument is null here, where CityActivity passes its located city name.
        cityAdapter.loadCities(cityBean, null);

        // A new listener replaces the previous one on every delivery.
        cityAdapter.setListener(new CityListAdapter.OnCityListListener() {
            @Override
            public void onLocateClick() {
            }

            @Override
            public void onCityClick(String city) {
                Toast.makeText(City2Activity.this, city, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both ids share one branch, so either button simply closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                close();
                break;
        }
    }
}
