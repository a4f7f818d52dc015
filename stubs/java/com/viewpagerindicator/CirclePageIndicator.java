// Stand-in for the ViewPagerIndicator library's CirclePageIndicator: draws one dot per page of
// the pager's adapter in a centred row, the current page's dot filled and the others outlined,
// and redraws when the pager scrolls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class CirclePageIndicator extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF999999);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF999999);
        strokePaint.setStrokeWidth(density);
    }

    /**
     * This stub does not check the pager's adapter and simply draws no dots without one, whereas
     * the library's setViewPager throws IllegalStateException for a pager that has no adapter.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The pager keeps only one page change listener, and the caller sets its own, so
        // follow the pager through its scroll and layout events instead.
        ViewTreeObserver observer = pager.getViewTreeObserver();
        observer.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                invalidate();
            }
        });
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                invalidate();
            }
        });
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        // Only an unspecified width is computed here. Under an at-most spec this stub takes the
        // whole offered width, where the library takes the smaller of the computed and offered
        // widths.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int count = pageCount();
            width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                    + (count > 0 ? (3 * count - 1) * radius : 0));
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) Math.ceil(2 * radius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float step = 3 * radius;
        float rowWidth = (count - 1) * step + 2 * radius;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (available - rowWidth) / 2 + radius;
        float y = getPaddingTop() + radius;
        float outlineRadius = radius - strokePaint.getStrokeWidth() / 2;
        for (int i = 0; i < count; i++) {
            if (i == current) {
                canvas.drawCircle(x, y, radius, fillPaint);
            } else {
                canvas.drawCircle(x, y, outlineRadius, strokePaint);
            }
            x += step;
        }
    }
}
