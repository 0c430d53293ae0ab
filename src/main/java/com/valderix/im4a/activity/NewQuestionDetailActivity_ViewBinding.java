/*
 * Binds the views of a question-detail screen into fields of its activity and wires the answer
 * button's click, then clears all of it on unbind. The constructor looks up each required view by
 * id inside the given source view and stores it on the target. Unbind clears every bound field and
 * may run only once, because a second call throws.
 */
package com.valderix.im4a.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;

public class NewQuestionDetailActivity_ViewBinding implements Unbinder {
    private NewQuestionDetailActivity target;

    /**
     * Keeps the answer button view so unbind can detach its click listener after the target's
     * fields are nulled.
     */
    private View view2131427406;

    public NewQuestionDetailActivity_ViewBinding(final NewQuestionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
        target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
        target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
        // Fetched untyped first because the one view serves both the buttonAnswer field and the
        // click handler, and the description names both for the error raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.button_answer, "field 'buttonAnswer' and method 'onAnswerFooterClicked'");
        target.buttonAnswer = Utils.castView(view, R.id.button_answer, "field 'buttonAnswer'", Button.class);
        view2131427406 = view;
        // The debouncing listener forwards taps to doClick while suppressing rapid repeat taps, so
        // onAnswerFooterClicked is not fired several times by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnswerFooterClicked();
            }
        });
        target.cardVw_bottom = Utils.findRequiredViewAsType(source, R.id.cardVw_bottom, "field 'cardVw_bottom'", CardView.class);
    }

    @Override
    public void unbind() {
        NewQuestionDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appbarMain = null;
        target.recyclerVwFeed = null;
        target.progressBarLoadData = null;
        target.progBarHorizontal = null;
        target.buttonAnswer = null;
        target.cardVw_bottom = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        view2131427406.setOnClickListener(null);
        view2131427406 = null;

    }
}
