/*
 * Shows the service tab: a paged list of questions with pull-to-refresh and load-more, plus
 * buttons for the support hotline and for feedback. QuestionAdapter owns the current page number,
 * and this fragment only reads or resets it when asking the presenter for a page. Each returned
 * page goes to the adapter together with the empty view, the list and the refresh layout. The
 * hotline button fetches config first, and showConfig then opens a dialog that can dial the number
 * or add it as a contact.
 */
package com.jalleza.shebaocr.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.contract.ConfigContract;
import com.jalleza.shebaocr.model.bean.ConfigBean;
import com.jalleza.shebaocr.model.bean.ServiceBean;
import com.jalleza.shebaocr.presenter.ServicePresenter;
import com.jalleza.shebaocr.ui.dialog.HotLineDialog;
import com.jalleza.shebaocr.ui.service.FeedbackActivity;
import com.jalleza.shebaocr.ui.service.question.QuestionAdapter;
import com.jalleza.shebaocr.util.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ServiceFragment extends BaseMvpFragment<ServicePresenter> implements ConfigContract.ConfigView,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcv_question)    RecyclerView rcvQuestion;
    @BindView(R.id.layout_no_data)  View         layoutNoData;
    @BindView(R.id.srl_content)     SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initStatusBar. showService and the refresh callbacks use it, so they expect that
     * setup to have run.
     */
    private QuestionAdapter adapter;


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

        // This fragment handles both gestures itself, through onRefresh and onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvQuestion.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its contents do not change its own size, so it
        // need not relayout itself for them.
        rcvQuestion.setHasFixedSize(true);
        rcvQuestion.setNestedScrollingEnabled(false);
        adapter = new QuestionAdapter(getActivity());
        rcvQuestion.setAdapter(adapter);
        // The first load asks for the adapter's next page (1). The load-more callback
        // below asks for the page after the last one loaded; the refresh callback starts again at 1.
        presenter.loadServices(adapter.getPageNo());
    }

    @Override
    public void showService(ServiceBean bean) {
        // A null answer is passed on as a null list, and setRefreshData decides how that updates
        // the list and the empty view.
        List<ServiceBean.ListBean> list = bean == null ? null : bean.getList();
        adapter.setRefreshData(list, layoutNoData, rcvQuestion, mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadServices(adapter.getPageNo());
        // The load-more indicator closes as soon as the request is sent, and the new rows arrive
        // later through showService.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 before the request so a refresh starts again from the beginning. For
        // example, after pages 1 to 3 have loaded, the next request is for page 1.
        adapter.setPageNo(1);
        presenter.loadServices(adapter.getPageNo());
        mSmartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.tv_hotline, R.id.tv_feedback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hotline:
                // The hotline dialog needs config data, so the click only requests it. The dialog
                // opens when showConfig receives a non-null answer.
                presenter.loadConfig();
                break;

            case R.id.tv_feedback:
                if (!LoginUtil.checkLogin(getActivity())) {
                    return;
                }
                FeedbackActivity.start(getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void showConfig(ConfigBean bean) {
        if (bean == null) {
            return;
        }

        HotLineDialog dialog = new HotLineDialog(getActivity(), bean);
        dialog.setListener(new HotLineDialog.OnHotLineListener() {
            @Override
            public void onDial(String hotline) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + hotline);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onInsertContact(String hotline) {
                // Opens the contacts insert screen with the hotline filled in as the phone number.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, hotline);
                startActivity(intent);
            }
        });

        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }
}
