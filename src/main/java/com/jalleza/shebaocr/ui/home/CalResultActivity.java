/*
 * Shows a premium calculation result passed in as a serialized PremiumBean. start puts the bean
 * and a title into the intent. initStatusBar reads them back, fills the total, city and base
 * texts, and builds two tables with InsuranceAdapter, each led by a header row. The re-calculate
 * view only closes the screen.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.contract.MainContract;
import com.jalleza.shebaocr.presenter.MainPresenter;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.model.bean.PremiumBean;
import com.jalleza.shebaocr.ui.home.adapter.InsuranceAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalResultActivity extends BaseActivity<MainPresenter> implements MainContract.CalLenderView {

    /**
     * The bean must be Serializable, because initStatusBar reads it back with getSerializableExtra
     * and a cast.
     */
    public static void start(Context context, PremiumBean bean, String title) {
        Intent starter = new Intent(context, CalResultActivity.class);
        starter.putExtra("cal_result", bean);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_sb_total_money)
    TextView tvSbTotalMoney;
    @BindView(R.id.tv_gjj_total_money)
    TextView tvGjjTotalMoney;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_sub_name)
    TextView tvCitySubName;
    @BindView(R.id.tv_sb_base)
    TextView tvSbBase;
    @BindView(R.id.tv_fund_base)
    TextView tvFundBase;
    @BindView(R.id.rcv_insurance)
    RecyclerView rcvInsurance;
    @BindView(R.id.rcv_housing_fund)
    RecyclerView rcvFund;

    @OnClick({R.id.tv_reCal})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reCal:
                // Closes this screen; nothing is passed back to the screen that opened it.
                close();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        Intent intent = getIntent();
        // Without an intent even the title stays unset. Without a bean only the title is shown,
        // and both lists get no adapter.
        if (intent == null) return;
        PremiumBean bean = (PremiumBean) intent.getSerializableExtra("cal_result");
        String title = intent.getStringExtra("title");
        setTitle(title);
        if (bean == null) {
            return;
        }
        tvTotalMoney.setText(bean.getTotalMoney());
        tvSbTotalMoney.setText(bean.getSbTotalMoney());
        tvGjjTotalMoney.setText(bean.getGjjTotalMoney());
        tvCity.setText(bean.getCityName());
        tvCitySubName.setText(bean.getCitySubName());
        tvSbBase.setText(bean.getSbBase());
        tvFundBase.setText(bean.getFundBase());

        // Each RecyclerView needs its own LayoutManager, so the fund list below gets a second one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvInsurance.setLayoutManager(linearLayoutManager);
        rcvInsurance.setHasFixedSize(true);
        // Turns off this list's own nested scrolling. Fixed size tells RecyclerView that item
        // changes do not alter its size.
        rcvInsurance.setNestedScrollingEnabled(false);
        InsuranceAdapter adapter = new InsuranceAdapter(this);
        List<PremiumBean.SbListBean> sbList = new ArrayList<>(bean.getSbList());
        PremiumBean.SbListBean headerBean = new PremiumBean.SbListBean("类型", "个人", "公司", "合计");
        // The header row is inserted into a copy of the bean's list, so a second look at the same
        // bean shows it once; a null sbList would throw here.
        sbList.add(0, headerBean);
        adapter.setItems(sbList);
        rcvInsurance.setAdapter(adapter);

        LinearLayoutManager fundLayoutManager = new LinearLayoutManager(this);
        fundLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvFund.setLayoutManager(fundLayoutManager);
        rcvFund.setHasFixedSize(true);
        rcvFund.setNestedScrollingEnabled(false);
        InsuranceAdapter fundAdapter = new InsuranceAdapter(this);
        // The fund table is built fresh from a header row plus the bean's single fund row.
        List<PremiumBean.SbListBean> fundList = new ArrayList<>();
        PremiumBean.SbListBean fundHeaderBean = new PremiumBean.SbListBean("类型", "个人", "公司", "合计");
        fundList.add(fundHeaderBean);
        // getGjjData must not return null. Its name is overwritten on the bean's own object, so
        // the row always shows the fund label.
        PremiumBean.SbListBean gjjBean = bean.getGjjData();
        gjjBean.setShebaoName("公积金");
        fundList.add(gjjBean);
        fundAdapter.setItems(fundList);
        rcvFund.setAdapter(fundAdapter);
    }
}
