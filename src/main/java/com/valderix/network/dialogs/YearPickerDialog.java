/*
 * Shows a centered dialog with no title and a number picker of years, and reports the chosen year
 * through StringSelectedListener when Done is tapped. The constructor stores the callback and
 * starting year and sets up the window. onCreate then builds the picker's range and the two
 * buttons.
 */
package com.valderix.network.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.valderix.im4a.R;

import java.util.Calendar;

public class YearPickerDialog extends Dialog {

	private StringSelectedListener stringSelectedListener;
	/**
	 * Starting year used when the caller passes -1.
	 */
	private int selectedYear = 2005;

	public YearPickerDialog(Context context, int selectedYear, StringSelectedListener callback) {
		super(context, R.style.MyDialogTheme);
		this.stringSelectedListener = callback;
		// -1 keeps the default year
		if (selectedYear != -1) {
			this.selectedYear = selectedYear;
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_string_picker);
		getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
	}

	private void setUIElements() {

		final YearPickerDialog dialog = this;
		final NumberPicker picker_ageYears = (NumberPicker) findViewById(R.id.picker_ageYears);
		picker_ageYears.setWrapSelectorWheel(true);

		final Calendar today = Calendar.getInstance();

		int currentYear = today.get(Calendar.YEAR);
		// Range runs from 1950 up to ten years past the current calendar year, so the top end
		// moves each year.
		picker_ageYears.setMaxValue(currentYear + 10);
		picker_ageYears.setMinValue(1950);

		// With the default of 2005 this always holds, unless a caller passed zero or a negative
		// value other than -1; in that case the picker keeps its own initial value.
		if (selectedYear > 0) {
			picker_ageYears.setValue(selectedYear);
		}

		Button button_done = (Button) findViewById(R.id.button_done);
		// Done passes the picker's int value to the listener, then closes; Cancel closes without
		// calling the listener.
		button_done.setOnClickListener(v -> {
			dialog.stringSelectedListener.onStringSelected(picker_ageYears.getValue());
			dialog.dismiss();
		});

		Button button_cancel = (Button) findViewById(R.id.button_cancel);
		button_cancel.setOnClickListener(v -> {
			dialog.dismiss();
		});
	}

	public interface StringSelectedListener {
		void onStringSelected(int str);
	}
}
