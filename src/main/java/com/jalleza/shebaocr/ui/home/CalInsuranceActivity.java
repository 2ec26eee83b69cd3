/*
 * Lets the user pick a city and one of its insurance categories, enter a social-insurance base and
 * a housing-fund base, and ask the presenter for a premium calculation. initStatusBar reads the
 * intent extras, attaches an AmountTextWatcher and a MoneyFilter to both base fields, then asks
 * the presenter for the city's data. The showCityInfo view callback stores cityBean and
 * selectedSubCity and fills the ranges, the default bases and the link list. The calculate click
 * checks both bases against the stored minimums before calling loadPremium, and showPremiumResult
 * adds the on-screen inputs to the result and opens CalResultActivity.
 */
package com.jalleza.shebaocr.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.calculator.CalculatorContract;
import com.jalleza.shebaocr.model.bean.CityBaseBean;
import com.jalleza.shebaocr.model.bean.PremiumBean;
import com.jalleza.shebaocr.presenter.calculator.CalculatorPresenter;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.dialog.CalMenuDialog;
import com.jalleza.shebaocr.ui.home.adapter.LinkInfoAdapter;
import com.jalleza.shebaocr.util.NumberStringUtil;
import com.jalleza.shebaocr.util.ToastUtil;

import java.util.List;

public class CalInsuranceActivity extends BaseActivity<CalculatorPresenter> implements CalculatorContract.CalInsuranceView {

