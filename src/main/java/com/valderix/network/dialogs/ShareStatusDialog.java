/*
 * Declares the views and click entry points shared by share-status dialogs and leaves the three
 * click behaviours to subclasses. Through Butter Knife the annotated fields are bound, and taps on
 * the second heading, the cross icon and the copy-message card go to the abstract handlers. No
 * content view is set and no binding call is made in this class, so a subclass must do both before
 * any field is used.
 */
package com.valderix.network.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public abstract class ShareStatusDialog extends Dialog {

    protected ShareStatusDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.txtHeading2)
    public abstract void onViewClicked();

    @OnClick(R.id.imgCross)
    public abstract void onImgCrossClicked();

    @OnClick(R.id.cardCopyMsg)
    public abstract void onCardCopyMsgClicked();

    @BindView(R.id.imgCross)
    ImageView imgCross;
    @BindView(R.id.txtHeading1)
    CustomFontTextView txtHeading1;
    @BindView(R.id.txtHeading2)
    CustomFontTextView txtHeading2;
    @BindView(R.id.seperator1)
    View seperator1;
    @BindView(R.id.imgWhp)
    ImageView imgWhp;
    @BindView(R.id.txtHeading3)
    CustomFontTextView txtHeading3;
    @BindView(R.id.txtHeading4)
    CustomFontTextView txtHeading4;
    @BindView(R.id.seperator2)
    View seperator2;
    @BindView(R.id.txtHeading5)
    CustomFontTextView txtHeading5;
    @BindView(R.id.cardCopyMsg)
    CardView cardCopyMsg;
    @BindView(R.id.seperator3)
    View seperator3;
    @BindView(R.id.txtHeading6)
    CustomFontTextView txtHeading6;
}
