/*
 * Shows a borderless, full-width prompt that either opens this app's store listing or simply
 * closes. The constructor builds the window and content, and onCreate wires both text buttons to
 * the shared onClick. openApplicationInGooglePlay builds the listing link from the package name of
 * the context passed in.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class DialogRateValderix extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private CustomFontTextView txtVw_rateFiveStars, txtVw_notNow;

    public DialogRateValderix(Context context) {
        super(context);
        mContext = context;

        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_valderix);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background means only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }
    
    private void setUIElements() {

        // The content view was set in the constructor, so these lookups find the views here.
        txtVw_rateFiveStars = (CustomFontTextView) findViewById(R.id.txtVw_rateFiveStars);
        txtVw_notNow = (CustomFontTextView) findViewById(R.id.txtVw_notNow);

        txtVw_rateFiveStars.setOnClickListener(this);
        txtVw_notNow.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtVw_rateFiveStars) {
            // Both buttons dismiss first; only this one goes on to open the listing.
            dismiss();
            openApplicationInGooglePlay();
        } else if (v.getId() == R.id.txtVw_notNow) {
            dismiss();
        }
    }

    private void openApplicationInGooglePlay () {
        final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
        // The market: scheme targets the store app; if no activity handles it, the web listing URL
        // is opened instead.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
