/*
 * Attaches SearchChatHolder to its row view. The constructor finds the search layout, stores it in
 * the holder and sends its taps, debounced, to onViewClicked. unbind clears the field and the
 * listener.
 */
package com.valderix.network.chatList.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

/**
 * Binds the search entry row of the chat list; a tap on it goes to onViewClicked.
 */
public class SearchChatHolder_ViewBinding implements Unbinder {
    private SearchChatHolder target;
    private View viewSource;

    public SearchChatHolder_ViewBinding(final SearchChatHolder target, View source) {
        this.target = target;

        // A required lookup, so a row layout without this id fails at binding time.
        View view = Utils.findRequiredView(source, R.id.lnrLyt_search, "field 'lnrLytSearch' and method 'onViewClicked'");
        target.lnrLytSearch = Utils.castView(view, R.id.lnrLyt_search, "field 'lnrLytSearch'", LinearLayout.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchChatHolder target = this.target;
        // The first unbind nulls the target, so calling it again throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnrLytSearch = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
