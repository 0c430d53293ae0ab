/*
 * Connects a ShareStatusDialog to the views inside a given root view and wires three click
 * handlers, in the form generated by the ButterKnife library. The constructor looks up every field
 * by resource id, casts each to its declared type, and attaches debouncing listeners that forward
 * to the dialog's abstract callbacks. The clickable views are also kept in this object so unbind
 * can detach their listeners. unbind may run only once: it clears the dialog's fields, removes the
 * listeners and drops its own references.
 */
package com.valderix.dialog;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ShareStatusDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private ShareStatusDialog target;

    /**
     * The three clickable views, retained only so unbind can remove their listeners.
     */
    private View view2131297169;
    private View view2131296518;
    private View view2131297193;

    public ShareStatusDialog_ViewBinding(final ShareStatusDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when the id is missing from source
        // or the view has a different type, so the layout must contain every id used here.
        target.txtHeading1 = Utils.findRequiredViewAsType(source, R.id.txt_heading1, "field 'txtHeading1'", CustomFontTextView.class);
        // A view that has both a field and a handler is found once, then cast and stored, and that
        // same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgCross' and method 'onImgCrossClicked'");
        target.imgCross = Utils.castView(view, R.id.img_cross, "field 'imgCross'", ImageView.class);
        view2131297169 = view;
        // DebouncingOnClickListener ignores further clicks until the current one's debounce period
        // ends, so a quick double tap fires the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgCrossClicked();
            }
        });
        // Separators are kept as plain View, so no cast is needed.
        target.seperator1 = Utils.findRequiredView(source, R.id.seperator1, "field 'seperator1'");
        target.txtHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_heading2, "field 'txtHeading2'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.card_copy_msg, "field 'cardCopyMsg' and method 'onCardCopyMsgClicked'");
        target.cardCopyMsg = Utils.castView(view, R.id.card_copy_msg, "field 'cardCopyMsg'", CardView.class);
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardCopyMsgClicked();
            }
        });
        target.txtHeading3 = Utils.findRequiredViewAsType(source, R.id.txt_heading3, "field 'txtHeading3'", CustomFontTextView.class);
        target.txtHeading4 = Utils.findRequiredViewAsType(source, R.id.txt_heading4, "field 'txtHeading4'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.img_whp, "field 'imgWhp' and method 'onViewClicked'");
        target.imgWhp = Utils.castView(view, R.id.img_whp, "field 'imgWhp'", ImageView.class);
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.seperator2 = Utils.findRequiredView(source, R.id.seperator2, "field 'seperator2'");
        target.txtHeading5 = Utils.findRequiredViewAsType(source, R.id.txt_heading5, "field 'txtHeading5'", CustomFontTextView.class);
        target.seperator3 = Utils.findRequiredView(source, R.id.seperator3, "field 'seperator3'");
        target.txtHeading6 = Utils.findRequiredViewAsType(source, R.id.txt_heading6, "field 'txtHeading6'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        ShareStatusDialog target = this.target;
        // Guards against a second unbind, which would otherwise work on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading1 = null;
        target.imgCross = null;
        target.seperator1 = null;
        target.txtHeading2 = null;
        target.cardCopyMsg = null;
        target.txtHeading3 = null;
        target.txtHeading4 = null;
        target.imgWhp = null;
        target.seperator2 = null;
        target.txtHeading5 = null;
        target.seperator3 = null;
        target.txtHeading6 = null;

        // Removing each listener breaks the reference from the view back to the dialog that the
        // anonymous listener holds.
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
    }
}
