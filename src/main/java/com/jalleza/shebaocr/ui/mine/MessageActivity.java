/*
 * Notice list screen whose page number lives in NoticeAdapter. initData and pull-up load the
 * adapter's current page, while pull-down resets it to 1 first. Each result comes back through
 * showNotices into adapter.setRefreshData, which also receives the empty-state view, the list and
 * the refresh layout.
 */
package com.jalleza.shebaocr.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.profile.MessageContract;
import com.jalleza.shebaocr.model.bean.NoticeBean;
import com.jalleza.shebaocr.presenter.profile.NoticePresenter;
import com.jalleza.shebaocr.ui.mine.adapter.NoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The paged notices of user/notice; pulling down reloads the first page, pulling up loads the next.
 * MineFragment starts it for a result and reloads the unread count on RESULT_OK.
 */
public class MessageActivity extends BaseActivity<NoticePresenter> implements MessageContract.MessageView,
        OnRefreshListener, OnLoadMoreListener {
    private RecyclerView rcvContent;
    private View layoutNoData;
    private SmartRefreshLayout srlContent;
    /**
     * Holds both the rows and the page number.
     */
    private NoticeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
        setTitle("消息中心");
        rcvContent = findViewById(R.id.rcv_content);
        layoutNoData = findViewById(R.id.layout_no_data);
        srlContent = findViewById(R.id.srl_content);
        srlContent.setOnRefreshListener(this);
        srlContent.setOnLoadMoreListener(this);
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        rcvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load uses whatever page the new adapter starts at.
        presenter.loadNotices(adapter.getPageNo());
    }

    @Override
    public void showNotices(List<NoticeBean> noticeBeans) {
        adapter.setRefreshData(noticeBeans, layoutNoData, rcvContent, srlContent);
        // The notices are read now, so the Mine tab reloads its unread count.
        setResult(RESULT_OK);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down resets paging so the reload starts at page one. Pull-up skips this and reads
        // the page the adapter holds.
        adapter.setPageNo(1);
        presenter.loadNotices(adapter.getPageNo());
        // The refresh spinner stops right after the request starts, not when the notices arrive.
        srlContent.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNotices(adapter.getPageNo());
        // As with refresh, loading stops at once. getPageNo is read unchanged here, so paging
        // forward depends on the adapter.
        srlContent.finishLoadMore();
    }
}
