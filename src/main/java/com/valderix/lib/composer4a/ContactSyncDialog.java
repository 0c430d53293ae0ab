/*
 * Full-screen, untitled dialog that asks the user to allow contact access and shows a
 * privacy-policy link. Its close and later buttons only dismiss it. The main button reports the
 * tap through the OnGetContactPermission callback before dismissing, which leaves the actual
 * permission request to the caller.
 */
package com.valderix.lib.composer4a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.activity.WebViewActivity;

public class ContactSyncDialog extends Dialog
{
    private Context context;
    public OnGetContactPermission onGetContactPermission;

    ImageView imageVwClose;
    Button buttonInside;
    Button txtVwLater;
    TextView txtPrivacyPolicy;

    public ContactSyncDialog(Context context, OnGetContactPermission onGetContactPermission)
    {
        super(context);
        this.context = context;
        // The no-title feature is requested before setContentView, since window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own drawing show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dailog_contact_sync);
        this.onGetContactPermission = onGetContactPermission;
        // Stretching the window to match the parent on both axes makes the dialog cover the
        // screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views are bound first because setupQueryText writes into txtPrivacyPolicy, which stays
        // null until setUpViews finds it.
        setUpViews();
        setupQueryText();
    }

    private void setUpViews()
    {
        imageVwClose = (ImageView) findViewById(R.id.imageVw_close);
        buttonInside = (Button) findViewById(R.id.button_inside);
        txtVwLater = (Button) findViewById(R.id.txtVw_later);
        txtPrivacyPolicy = (TextView) findViewById(R.id.txt_privacy_policy);

        imageVwClose.setOnClickListener(view -> dismiss());

        txtVwLater.setOnClickListener(view -> dismiss());

        buttonInside.setOnClickListener(view -> {
            // Only this button notifies the caller; the close and later buttons dismiss without
            // telling it.
            onGetContactPermission.onGetContactPermissionTapped();
            dismiss();
        });
    }

    private void setupQueryText()
    {
        String privacyPolicy1 = "We'll access your contact periodically to quickly find people you know on CareLink. ";
        String privacyPolicy2 = "Privacy Policy";

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(privacyPolicy1 + privacyPolicy2);
        // The clickable and blue spans both run from the end of the first sentence to the end of
        // the text, so only the words Privacy Policy react to taps and change colour.
        spannableStringBuilder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://doctor.provider.example/privacy");
                context.startActivity(intent);
            }
        }, privacyPolicy1.length(), spannableStringBuilder.length(), 0);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), privacyPolicy1.length(), spannableStringBuilder.length(), 0);
        txtPrivacyPolicy.setText(spannableStringBuilder);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it the
        // link would display but not respond.
        txtPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Callback used to communicate with the calling class. Tells the calling class that the
     * button granting contact access was tapped.
     */
    public interface OnGetContactPermission
    {
        void onGetContactPermissionTapped();
    }
}
