/*
 * Sets the text's line spacing so each line takes the font height rounded up to the next multiple
 * of 4dp, and redoes this at construction and on every setTextSize call, since a new size changes
 * the font height.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * CustomFontTextView whose line height is rounded up to a 4dp grid, so lines of text in stacked
 * views keep one vertical rhythm.
 */
public class BaselineGridTextView extends CustomFontTextView {

    private final float fourDip;

    public BaselineGridTextView(Context context) {
        this(context, null);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fourDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        alignLineHeightToGrid();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        alignLineHeightToGrid();
    }

    private void alignLineHeightToGrid() {
        if (fourDip <= 0) {
            return;
        }
        int fontHeight = getPaint().getFontMetricsInt(null);
        // Example: with 4dp at 8px and a font height of 37px, 37/8 rounds up to 5, giving 40px, so
        // 3px of extra spacing is added.
        float gridHeight = (float) Math.ceil(fontHeight / fourDip) * fourDip;
        setLineSpacing(gridHeight - fontHeight, 1f);
    }
}
