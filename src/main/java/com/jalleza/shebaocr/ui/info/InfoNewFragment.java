/*
 * Shows a paged list from ServicePresenter through a QuestionAdapter, with pull-to-refresh and
 * load-more. initStatusBar registers the two listeners, sets up a vertical list and requests the
 * adapter's current page. Results come back through showData, which hands the list and the empty,
 * list and refresh views to setRefreshData. The adapter keeps the page number; a refresh resets it
 * to 1 before loading.
 */
package com.jalleza.shebaocr.ui.info;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.contract.information.service.InfoNewView;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.model.bean.ServiceBean;
import com.jalleza.shebaocr.presenter.information.ServicePresenter;
import com.jalleza.shebaocr.ui.service.question.QuestionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InfoNewFragment extends BaseMvpFragment<ServicePresenter> implements InfoNewView, OnLoadMoreListener, OnRefreshListener {

    /**
     * These fields are filled by InfoNewFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    @BindView(R.id.srl_content)
    SmartRefreshLayout mSmartRefreshLayout;

    private QuestionAdapter adapter;

    /**
     * The fragment takes no arguments, so initStatusBar has nothing to read before it wires up the
     * views.
     */
    public static Fragment newInstance() {
        return new InfoNewFragment();
    }

    @Override
    protected void initWidgets() {
        // Injection supplies the presenter that initStatusBar uses, so it must come first.
        createFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // Registered as both the refresh and the load-more listener so the two overrides below receive the
        // callbacks.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // VERTICAL is already LinearLayoutManager's default, so this call only states that choice
        // explicitly.
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rcvContent.setLayoutManager(manager);
        // Fixed size tells RecyclerView that changes to its items do not change its own size,
        // which lets it skip laying itself out again.
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        // The adapter is created before the first request because that request reads its page
        // number.
        adapter = new QuestionAdapter(getActivity());
        rcvContent.setAdapter(adapter);

        presenter.loadService(adapter.getPageNo());
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide rcv_content, layout_no_data and srl_content for the binding to
        // succeed.
        return R.layout.fragment_info_new;
    }

    @Override
    public void showData(ServiceBean serviceBean) {

        // A null ServiceBean becomes a null list and still passes through setRefreshData.
        List<ServiceBean.ListBean> dataList = (serviceBean == null) ? null : serviceBean.getList();

        adapter.setRefreshData(dataList, layoutNoData, rcvContent, mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Loads with the adapter's current page number, unchanged, and calls finishLoadMore() at once, not when
        // the data arrives.
        presenter.loadService(adapter.getPageNo());
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset to 1 before loading so the list restarts from the first page; finishRefresh() is
        // called right away.
        adapter.setPageNo(1);
        presenter.loadService(adapter.getPageNo());
        mSmartRefreshLayout.finishRefresh();
    }
}
