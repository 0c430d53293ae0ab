/*
 * List whose rows each hold a ViewFlinger with id vfFlinger that slides sideways, with at most one
 * row kept open. Horizontal drags are left to the rows, and a finger lift is forwarded to every
 * visible row. itemChanged records which row is open and resets the previous one.
 */
package com.valderix.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.valderix.R;
import com.valderix.control.viewflipper.ViewFlinger;

public class SlideListView extends ListView {
	/**
	 * List position of the open row, or -1 when none is open.
	 */
	int mCurrentOpenInedex = -1;
	int mPrevOpenIndex = -1;
	
	int mSlideDirection = 1;
	int mPrevSlideDirection = 1;
	
	public int getSlideDirection() {
		return mSlideDirection;
	}

	public void setSlideDirection(int mSlideDirection) {
		this.mSlideDirection = mSlideDirection;
	}

	public int getCurrentOpenInedex() {
		return mCurrentOpenInedex;
	}

	public void setCurrentOpenInedex(int currentOpenInedex) {
		this.mCurrentOpenInedex = currentOpenInedex;
	}

	public int getPrevOpenIndex() {
		return mPrevOpenIndex;
	}

	public void setPrevOpenIndex(int prevOpenIntext) {
		this.mPrevOpenIndex = prevOpenIntext;
	}

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		mGestureDetector = new GestureDetector(getContext(), new YScrollDetector());
	}

	private GestureDetector mGestureDetector;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mGestureDetector.onTouchEvent(ev)) {
			// Horizontal gestures are not intercepted, so the row can slide; ListView still
			// receives every such event except ACTION_UP.
			if ((ev.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_UP) {
				super.onInterceptTouchEvent(ev);
			}
			return false;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The lift is also handed to each visible row's flinger. Any exception, such as a
		// vfFlinger view that is not a ViewFlinger, is printed and ignored.
		if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			try {
				int count = getChildCount();

				for (int i = 0; i < count; i++) {
					View child = getChildAt(i);
					ViewFlinger vf = (ViewFlinger) child.findViewById(R.id.vfFlinger);
					if (vf != null) {
						vf.onTouchEvent(ev);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return super.onTouchEvent(ev);
	}

	public void itemChanged(int newScreenIndex, int itemIndex) {
		
		// Screens 0 and 2 are the slid-open states and screen 1 is the resting one; opening a new
		// row records it and closes the old one.
		if (newScreenIndex == 0 || newScreenIndex == 2) {
			
			if (itemIndex == getCurrentOpenInedex())
				return;
			setPrevOpenIndex(getCurrentOpenInedex());
			setCurrentOpenInedex(itemIndex);
			setSlideDirection(newScreenIndex);

			// Only attached rows are scanned, so a previously open row scrolled off screen is not
			// reset and mPrevOpenIndex keeps its value.
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				ViewFlinger tmpFlinger = (ViewFlinger) child.findViewById(R.id.vfFlinger);
				if (tmpFlinger != null) {
					if (tmpFlinger.getPositionInListview() == getPrevOpenIndex()) {
						tmpFlinger.setCurrentScreenNow(1, false);
						setPrevOpenIndex(-1);
						mPrevSlideDirection = 1;
					}
				}
			}
		} else if (newScreenIndex == 1) {
			// Returning the open row to rest clears both indexes; a resting report from any other
			// row changes nothing.
			if (itemIndex == getCurrentOpenInedex()) {
				setPrevOpenIndex(-1);
				setCurrentOpenInedex(-1);
			}
		}
	}

	class YScrollDetector extends SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// True when horizontal movement is at least as large as vertical movement, which makes
			// the list leave the gesture to the row.
			return Math.abs(distanceY) > Math.abs(distanceX) ? false : true;
		}
	}

}
