/*
 * A "customer case" list screen. initStatusBar sets the title, configures the RecyclerView with a
 * vertical layout, spacing and adapter, and then asks the presenter to load cases. When the
 * presenter calls showUserCases, the adapter gets the items; for a null or empty result the
 * no-data layout is shown instead.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.home.UserCaseContract;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.presenter.home.UserCasePresenter;
import com.jalleza.shebaocr.ui.home.adapter.UserCaseAdapter;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.view.SpaceItemDecoration;

import java.util.List;

public class UserCaseActivity extends BaseActivity<UserCasePresenter> implements UserCaseContract.UserCaseViewContract {
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private UserCaseAdapter userCaseAdapter;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_case;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidgets() {
        // Fills the injected fields through the activity component.
        createActivityComponent().inject(this);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setTitle("客户见证");
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling so the list does not take part in a parent's nested scroll.
        rcvContent.setNestedScrollingEnabled(false);
        // Gap between items is 10 passed through DensityUtil.dp2px for this context.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(this, 10));
        rcvContent.addItemDecoration(spaceItemDecoration);
        userCaseAdapter = new UserCaseAdapter(this);
        rcvContent.setAdapter(userCaseAdapter);

        // Loading starts only after the adapter is attached, so showUserCases always has an
        // adapter to fill.
        presenter.loadUserCases();
    }

    @Override
    public void showUserCases(List<IndexBean.UserCaseBean> userCaseBeans) {
        // Null or empty shows the placeholder and returns, leaving the adapter's earlier items
        // unchanged.
        if (userCaseBeans == null || userCaseBeans.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            return;
        }

        // Hides the placeholder in case an earlier call showed it.
        layoutNoData.setVisibility(View.GONE);
        userCaseAdapter.setItems(userCaseBeans);
    }
}
