/*
 * Collects loan amounts, rates, a term and a repayment method, then hands them to
 * CalLenderActivity. The screen starts with a title extra, puts input filters and watchers on its
 * four number fields, and asks LoanPresenter for base data. onLoanDataLoaded stores that data and
 * preselects the entries whose check is 1. The term and rate dialogs read the stored data. The
 * calculate click requires selectedLimit and selectedRatio, validates the rate fields and packs
 * everything into a CalLoanBean.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.contract.loan.LoanContract.CalLoanView;
import com.jalleza.shebaocr.presenter.loan.LoanPresenter;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.model.bean.CalLoanBean;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.ui.dialog.CalLimitDialog;
import com.jalleza.shebaocr.ui.dialog.CalRatioDialog;
import com.jalleza.shebaocr.util.NumberStringUtil;
import com.jalleza.shebaocr.util.ToastUtil;

import java.util.List;

public class CalLoanActivity extends BaseActivity<LoanPresenter> implements CalLoanView {

    /**
     * Default cap on digit count without a decimal point, used by AmountTextWatcher;
     * MoneyInputFilter's own integer default of 5 matches it.
     */
    public static final int DEFAULT_MAX_LENGTH = 5;
    /**
     * Read from the "title" extra in initStatusBar, shown as the screen title and passed on in the
     * CalLoanBean.
     */
    private String title;

    /**
     * The title travels in the "title" extra, which initStatusBar reads back.
     */
    public static void start(Context context, @NonNull String title) {
        final Intent starter = new Intent(context, CalLoanActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_ratio_title)
    TextView tvRatioTitle;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.et_bus_money)
    EditText etBusMoney;
    @BindView(R.id.et_fund_money)
    EditText etFundMoney;
    @BindView(R.id.et_bus_ratio)
    EditText etBusRatio;
    @BindView(R.id.et_gjj_ratio)
    EditText etGjjRatio;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.r_group_type)
    RadioGroup rGroupType;

    /**
     * Each dialog is built on the first tap after base data exists and then reused, and it keeps
     * the list it was built from.
     */
    private CalLimitDialog limitDialog;
    private CalRatioDialog ratioDialog;
    /**
     * Stays null until onLoanDataLoaded gets non-null data; until then both dialogs do nothing
     * when tapped.
     */
    private LoanBaseBean loanBase;
    /**
     * The calculate click does nothing unless both are non-null; they are set by the defaults in
     * onLoanDataLoaded or by a dialog pick.
     */
    private LoanBaseBean.LimitListBean selectedLimit;
    private LoanBaseBean.BusinessRatioListBean selectedRatio;
    private int loanType = 1; // 1=r_btn_increase 2=r_btn_average

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_loan;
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
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // The button is checked before the listener below is attached, so this default never
        // reaches the listener and loanType relies on its initial value of 1.
        rGroupType.check(R.id.r_btn_increase);
        rGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.r_btn_increase) {
                    loanType = 1;
                } else if (checkedId == R.id.r_btn_average) {
                    loanType = 2;
                }
            }
        });
        // Amount fields use the defaults: at most 5 integer digits and 2 decimals in the filter,
        // and a 5-character cap on dot-free text in the watcher. setFilters replaces any filters
        // set earlier, including one from the layout.
        etBusMoney.addTextChangedListener(new AmountTextWatcher(etBusMoney));
        etBusMoney.setFilters(new InputFilter[]{new MoneyInputFilter()});

        etFundMoney.addTextChangedListener(new AmountTextWatcher(etFundMoney));
        etFundMoney.setFilters(new InputFilter[]{new MoneyInputFilter()});

        // Rate fields keep 2 decimals but allow only 3 integer digits, in both the watcher cap and
        // the filter.
        etBusRatio.addTextChangedListener(new AmountTextWatcher(etBusRatio).setMaxLength(3));
        etBusRatio.setFilters(new InputFilter[]{new MoneyInputFilter().setMaxIntegerDigits(3)});

        etGjjRatio.addTextChangedListener(new AmountTextWatcher(etGjjRatio).setMaxLength(3));
        etGjjRatio.setFilters(new InputFilter[]{new MoneyInputFilter().setMaxIntegerDigits(3)});
        // Results arrive in onLoanDataLoaded; nothing is preselected before then.
        presenter.loadLoanBase();
    }

    @OnClick({R.id.tv_limit,
            R.id.tv_ratio_title, R.id.tv_cal})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_limit:
                showLimitDialog();
                break;
            case R.id.tv_ratio_title:
                showRatioDialog();
                break;

            case R.id.tv_cal:
                // Without a chosen term and rate, the tap is ignored and no message is shown.
                if (selectedLimit == null) return;
                if (selectedRatio == null) return;
                String busRatio = etBusRatio.getText().toString();
                String gjjRatio = etGjjRatio.getText().toString();
                if (TextUtils.isEmpty(busRatio)) {
                    ToastUtil.show("商业贷款利率不能为空");
                    return;
                }
                if (TextUtils.isEmpty(gjjRatio)) {
                    ToastUtil.show("公积金贷款利率不能为空");
                    return;
                }
                // Only these literal spellings count as zero; the filter already refuses a second
                // digit after a lone "0", so forms like "00" cannot be typed.
                if (busRatio.equals("0") || busRatio.equals("0.") || busRatio.equals("0.0") || busRatio.equals("0.00")) {
                    ToastUtil.show("商业贷款利率不能为0");
                    return;
                }
                if (gjjRatio.equals("0") || gjjRatio.equals("0.") || gjjRatio.equals("0.0") || gjjRatio.equals("0.00")) {
                    ToastUtil.show("公积金贷款利率不能为0");
                    return;
                }
                // A blank amount becomes "0", so one loan kind may be left empty;
                // updateCalButtonState disables the button after an edit leaves both amounts
                // blank.
                String busLoan = etBusMoney.getText().toString();
                String fundLoan = etFundMoney.getText().toString();
                final CalLoanBean bean = new CalLoanBean();
                bean.setBusLoan(TextUtils.isEmpty(busLoan) ? "0" : busLoan);
                bean.setFundLoan(TextUtils.isEmpty(fundLoan) ? "0" : fundLoan);
                // The rate is taken from the field text, so a rate edited after a dialog pick
                // replaces selectedRatio's value.
                bean.setBusRatio(busRatio);
                bean.setGjjRatio(gjjRatio);
                bean.setLimitBean(selectedLimit);
                bean.setTitle(title);
                bean.setType(loanType);
                CalLenderActivity.start(CalLoanActivity.this, bean);
                break;
                default:
        }
    }

    /**
     * Builds the term dialog from loanBase's limit list on first use. With no data or an empty
     * list it returns without building, so a later tap can try again. A pick stores the item and
     * shows its title.
     */
    private void showLimitDialog() {
        if (limitDialog == null) {
            if (loanBase == null) return;
            final List<LoanBaseBean.LimitListBean> limits = loanBase.getLimitList();
            if (limits == null || limits.size() == 0) return;
            limitDialog = new CalLimitDialog(this, limits);
            limitDialog.setOnItemClickListener(new CalLimitDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    selectedLimit = limits.get(which);
                    tvLimit.setText(selectedLimit.getTitle());
                }
            });
            limitDialog.show();
        } else {
            limitDialog.show();
        }
    }


    /**
     * Uses the same lazy build as showLimitDialog, for the rate list. A pick also writes the
     * item's rate into etBusRatio, where setText runs it through that field's filter and watcher,
     * then moves the cursor to the end.
     */
    private void showRatioDialog() {
        if (ratioDialog == null) {
            if (loanBase == null) return;
            final List<LoanBaseBean.BusinessRatioListBean> ratios = loanBase.getBusinessRatioList();
            if (ratios == null || ratios.size() == 0) return;
            ratioDialog = new CalRatioDialog(this, ratios);
            ratioDialog.setOnItemClickListener(new CalRatioDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    selectedRatio = ratios.get(which);
                    tvRatioTitle.setText(selectedRatio.getTitle());
                    etBusRatio.setText(selectedRatio.getRatio());
                    etBusRatio.setSelection(etBusRatio.getText().length());
                }
            });
            ratioDialog.show();
        } else {
            ratioDialog.show();
        }
    }

    /**
     * Keeps the data and preselects the first limit and the first rate whose check is 1. An empty
     * limit list returns before any rate default is applied, but a list with no checked limit does
     * not. The fund rate field is filled only when a checked rate exists. setText passes both
     * rates through MoneyInputFilter, so a value with more than two decimals leaves the field
     * empty.
     */
    @Override
    public void onLoanDataLoaded(LoanBaseBean bean) {
        if (bean == null) return;
        loanBase = bean;
        List<LoanBaseBean.LimitListBean> limits = loanBase.getLimitList();
        if (limits == null || limits.size() == 0) return;
        int limitIndex = findCheckedLimitIndex(limits);
        if (limitIndex != -1) {
            selectedLimit = limits.get(limitIndex);
            tvLimit.setText(selectedLimit.getTitle());
        }

        List<LoanBaseBean.BusinessRatioListBean> ratios = loanBase.getBusinessRatioList();
        if (ratios == null || ratios.size() == 0) return;
        int ratioIndex = findCheckedRatioIndex(ratios);
        if (ratioIndex != -1) {
            selectedRatio = ratios.get(ratioIndex);
            tvRatioTitle.setText(selectedRatio.getTitle());
            etBusRatio.setText(selectedRatio.getRatio());
            etGjjRatio.setText(loanBase.getGjjRatio());
        }
    }

    /**
     * Returns the index of the first entry whose check is 1, or -1 when none is checked or the
     * list is null or empty.
     */
    private int findCheckedLimitIndex(List<LoanBaseBean.LimitListBean> limits) {
        if (limits == null || limits.size() == 0) return -1;
        for (int i = 0; i < limits.size(); i++) {
            if (limits.get(i).getCheck() == 1) return i;
        }
        return -1;
    }

    /**
     * Returns the index of the first entry whose check is 1, or -1 when none is checked or the
     * list is null or empty.
     */
    private int findCheckedRatioIndex(List<LoanBaseBean.BusinessRatioListBean> ratios) {
        if (ratios == null || ratios.size() == 0) return -1;
        for (int i = 0; i < ratios.size(); i++) {
            if (ratios.get(i).getCheck() == 1) return i;
        }
        return -1;
    }

    /**
     * Enables calculation while at least one loan amount has text. It runs on every change to any
     * of the four fields, including rate edits.
     */
    private void updateCalButtonState() {
        if (TextUtils.isEmpty(etBusMoney.getText()) && TextUtils.isEmpty(etFundMoney.getText())) {
            tvCal.setEnabled(false);
        } else {
            tvCal.setEnabled(true);
        }
    }

    /**
     * 金额/利率输入监听
     */
    public class AmountTextWatcher implements TextWatcher {

        /**
         * Applies only while the text has no dot; text with a dot is limited by MoneyInputFilter
         * instead.
         */
        private int maxLength = DEFAULT_MAX_LENGTH;
        /**
         * setText on this field re-enters this watcher and the field's filter for the new text.
         */
        private EditText editText;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns this watcher so the setter can be chained where the watcher is attached.
         */
        public AmountTextWatcher setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCalButtonState();
        }

        /**
         * Applies three repairs in order: it puts "0" before a leading dot (".5" becomes "0.5"),
         * cuts dot-free text longer than maxLength, and strips leading zeros. Each repair calls
         * setText, which runs the filter and this watcher again on the new text. The checks after
         * it in this call still read the old s.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //以小数点开头时在前面补0
            if (s.toString().startsWith(".")) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(s.toString());
                editText.setText(sb.toString());
                editText.setSelection(sb.length());
            }
            // Truncates input such as pasted text that passed the filter but exceeds maxLength,
            // e.g. "123456" with 5 becomes "12345". The cursor goes to the end of what the nested
            // call left, which is shorter when it stripped a leading zero.
            if (!s.toString().contains(".") && s.length() > maxLength) {
                editText.setText(s.subSequence(0, maxLength));
                editText.setSelection(editText.length());
            }
            // A lone "0" and text starting with "0." are kept. Other text restarts at the index
            // from NumberStringUtil.firstNonZeroIndex, and a result of -1 empties the field.
            if (s.toString().startsWith("0") && !s.toString().startsWith("0.") && s.length() != 1) {
                int notZeroIndex = NumberStringUtil.firstNonZeroIndex(s.toString());
                if (notZeroIndex != -1) {
                    String newContent = s.toString().substring(notZeroIndex, s.length());
                    editText.setText(newContent);
                    editText.setSelection(editText.length());
                } else {
                    editText.setText("");

                }
            }
        }
    }

    /**
     * 金额/利率输入过滤器
     */
    public class MoneyInputFilter extends DigitsKeyListener {


        //允许的小数位数
        private int maxDecimalDigits = 2;
        private static final String TAG = "MoneyValueFilter";
        //允许的整数个数
        private int maxIntegerDigits = 5;

        public MoneyInputFilter() {
            super(false, true); //只允许数字和小数点
        }

        public MoneyInputFilter setMaxDecimalDigits(int maxDecimalDigits) {
            this.maxDecimalDigits = maxDecimalDigits;
            return this;
        }

        public MoneyInputFilter setMaxIntegerDigits(int maxIntegerDigits) {
            this.maxIntegerDigits = maxIntegerDigits;
            return this;
        }

        /**
         * Returns what replaces dest[dstart, dend): the accepted source, the substitute "0.", or
         * "" to reject the input. The checks run in order and the first one that decides returns,
         * so a dot before the cursor skips the integer-digit check.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //继承DigitsKeyListener子类，必须首先调用父类的filter
            // 因为要先根据字符集对输入源做一下过滤筛选
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            //父类过滤后的结果作为新的输入源
            if (out != null) {
                // Later checks see only the characters the parent kept, re-indexed from 0.
                source = out;
                start = 0;
                end = out.length();
            }

            //删除等特殊字符，直接返回
            if (end - start == 0) return source;
            //1.输入为小数点，如果之前为开头
            if (source.toString().equals(".") && dstart == 0)
                return "0.";


            //输入为数字
            if (!source.toString().equals(".") && dest.toString().equals("0")
                    && dstart != 0) return "";

            //2.已有内容时不允许在开头输入0
            int dlen = dest.length();
            // Example: with dest "12", typing "0" at position 0 returns "", so "012" cannot
            // appear. The check above refuses any digit typed after a lone "0", so only "." can
            // follow it.
            if (dlen >= 1 && source.toString().equals("0") && dstart == 0)
                return "";
            // Refuses input between the 0 and the dot of text like "0.5", which would otherwise
            // give "05.5".
            if (dest.toString().startsWith("0.") && dstart == 1) return "";


            //3.dest的小数位数
            for (int i = 0; i < dstart; i++) {
                //找到小数点
                if (dest.charAt(i) == '.') {
                    //dest的小数位数（dlen - i - 1）加上输入的字符数
                    int len = (dlen - (i + 1)) + (end - start);

                    // Example with maxDecimalDigits 2: dest "3.1" with "45" typed at the end gives
                    // (3 - 2) + 2 = 3 and is rejected, while a single "4" gives 2 and is accepted.
                    return len > maxDecimalDigits ? "" :
                            new SpannableStringBuilder(source, start, end);
                }
            }

            //4.source有小数点
            for (int i = start; i < end; i++) {
                // An inserted dot turns the dest text after dend into decimals. For dest "1234", a
                // "." at 1 gives (4 - 1) + 0 = 3 and is refused, and at 2 it gives 2 and passes.
                // Only the first dot in the source is checked, and then the integer check follows.
                if (source.charAt(i) == '.') {
                    int len = (dlen - dend) + (end - (i + 1));
                    if (len > maxDecimalDigits) return "";
                    break;
                }
            }


            //5.整数位数限制
            for (int i = 0; i < dlen; i++) {
                // This is reached only when every dot in dest lies at or after the cursor, so i
                // counts the integer digits. For a rate field (limit 3), "9" typed at 0 into
                // "12.5" gives 2 + 1 = 3 and passes, while into "123.5" it gives 4 and is refused.
                if (dest.charAt(i) == '.') {
                    //小数点前的位数加上输入的字符数
                    int len = (i + (end - start));
                    return len > maxIntegerDigits ? "" : new SpannableStringBuilder(source, start, end);
                }
            }
            // When dest has no dot, integer length is not checked here; AmountTextWatcher's
            // maxLength cut handles it.
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
