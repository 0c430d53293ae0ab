/*
 * Shows a bottom sheet for editing a mobile number, prefilled with the value passed to the
 * constructor. The layout is set and ButterKnife binds the views in onCreate, so the view fields
 * stay null until the sheet is created. The positive button hands the field's text to the
 * EditNumberLister, and both buttons close the sheet.
 */
package com.valderix.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.im4a.widget.BaselineGridTextView;

public class DialogEditField extends BottomSheetDialog {

    BaselineGridTextView txtVwTitle;
    EditText editTextMobile;
    Button buttonNegative;
    Button buttonPositive;

    private final String mobile;
    private final EditNumberLister editNumberLister;

    public DialogEditField(Context context, String mobile, EditNumberLister editNumberLister) {
        super(context);
        this.mobile = mobile;
        this.editNumberLister = editNumberLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_field);
        ButterKnife.bind(this);
        // Makes the sheet's window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A null or empty mobile leaves the field showing the layout's default content.
        if (!TextUtils.isEmpty(mobile))
            editTextMobile.setText(mobile);
    }

    public void onButtonNegativeClicked() {
        dismiss();
    }

    public void onButtonPositiveClicked() {
        // The listener is optional, and the text is passed exactly as typed, with no trimming or
        // format check.
        if (editNumberLister != null)
            editNumberLister.onNumberAdded(editTextMobile.getText().toString());
        dismiss();
    }

    /**
     * Callback that receives the edited number when the positive button is tapped.
     */
    public interface EditNumberLister {
        void onNumberAdded(String number);
    }
}