    /**
     * Request code that onActivityResult matches to recognise the reply from the city picker.
     */
    public static final int REQUEST_CODE_CITY = 88;
    /**
     * Limit on digits before the decimal point, shared by MoneyFilter and AmountTextWatcher.
     */
    public static final int MAX_INTEGER_DIGITS = 5;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_sub_name)
    TextView tvCitySubName;
    @BindView(R.id.tv_insurance_range)
    TextView tvInsuranceRange;
    @BindView(R.id.tv_fund_range)
    TextView tvFundRange;
    @BindView(R.id.et_insurance_base)
    EditText etInsuranceBase;
    @BindView(R.id.et_fund_base)
    EditText etFundBase;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;

    /**
     * Title from the intent, kept so it can be passed on to the result screen.
     */
    private String title;
    /**
     * Created on the first use of the category menu and reused afterwards; showCityInfo refreshes
     * its data when a new city loads.
     */
    private CalMenuDialog menuDialog;
    /**
     * Last city data shown; null until showCityInfo receives a non-null bean. While it is null,
     * calculation and the watcher's max clamp do nothing.
     */
    private CityBaseBean cityBean;
    /**
     * Category whose min and max apply to the insurance base; the city's first category by
     * default, null when the city has none.
     */
    private CityBaseBean.SbListBean selectedSubCity;

    /**
     * Both extras are read back in initStatusBar under the same keys, "title" and "city".
     */
    public static void start(Context context, @NonNull String title, String city) {
        Intent starter = new Intent(context, CalInsuranceActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("city", city);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_insurance;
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
        title = getIntent().getStringExtra("title");
        setTitle(title);
        String city = getIntent().getStringExtra("city");
        // The watchers and filters are attached before the city data is requested, so the default
        // bases that showCityInfo writes also pass through them.
        etInsuranceBase.addTextChangedListener(new AmountTextWatcher(etInsuranceBase));
        etInsuranceBase.setFilters(new InputFilter[]{new MoneyFilter()});
        etFundBase.addTextChangedListener(new AmountTextWatcher(etFundBase));
        etFundBase.setFilters(new InputFilter[]{new MoneyFilter()});
        presenter.loadCityBase(city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the city picker is handled; a cancelled pick keeps the
        // current city.
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String city = data.getStringExtra("city");
            // The reload goes through showCityInfo, which replaces cityBean and resets the
            // category to the new city's first one.
            presenter.loadCityBase(city);
        }
    }

    @OnClick({R.id.tv_city, R.id.tv_city_sub_name, R.id.tv_cal})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The chosen city comes back in onActivityResult under REQUEST_CODE_CITY.
                startActivityForResult(new Intent(this, CityActivity.class), REQUEST_CODE_CITY);
                break;
            case R.id.tv_city_sub_name:
                showCityMenu();
                break;
            case R.id.tv_cal:
                // Taps are silently ignored until the city data and a category have loaded.
                if (cityBean == null) {
                    return;
                }
                if (selectedSubCity == null) {
                    return;
                }
                String sbBase = etInsuranceBase.getText().toString();
                if (TextUtils.isEmpty(sbBase)) {
                    ToastUtil.show("请设置社保基数");
                    return;
                }
                String fundBase = etFundBase.getText().toString();
                if (TextUtils.isEmpty(fundBase)) {
                    ToastUtil.show("请设置公积金基数");
                    return;
                }
                // Only the lower bound is checked here; AmountTextWatcher already clamps to the
                // upper bound while typing. With min "3000", a base of "2500" shows the range
                // toast and stops.
                if (NumberStringUtil.isLess(sbBase, selectedSubCity.getMin())) {
                    ToastUtil.show("社保基数需要在当前城市的社保基数范围內，请重新设置");
                    return;
                }
                CityBaseBean.GjjDataBean gjjData = cityBean.getGjjData();
                if (gjjData == null) {
                    return;
                }
                if (NumberStringUtil.isLess(fundBase, gjjData.getMin())) {
                    ToastUtil.show("公积金基数需要在当前城市的公积金基数范围內，请重新设置");
                    return;
                }
                // The city is sent as its displayed name and the category as its numeric code
                // turned into a string.
                presenter.loadPremium(tvCity.getText().toString(),
                        String.valueOf(selectedSubCity.getCitySubCode()),
                        sbBase,
                        fundBase);
                break;
        }
    }

    @Override
    public void showCityInfo(CityBaseBean cityBase) {
        // A null result leaves the previous city's state as it was.
        if (cityBase == null) {
            return;
        }
        this.cityBean = cityBase;
        CityBaseBean.CityInfoBean cityInfo = cityBase.getCityInfo();
        if (cityInfo != null) {
            tvCity.setText(cityInfo.getCityCn());
        }
        List<CityBaseBean.SbListBean> sbList = cityBase.getSbList();
        // Each load resets to the first category, so a category chosen for an earlier city is
        // dropped.
        if (sbList != null && sbList.size() != 0) {
            selectedSubCity = sbList.get(0);
            tvCitySubName.setText(selectedSubCity.getCitySubName());
            tvInsuranceRange.setText(String.format("基数范围:%s-%s",
                    selectedSubCity.getMin(),
                    selectedSubCity.getMax()));
            // setText runs through MoneyFilter and AmountTextWatcher, and the cursor is then moved
            // to the end of the text.
            etInsuranceBase.setText(selectedSubCity.getMin());
            etInsuranceBase.setSelection(etInsuranceBase.getText().length());
        } else {
            // Clearing the category blocks calculation and link opening until a city with
            // categories loads.
            selectedSubCity = null;
        }

        // If gjjData is null, the fund range and fund base keep the previous city's values.
        CityBaseBean.GjjDataBean gjjData = cityBase.getGjjData();
        if (gjjData != null) {
            tvFundRange.setText(String.format("基数范围:%s-%s",
                    gjjData.getMin(), gjjData.getMax()));
            etFundBase.setText(gjjData.getMin());
            etFundBase.setSelection(etFundBase.getText().length());
        }

        List<CityBaseBean.LinkInfoBean> linkInfo = cityBase.getLinkInfo();
        if (linkInfo != null && linkInfo.size() != 0) {
            // The layout manager and adapter are rebuilt on every load that has links; an empty
            // link list leaves the previous adapter in place.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvContent.setLayoutManager(layoutManager);
            rcvContent.setHasFixedSize(true);
            rcvContent.setNestedScrollingEnabled(false);
            LinkInfoAdapter linkInfoAdapter = new LinkInfoAdapter(this);
            // The category code is read when the link is clicked, so the opened url (link url plus
            // code) follows later menu choices.
            linkInfoAdapter.setListener(url -> {
                if (selectedSubCity == null) {
                    return;
                }
                WebViewActivity.start(CalInsuranceActivity.this,
                        url + selectedSubCity.getCitySubCode());
            });
            linkInfoAdapter.setItems(linkInfo);
            rcvContent.setAdapter(linkInfoAdapter);
        }

        // Keeps an already created menu in step with the new city's categories, so the indexes it
        // reports match cityBean's list.
        if (menuDialog != null) {
            menuDialog.setData(sbList);
        }
    }

    /**
     * Builds the menu only when there is a non-empty category list, and later calls show the same
     * dialog again.
     */
    private void showCityMenu() {
        if (menuDialog == null) {
            if (cityBean == null) {
                return;
            }
            List<CityBaseBean.SbListBean> sbList = cityBean.getSbList();
            if (sbList == null) {
                return;
            } else if (sbList.size() == 0) {
                return;
            }
            menuDialog = new CalMenuDialog(this, sbList);
            menuDialog.setOnItemClickListener(index -> {
                // The index is resolved against the current cityBean, which showCityInfo keeps in
                // step with the dialog's data. The range and base follow the category, as for a city.
                selectedSubCity = cityBean.getSbList().get(index);
                tvCitySubName.setText(selectedSubCity.getCitySubName());
                tvInsuranceRange.setText(String.format("基数范围:%s-%s",
                        selectedSubCity.getMin(), selectedSubCity.getMax()));
                etInsuranceBase.setText(selectedSubCity.getMin());
                etInsuranceBase.setSelection(etInsuranceBase.getText().length());
            });
            menuDialog.show();
        } else {
            menuDialog.show();
        }
    }

    @Override
    public void showPremiumResult(PremiumBean premium) {
        if (premium == null) {
            return;
        }
        // The result is completed from what is currently on screen before it is handed to
        // CalResultActivity along with the title.
        premium.setCityName(tvCity.getText().toString());
        premium.setCitySubName(tvCitySubName.getText().toString());
        premium.setSbBase(etInsuranceBase.getText().toString());
        premium.setFundBase(etFundBase.getText().toString());
        CalResultActivity.start(this, premium, title);
    }

    /**
     * 输入限制，如小数点两位，整数5位。
     */
    public class MoneyFilter extends DigitsKeyListener {
        private static final String TAG = "MoneyValueFilter";
        /**
         * 小数点后的位数
         */
        private int maxDecimals = 2;

        /**
         * Sign off and decimal on, so the parent filter lets through only digits and a decimal
         * point.
         */
        public MoneyFilter() {
            super(false, true);
        }

        public MoneyFilter setMaxDecimals(int maxDecimals) {
            this.maxDecimals = maxDecimals;
            return this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The parent filter first drops characters it does not accept; if it changes the
            // input, the checks below work on its replacement, starting at index 0.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            // Number of characters being inserted; zero means a deletion.
            int len = end - start;

            // if deleting, source is empty
            // and deleting can't break anything
            if (len == 0) {
                return source;
            }

            // A '.' typed at the very start becomes "0.".
            if (source.toString().equals(".") && dstart == 0) {
                return "0.";
            }
            // While the field holds just "0", anything other than '.' typed after it is rejected,
            // so "0" can only grow into "0.x".
            if (!source.toString().equals(".") && dest.toString().equals("0") && dstart != 0)
                return "";
            // A '0' inserted in front of existing text is rejected, which keeps leading zeros out.
            if (dest.length() >= 1 && source.toString().equals("0") && dstart == 0) {
                return "";
            }
            // In text like "0.5", nothing may be inserted between the leading 0 and the point.
            if (dest.toString().startsWith("0.") && dstart == 1) {
                return "";
            }
            int destLength = dest.length();
            //如果光标所在位置在小数点前，则小数点后不限制；若光标在小数点后面，小数点后输入的数量有限
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (destLength - (i + 1)) + len > maxDecimals ?
                            "" : new SpannableStringBuilder(source, start, end);
                }
            }

            // Inserted text that carries its own point: the digits after it, plus the text after
            // the insertion point, must fit maxDecimals. With "1234", a '.' at index 2 gives 2 and
            // is allowed, making "12.34"; at index 1 it gives 3 and is rejected.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    if ((destLength - dend) + (end - (i + 1)) > maxDecimals) {
                        return "";
                    } else {
                        break;  //小数点后的字符判断完毕，跳出循环
                    }
                }
            }
            //如果小数点前超过了5个字符，则不能输入
            for (int i = 0; i < destLength; ++i) {
                if (dest.charAt(i) == '.') {
                    return i + len > MAX_INTEGER_DIGITS ? "" : new SpannableStringBuilder(source, start, end);
                }
            }
            //如果不执行上面的if，则小数点前没有限制
            return new SpannableStringBuilder(source, start, end);
        }
    }

    /**
     * Normalises a base field after each edit: it prefixes a leading '.', trims the integer part,
     * strips leading zeros, then clamps the value to the current maximum for that field. Each
     * setText here runs afterTextChanged again on the new text.
     */
    public class AmountTextWatcher implements TextWatcher {

        /**
         * The field this watcher edits; its id chooses which maximum applies.
         */
        private EditText editText;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().startsWith(".")) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("0");
                stringBuffer.append(s.toString());
                editText.setText(stringBuffer.toString());
                editText.setSelection(stringBuffer.length());
            }
            if (!s.toString().contains(".")) {
                //限制最大整数
                if (s.length() > MAX_INTEGER_DIGITS) {
                    editText.setText(s.subSequence(0, MAX_INTEGER_DIGITS));
                    editText.setSelection(editText.length());
                }
            }
            // Text that starts with "0" but is neither "0" nor "0.…" is replaced from
            // firstNonZeroIndex onward and the method returns, leaving the clamp to the call that
            // this setText starts again. An index of -1 empties the field.
            if (s.toString().startsWith("0")
                    && !s.toString().startsWith("0.")
                    && s.length() != 1) {
                int index = NumberStringUtil.firstNonZeroIndex(s.toString());
                if (index != -1) {
                    String substring = s.toString().substring(index, s.length());
                    editText.setText(substring);
                    editText.setSelection(substring.length());
                    return;
                } else {
                    editText.setText("");
                }
            }

            // Clamping needs the loaded city data; before it arrives, edits are only normalised.
            if (cityBean == null) {
                return;
            }

            if (selectedSubCity == null) {
                return;
            }

            CityBaseBean.GjjDataBean gjjData = cityBean.getGjjData();
            if (gjjData == null) {
                return;
            }

            // The insurance field uses the category's max; any other field uses the city's fund
            // max.
            int id = editText.getId();
            String maxBase;
            if (id == R.id.et_insurance_base) {
                maxBase = selectedSubCity.getMax();
            } else {
                maxBase = gjjData.getMax();
            }
            // Reads the field's current text, which may already have been changed above. With max
            // "25000", "30000" is replaced by "25000".
            if (NumberStringUtil.isGreater(editText.getText().toString(), maxBase)) {
                editText.setText(maxBase);
                editText.setSelection(editText.getText().length());
            }
        }
    }
}
