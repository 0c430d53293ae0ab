/*
 * Lays out a horizontal-scrolling dental chart of numbered tooth buttons and tracks which teeth
 * the user has selected. `initTooth(type)` builds the `Tooth` model list for adult or child teeth.
 * It then fills four rows of the inflated layout with one button per tooth and schedules a
 * one-time scroll that centres the chart. Each button click toggles its own selected state and
 * copies it into the matching `Tooth`. The selection getters read only that model list, so
 * `initTooth` must run before any of them.
 */
package com.valderix.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.valderix.network.R;
import com.valderix.utils.Utils;

import java.util.ArrayList;

public class ToothView extends HorizontalScrollView implements View.OnClickListener {
	/**
	 * Any type other than these two makes `getTooths` return an empty list, so `initTooth` clears
	 * all rows and adds no buttons.
	 */
	public static int TYPE_CHLD=1, TYPE_ADULT=2;
	Context mContext;
	/**
	 * Pixel sizes are converted from dips once in `init`: 30dp for the button's width and height,
	 * 8dp for its text and 5dp for the margin on each side.
	 */
	int mSize = 0;
	int mFontSize = 0;
	int mMargine = 0;
	/**
	 * Holds the selection state behind every getter. It is `null` in edit mode because `init`
	 * returns before creating it.
	 */
	ArrayList<Tooth> mTooths = null;
	int mType;
	
	public ToothView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Registers a global-layout listener, so the widths it reads are the ones measured after the
	 * new buttons are laid out. For example, with a header 500px wide, a view 300px wide and a pad
	 * of 8px, it scrolls to dx = 100 + 8 = 108. A header no wider than the view leaves the scroll
	 * where it is.
	 */
	void resizeGramArea() {
		ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				int pad = Utils.dipToPix(getResources(), 4);
				int headerWidth = findViewById(R.id.basetab_relativelayout_header).getWidth();
				int viewWidth = getWidth();
				
				// Center the content horizontally when it is wider than the view
				if (headerWidth > viewWidth) {
					int dx = ((headerWidth - viewWidth) / 2) + pad;
					scrollTo(dx, 0);
				}
				// Removing the listener after its first call stops later layout passes from
				// scrolling again and overriding the user's own scrolling.
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}

	void init(Context context, AttributeSet attrs) {
		if (isInEditMode())
			return;
		
		mContext = context;
		mTooths = new ArrayList<>();

		// The 8dp padding on all sides is added to the inner content, which is why the centring
		// offset also adds a small pad.
		setBackgroundResource(R.drawable.bg_tooth);
		int pad = Utils.dipToPix(getResources(), 8);
		setPadding(pad, pad, pad, pad);

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a `null` root means the layout's root-level `layout_` attributes are not
		// applied before `addView`.
		View child = inflater.inflate(R.layout.tooth_view, null);
		addView(child);
		mSize  = Utils.dipToPix(getResources(), 30);
		mFontSize = Utils.dipToPix(getResources(), 8);
		mMargine = Utils.dipToPix(getResources(), 5);
	}

	public void initTooth(int type) {
		mType = type;
		// Replacing the list resets every tooth to unselected, so selections made before a call to
		// `initTooth` are lost.
		mTooths.clear();
		mTooths = getTooths();
		LinearLayout llSec1 = (LinearLayout) findViewById(R.id.tooth_linearlayout_row1);
		LinearLayout llSec2 = (LinearLayout) findViewById(R.id.tooth_linearlayout_row2);
		LinearLayout llSec3 = (LinearLayout) findViewById(R.id.tooth_linearlayout_row3);
		LinearLayout llSec4 = (LinearLayout) findViewById(R.id.tooth_linearlayout_row4);
		
		llSec1.removeAllViews();
		llSec2.removeAllViews();
		llSec3.removeAllViews();
		llSec4.removeAllViews();
		Tooth tooth = null;
		// Sections 1 to 4 map directly to rows 1 to 4. A tooth with any other section would get no
		// button.
		for (int i = 0; i < mTooths.size(); i++) {
			tooth = mTooths.get(i);
			if (tooth.section == 1)
				llSec1.addView(createTooth(tooth.number));
			if (tooth.section == 2)
				llSec2.addView(createTooth(tooth.number));
			if (tooth.section == 3)
				llSec3.addView(createTooth(tooth.number));
			if (tooth.section == 4)
				llSec4.addView(createTooth(tooth.number));
		}
		resizeGramArea();
	}

