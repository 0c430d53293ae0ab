/*
 * A bottom-sheet alert with an optional title, an optional message and two buttons, set up through
 * the nested Builder before it is shown. The Builder writes text and listeners straight into the
 * dialog's fields. onCreate then inflates the layout, binds the views through ButterKnife and
 * copies those fields into them. A button click reaches onButtonNegativeClicked or
 * onButtonPositiveClicked, which call the matching listener if one was set and then dismiss.
 */
package com.valderix.im4a.dialogs;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;

public class AlertBottomDialog extends BottomSheetDialog {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that.
     */
    BaselineGridTextView txtVwTitle;
    BaselineGridTextView txtVwDescription;
    Button buttonNegative;
    Button buttonPositive;

    private final Context context;
    private CharSequence title;
    private CharSequence description;
    private CharSequence positiveCtaText;
    private CharSequence negativeCtaText;

    private DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

    /**
     * Callers outside the package and outside subclasses must create instances through Builder.
     */
    protected AlertBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_bottom);
        ButterKnife.bind(this);
        // Stretches the window to fill the screen in both directions once the content is set.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        // setUpView must run after binding because it writes into the bound views. Text set
        // through Builder after the first onCreate does not reach the views, but listeners are
        // read at click time.
        setUpView();
    }

    private void setUpView() {
        // A null or empty title hides the view so no blank gap is left; the description below
        // follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            txtVwTitle.setText(title);
        } else {
            txtVwTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(description)) {
            txtVwDescription.setText(description);
        } else {
            txtVwDescription.setVisibility(View.GONE);
        }
        // Button texts are replaced only when given; otherwise each button keeps the text from the
        // layout.
        if (!TextUtils.isEmpty(positiveCtaText)) {
            buttonPositive.setText(positiveCtaText);
        }
        if (!TextUtils.isEmpty(negativeCtaText)) {
            buttonNegative.setText(negativeCtaText);
        }
    }

    /**
     * The listener receives DialogInterface.BUTTON_NEGATIVE for the negative button and
     * DialogInterface.BUTTON_POSITIVE for the positive one. The dialog is
     * dismissed whether or not a listener was set.
     */
    public void onButtonNegativeClicked() {
        if (mNegativeButtonListener != null) {
            mNegativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    public void onButtonPositiveClicked() {
        if (mPositiveButtonListener != null) {
            mPositiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    /**
     * The Builder holds one dialog from construction on, every setter changes that dialog, and
     * build returns the same instance each time it is called.
     */
    public static class Builder {

        AlertBottomDialog alertBottomDialog;

        public Builder(Context context) {
            alertBottomDialog = new AlertBottomDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            alertBottomDialog.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertBottomDialog.description = message;
            return this;
        }

        /**
         * A null listener leaves the button only dismissing the dialog.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBottomDialog.positiveCtaText = text;
            alertBottomDialog.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBottomDialog.negativeCtaText = text;
            alertBottomDialog.mNegativeButtonListener = listener;
            return this;
        }

        public AlertBottomDialog build() {
            return alertBottomDialog;
        }
    }

}
