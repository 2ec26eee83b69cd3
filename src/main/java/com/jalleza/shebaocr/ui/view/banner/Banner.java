/*
 * Shows a looping, auto-advancing image carousel with a row of indicator points. The caller's
 * BannerAdapter supplies the list that becomes dataList, and each page is built by an ImageAdapter
 * that runs inside a LoopViewPager; notifyDataChanged then rebuilds the points and returns to the
 * first page. A single-thread scheduler ticks every intervalSeconds and posts to a handler, which
 * moves the pager one page forward on the handler's thread. Touches, visibility changes and window
 * attach and detach start and stop that timer. Page selections update currentPosition, which both
 * the points and the next tick read.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.ui.view.MyRoundLayout;
import com.jalleza.shebaocr.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Banner extends RelativeLayout {
    private static final String TAG = Banner.class.getSimpleName();

    private static final int MATCH_PARENT = LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT_WIDTH = LayoutParams.WRAP_CONTENT;
    private static final int WRAP_CONTENT_HEIGHT = LayoutParams.WRAP_CONTENT;

    private LoopViewPager viewPager;
    private BannerAdapter bannerAdapter;
    private LinearLayout pointsContainer;

    private int pointDrawable = R.drawable.selector_banner_point;
    private int pointColor = Color.WHITE;
    private Drawable background;

    /**
     * Both halves are read in initView: the vertical part picks top or bottom for the points bar,
     * and the horizontal part places the row of points left, right or centre.
     */
    private int gravity = Gravity.BOTTOM | Gravity.RIGHT;
    private int pointMarginH;
    private int pointPadding;
    private int horizontalPadding;
    private int pointMarginV;
    private int pageMargin;

    /**
     * Auto-play period in seconds; it also caps pageChangeDuration, which is in milliseconds.
     */
    private int intervalSeconds = 3;
    private int pageChangeDuration = 300;

    /**
     * After loadData this is the adapter's own list. It stays empty until an adapter with a
     * non-null list is set, which keeps auto-play off.
     */
    protected List dataList = new ArrayList();
    private Context context;
    /**
     * True while a scheduler is live; startAutoPlay checks it so that repeated calls don't stack
     * timers.
     */
    private boolean running = false;

    private OnBannerItemClickListener itemClickListener;

    /**
     * A Handler made without a Looper binds to the thread that constructs the view, so tick
     * messages are handled there and not on the scheduler thread.
     */
    private Handler handler = new WeakHandler(this);
    /**
     * Real index of the selected page, without the loop padding. PageChangeListener sets it and
     * each timer tick reads it.
     */
    protected int currentPosition;
    protected ScheduledExecutorService scheduler;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: most attributes fall back to the current field values, so the defaults must
     * be set first, and initView reads the parsed values, so it runs last.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
        parseAttributes(context, attrs);
        initView(context);
    }

    private void initDefaults(Context context) {
        pointMarginH = dpToPx(context, 2f);
        pointMarginV = dpToPx(context, 10f);
        horizontalPadding = dpToPx(context, 32f);
        pointPadding = spToPx(context, 8f);
        background = new ColorDrawable(Color.parseColor("#00ffffff"));
    }

    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    private int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SivinBanner);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            applyAttribute(attr, a);
        }
        a.recycle();
    }

    // attr is an index into R.styleable.SivinBanner
    private void applyAttribute(int attr, TypedArray a) {
        // Each branch falls back to what the field already holds, so an unset attribute keeps its
        // initDefaults value.
        if (attr == R.styleable.SivinBanner_banner_pointDrawable) {
            pointDrawable = a.getResourceId(attr, R.drawable.selector_banner_point);
        } else if (attr == R.styleable.SivinBanner_banner_pointContainerBackground) {
            background = a.getDrawable(attr);
        } else if (attr == R.styleable.SivinBanner_banner_pointLeftRightMargin) {
            pointMarginH = a.getDimensionPixelSize(attr, pointMarginH);
        } else if (attr == R.styleable.SivinBanner_banner_pointContainerLeftRightPadding) {
            horizontalPadding = a.getDimensionPixelSize(attr, horizontalPadding);
        } else if (attr == R.styleable.SivinBanner_banner_pointTopBottomMargin) {
            pointMarginV = a.getDimensionPixelSize(attr, pointMarginV);
        } else if (attr == R.styleable.SivinBanner_banner_pointGravity) {
            gravity = a.getInt(attr, gravity);
        } else if (attr == R.styleable.SivinBanner_banner_pointAutoPlayInterval) {
            intervalSeconds = a.getInteger(attr, intervalSeconds);
        } else if (attr == R.styleable.SivinBanner_banner_pageChangeDuration) {
            pageChangeDuration = a.getInteger(attr, pageChangeDuration);
        } else if (attr == R.styleable.SivinBanner_banner_tipTextColor) {
            pointColor = a.getColor(attr, pointColor);
        } else if (attr == R.styleable.SivinBanner_banner_tipTextSize) {
            pointPadding = a.getDimensionPixelSize(attr, pointPadding);
        } else if (attr == R.styleable.SivinBanner_banner_ViewPager_padding) {
            pageMargin = a.getDimensionPixelSize(attr, pageMargin);
        }
    }

    private void initView(Context context) {
        this.context = context;

        viewPager = new LoopViewPager(context);
        // Keeps up to four built pages on each side of the current one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageMargin(pageMargin);
        // With clip-to-padding off and pageMargin padding on both sides, the neighbouring pages
        // show in the side strips, spaced by the same pageMargin.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(pageMargin, 0, pageMargin, 0);

        addView(viewPager, new LayoutParams(MATCH_PARENT, MATCH_PARENT));

        // Caps the page animation at the auto-play period. With the default 3 s interval anything
        // above 3000 ms becomes 3000, while the default 300 stays as it is.
        pageChangeDuration = pageChangeDuration > intervalSeconds * 1000 ?
                intervalSeconds * 1000 : pageChangeDuration;
        ViewPagerScroller scroller = new ViewPagerScroller(this.context);
        scroller.attach(viewPager, pageChangeDuration);

        RelativeLayout pointsLayout = new RelativeLayout(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pointsLayout.setBackground(background);
        } else {
            pointsLayout.setBackgroundDrawable(background);
        }
        pointsLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);

        LayoutParams layoutParamsTipPane = new LayoutParams(MATCH_PARENT, WRAP_CONTENT_HEIGHT);
        // Only an explicit TOP vertical gravity moves the bar up; any other value, including none,
        // keeps it at the bottom.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            layoutParamsTipPane.addRule(ALIGN_PARENT_TOP);
        } else {
            layoutParamsTipPane.addRule(ALIGN_PARENT_BOTTOM);
        }
        addView(pointsLayout, layoutParamsTipPane);

        pointsContainer = new LinearLayout(context);
        pointsContainer.setId(R.id.banner_pointContainerId);
        pointsContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParamsPoint = new LayoutParams(WRAP_CONTENT_WIDTH, WRAP_CONTENT_HEIGHT);
        pointsLayout.addView(pointsContainer, layoutParamsPoint);

        LayoutParams onePoint = new LayoutParams(MATCH_PARENT,
                getResources().getDrawable(pointDrawable).getIntrinsicHeight() + 2 * pointMarginV);
        // Any horizontal value other than LEFT or RIGHT centres the row.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                layoutParamsPoint.addRule(ALIGN_PARENT_LEFT);
                onePoint.addRule(RelativeLayout.RIGHT_OF, R.id.banner_pointContainerId);
                break;
            case Gravity.RIGHT:
                layoutParamsPoint.addRule(ALIGN_PARENT_RIGHT);
                onePoint.addRule(RelativeLayout.LEFT_OF, R.id.banner_pointContainerId);
                break;
            case Gravity.CENTER_HORIZONTAL:
            default:
                layoutParamsPoint.addRule(CENTER_HORIZONTAL);
                onePoint.addRule(RelativeLayout.LEFT_OF, R.id.banner_pointContainerId);
                break;
        }
    }

    /**
     * Grows or shrinks the row to match dataList, adding or removing only at the end, so the
     * points that remain keep their enabled state. For example, going from 5 items to 3 removes
     * the points at indexes 3 and 4.
     */
    private void updatePoints() {
        int oldPointNum = pointsContainer.getChildCount();
        int newPointNum = dataList.size();
        int deltaNum = newPointNum - oldPointNum;
        if (deltaNum == 0) return;
        if (deltaNum > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pointMarginH, pointMarginV, pointMarginH, pointMarginV);
            for (int i = 0; i < deltaNum; i++) {
                View point = new ImageView(getContext());
                point.setLayoutParams(lp);
                point.setBackgroundResource(pointDrawable);
                // Only a first point ever added starts enabled; points added to existing ones
                // start off, so the selected point stays the only one.
                point.setEnabled(oldPointNum + i == 0);
                pointsContainer.addView(point);
            }
        } else if (deltaNum < 0) {
            pointsContainer.removeViews(newPointNum, -deltaNum);
        }
    }

    /**
     * Enables only the point at index; an index beyond the row leaves every point disabled.
     */
    private void selectPoint(int index) {
        for (int i = 0; i < pointsContainer.getChildCount(); i++) {
            View point = pointsContainer.getChildAt(i);
            point.setEnabled(i == index);
            point.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-play pauses while a finger is down so the timer doesn't move the page under the
        // touch, and it resumes on release or cancel. The event still reaches the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only stores the value; the scroller got its duration when initView attached it.
     */
    public void setPageChangeDuration(int pageChangeDuration) {
        this.pageChangeDuration = pageChangeDuration;
    }

    public LinearLayout getPointsView() {
        return pointsContainer;
    }

    /**
     * The timer passes the current real index, so index + 1 asks for the next page, and
     * LoopViewPager then adds its own padding offset. With 3 items, index 2 gives 3, then virtual
     * 4, which is the copy of the first page; the pager then snaps back to real 0.
     */
    private void scrollToPage(int index) {
        viewPager.setCurrentItem(index + 1, true);
    }


    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Does nothing when there is no data or a timer is already running. The first tick waits one
     * full interval.
     */
    public void startAutoPlay() {
        if (!checkData()) {
            return;
        }

        if (!running) {
            // Clears any leftover scheduler before a new one is made.
            stopAutoPlay();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Runs on the scheduler thread and only posts a message, so the page change
                    // itself happens on the handler's thread.
                    handler.obtainMessage().sendToTarget();
                }
            }, intervalSeconds, intervalSeconds, TimeUnit.SECONDS);
            running = true;
        }
    }

    /**
     * A message already posted to the handler is not removed, so one more page move can still
     * follow a stop.
     */
    public void stopAutoPlay() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }

        running = false;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE matches neither branch, so it leaves auto-play as it was.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else if (visibility == INVISIBLE) {
            stopAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    /**
     * Guards startAutoPlay: it returns false, with a log entry, when there is no pager or no data.
     */
    private boolean checkData() {
        if (viewPager == null) {
            Log.e(TAG, "ViewPager is not exist!");
            return false;
        }

        if (dataList == null || dataList.size() == 0) {
            Log.e(TAG, "DataList must be not empty!");
            return false;
        }

        return true;
    }


    /**
     * Keeps the adapter's list by reference, so ImageAdapter's count follows that list. A null
     * list is ignored. A single item hides the points, since there is nothing to choose between.
     */
    private void loadData() {
        List items = bannerAdapter.getData();
        if (items == null) return;

        int pointCount = items.size();
        int visibility = pointCount == 1 ? GONE : VISIBLE;
        pointsContainer.setVisibility(visibility);

        dataList = items;
        setupViewPager();
    }

    /**
     * Installs a fresh ImageAdapter, which LoopViewPager wraps before resetting to the first real
     * page.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Does not build the indicator points; notifyDataChanged adds them and returns to the first
     * page.
     */
    public void setBannerAdapter(BannerAdapter adapter) {
        this.bannerAdapter = adapter;
        loadData();
    }

    /**
     * The points are synced first, then the pager rebuilds its pages and jumps without animation
     * to the first real page. Auto-play restarts here only when there are two or more items.
     */
    public void notifyDataChanged() {
        updatePoints();

        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);

        if (dataList.size() > 1) {
            startAutoPlay();
        }
    }

    /**
     * Each page is a LinearLayout holding a rounded layout with a centre-cropped image, inset 16dp
     * on each side.
     */
    private final class ImageAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.rightMargin = lp.leftMargin = DensityUtil.dp2px(context, 16f);
            MyRoundLayout roundLayout = new MyRoundLayout(context);
            roundLayout.setAllDiagonal(DensityUtil.dp2px(context, 18));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            roundLayout.addView(imageView);
            linearLayout.addView(roundLayout, lp);

            // position is already the real index, because LoopPagerAdapter maps the virtual one
            // before calling here; the click listener reports that same real index.
            bannerAdapter.displayImageAt(imageView, position);

            roundLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The real count; LoopPagerAdapter adds the two padding pages around it.
            return dataList.size();
        }
    }

    private final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // LoopViewPager already passes real positions, so the modulo leaves any value in
            // 0..size-1 unchanged.
            currentPosition = position % dataList.size();
            selectPoint(currentPosition);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }


    /**
     * Holds the Banner weakly, so a queued message does not keep the view in memory; once the
     * Banner is collected, messages are ignored.
     */
    private static class WeakHandler extends Handler {

        WeakReference<Banner> bannerRef;

        WeakHandler(Banner banner) {
            bannerRef = new WeakReference<>(banner);
        }

        @Override
        public void handleMessage(Message msg) {
            Banner banner = bannerRef.get();
            if (banner != null) {
                banner.scrollToPage(banner.currentPosition);
            }
        }
    }

    /**
     * Receives the real index of the tapped page.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
