/*
 * Modal dialog that shows a title and a wheel of strings, preselects one entry and reports the
 * chosen string to a listener when Done is pressed. The constructor stores the inputs and prepares
 * the window; onCreate then binds the views and wires the buttons, so the views exist only after
 * the dialog is created. Cancel and a back press close it without a callback.
 */
package com.valderix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class DialogStringPicker extends Dialog {
    private final String[] strings;
    private StringSelectedListener stringSelectedListener;
    private final String title;
    private String selectedValue;

    /**
     * Window features must be requested before setContentView, so the title bar is removed first;
     * strings is expected to be non-empty because the picker range is built from its length.
     */
    public DialogStringPicker(Context context, String[] strings, StringSelectedListener stringSelectorListener, String dialogTitle, String selectedStringForSpinner) {
        super(context);

        this.strings = strings;
        this.stringSelectedListener = stringSelectorListener;
        this.title = dialogTitle;
        this.selectedValue = selectedStringForSpinner;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_picker_string);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCancelable(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }

    private void setUIElements() {
        CustomFontTextView txtVw_title = findViewById(R.id.txtVw_title);
        txtVw_title.setText(title);
        final NumberPicker string_picker = findViewById(R.id.string_picker);
        // Each picker index maps to the string at that position, so the value read in Done indexes
        // strings directly.
        string_picker.setDisplayedValues(strings);
        string_picker.setMinValue(0);
        string_picker.setMaxValue(strings.length-1);

        // Preselects the case-insensitive match of selectedValue, or index 0 if there is no match;
        // with no preselection the middle entry is used, e.g. 5 strings give (5-1)/2 = 2 and 4
        // strings give 1.
        if(!TextUtils.isEmpty(selectedValue))
            string_picker.setValue(getSpinnerPosition());
        else
            string_picker.setValue((strings.length - 1)/2);



        final Button button_done = findViewById(R.id.button_done);
        button_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stringSelectedListener.onStringSelected(strings[string_picker.getValue()]);
                DialogStringPicker.this.dismiss();
            }
        });
        final Button button_cancel = findViewById(com.valderix.network.R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogStringPicker.this.dismiss();
            }
        });
    }

    /**
     * Linear scan that returns the first case-insensitive match, so duplicate strings resolve to
     * the earliest index.
     */
    private int getSpinnerPosition() {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equalsIgnoreCase(selectedValue))
                return i;
        }
        return 0;
    }

    public interface StringSelectedListener {
        void onStringSelected(String value);
    }
}
