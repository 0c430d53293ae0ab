/*
 * Attaches a DialogCustomizeOpen's view fields and handlers to views found in a source view tree,
 * and undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. It also attaches click, text-change or touch listeners
 * that forward to the target's methods. Views that carry a listener are also kept here, so unbind
 * can detach the listeners after it has nulled the target's fields. unbind may run only once,
 * because it clears target first and a second call then throws IllegalStateException.
 */
package com.valderix.im4a.dialogs;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class DialogCustomizeOpen_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private DialogCustomizeOpen target;

    /**
     * Kept separately from the target's fields because unbind nulls those fields before it removes
     * the listeners.
     */
    private View imageVwBackView;
    private View editTextSearchView;
    /**
     * Held so the exact same watcher instance can be passed to removeTextChangedListener in
     * unbind.
     */
    private TextWatcher editTextSearchTextWatcher;
    private View imgVwCancelView;
    private View txtVwSubmitView;
    private View txtVwClearAllView;
    private View txtVwSelectAllView;
    private View relLytMainView;

    /**
     * The touch listener on relLyt_main never calls performClick, which this lint suppression
     * allows.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DialogCustomizeOpen_ViewBinding(final DialogCustomizeOpen target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source; the quoted text names the field and method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.imageVw_back, "field 'imageVwBack' and method 'onBackTapped'");
        target.imageVwBack = Utils.castView(view, R.id.imageVw_back, "field 'imageVwBack'", ImageView.class);
        imageVwBackView = view;
        // A debouncing listener drops clicks that come in quick succession, so a double tap calls
        // onBackTapped only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackTapped();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rdGrp_categories = Utils.findRequiredViewAsType(source, R.id.rdGrp_categories, "field 'rdGrp_categories'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.editText_search, "field 'editTextSearch' and method 'onTextChanged'");
        target.editTextSearch = Utils.castView(view, R.id.editText_search, "field 'editTextSearch'", EditText.class);
        editTextSearchView = view;
        // Only onTextChanged forwards to the target, and it passes just the text, dropping the
        // start, before and count arguments; the other two callbacks do nothing.
        editTextSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(editTextSearchTextWatcher);
        // The cancel icon follows the same lookup, cast, store and debounced click pattern as the
        // back icon.
        view = Utils.findRequiredView(source, R.id.imgVw_cancel, "field 'imgVwCancel' and method 'onCancelTapped'");
        target.imgVwCancel = Utils.castView(view, R.id.imgVw_cancel, "field 'imgVwCancel'", ImageView.class);
        imgVwCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelTapped();
            }
        });
        target.recyclerVwKeywords = Utils.findRequiredViewAsType(source, R.id.recyclerVw_keywords, "field 'recyclerVwKeywords'", RecyclerView.class);
        target.txtVwSubtitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subtitle, "field 'txtVwSubtitle'", BaselineGridTextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // Submit, clear-all and select-all each forward one debounced click to their own target
        // method.
        view = Utils.findRequiredView(source, R.id.txtVw_submit, "field 'txtVwSubmit' and method 'onSubmitTapped'");
        target.txtVwSubmit = Utils.castView(view, R.id.txtVw_submit, "field 'txtVwSubmit'", CustomFontTextView.class);
        txtVwSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_clearAll, "field 'txtVwClearAll' and method 'onClearAllTapped'");
        target.txtVwClearAll = Utils.castView(view, R.id.txtVw_clearAll, "field 'txtVwClearAll'", CustomFontTextView.class);
        txtVwClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearAllTapped();
            }
        });
        target.txtVwSelectedCount = Utils.findRequiredViewAsType(source, R.id.txtVw_selectedCount, "field 'txtVwSelectedCount'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.txtVw_selectAll, "field 'txtVwSelectAll' and method 'onSelectAllTapped'");
        target.txtVwSelectAll = Utils.castView(view, R.id.txtVw_selectAll, "field 'txtVwSelectAll'", CustomFontTextView.class);
        txtVwSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllTapped();
            }
        });
        target.lnrLytSelectedKeywords = Utils.findRequiredViewAsType(source, R.id.lnrLyt_selectedKeywords, "field 'lnrLytSelectedKeywords'", LinearLayout.class);
        // The main layout gets a touch listener, not a click listener, so every touch event (down,
        // move, up) reaches the target.
        view = Utils.findRequiredView(source, R.id.relLyt_main, "field 'relLyt_main' and method 'onMainLayoutTapped'");
        target.relLyt_main = Utils.castView(view, R.id.relLyt_main, "field 'relLyt_main'", RelativeLayout.class);
        relLytMainView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // Returning true consumes the event, so the layout's own touch handling does not
                // run; false lets it continue.
                return target.onMainLayoutTapped();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the reference usable after the field is cleared on the next lines.
        DialogCustomizeOpen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated call fails at the check above instead of
        // touching already-nulled views.
        this.target = null;

        // Nulling the fields stops the target from holding views after its layout is gone.
        target.imageVwBack = null;
        target.toolbar = null;
        target.rdGrp_categories = null;
        target.editTextSearch = null;
        target.imgVwCancel = null;
        target.recyclerVwKeywords = null;
        target.txtVwSubtitle = null;
        target.progress = null;
        target.txtVwSubmit = null;
        target.txtVwClearAll = null;
        target.txtVwSelectedCount = null;
        target.txtVwSelectAll = null;
        target.lnrLytSelectedKeywords = null;
        target.relLyt_main = null;

        // Listeners are removed so the detached views can no longer call back into the target.
        imageVwBackView.setOnClickListener(null);
        imageVwBackView = null;
        ((TextView) editTextSearchView).removeTextChangedListener(editTextSearchTextWatcher);
        editTextSearchTextWatcher = null;
        editTextSearchView = null;
        imgVwCancelView.setOnClickListener(null);
        imgVwCancelView = null;
        txtVwSubmitView.setOnClickListener(null);
        txtVwSubmitView = null;
        txtVwClearAllView.setOnClickListener(null);
        txtVwClearAllView = null;
        txtVwSelectAllView.setOnClickListener(null);
        txtVwSelectAllView = null;
        relLytMainView.setOnTouchListener(null);
        relLytMainView = null;
    }
}
