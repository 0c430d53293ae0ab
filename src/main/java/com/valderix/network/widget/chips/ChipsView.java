/*
 * Lays out chips and one EditText as a flowing group. The EditText is added first, and each new
 * chip view is inserted just before it, so the field always stays the last child. chips mirrors
 * the chip views in the order they were added, and adding and removing go through addChip and
 * removeChip so the list, the child views and the listener stay in step. onMeasure and onLayout
 * walk the children with the same rule: fill a row from left to right, and start a new row when
 * the next child would cross the right padding.
 */
package com.valderix.network.widget.chips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that holds picked items as chips in front of the typed text. Chips wrap onto new
 * rows; tapping a chip, or deleting on an empty field, removes a chip.
 */
public class ChipsView extends ViewGroup {

    /**
     * Receives chip changes and text events; every call is skipped while no listener is set.
     */
    public interface ChipsListener {
        void onChipAdded(Chip chip);

        void onChipDeleted(Chip chip);

        void onTextChanged(CharSequence text);

        /**
         * Called when the typed text is submitted without being picked; true consumes it.
         */
        boolean onInputNotRecognized(String text);
    }

    /**
     * One chip on screen and the item it stands for.
     */
    public class Chip implements OnClickListener {
        /**
         * contact is the item behind the chip; view is its label, which addChip inserts as a
         * child.
         */
        private final ChipInterface contact;
        private final TextView view;

        Chip(ChipInterface contact) {
            this.contact = contact;
            // Each chip is a rounded, solid-colored TextView built in code, with 8dp sides, 4dp
            // top and bottom, and a 14dp corner radius.
            view = new TextView(getContext());
            view.setText(contact.getLabel());
            view.setTextColor(Color.WHITE);
            int pad = dp(8);
            view.setPadding(pad, dp(4), pad, dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.rgb(0x3F, 0x51, 0xB5));
            background.setCornerRadius(dp(14));
            view.setBackground(background);
            // The chip is its own click listener, so tapping the label removes that chip.
            view.setOnClickListener(this);
        }

        public ChipInterface getContact() {
            return contact;
        }

        @Override
        public void onClick(View v) {
            removeChip(this);
        }
    }

    /**
     * Holds the chips in insertion order; the delete key removes the last one.
     */
    private final List<Chip> chips = new ArrayList<>();
    private final EditText editText;
    /**
     * May be null; each callback is checked before it is called.
     */
    private ChipsListener chipsListener;

    public ChipsView(Context context) {
        this(context, null);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setMinWidth(dp(80));
        // Added as the first child, so it is the only child until addChip inserts chips before it.
        addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards every text change to the listener, including changes made from code.
                if (chipsListener != null) {
                    chipsListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Delete on an empty field removes the last chip. Only ACTION_DOWN counts, so each key
            // press removes one chip. When the field has text, the key is left to the EditText to
            // delete a character; returning true stops the EditText from handling it as well.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && editText.length() == 0 && !chips.isEmpty()) {
                removeChip(chips.get(chips.size() - 1));
                return true;
            }
            return false;
        });
        // Runs for any editor action, including the done key. Non-empty text is offered to the
        // listener, and the field is cleared and the action consumed only when the listener
        // returns true; otherwise the text stays and default handling goes on.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            String text = editText.getText().toString();
            if (chipsListener != null && text.length() > 0 && chipsListener.onInputNotRecognized(text)) {
                editText.setText("");
                return true;
            }
            return false;
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setChipsListener(ChipsListener chipsListener) {
        this.chipsListener = chipsListener;
    }

    /**
     * Adds a chip for the item before the text field and clears the typed text.
     */
    public void addChip(ChipInterface contact) {
        Chip chip = new Chip(contact);
        chips.add(chip);
        // getChildCount() - 1 is the EditText's slot, so the chip lands just before it. Example:
        // two chips and the field make three children; the new chip goes in at index 2 and the
        // field moves to 3.
        addView(chip.view, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The field is cleared before onChipAdded runs, so the listener sees it empty.
        editText.setText("");
        if (chipsListener != null) {
            chipsListener.onChipAdded(chip);
        }
    }

    private void removeChip(Chip chip) {
        // remove returns false for a chip that is already gone, so a repeated call neither removes
        // a view nor notifies the listener twice.
        if (chips.remove(chip)) {
            removeView(chip.view);
            if (chipsListener != null) {
                chipsListener.onChipDeleted(chip);
            }
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen's density, truncating the result. Example: at
        // density 2.0, dp(4) gives 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every child fits on one row and nothing wraps.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE;
        }
        int gap = dp(4);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        int maxX = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child may be at most the inner width wide and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxX - getPaddingLeft()), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A new row starts when the child would cross the right edge, but never for the first
            // child of a row, so an oversized child gets a row to itself instead of an empty row
            // before it.
            if (x + child.getMeasuredWidth() > maxX && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // x moves past the child plus a 4dp gap, so usedWidth includes the trailing gap of the
            // widest row.
            x += child.getMeasuredWidth() + gap;
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row plus its tallest child. Example: two rows of 40px,
        // no padding and density 2.0 give 40 + 8 + 40 = 88. resolveSize then fits both sizes to
        // the parent's constraints.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = dp(4);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        // Uses the same wrapping rule as onMeasure but with the final width, so rows break where
        // measurement expected when the two widths agree.
        int maxX = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > maxX && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Children are aligned to the top of their row; shorter ones are not centered against
            // taller ones.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
