/*
 * Lists insurance information for one type id, which is passed in through the fragment's
 * arguments. All setup happens in initStatusBar: it reads the type, registers the refresh and
 * load-more listeners, builds the list with 10dp item spacing, and makes the first request. The
 * presenter answers through showData, which forwards the list together with the empty view, the
 * list view and the refresh layout to the adapter's setRefreshData. The page number lives in the
 * adapter: a refresh resets it to 1, and load-more passes it on unchanged.
 */
package com.jalleza.shebaocr.ui.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.model.bean.InfoBean;
import com.jalleza.shebaocr.presenter.information.InformationPresenter;
import com.jalleza.shebaocr.contract.information.insurance.InfoInsuranceView;
import com.jalleza.shebaocr.ui.info.adapter.InsuranceAdapter;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 险种信息fragment
 */

public class InfoInsuranceFragment extends BaseMvpFragment<InformationPresenter> implements InfoInsuranceView, OnLoadMoreListener, OnRefreshListener {

    /**
     * These three fields are filled by InfoInsuranceFragment_ViewBinding and set back to null when
     * it unbinds.
     */
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    private InsuranceAdapter adapter;

    /**
     * This is read from the arguments in initStatusBar and stays 0 until then.
     */
    private int type;//险种id

    /**
     * The type is stored in the arguments Bundle under "type", so a fragment recreated by the
     * system can still read it through getArguments, which a constructor parameter would not
     * allow.
     */
    public static Fragment newInstance(int type) {

        Fragment fragment = new InfoInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initWidgets() {
        // Injection fills the presenter used later in initStatusBar, so it must run before that
        // method.
        createFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // Without arguments, the whole setup below is skipped: no listeners, no layout manager, no
        // adapter and no request.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        type = bundle.getInt("type");
        // The fragment registers itself as both the refresh and the load-more listener, so the two overrides
        // below receive the callbacks.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dp2px turns 10dp into pixels for the current screen; on a density of 3.0, for example,
        // that is 30px between items.
        rcvContent.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 10)));
        // With nested scrolling off, the list does not pass its scroll to a scrolling parent.
        rcvContent.setNestedScrollingEnabled(false);

        // The adapter must exist before the request that follows, because that request uses the
        // adapter's starting page number.
        adapter = new InsuranceAdapter(getActivity());
        rcvContent.setAdapter(adapter);

        //获取内容
        presenter.loadInfo(type, adapter.getPageNo());
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain rcv_content, layout_no_data and srl_content, because the view
        // binding requires all three.
        return R.layout.fragment_info_insurance;
    }

    @Override
    public void showData(InfoBean infoBean) {
        // A null response is turned into a null list instead of being dereferenced, and it still
        // goes through setRefreshData.
        List<InfoBean.ListBean> dataList = (infoBean == null) ? null : infoBean.getList();

        adapter.setRefreshData(dataList, layoutNoData, rcvContent, refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Loads with the adapter's current page number, unchanged, and calls finishLoadMore() at once rather
        // than when the data arrives.
        presenter.loadInfo(type, adapter.getPageNo());
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset to 1 before loading so the request starts from the first page; finishRefresh() is
        // called at once, before any response.
        adapter.setPageNo(1);
        presenter.loadInfo(type, adapter.getPageNo());
        refreshLayout.finishRefresh();
    }
}
