/*
 * Draws one dot per page of the ViewPager given to setViewPager, in a centred row,
 * half-transparent white except the current page's dot, which is solid white. setViewPager must
 * come before any page change, since onPageSelected reads the pager; it registers this view as
 * listener and copies the page count and current index. A page selection updates the index,
 * rereads the count and remeasures only when the count changed; scroll events are ignored.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the ViewPager it follows; the dot of the current page is filled.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float gap;
    private ViewPager viewPager;
    private int pageCount;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dotDiameter and gap are 8dp and 12dp converted to pixels for this display.
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = 8 * density;
        gap = 12 * density;
        unselectedPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        pageCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages at density 2 give 3*16 + 2*24 = 96px plus padding; with no pages the
        // max keeps the gap term at 0 rather than negative.
        int width = (int) (getPaddingLeft() + getPaddingRight() + pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + dotDiameter);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotDiameter / 2;
        float totalWidth = pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap;
        // The row is centred in the actual width, which can differ from the measured request, and
        // x starts at the first dot's centre.
        float x = (getWidth() - totalWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? selectedPaint : unselectedPaint);
            x += dotDiameter + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != pageCount) {
            pageCount = viewPager.getAdapter().getCount();
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
