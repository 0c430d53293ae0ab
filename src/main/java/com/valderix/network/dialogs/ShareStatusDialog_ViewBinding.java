/*
 * Connects a ShareStatusDialog to its layout: the constructor looks up each required view in the
 * source hierarchy and assigns it to the dialog's field. For three clickable views it also
 * installs listeners that call the dialog's handler methods. Those three views are kept here as
 * well, so unbind can detach their listeners later. unbind clears every bound field and marks the
 * binding as spent, so it can run only once and only after the constructor.
 */
package com.valderix.network.dialogs;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ShareStatusDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null, and that null is the marker that the bindings
     * were already cleared.
     */
    private ShareStatusDialog target;

    /**
     * The img_cross view, kept only so unbind can remove its click listener; the two fields below
     * do the same for card_copy_msg and img_whp.
     */
    private View view2131427750;

    private View view2131427457;

    private View view2131427767;

    /**
     * Each required lookup throws, naming the quoted field, if the id is absent from source. A
     * layout missing any of these views therefore fails here instead of leaving a null field.
     */
    public ShareStatusDialog_ViewBinding(final ShareStatusDialog target, View source) {
        this.target = target;

        View view;
        target.txtHeading1 = Utils.findRequiredViewAsType(source, R.id.txt_heading1, "field 'txtHeading1'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgCross' and method 'onImgCrossClicked'");
        target.imgCross = Utils.castView(view, R.id.img_cross, "field 'imgCross'", ImageView.class);
        view2131427750 = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the accepted one to
        // onImgCrossClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgCrossClicked();
            }
        });
        target.seperator1 = Utils.findRequiredView(source, R.id.seperator1, "field 'seperator1'");
        target.txtHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_heading2, "field 'txtHeading2'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.card_copy_msg, "field 'cardCopyMsg' and method 'onCardCopyMsgClicked'");
        target.cardCopyMsg = Utils.castView(view, R.id.card_copy_msg, "field 'cardCopyMsg'", CardView.class);
        view2131427457 = view;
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
        view2131427767 = view;
        // img_whp is routed to the generic onViewClicked handler, not to a handler named after the
        // view.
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
        // A second unbind finds target already null and throws instead of passing silently.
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

        // Removing the listeners stops the anonymous listeners, which capture the dialog, from
        // keeping it reachable through these views.
        view2131427750.setOnClickListener(null);
        view2131427750 = null;
        view2131427457.setOnClickListener(null);
        view2131427457 = null;
        view2131427767.setOnClickListener(null);
        view2131427767 = null;
    }
}
