/*
 * Shows a dialog with a number picker for an age from 0 to 150, plus Done and Cancel buttons. Done
 * reports the picked value to the listener and closes the dialog; Cancel only closes it. The
 * constructor stores state and sets up the window. The views from dialog_string_picker are wired
 * in onCreate.
 */
package com.valderix.im4a.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.valderix.im4a.R;

public class StringPickerDialog extends Dialog {
    private StringSelectedListener stringSelectedListener;
    private int selectedAge;

    public StringPickerDialog(Context context, String title, int selectedAge, StringSelectedListener stringSelectedListener) {
        super(context);
        this.stringSelectedListener = stringSelectedListener;
        this.selectedAge = selectedAge;
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_string_picker);

        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUIElements();
    }

    private void setUIElements() {
        final NumberPicker picker_ageYears = (NumberPicker) findViewById(R.id.picker_ageYears);
        picker_ageYears.setWrapSelectorWheel(true);
        picker_ageYears.setMaxValue(150);
        picker_ageYears.setMinValue(0);

        // An age of 0 or less leaves the picker at its own starting value.
        if (selectedAge > 0) {
            picker_ageYears.setValue(selectedAge);
        }

        Button button_done = (Button) findViewById(R.id.button_done);
        button_done.setOnClickListener(v -> {
            // The listener is called before dismiss, while the dialog is still showing.
            stringSelectedListener.onStringSelected(picker_ageYears.getValue());
            StringPickerDialog.this.dismiss();
        });

        Button button_cancel = (Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(v -> StringPickerDialog.this.dismiss());

    }

    public interface StringSelectedListener {
        void onStringSelected(int ageInYears);
    }
}
