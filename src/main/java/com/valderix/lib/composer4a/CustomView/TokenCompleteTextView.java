package com.valderix.lib.composer4a.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text field that turns picked or typed entries into tokens, each shown by the view that
 * getViewForObject gives. The token handling is the tokenautocomplete library's.
 */
public abstract class TokenCompleteTextView extends com.tokenautocomplete.TokenCompleteTextView<Object> {

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
