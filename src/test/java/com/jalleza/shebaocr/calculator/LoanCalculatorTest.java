/*
 * Tests the loan calculator from its opening screen to the result screen and checks the figures
 * against the same formulas computed here. Amounts are typed in units of ten thousand (100 plus 50
 * shows as 1,500,000.00) and rates in percent. The result screen is built from the intent the
 * calculator starts. Equal instalments use the annuity formula in instalment(); equal principal
 * repays a fixed share of principal plus the interest on the remaining balance. The view helpers
 * come from PremiumCalculatorTest, and server() runs before each test because the loan base with
 * its terms and rates is loaded from it.
 */
package com.jalleza.shebaocr.calculator;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.model.bean.CalLoanBean;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.ui.home.CalLenderActivity;
import com.jalleza.shebaocr.ui.home.CalLoanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Arrays;

import static com.jalleza.shebaocr.TestSupport.await;
import static com.jalleza.shebaocr.TestSupport.server;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.click;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.row;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.tapService;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.text;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.texts;
import static com.jalleza.shebaocr.calculator.PremiumCalculatorTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan calculator from the home tab to both repayment results, then its input rules and the
 * two formulas.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void loanOfBothTypesWithATermAndRatePicked() {
        // The defaults are the checked term and rate from the loaded loan base.
        CalLoanActivity loan = open();
        // the loan base's checked term and rate, and the housing-fund rate
        assertEquals(Arrays.asList("30年(360期)", "LPR(4.2%)", "4.2", "3.1"),
                texts(loan, R.id.tv_limit, R.id.tv_ratio_title, R.id.et_bus_ratio, R.id.et_gjj_ratio));
        // Picking row 3 of the term list and row 1 of the rate list updates both labels and fills
        // the commercial rate field with the chosen rate.
        click(loan, R.id.tv_limit);
        pick(3);
        click(loan, R.id.tv_ratio_title);
        pick(1);
        assertEquals(Arrays.asList("20年(240期)", "基准利率(4.9%)", "4.9"),
                texts(loan, R.id.tv_limit, R.id.tv_ratio_title, R.id.et_bus_ratio));
        ((EditText) loan.findViewById(R.id.et_bus_money)).setText("100");
        ((EditText) loan.findViewById(R.id.et_fund_money)).setText("50");

        // equal instalments: 1 000 000 at 4.9 % and 500 000 at 3.1 % over 240 months
        double rb = 4.9 / 100 / 12, rg = 3.1 / 100 / 12;
        // The two parts run over the same 240 months, so their monthly payments add up; the
        // interest is the total paid minus 1,500,000.
        double monthly = instalment(1_000_000, rb, 240) + instalment(500_000, rg, 240);
        CalLenderActivity lender = calculate(loan);
        assertEquals(Arrays.asList("等额本息", "1,500,000.00元", "240月", "每月还款", money(monthly),
                money(monthly * 240 - 1_500_000), money(monthly * 240)),
                texts(lender, R.id.tv_type, R.id.tv_loan_total, R.id.tv_month, R.id.tv_month_loan_title,
                        R.id.tv_first_month_loan, R.id.tv_interest, R.id.tv_total));
        // The monthly-decrease row is shown only for equal principal.
        assertEquals(View.GONE, lender.findViewById(R.id.layout_monthly_decrease).getVisibility());

        // equal principal: the principal's 240th each month plus the interest on what is left
        click(loan, R.id.r_btn_average);
        // The interest falls by a 240th of the first month's interest each month, so the total is
        // that first month's interest times (240+1)/2.
        double interest = (1_000_000 * rb + 500_000 * rg) * 241 / 2;
        lender = calculate(loan);
        // The first month repays 1,500,000/240 = 6,250 of principal plus the full first month's
        // interest, and each later month is lower by the first month's interest divided by 240.
        assertEquals(Arrays.asList("等额本金", "1,500,000.00元", "240月",
                money(1_500_000 / 240.0 + 1_000_000 * rb + 500_000 * rg), money((1_000_000 * rb + 500_000 * rg) / 240),
                money(interest), money(1_500_000 + interest)),
                texts(lender, R.id.tv_type, R.id.tv_loan_total, R.id.tv_month, R.id.tv_first_month_loan,
                        R.id.tv_monthly_decrease, R.id.tv_interest, R.id.tv_total));
        assertEquals(View.VISIBLE, lender.findViewById(R.id.layout_monthly_decrease).getVisibility());
    }

    @Test
    public void amountsAndRatesTakeTheInputRules() {
        CalLoanActivity loan = open();
        EditText bus = loan.findViewById(R.id.et_bus_money);
        EditText fund = loan.findViewById(R.id.et_fund_money);
        EditText rate = loan.findViewById(R.id.et_bus_ratio);
        View cal = loan.findViewById(R.id.tv_cal);
        assertFalse(cal.isEnabled());               // calculate waits for an amount
        // type() returns the field's resulting text, so each call shows what the input filter
        // kept.
        assertEquals("0.5", type(fund, ".5"));      // a leading '.' becomes "0."
        assertTrue(cal.isEnabled());
        assertEquals("0.56", type(fund, "67"));     // two decimals
        fund.setText("");
        assertFalse(cal.isEnabled());
        assertEquals("0", type(bus, "05x"));        // no "05", digits only
        assertTrue(cal.isEnabled());
        bus.setText("0012");                        // leading zeros stripped
        assertEquals("12", bus.getText().toString());
        bus.setText("1234567");                     // amounts: five integer digits
        assertEquals("12345", bus.getText().toString());
        bus.setText("0123456");                     // pasted: the zero goes, then the cap
        assertEquals("12345", bus.getText().toString());
        bus.setText("1.5");
        bus.setSelection(0);
        // With the cursor before "1.5", typing 1, 2, 3, 4, 6 grows the integer part to five
        // digits, so the 6 is dropped and 12341.5 remains.
        assertEquals("12341.5", type(bus, "12346"));
        rate.setText("12345");                      // rates: three
        assertEquals("123", rate.getText().toString());
        rate.setText("4.9");
        rate.setSelection(0);
        // Rates use the same cap with three digits: 1, 2 then 3 would make 1234.9, so the 3 is
        // refused.
        assertEquals("124.9", type(rate, "123"));
    }

    @Test
    public void emptyOrZeroRatesAreRefused() {
        CalLoanActivity loan = open();
        ((EditText) loan.findViewById(R.id.et_bus_money)).setText("100");
        // Each row holds the commercial rate, the housing-fund rate and the expected toast; "0.00"
        // and "0." both count as zero.
        String[][] cases = {
                {"", "3.1", "商业贷款利率不能为空"},
                {"4.9", "", "公积金贷款利率不能为空"},
                {"0.00", "3.1", "商业贷款利率不能为0"},
                {"4.9", "0.", "公积金贷款利率不能为0"}};
        for (String[] c : cases) {
            ((EditText) loan.findViewById(R.id.et_bus_ratio)).setText(c[0]);
            ((EditText) loan.findViewById(R.id.et_gjj_ratio)).setText(c[1]);
            click(loan, R.id.tv_cal);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused cases may start the result screen.
        assertNull(shadowOf(loan).getNextStartedActivity());
    }

    @Test
    public void bothFormulasOnKnownFigures() {
        // 1 000 000 commercial at 4.9 % over 30 years: 5 307.27 a month, or 6 861.11 falling by 11.34
        CalLoanBean cal = new CalLoanBean();
        // A commercial amount of 100 means 1,000,000, with nothing from the fund.
        cal.setBusLoan("100");
        cal.setFundLoan("0");
        cal.setBusRatio("4.9");
        cal.setGjjRatio("3.1");
        cal.setLimitBean(new Gson().fromJson("{\"title\":\"30年(360期)\",\"month\":360}", LoanBaseBean.LimitListBean.class));
        cal.setType(1);
        CalLenderActivity lender = Robolectric.buildActivity(CalLenderActivity.class,
                new Intent().putExtra("cal_loan", cal)).setup().get();
        // Month one carries 1,000,000 × 0.049/12 ≈ 4,083.33 of interest, and the annuity over 360
        // months gives 5,307.27 a month.
        assertEquals(Arrays.asList("5,307.27元", "910,616.19元", "1,910,616.19元"),
                texts(lender, R.id.tv_first_month_loan, R.id.tv_interest, R.id.tv_total));
        cal.setType(2);
        lender = Robolectric.buildActivity(CalLenderActivity.class, new Intent().putExtra("cal_loan", cal)).setup().get();
        // Equal principal: 1,000,000/360 ≈ 2,777.78 plus 4,083.33 gives 6,861.11; the monthly drop
        // is 2,777.78 × 0.049/12 ≈ 11.34; the interest is 4,083.33 × 361/2 ≈ 737,041.67.
        assertEquals(Arrays.asList("6,861.11元", "11.34元", "737,041.67元", "1,737,041.67元"),
                texts(lender, R.id.tv_first_month_loan, R.id.tv_monthly_decrease, R.id.tv_interest, R.id.tv_total));
    }

    /** The loan calculator as the home tab's type 6 item starts it, its base loaded. */
    private static CalLoanActivity open() {
        CalLoanActivity loan = Robolectric.buildActivity(CalLoanActivity.class, tapService(6)).setup().get();
        // The housing-fund rate field fills only after the loan base answer arrives, so a filled
        // field means the screen is ready.
        await(() -> text(loan, R.id.et_gjj_ratio).length() > 0);
        return loan;
    }

    /** Taps the row at the position in the dialog just opened, which closes it. */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // row() finds the list item at that position, and tapping it also closes the dialog.
        row(dialog.findViewById(R.id.rcv_content), position).performClick();
        assertFalse(dialog.isShowing());
    }

    private static CalLenderActivity calculate(CalLoanActivity loan) {
        click(loan, R.id.tv_cal);
        // The result screen is built from the intent the calculator started, not opened by the
        // system.
        return Robolectric.buildActivity(CalLenderActivity.class, shadowOf(loan).getNextStartedActivity()).setup().get();
    }

    private static double instalment(double principal, double monthlyRate, int months) {
        // Annuity formula P·r / (1 − (1+r)^−n): the fixed payment that clears P in n months at
        // monthly rate r.
        return principal * monthlyRate / (1 - Math.pow(1 + monthlyRate, -months));
    }

    private static String money(double value) {
        // Groups the thousands, keeps two decimals and appends 元, e.g. 1500000 becomes
        // 1,500,000.00元.
        return new DecimalFormat("#,##0.00").format(value) + "元";
    }
}
