/*
 * Binds a PrescriptionHeadingHolder to its layout. The heading text, separator, arrow and
 * container are looked up and stored on the holder. Both the heading text and the arrow get a
 * click listener that calls the same onViewClicked, so tapping either one toggles the heading in
 * the same way. unbind clears the four fields and both listeners, and it may run only once.
 */
package com.valderix.view_holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class PrescriptionHeadingHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already cleared.
     */
    private PrescriptionHeadingHolder target;

    /**
     * Heading text view, kept so unbind can remove its listener.
     */
    private View view2131298787;

    /**
     * Arrow image, kept for unbind.
     */
    private View view2131297160;

    /**
     * Throws if an id is missing or a view is of the wrong class, and the quoted descriptions go
     * into the message.
     */
    public PrescriptionHeadingHolder_ViewBinding(final PrescriptionHeadingHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txtHeading, "field 'txtHeading' and method 'onViewClicked'");
        target.txtHeading = Utils.castView(view, R.id.txtHeading, "field 'txtHeading'", CustomFontTextView.class);
        view2131298787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The layout id is spelled seperator while the field is separator, and the lookup must use
        // the id exactly as written.
        target.separator = Utils.findRequiredView(source, R.id.seperator, "field 'separator'");
        view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow' and method 'onViewClicked'");
        target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.clHeading = Utils.findRequiredViewAsType(source, R.id.cl_heading, "field 'clHeading'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PrescriptionHeadingHolder target = this.target;
        // A second call throws because target was cleared here the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading = null;
        target.separator = null;
        target.imgArrow = null;
        target.clHeading = null;

        // Removing the listeners stops later taps from reaching a holder whose view fields are now
        // null.
        view2131298787.setOnClickListener(null);
        view2131298787 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;
    }
}
