package com.valderix.im4a.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView that shows only the first trimLength characters followed by "... more"; a tap shows
 * the whole text, and another tap trims it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final String ELLIPSIS = "... more";

    // Set without initializers: TextView's constructor already calls setText before they would run.
    private CharSequence originalText;
    private BufferType bufferType;
    private boolean trim;
    private int trimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trimLength = 200;
        trim = true;
        setDisplayedText();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        trim = !trim;
        setDisplayedText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        bufferType = type;
        trim = true;
        setDisplayedText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        setDisplayedText();
    }

    private void setDisplayedText() {
        CharSequence shown = originalText;
        if (trim && trimLength > 0 && originalText != null && originalText.length() > trimLength) {
            shown = new SpannableStringBuilder(originalText, 0, trimLength).append(ELLIPSIS);
        }
        super.setText(shown, bufferType == null ? BufferType.NORMAL : bufferType);
    }
}
