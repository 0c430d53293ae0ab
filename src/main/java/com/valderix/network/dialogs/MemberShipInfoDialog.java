/*
 * Presents a full-screen dialog anchored to the bottom, over a translucent black scrim, that
 * promotes a membership through one call-to-action view. The views are bound in onCreate. Tapping
 * the CTA closes the dialog, hands control to the OnDialogCTAClickListener, and then records an
 * analytics event through the shared ImRegister instance.
 */
package com.valderix.network.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MemberShipInfoDialog extends Dialog {

    private OnDialogCTAClickListener listener;

    public MemberShipInfoDialog(@NonNull Context activity, OnDialogCTAClickListener listener) {
        super(activity);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_membership_info);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
        // An alpha of 150 out of 255 makes the black background about 59% opaque, which dims the
        // screen behind the dialog.
        dialogColor.setAlpha(150);
        getWindow().setBackgroundDrawable(dialogColor);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txtVw_cta)
    public void onViewClicked() {
        // With no listener the tap does nothing: the dialog stays open and no event is sent. When
        // a listener is set, the dialog closes before the listener runs, and the event is sent
        // last.
        if (listener != null) {
            dismiss();
            listener.onClick();
            ImRegister.getAppInstance().sendLocalyticsEvent("GoodMD View Membership CTA", null);
        }
    }

    @BindView(R.id.txtVw_cta)
    CustomFontTextView txtVwCta;
    @BindView(R.id.imgVw_headerImage)
    ImageView imgVwHeaderImage;

    public interface OnDialogCTAClickListener {
        public void onClick();
    }
}
