/*
 * Clips an image view's drawing to a rectangle with curved corners, each corner with its own
 * radius. initAttrs reads the radii from attributes, onLayout records the size, and onDraw builds
 * the corner path from both before the image is drawn. With the attribute defaults, the top
 * corners take the shared radius and the bottom corners stay square.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalleza.shebaocr.R;

public class RoundImageView extends AppCompatImageView {
    float width, height;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int radius;
    /**
     * In pixels. Any corner that reads exactly this value after parsing, whether unset or set to
     * it, is replaced by radius.
     */
    private int defaultRadius = 18;

    /**
     * Constructors chain down to the three-argument one and call initAttrs again at each level;
     * each repeat reads the same attributes, so the result does not change.
     */
    public RoundImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public RoundImageView(Context context, int radius) {
        this(context, null);
        initAttrs(context, null);
        // The given radius stands for the shared radius, so the unset top corners take it.
        this.radius = topLeftRadius = topRightRadius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Canvas.clipPath is not hardware-accelerated before API 18, so on older devices this view
        // is drawn in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // indices into R.styleable.Round_Image_View
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Round_Image_View);
        radius = typedArray.getDimensionPixelOffset(R.styleable.Round_Image_View_radius, defaultRadius);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Image_View_left_top_radius, defaultRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Image_View_right_top_radius, defaultRadius);
        // The bottom corners default to 0, so unless set they stay square instead of taking
        // radius.
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Image_View_right_bottom_radius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Image_View_left_bottom_radius, 0);
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = radius;
        }

        if (defaultRadius == topRightRadius) {
            topRightRadius = radius;
        }

        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }

        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }
        typedArray.recycle();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads these values; before the first layout both are 0, and no clipping happens.
        width = getWidth();
        height = getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int leftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        int rightRadius = Math.max(topRightRadius, bottomRightRadius);
        int topRadius = Math.max(topLeftRadius, topRightRadius);
        int bottomRadius = Math.max(bottomLeftRadius, bottomRightRadius);
        int needWidth = leftRadius + rightRadius;
        int needHeight = topRadius + bottomRadius;
        // Clips only when the view is large enough for its corners. Example with top radii 18 and
        // bottom radii 0: it needs width ≥ 36 and height > 18, so a 100×40 view is clipped and a
        // 30-wide one is drawn square.
        if (width >= needWidth && height > needHeight) {
            //绘制圆角
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);    //1.从左侧顶部绘起，需要去除掉圆角的长度
            path.lineTo(width - topRightRadius, 0); //2.上横线
            path.quadTo(width, 0, width, topRightRadius);   //3.右上角

            path.lineTo(width, height - bottomRightRadius); //4.右竖线
            path.quadTo(width, height, width - bottomRightRadius, height);  //5.右下角

            path.lineTo(bottomLeftRadius, height);  //6.底横线
            path.quadTo(0, height, 0, height - bottomLeftRadius);   //7.左下角

            path.lineTo(0, topLeftRadius);  //8.左竖线
            path.quadTo(0, 0, topLeftRadius, 0);   //9.左上角
            // Requests anti-aliasing and bitmap filtering on the canvas for this draw.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

}
