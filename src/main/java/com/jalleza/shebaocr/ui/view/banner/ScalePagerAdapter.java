/*
 * Pages through a fixed list of prebuilt views. When registered as the pager's page change
 * listener, it pads the page being left and the next page in opposite proportion to the scroll
 * offset, so one shrinks as the other grows. Selecting a page also fires the item listener.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ScalePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Context context;
    private List<View> views;

    private OnPageItemClickListener itemClickListener;

    public ScalePagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
        horizontalPadding = dpToPx(24);
        verticalPadding = dpToPx(32);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the list's own views, so removal goes by position rather than by the object
        // passed in.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Static, so every instance shares these values and each constructor overwrites them with its
     * own density's values.
     */
    public static int horizontalPadding, verticalPadding;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (views.size() > 0 && position < views.size()) {
            Log.i("info", "重新设置padding");
            //设置当前position

            int nowVerticalPadding = (int) (verticalPadding * positionOffset);
            int nowHorizontalPadding = (int) (horizontalPadding * positionOffset);
            views.get(position).setPadding(nowHorizontalPadding, nowVerticalPadding, nowHorizontalPadding, nowVerticalPadding);

            // The last page has no next page to pad.
            if (position < views.size() - 1) {
                //设置下一页
                int nextHorizontalPadding = (int) ((1 - positionOffset) * horizontalPadding);
                int nextVerticalPadding = (int) ((1 - positionOffset) * verticalPadding);
                views.get(position + 1).setPadding(nextHorizontalPadding,
                        nextVerticalPadding, nextHorizontalPadding, nextVerticalPadding);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Fires on selection, not on a tap.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnPageItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
