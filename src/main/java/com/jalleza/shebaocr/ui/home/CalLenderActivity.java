/*
 * Shows a loan repayment result for a CalLoanBean passed in the intent, made of two loan parts
 * (getBusLoan and getFundLoan), each with its own annual rate and a shared month count.
 * initStatusBar reads the bean, sets the title and repayment type label, then showLoanResult
 * computes the total loan, first-month payment, interest and total repayment. Type 1 uses equal
 * installments and any other type uses equal principal, and every figure is written as formatted
 * money. The recalc button just closes the screen.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.MainContract;
import com.jalleza.shebaocr.model.bean.CalLoanBean;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.presenter.MainPresenter;
import com.jalleza.shebaocr.util.LoanUtils;
import com.jalleza.shebaocr.util.NumberStringUtil;

import java.text.DecimalFormat;

public class CalLenderActivity extends BaseActivity<MainPresenter> implements MainContract.CalLenderView {

    /**
     * The bean is passed as Serializable under "cal_loan" and read back in initStatusBar.
     */
    public static void start(Context context, @NonNull CalLoanBean cal) {
        Intent starter = new Intent(context, CalLenderActivity.class);
        starter.putExtra("cal_loan", cal);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_lender;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        CalLoanBean cal = (CalLoanBean) getIntent().getSerializableExtra("cal_loan");
        // Without the extra the screen stays unfilled and nothing is computed.
        if (cal == null) {
            return;
        }
        setTitle(cal.getTitle());
        // Type 1 is labelled as equal installments and any other value as equal principal,
        // matching the branch in showLoanResult.
        findTextView(R.id.tv_type).setText(cal.getType() == 1 ? "等额本息" : "等额本金");
        showLoanResult(cal);
    }

    @OnClick(R.id.tv_reCal)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reCal:
                close();
                break;
        }
    }

    /**
     * 设置计算数据结果
     */
    private void showLoanResult(CalLoanBean cal) {
        // Amounts are given in units of ten thousand: "50" becomes 500000.
        double sbLoan = NumberStringUtil.toDouble(cal.getBusLoan()) * 10000;
        double gjjLoan = NumberStringUtil.toDouble(cal.getFundLoan()) * 10000;
        LoanBaseBean.LimitListBean limitBean = cal.getLimitBean();
        // Annual percent to monthly fraction: 4.9 becomes 0.049 / 12, about 0.004083.
        double sbMonthlyRate = NumberStringUtil.toDouble(cal.getBusRatio()) / 100 / 12;
        double gjjMonthlyRate = NumberStringUtil.toDouble(cal.getGjjRatio()) / 100 / 12;

        double totalLoan = LoanUtils.add(sbLoan, gjjLoan);
        findTextView(R.id.tv_loan_total).setText(formatMoney(totalLoan));

        // limitBean is dereferenced without a null check, and a month of 0 would make the payment
        // formulas divide by zero.
        int month = limitBean.getMonth();
        findTextView(R.id.tv_month).setText(String.format("%d月", month));
        double totalPayment, firstMonthPayment;

        if (cal.getType() == 1) {
            double sbAnnuity = calcAnnuityPayment(sbLoan, sbMonthlyRate, month);
            double gjjAnnuity = calcAnnuityPayment(gjjLoan, gjjMonthlyRate, month);
            firstMonthPayment = sbAnnuity + gjjAnnuity;

            // The annuity payment is the same every month, so the total is that payment times the
            // months.
            totalPayment = firstMonthPayment * month;
            // The monthly-decrease row applies only to equal principal, so it is hidden here.
            ButterKnife.findById(this, R.id.layout_monthly_decrease).setVisibility(View.GONE);
            findTextView(R.id.tv_month_loan_title).setText("每月还款");
        } else {
            //等额本金
            double sbBenJin = sbLoan / month;
            double sbLiXi = sbLoan * sbMonthlyRate;
            double gjjBenJin = gjjLoan / month;
            double gjjLiXi = gjjLoan * gjjMonthlyRate;
            firstMonthPayment = sbBenJin + sbLiXi + gjjBenJin + gjjLiXi;
            // Each month's interest falls by principal share times rate, which equals total
            // first-month interest / month: 600 / 12 = 50.
            findTextView(R.id.tv_monthly_decrease).setText(formatMoney((sbLiXi + gjjLiXi) / month));

            // 总还款 = 期数 × (首月还款 + 末月还款) / 2
            totalPayment = month * ((sbLoan * (sbMonthlyRate + 1) / month + firstMonthPayment
                    + gjjLoan * (gjjMonthlyRate + 1) / month) / 2);
        }
        findTextView(R.id.tv_first_month_loan).setText(formatMoney(firstMonthPayment));
        // Interest is the total repaid minus the principal borrowed.
        findTextView(R.id.tv_interest).setText(formatMoney(totalPayment - totalLoan));
        findTextView(R.id.tv_total).setText(formatMoney(totalPayment));
    }

    /**
     * 计算等额本息
     */
    private double calcAnnuityPayment(double totalLend, double rate, int months) {
        // Standard annuity formula; with no interest the loan is simply spread over the months.
        if (rate == 0) return totalLend / months;
        // 100000 at 0.005 for 12 months: 1.005^12 ≈ 1.061678, so 100000 × 0.005 × 1.061678 /
        // 0.061678 ≈ 8606.64.
        return totalLend * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
    }

    /**
     * 格式化数字
     */
    private String formatMoney(double money) {
        // Groups thousands and always shows two decimals: 1234567.5 becomes "1,234,567.50元".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        return String.format("%s元", decimalFormat.format(money));
    }
}
