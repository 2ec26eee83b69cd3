package com.jalleza.shebaocr.calculator;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.home.CalInsuranceActivity;
import com.jalleza.shebaocr.ui.home.CalResultActivity;
import com.jalleza.shebaocr.ui.home.CityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalleza.shebaocr.TestSupport.await;
import static com.jalleza.shebaocr.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The premium calculator from the home tab to the result, then the base fields' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumCalculatorTest {

    @Before
    public void setUp() {
        server();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's screen
    public void premiumForACityAndTwoBases() {
        CalInsuranceActivity cal = open();
        EditText sb = cal.findViewById(R.id.et_insurance_base);
        EditText fund = cal.findViewById(R.id.et_fund_base);
        // the home tab's city (厦门市): its first category, ranges, and bases at their minimums
        assertEquals(Arrays.asList("厦门", "城镇职工", "基数范围:4080-23898", "基数范围:1800-25000", "4080", "1800"),
                texts(cal, R.id.tv_city, R.id.tv_city_sub_name, R.id.tv_insurance_range, R.id.tv_fund_range,
                        R.id.et_insurance_base, R.id.et_fund_base));

        // another city through the city picker (request 88) reloads the base
        click(cal, R.id.tv_city);
        ShadowActivity.IntentForResult pick = shadowOf(cal).getNextStartedActivityForResult();
        assertEquals(88, pick.requestCode);
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, pick.intent).setup().get();
        ListView cities = picker.findViewById(R.id.listview_all_city);
        await(() -> cities.getAdapter().getCount() > 1);
        for (int i = 1; ; i++) {
            TextView name = cities.getAdapter().getView(i, null, cities).findViewById(R.id.tv_item_city_listview_name);
            if (name.getText().toString().startsWith("北京")) {
                name.performClick();
                break;
            }
        }
        shadowOf(cal).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(() -> text(cal, R.id.tv_city).equals("北京"));
        assertEquals(Arrays.asList("城镇户籍", "基数范围:6326-33891", "基数范围:2420-33891", "6326", "2420"),
                texts(cal, R.id.tv_city_sub_name, R.id.tv_insurance_range, R.id.tv_fund_range,
                        R.id.et_insurance_base, R.id.et_fund_base));

        // the second category from the menu takes its own range and base; the links then carry its code
        sb.setText("33000");
        click(cal, R.id.tv_city_sub_name);
        Dialog menu = ShadowDialog.getLatestDialog();
        row(menu.findViewById(R.id.rcv_content), 1).performClick();
        assertFalse(menu.isShowing());
        assertEquals(Arrays.asList("农村户籍", "基数范围:5360-30000", "5360"),
                texts(cal, R.id.tv_city_sub_name, R.id.tv_insurance_range, R.id.et_insurance_base));
        row(cal.findViewById(R.id.rcv_content), 0).performClick();
        assertEquals("https://help.example.com/sb-base.html?code=1102",
                shadowOf(cal).getNextStartedActivity().getStringExtra("url"));

        sb.setText("10000");
        fund.setText("8000");
        click(cal, R.id.tv_cal);
        // the picker's intent stays among the started ones, so wait for the result screen's own
        await(() -> CalResultActivity.class.getName().equals(
                shadowOf(cal).peekNextStartedActivity().getComponent().getClassName()));
        ActivityController<CalResultActivity> controller =
                Robolectric.buildActivity(CalResultActivity.class, shadowOf(cal).getNextStartedActivity()).setup();
        // 北京 农村户籍 (data.json): personal 8+2+0+0 %, company 16+9.8+0.5+0.4 % of 10000;
        // housing fund 12 % + 12 % of 8000
        for (int look = 0; look < 2; look++) {
            CalResultActivity result = controller.get();
            assertEquals(Arrays.asList("5590.00", "3670.00", "1920.00", "北京", "农村户籍", "10000", "8000"),
                    texts(result, R.id.tv_total_money, R.id.tv_sb_total_money, R.id.tv_gjj_total_money,
                            R.id.tv_city, R.id.tv_city_sub_name, R.id.tv_sb_base, R.id.tv_fund_base));
            assertEquals(Arrays.asList("类型 个人 公司 合计", "养老保险 800.00 1600.00 2400.00",
                    "医疗保险 200.00 980.00 1180.00", "失业保险 0.00 50.00 50.00", "工伤保险 0.00 40.00 40.00"),
                    rows(result.findViewById(R.id.rcv_insurance)));
            assertEquals(Arrays.asList("类型 个人 公司 合计", "公积金 960.00 960.00 1920.00"),
                    rows(result.findViewById(R.id.rcv_housing_fund)));
            // a second look at the same result (the screen rebuilt, e.g. turned) shows the same table
            controller.recreate();
        }
    }

    @Test
    public void baseFieldsTakeTheInputRules() {
        CalInsuranceActivity cal = open();
        EditText sb = cal.findViewById(R.id.et_insurance_base);
        EditText fund = cal.findViewById(R.id.et_fund_base);
        sb.setText("");
        assertEquals("0.5", type(sb, ".5"));        // a leading '.' becomes "0."
        assertEquals("0.56", type(sb, "67"));       // two decimals
        sb.setText("");
        assertEquals("0", type(sb, "05a"));         // no "05", digits only
        sb.setText("12.5");
        sb.setSelection(0);
        assertEquals("10912.5", type(sb, "1098"));  // five integer digits before a point
        sb.setText("007");                          // leading zeros stripped
        assertEquals("7", sb.getText().toString());
        sb.setText("000");
        assertEquals("", sb.getText().toString());
        sb.setText("123456");                       // without a point, cut to five digits
        assertEquals("12345", sb.getText().toString());
        sb.setText("23899");                        // clamped to the category's maximum
        assertEquals("23898", sb.getText().toString());
        fund.setText("25000.01");                   // and the fund's
        assertEquals("25000", fund.getText().toString());
    }

    @Test
    public void emptyOrUnderMinimumBasesAreRefused() {
        CalInsuranceActivity cal = open();
        EditText sb = cal.findViewById(R.id.et_insurance_base);
        EditText fund = cal.findViewById(R.id.et_fund_base);
        String[][] cases = {
                {"", "1800", "请设置社保基数"},
                {"4080", "", "请设置公积金基数"},
                {"4079.99", "1800", "社保基数需要在当前城市的社保基数范围內，请重新设置"},
                {"4080", "1799", "公积金基数需要在当前城市的公积金基数范围內，请重新设置"}};
        for (String[] c : cases) {
            sb.setText(c[0]);
            fund.setText(c[1]);
            click(cal, R.id.tv_cal);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(cal).getNextStartedActivity());
    }

    /** The premium calculator as the home tab's type 5 item starts it, its base loaded. */
    private static CalInsuranceActivity open() {
        CalInsuranceActivity cal = Robolectric.buildActivity(CalInsuranceActivity.class, tapService(5)).setup().get();
        await(() -> text(cal, R.id.et_fund_base).length() > 0);
        return cal;
    }

    /** Taps the home tab's self-service item of the given type and returns the intent it starts. */
    static Intent tapService(int type) {
        // Granted up front, so the home tab's permission request starts no screen of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcv_self_service);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        ItemAdapter<IndexBean.ServiceBean> services = (ItemAdapter<IndexBean.ServiceBean>) grid.getAdapter();
        int position = 0;
        while (services.getItem(position).getType() != type) {
            position++;
        }
        row(grid, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Types the characters one by one at the cursor, as a keyboard does, and returns the text. */
    static String type(EditText field, String chars) {
        for (char c : chars.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
        }
        return field.getText().toString();
    }

    /** The shown row at the position, the list laid out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows that the screen itself laid out, each with its figures. */
    private static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(row.getHeight() > 0 && row.getBottom() <= list.getHeight());
            rows.add(String.join(" ", texts(row, R.id.tv_type, R.id.tv_personal, R.id.tv_company, R.id.tv_total)));
        }
        return rows;
    }

    /** Taps the view; ButterKnife takes the next tap only after the main looper ran. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(Activity activity, int... ids) {
        return texts(activity.getWindow().getDecorView(), ids);
    }

    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
