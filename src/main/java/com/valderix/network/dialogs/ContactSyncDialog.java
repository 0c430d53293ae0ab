/*
 * Shows a full-screen dialog with no title that asks the user to allow periodic contact access,
 * with a tappable privacy-policy link in its body text. The constructor sets up the window and
 * content. onCreate binds the views through Butter Knife and then builds the linked text. Each of
 * the three click handlers closes the dialog. Only the main button first notifies the
 * OnGetContactPermission callback, which leaves the actual permission request to the caller.
 */
package com.valderix.network.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ContactSyncDialog extends Dialog {
    private Context context;
    public OnGetContactPermission onGetContactPermission;

    public ContactSyncDialog(@NonNull Context context, OnGetContactPermission onGetContactPermission) {
        super(context);
        this.context = context;
        // The feature request must come before setContentView, or Android throws an
        // AndroidRuntimeException. The transparent background lets the layout draw its own shape
        // instead of the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dailog_contact_sync);
        this.onGetContactPermission = onGetContactPermission;
        // Setting the layout after the content makes the window fill the screen instead of
        // wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content already exists from the constructor, so the views can be bound here.
        // setupQueryText reads txtPrivacyPolicy, so it must come after this call.
        ButterKnife.bind(this);
        setupQueryText();
    }

    private void setupQueryText() {
        String queryText = "We'll access your contact periodically to quickly find people you know on GoodMD. ";
        String privacyPolicy = "Privacy Policy";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(queryText + privacyPolicy);
        // The span runs from the end of queryText to the end of the builder, which is exactly the
        // appended 14-character "Privacy Policy". If queryText is N characters long, the link
        // covers N to N+14.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The policy page opens in an in-app custom tab activity, which receives its
                // address under the "url" extra.
                Intent intent = new Intent(context, SimpleCustomTabActivity.class);
                intent.putExtra("url", "https://care-portal.example/privacy");
                context.startActivity(intent);
            }
        }, queryText.length(), spannableStringBuilder.length(), 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), queryText.length(), spannableStringBuilder.length(), 0);
        txtPrivacyPolicy.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
        txtPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.imageVw_close)
    public void onImageVwCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.button_inside)
    public void onButtonInsideClicked() {
        // The callback runs before the dialog closes. It is called without a null check, so a
        // listener must be supplied to the constructor.
        onGetContactPermission.onGetContactPermissionTapped();
        dismiss();
    }

    @OnClick(R.id.txtVw_later)
    public void onTxtVwLaterClicked() {
        dismiss();
    }

    @BindView(R.id.imageVw_close)
    ImageView imageVwClose;
    @BindView(R.id.button_inside)
    Button buttonInside;
    @BindView(R.id.txtVw_later)
    Button txtVwLater;
    @BindView(R.id.txt_privacy_policy)
    CustomFontTextView txtPrivacyPolicy;

    public interface OnGetContactPermission {
        void onGetContactPermissionTapped();
    }
}