	/**
	 * The adult chart has 32 teeth, 8 per section, and the child chart has 20 teeth, 5 per
	 * section. Sections 1 and 2 count down (18→11, 48→41; 55→51, 85→81) and sections 3 and 4 count
	 * up (21→28, 31→38; 61→65, 71→75), which sets the left-to-right order of each row.
	 */
	private ArrayList<Tooth> getTooths() {
		ArrayList<Tooth> toothNumbers = new ArrayList<>();
		if (mType == TYPE_ADULT) {
			for (int i = 18; i >= 11; i--) {
				toothNumbers.add(new Tooth(i, 1));
			}
			for (int i = 48; i >= 41; i--) {
				toothNumbers.add(new Tooth(i, 2));
			}
			for (int i = 21; i <= 28; i++) {
				toothNumbers.add(new Tooth(i, 3));
			}
			for (int i = 31; i <= 38; i++) {
				toothNumbers.add(new Tooth(i, 4));
			}
		} else if (mType == TYPE_CHLD) {
			for (int i = 55; i >= 51; i--) {
				toothNumbers.add(new Tooth(i, 1));
			}
			for (int i = 85; i >= 81; i--) {
				toothNumbers.add(new Tooth(i, 2));
			}
			for (int i = 61; i <= 65; i++) {
				toothNumbers.add(new Tooth(i, 3));
			}
			for (int i = 71; i <= 75; i++) {
				toothNumbers.add(new Tooth(i, 4));
			}
		}
		return toothNumbers;
	}

	private Button createTooth(int toothNumber) {
		Button btnTooth = new Button(mContext);
		btnTooth.setPadding(0, 0, 0, 5);
		btnTooth.setBackgroundResource(R.drawable.selector_tooth);
		btnTooth.setText("" + toothNumber);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mSize, mSize);
		lp.setMargins(mMargine, mMargine, mMargine, mMargine);
		btnTooth.setLayoutParams(lp);
		btnTooth.setGravity(Gravity.CENTER);
		// The tooth number stored in the tag is what `onClick` parses to find the matching model
		// entry.
		btnTooth.setTag(toothNumber);
		btnTooth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
		btnTooth.setOnClickListener(this);
		return btnTooth;
	}
	
	@Override
	public void onClick(View v) {
		v.setSelected(!v.isSelected());
		
		// The section passed here does not matter, because `Tooth.equals` compares numbers only,
		// so `indexOf` finds the tooth in any section.
		int index = mTooths.indexOf(new Tooth(Integer.parseInt(v.getTag().toString()), 1));
		if (index > -1) {
			mTooths.get(index).isSelected = v.isSelected();			
		}
	}
	
	/**
	 * Only sets model flags to `true`. Numbers not in the current chart are skipped, and teeth
	 * already selected stay selected.
	 */
	public void setSelectedTooths(ArrayList<Integer> toothNumbers) {
		
		for (int i = 0; i < toothNumbers.size(); i++) {
			int index = mTooths.indexOf(new Tooth(toothNumbers.get(i), 1));
			if (index > -1) {
				mTooths.get(index).isSelected = true;
			}
		}
	}
	
	public ArrayList<Integer> getSelectedTooths() {
		ArrayList<Integer> toothNumbers = new ArrayList<>();
		
		for (int i = 0; i < mTooths.size(); i++) {
			if (mTooths.get(i).isSelected) {
				toothNumbers.add(mTooths.get(i).number);
			}
		}
		
		return toothNumbers;
	}
	
	/**
	 * Each selected number is added with a leading comma, and `replaceFirst` then drops the first
	 * comma. For example, selecting 11 and 21 builds ",11,21" and returns "11,21"; with nothing
	 * selected it returns "".
	 */
	public String getSelectedToothsCommaSeparated() {
		
		String value = "";
		
		for (int i = 0; i < mTooths.size(); i++) {
			if (mTooths.get(i).isSelected) {
				value = value  + "," + mTooths.get(i).number;
			}
		}
		
		return value.replaceFirst(",", "");
	}
	
	/**
	 * `hashCode` is not overridden, so `equals` here is only relied on by the list's `indexOf`.
	 */
	class Tooth {
		
		boolean isSelected = false;
		int number;
		int section = 0;
		
		public Tooth(int number, int section) {
			this.number = number;
			this.section = section;
		}
		
		// Teeth are identified by number only; section is ignored
		@Override
		public boolean equals(Object o) {
			if (o instanceof Tooth)
				return this.number == ((Tooth) o).number ? true : false;
			
			return false;
		}
	}
}
