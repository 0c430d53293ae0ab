/*
 * Draws a row of page dots and highlights the current page, using at most 12 dots. Callers set the
 * page count with setNumPages, then report each 0-based page through setActiveIndex, which maps it
 * to a 1-based dot. With more than 12 pages, the first and last dots stand for the first and last
 * pages. The dots in between step with the page, stopping at 2 and 11 and playing a short slide
 * instead of moving further.
 */
package com.valderix.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.valderix.R;
import com.valderix.utils.Utils;

public class PageIndicator extends View {

	private Paint mDotPaint;
	private Paint mActiveDotPaint;
	private Paint mStrokePaint;
	private int mMaxDots = 1;
	private int mMaxPages = 1;
	/**
	 * 1-based position of the highlighted dot, from 1 to mMaxDots.
	 */
	private int mActiveIndex = 1;

	private int mDotSize = 5;
	private int mCellSize;
	
	/**
	 * True when pages exceed the dot count, so the edge dots are pinned and moves past them
	 * animate.
	 */
	boolean isAnimation = false;
	/**
	 * Set by setNumPages so that the next setActiveIndex places the dot directly instead of
	 * stepping.
	 */
	boolean isFirst = false;
	int mPrevIndex = 0;

	Context mContext = null;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Must be set before initPaints, which reads resources through it.
		mContext = context;
		initPaints();
	}

	public void moveNext() {
		// Dot 12 is kept for the last page. With 20 pages, moving from page 11 to page 12 leaves
		// dot 11 lit and slides the view from 20 px right back into place.
		if(mActiveIndex == 11 && isAnimation)
		{
			setStartRightAnimation();
		}
		else
			mActiveIndex++;
		invalidate();
	}

	public void moveLast() {
		mActiveIndex = mMaxDots;
		invalidate();
	}
	
	public void moveFirst() {
		mActiveIndex = 1;
		invalidate();
	}


	public void setActiveIndex(int index) {
		// Converts the 0-based page to 1-based so it compares with mMaxDots and mMaxPages.
		index = index + 1;
		
		if(isFirst)
		{
			isFirst = false;
			
			// The last page takes the last dot, pages before mMaxDots take their own dot, and
			// later pages take dot mMaxDots - 1. With 20 pages, page index 14 becomes 15 and
			// lights dot 11.
			if(index == mMaxPages)
			{
				moveLast();
			}
			else if(index < mMaxDots)
			{
				mActiveIndex = index;
			}
			else if(index >= mMaxDots)
			{
				mActiveIndex = mMaxDots-1;
			}
			
			invalidate();
		} else {
			// After the first call each change moves at most one dot. A jump of several pages
			// still steps by one unless it lands on the first or last page, and an unchanged page
			// moves nothing.
			if (index == 1) {
				moveFirst();
			} else if (index == mMaxPages) {
				moveLast();
			} else if (mPrevIndex < index) {
				moveNext();
			} else if (mPrevIndex > index) {
				movePrevious();
			}
		}
		
		mPrevIndex = index;
	}

	public void movePrevious() {
		
		if(mActiveIndex == 2 && isAnimation)
		{
			setStartLeftAnimation();
		}
		else
			mActiveIndex--;
		
		invalidate();
	}

	private void initPaints() {
		mDotPaint = new Paint();
		mDotPaint.setColor(0xFFCCCCCC);
		mDotPaint.setAntiAlias(true);

		mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mStrokePaint.setColor(0x00000000);
		mStrokePaint.setStyle(Style.STROKE);
		mStrokePaint.setAntiAlias(true);

		mActiveDotPaint = new Paint();
		mActiveDotPaint.setColor(getResources().getColor(R.color.pink));
		mActiveDotPaint.setAntiAlias(true);

		mCellSize = Utils.dipToPix(mContext.getResources(), 14);
		mDotSize = Utils.dipToPix(mContext.getResources(), 8);
	}

	public void setActiveDotColor(int color) {
		mActiveDotPaint.setColor(color);
	}

	public void setInactiveDotColor(int color) {
		mDotPaint.setColor(color);
	}

	private int getActivePage() {
		return mActiveIndex;
	}

	public void setNumPages(int pages) {
		isFirst = true;
		mMaxPages = pages;
		
		// Up to 12 pages get one dot each, with no animation.
		if (pages <= 12) {
			mMaxDots = pages;
			isAnimation = false;
		} else {
			mMaxDots = 12;
			isAnimation = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	// determines the width of this view
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Without an exact size, the width fits one cell per dot, capped by any AT_MOST limit.
			result = (mMaxDots * mCellSize);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = mCellSize;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int numPages = mMaxDots;
		final int activePage = getActivePage();
		int shiftOnNextPage = 0;

		for (int page = 1; page <= numPages; page++) {

			int corX;
			int corY;

			corX = shiftOnNextPage;
			corY = 0;

			// Centres each dot in its square cell; 14dp cells and 8dp dots leave 3dp on each side,
			// computed in whole pixels.
			int padding = (mCellSize - mDotSize) / 2;
			RectF oval = new RectF(corX + padding, corY + padding, corX + padding + mDotSize, corY + padding + mDotSize);

			if (page == activePage) {
				canvas.drawOval(oval, mActiveDotPaint);
			} else {
				canvas.drawOval(oval, mDotPaint);
			}

			canvas.drawOval(oval, mStrokePaint);

			shiftOnNextPage += mCellSize;
		}

	}
	
	public void setStartLeftAnimation()
	{
		startAnimation(inLeftAnimation());
	}
	
	public void setStartRightAnimation()
	{
		startAnimation(inRightAnimation());
	}
	
	Animation inRightAnimation() {
        // Starts 20 pixels to the right and slides back to rest over 400 ms, speeding up as it
        // goes.
        Animation inRight = new TranslateAnimation(
        		Animation.ABSOLUTE,  +20f,
        		Animation.ABSOLUTE, -0.0f,                
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
       

        inRight.setDuration(400);
        inRight.setInterpolator(new AccelerateInterpolator());
        
        return inRight;
    }
	
	Animation inLeftAnimation() {
        // Mirror of inRightAnimation, starting 20 pixels to the left.
        Animation inLeft = new TranslateAnimation(
        		Animation.ABSOLUTE,  -20f,
        		Animation.ABSOLUTE, 0f,                
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
       

        inLeft.setDuration(400);
        inLeft.setInterpolator(new AccelerateInterpolator());

        return inLeft;
    }
	


}
