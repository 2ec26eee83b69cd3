/*
 * Drives the information tab of MainActivity as a user would, through TabScreens: selecting tabs,
 * pulling lists and tapping rows while the server answers from its data file. page() finds
 * InfoFragment by its class-name tag, selects a tab and waits for that position's child fragment
 * in the pager. The latest page is checked for paging (10 rows, then 2 that end load-more, and
 * refresh back to 10) and for opening an item in WebViewActivity. The type pages are checked for
 * row layout by image count, the link a row opens, and paging, including a list too short to load
 * more.
 */
package com.jalleza.shebaocr.tabs;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.ui.InfoFragment;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.info.InfoInsuranceFragment;
import com.jalleza.shebaocr.ui.info.InfoNewFragment;
import com.jalleza.shebaocr.ui.info.adapter.InsuranceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalleza.shebaocr.tabs.TabScreens.awaitRows;
import static com.jalleza.shebaocr.tabs.TabScreens.pull;
import static com.jalleza.shebaocr.tabs.TabScreens.row;
import static com.jalleza.shebaocr.tabs.TabScreens.scrollTo;
import static com.jalleza.shebaocr.tabs.TabScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information tab: the latest page and the pages per type over the tab layout.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {

    /** The pager's page at position, once the tab of that position is selected. */
    private static Fragment page(MainActivity main, int position) {
        // Looked up before selecting, because the pager's pages live in this fragment's child
        // fragment manager.
        Fragment info = main.getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getSimpleName());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // The tag FragmentPagerAdapter gives each page: the prefix, the pager's id, a colon and
        // the position.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        // Selecting a tab attaches its page asynchronously, so the wait comes before the lookup.
        TestSupport.await(() -> info.getChildFragmentManager().findFragmentByTag(tag) != null);
        return info.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** data.json has 12 latest items: 10, then 2 that end load-more; refresh starts over. */
    @Test
    public void latestPagePagesRefreshesAndOpensAnItem() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_info);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Expected tab labels in order; each tab's custom view holds them in tv_tab_name.
        String[] titles = {"最新", "社保", "公积金", "人力资源", "税务"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        }
        Fragment latest = page(main, 0);
        assertTrue(latest instanceof InfoNewFragment);
        RecyclerView list = latest.getView().findViewById(R.id.rcv_content);
        View layout = latest.getView().findViewById(R.id.srl_content);
        awaitRows(list, 10);

        // Pulling up from the last row returns a positive distance when the layout followed the
        // drag and started load-more, which brings the 2 remaining rows.
        scrollTo(list, true);
        assertTrue(pull(layout, false) > 0);
        awaitRows(list, 12);
        scrollTo(list, true);
        // With all 12 loaded, load-more is off and the layout does not move, so pull returns 0.
        assertEquals(0, pull(layout, false));
        scrollTo(list, false);
        // Pulling down from the top refreshes, and the list starts over at the first page of 10.
        assertTrue(pull(layout, true) > 0);
        awaitRows(list, 10);

        // The first row opens WebViewActivity with the item's link in the url extra.
        tap(row(list, 0).itemView);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example.com/news/1.html", web.getStringExtra("url"));
    }

    /** 社保 (type 1): rows with one image, three images and none; 12 items page as 10 + 2; 公积金 has a short first page. */
    @Test
    public void typePagesLayOutRowsByImageCountPageAndOpenTheLink() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_info);
        Fragment social = page(main, 1);
        assertTrue(social instanceof InfoInsuranceFragment);
        RecyclerView list = social.getView().findViewById(R.id.rcv_content);
        awaitRows(list, 10);
        // Rows 0 to 2 of type 1 cover three layouts: one image; three images, in a
        // TwoImageViewHolder whose inner list holds 3 items; and no image, an OneImageViewHolder
        // with layout_img gone.
        RecyclerView.ViewHolder one = row(list, 0);
        assertTrue(one instanceof InsuranceAdapter.OneImageViewHolder);
        assertEquals(View.VISIBLE, one.itemView.findViewById(R.id.layout_img).getVisibility());
        RecyclerView.ViewHolder three = row(list, 1);
        assertTrue(three instanceof InsuranceAdapter.TwoImageViewHolder);
        assertEquals(3, ((RecyclerView) three.itemView.findViewById(R.id.rcv_img)).getAdapter().getItemCount());
        RecyclerView.ViewHolder none = row(list, 2);
        assertTrue(none instanceof InsuranceAdapter.OneImageViewHolder);
        assertEquals(View.GONE, none.itemView.findViewById(R.id.layout_img).getVisibility());
        assertEquals("医保报销比例一览", ((TextView) none.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The count is shown with a text prefix before the number.
        assertEquals("浏览864", ((TextView) none.itemView.findViewById(R.id.tv_num)).getText().toString());

        // The tap target is layout_one inside the row, not the row's itemView.
        tap(none.itemView.findViewById(R.id.layout_one));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example.com/info/sb/3.html", web.getStringExtra("url"));

        // Type 1 pages like the latest list: 10 rows, then 2 more.
        scrollTo(list, true);
        assertTrue(pull(social.getView().findViewById(R.id.srl_content), false) > 0);
        awaitRows(list, 12);

        // Tab 2 returns only 3 items, fewer than a page, so load-more is already off and the pull
        // at the end returns 0.
        Fragment fund = page(main, 2);
        RecyclerView fundList = fund.getView().findViewById(R.id.rcv_content);
        awaitRows(fundList, 3);
        scrollTo(fundList, true);
        assertEquals(0, pull(fund.getView().findViewById(R.id.srl_content), false));
    }
}
