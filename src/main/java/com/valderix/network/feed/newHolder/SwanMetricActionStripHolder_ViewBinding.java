/*
 * Connects SwanMetricActionStripHolder's annotated fields and click methods to the views of an
 * inflated row, and undoes that on unbind. The constructor looks up each view by id in source,
 * checks its type and assigns it straight into the holder's package-private fields. The three CTA
 * rows also get a debouncing click listener that forwards to the matching onLnrLyt...Clicked
 * method. unbind nulls every field, detaches those listeners and may run only once per binding.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class SwanMetricActionStripHolder_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value afterwards marks the binding as released.
     */
    private SwanMetricActionStripHolder target;

    /**
     * The three row views are kept apart from the holder's fields so that unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View lnrLytOneView;
    private View lnrLytTwoView;
    private View lnrLytThreeView;

    @UiThread
    public SwanMetricActionStripHolder_ViewBinding(final SwanMetricActionStripHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so the layout must contain every bound id.
        target.txtVwLeft = Utils.findRequiredViewAsType(source, R.id.txtVw_left, "field 'txtVwLeft'", CustomFontTextView.class);
        target.txtVwCenter = Utils.findRequiredViewAsType(source, R.id.txtVw_center, "field 'txtVwCenter'", CustomFontTextView.class);
        target.txtVwRight = Utils.findRequiredViewAsType(source, R.id.txtVw_right, "field 'txtVwRight'", CustomFontTextView.class);
        target.imgVwOne = Utils.findRequiredViewAsType(source, R.id.imgVw_one, "field 'imgVwOne'", ImageView.class);
        target.txtVwOne = Utils.findRequiredViewAsType(source, R.id.txtVw_one, "field 'txtVwOne'", CustomFontTextView.class);
        // The row is looked up once, then cast, kept and given a listener.
        // DebouncingOnClickListener drops taps that come in quick succession, so a rapid double
        // tap reaches the handler once.
        View view = Utils.findRequiredView(source, R.id.lnrLyt_one, "field 'lnrLytOne' and method 'onLnrLytOneClicked'");
        target.lnrLytOne = Utils.castView(view, R.id.lnrLyt_one, "field 'lnrLytOne'", LinearLayout.class);
        lnrLytOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLnrLytOneClicked(p0);
            }
        });
        target.imgVwTwo = Utils.findRequiredViewAsType(source, R.id.imgVw_two, "field 'imgVwTwo'", ImageView.class);
        target.txtVwTwo = Utils.findRequiredViewAsType(source, R.id.txtVw_two, "field 'txtVwTwo'", CustomFontTextView.class);
        // Follows the same pattern as the first row, reusing the local view variable.
        view = Utils.findRequiredView(source, R.id.lnrLyt_two, "field 'lnrLytTwo' and method 'onLnrLytTwoClicked'");
        target.lnrLytTwo = Utils.castView(view, R.id.lnrLyt_two, "field 'lnrLytTwo'", LinearLayout.class);
        lnrLytTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLnrLytTwoClicked(p0);
            }
        });
        target.imgVwThree = Utils.findRequiredViewAsType(source, R.id.imgVw_three, "field 'imgVwThree'", ImageView.class);
        target.txtVwThree = Utils.findRequiredViewAsType(source, R.id.txtVw_three, "field 'txtVwThree'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.lnrLyt_three, "field 'lnrLytThree' and method 'onLnrLytThreeClicked'");
        target.lnrLytThree = Utils.castView(view, R.id.lnrLyt_three, "field 'lnrLytThree'", LinearLayout.class);
        lnrLytThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLnrLytThreeClicked(p0);
            }
        });
        target.imageVwMore = Utils.findRequiredViewAsType(source, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
        target.layoutCta = Utils.findRequiredViewAsType(source, R.id.layout_cta, "field 'layoutCta'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SwanMetricActionStripHolder target = this.target;
        // A second call to unbind throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtVwLeft = null;
        target.txtVwCenter = null;
        target.txtVwRight = null;
        target.imgVwOne = null;
        target.txtVwOne = null;
        target.lnrLytOne = null;
        target.imgVwTwo = null;
        target.txtVwTwo = null;
        target.lnrLytTwo = null;
        target.imgVwThree = null;
        target.txtVwThree = null;
        target.lnrLytThree = null;
        target.imageVwMore = null;
        target.layoutCta = null;

        // Listeners are removed from the kept row views so the rows no longer call back into the
        // released holder.
        lnrLytOneView.setOnClickListener(null);
        lnrLytOneView = null;
        lnrLytTwoView.setOnClickListener(null);
        lnrLytTwoView = null;
        lnrLytThreeView.setOnClickListener(null);
        lnrLytThreeView = null;
    }
}
