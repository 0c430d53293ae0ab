/*
 * Declares the base of a share-status dialog: package-private view fields that
 * ShareStatusDialog_ViewBinding fills, and three click callbacks that subclasses implement.
 */
package com.valderix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.widget.CustomFontTextView;

public abstract class ShareStatusDialog extends Dialog {

    CustomFontTextView txtHeading1;
    ImageView imgCross;
    View seperator1;
    CustomFontTextView txtHeading2;
    CardView cardCopyMsg;
    CustomFontTextView txtHeading3;
    CustomFontTextView txtHeading4;
    ImageView imgWhp;
    View seperator2;
    CustomFontTextView txtHeading5;
    View seperator3;
    CustomFontTextView txtHeading6;

    protected ShareStatusDialog(Context context) {
        super(context);
    }

    /**
     * Each callback is invoked by the binding's listener on its view: this one for imgCross, the
     * next for cardCopyMsg, the last for imgWhp.
     */
    public abstract void onImgCrossClicked();

    public abstract void onCardCopyMsgClicked();

    public abstract void onViewClicked();
}
