/*
 * News tab holding a ViewPager of five pages, one per title, linked to a TabLayout with custom tab
 * views. initStatusBar sizes the status bar filler, then builds the pager and tabs; the tab
 * listener swaps text styles between selected and unselected. The first and last pages show
 * InfoNewFragment, and the middle ones show InfoInsuranceFragment keyed by page position.
 */
package com.jalleza.shebaocr.ui;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.contract.MainContract;
import com.jalleza.shebaocr.presenter.MainPresenter;
import com.jalleza.shebaocr.ui.info.InfoInsuranceFragment;
import com.jalleza.shebaocr.ui.info.InfoNewFragment;
import com.jalleza.shebaocr.util.DensityUtil;

public class InfoFragment extends BaseMvpFragment<MainPresenter> implements ViewPager.OnPageChangeListener, MainContract.CalLenderView {


    /**
     * Its length sets both the page count and the tab count, and index i labels tab i.
     */
    private String[] titles = {"最新", "社保", "公积金", "人力资源", "税务"};


    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.v_fill)
    View vFill;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initWidgets() {
        createFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        vFill.setVisibility(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(getActivity());
        setupTabs();
    }

    private void setupTabs() {
        pager.setHorizontalScrollBarEnabled(true);
        InfoPagerAdapter pagerAdapter = new InfoPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // The tab strip is looked up in the hosting activity's view hierarchy, not in this
        // fragment's layout.
        TabLayout tabLayout = ButterKnife.findById(getActivity(), R.id.tab_layout);
        // setupWithViewPager creates one tab per page, so getTabAt returns a tab for every index
        // the loop visits.
        tabLayout.setupWithViewPager(pager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_custom);
            TextView tabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            // Tab 0 is styled by hand because it starts selected before the listener below is
            // added.
            if (i == 0) {
                //设置第0项选中
                tabName.setTextAppearance(getActivity(), R.style.TabLayoutSelected);
            }
            tabName.setText(titles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setTextAppearance(getActivity(), R.style.TabLayoutSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setTextAppearance(getActivity(), R.style.TabLayoutUnselected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The pager reports page changes here, but none of these callbacks takes any action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private class InfoPagerAdapter extends FragmentPagerAdapter {

        private InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With five titles, positions 0 and 4 get InfoNewFragment, and positions 1 to 3 get
            // InfoInsuranceFragment with that position.
            if(position == 0 || position == titles.length -1){
                return InfoNewFragment.newInstance();
            }
            return InfoInsuranceFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Skipping the parent call keeps each page's fragment attached once created, so none is
         * rebuilt when the user swipes back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //屏蔽父类的destoryItem(),不让viewpager销毁视图
        }
    }


}
