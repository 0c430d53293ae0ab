/*
 * Shows a dialog that asks for one answer to an AmStrip prompt and leaves that answer in the
 * public mCheckedString once it is dismissed. The constructor strips a "label: " prefix from the
 * default value and sets up the window. onCreate then fills the shared container with radio
 * buttons, checkboxes or an EditText, chosen by the strip's input type. OK copies the current
 * choice into mCheckedString and Cancel restores the default. Nothing is returned, so the result
 * is read from mCheckedString after dismiss().
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valderix.im4a.Constants.RavenConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.object.AmStrip;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.Collections;

public class SimpleCheckBoxDialog extends Dialog {
	Context mContext;
	private AmStrip mStrip;

	private LinearLayout lnrLyt_chexckBoxes;
	private ScrollView scrollVw_checkBox;
	/**
	 * Labels that are currently ticked in checkbox mode, kept in the order they were ticked; it is
	 * seeded from the default value and read by the OK handler.
	 */
	private ArrayList<String> checkStringArray = new ArrayList<String>();
	private EditText edtTxt;
	/**
	 * Result of the dialog; it stays empty unless a handler or addRadioButtonsIntoLayout sets it.
	 */
	public String mCheckedString = "";
	private RadioGroup radioGroup;
	/**
	 * Default answer with any "label: " prefix removed; used to pre-select options, pre-fill the
	 * text field and restore the result on Cancel.
	 */
	private String mDefaultSelectedValue;

	public SimpleCheckBoxDialog(Context mContext, AmStrip mStrip, String defaultValue) {
		super(mContext);
		this.mContext = mContext;
		this.mStrip = mStrip;
		// Only the piece after the first ": " is kept, so "Weight: 70 kg" becomes "70 kg"; a value
		// with no separator is used as it is.
		if (defaultValue.contains(": ")) {
			this.mDefaultSelectedValue = defaultValue.split(": ", -1)[1];
		} else {
			this.mDefaultSelectedValue = defaultValue;
		}
		// Android requires the window feature to be requested before setContentView, so these two
		// calls must stay in this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window resizes instead of being covered when the keyboard opens for the text input
		// types.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_checkbox);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		lnrLyt_chexckBoxes = (LinearLayout) findViewById(R.id.lnrLyt_chexckBoxes);
		scrollVw_checkBox = (ScrollView) findViewById(R.id.scrollVw_checkBox);

		CustomFontTextView txtVw_header = (CustomFontTextView) findViewById(R.id.txtVw_header);
		CustomFontTextView txtVw_headerDescription = (CustomFontTextView) findViewById(R.id.txtVw_headerDescription);
		CustomFontTextView txtVw_cancel = (CustomFontTextView) findViewById(R.id.txtVw_cancel);
		CustomFontTextView txtVw_ok = (CustomFontTextView) findViewById(R.id.txtVw_ok);

		txtVw_header.setText(mStrip.getName());

		if (!TextUtils.isEmpty(mStrip.getDesc())) {
			txtVw_headerDescription.setText(mStrip.getDesc());
			txtVw_headerDescription.setVisibility(View.VISIBLE);
		}

		// Input types are matched ignoring case; an unknown type adds no input, and OK then leaves
		// mCheckedString as "".
		if(mStrip.getInputType().equalsIgnoreCase("RDB")) {
			addRadioButtonsIntoLayout();
		}
		else if(mStrip.getInputType().equalsIgnoreCase("CHKBX")){
			addCheckBoxesIntoLayout();
		}
		else if(mStrip.getInputType().equalsIgnoreCase("TXTFLD")){
			addEditTextIntoLayout();
		}
		else if(mStrip.getInputType().equalsIgnoreCase("TXTARA")){
			addEditTextIntoLayout();
		}
		else if(mStrip.getInputType().equalsIgnoreCase("WEIGHT")){
			addRadioButtonsIntoLayout();
		}
		else if(mStrip.getInputType().equalsIgnoreCase("HEIGHT")){
			addRadioButtonsIntoLayout();
		}

		txtVw_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// Checked labels are joined with ", " in the order they were ticked, so
					// ticking "Red" then "Blue" gives "Red, Blue"; the text is appended to
					// mCheckedString, which is still "" in this mode.
					if(mStrip.getInputType().equalsIgnoreCase("CHKBX")) {
						for (int i = 0; i < checkStringArray.size(); i++) {
							if (i == (checkStringArray.size() - 1)) {
								mCheckedString += checkStringArray.get(i);
							} else {
								mCheckedString += checkStringArray.get(i) + ", ";
							}
						}
					} else if(mStrip.getInputType().equalsIgnoreCase("RDB") || mStrip.getInputType()
								.equalsIgnoreCase("WEIGHT") || mStrip.getInputType().equalsIgnoreCase("HEIGHT")){
						int selectedId = radioGroup.getCheckedRadioButtonId();
						// getCheckedRadioButtonId returns -1 when nothing is selected, and the
						// default set in addRadioButtonsIntoLayout is then kept.
						if(selectedId > -1) {
							// The lookup works because each radio button was given its list index
							// as its id.
							RadioButton radioButton = (RadioButton) findViewById(selectedId);
							mCheckedString = "" + radioButton.getText();
						}
					}
					else if(mStrip.getInputType().equalsIgnoreCase("TXTARA") || mStrip.getInputType().equalsIgnoreCase("TXTFLD")){
						mCheckedString = edtTxt.getText().toString().trim();
					}

				} catch (Exception ex) {
				}
				// Any exception above is swallowed, so the dialog still closes with whatever
				// mCheckedString held at that point.
				dismiss();
			}

		});

		txtVw_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel returns the default without its "label: " prefix, not the value that was
				// passed to the constructor.
				mCheckedString = mDefaultSelectedValue;
				dismiss();
			}
		});

	}

	private void addCheckBoxesIntoLayout(){
		// A default such as "A, B" is split on ", " into separate labels; a single non-empty value
		// becomes one label. These labels are matched exactly against the options further down.
		if(mDefaultSelectedValue.contains(",")){
			String[] array = mDefaultSelectedValue.split(", ");
			Collections.addAll(checkStringArray, array);
		}
		else {
			if(!TextUtils.isEmpty(mDefaultSelectedValue))
				checkStringArray.add(mDefaultSelectedValue);
		}

		lnrLyt_chexckBoxes.removeAllViews();
		ArrayList<String> checkBoxArray = new ArrayList<String>();
		for(int i=0; i<mStrip.getValues().size(); i++){
			String value = mStrip.getValues().get(i);
			checkBoxArray.add(value);
		}
		
		for (int i = 0; i < checkBoxArray.size(); i++) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The root is null, so attachToRoot has no effect and the row is returned unattached;
			// it is added to the container below.
			View view = inflater.inflate(R.layout.row_simple_checkbox, null, true);
			
			CustomFontTextView txtVw_checkBox = (CustomFontTextView) view.findViewById(R.id.txtVw_checkBox);
			final CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
			
			// Tapping the label toggles the checkbox, which fires the change listener and updates
			// checkStringArray.
			txtVw_checkBox.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(checkbox.isChecked())
						checkbox.setChecked(false);
					else
						checkbox.setChecked(true);
				}
			});
			
			final String str = checkBoxArray.get(i);
			txtVw_checkBox.setText(str);
			
			// The initial state is set before the listener is attached, so pre-selected labels are
			// not added to checkStringArray a second time.
			if(checkStringArray.contains(str))
				checkbox.setChecked(true);
			else
				checkbox.setChecked(false);

			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Unticking removes only the first matching entry, which keeps the list in
					// step when two options have the same text.
					if(isChecked)
						checkStringArray.add(str);
					else
						checkStringArray.remove(str);
					
				}
			});
			
			lnrLyt_chexckBoxes.addView(view);
			
			//adjusting height of scroll view
			if(checkBoxArray.size() > 8){
				int fourHundredDP = (int) RavenUtils.convertDpToPixels(400.0F, mContext);
				RelativeLayout.LayoutParams rbParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, fourHundredDP);
				int tenDP = (int) RavenUtils.convertDpToPixels(10.0F,
						mContext);
				rbParams.setMargins(tenDP, tenDP, tenDP, tenDP);
				rbParams.addRule(RelativeLayout.BELOW, R.id.txtVw_header);
				scrollVw_checkBox.setLayoutParams(rbParams);
			}
		}
	}

	private void addRadioButtonsIntoLayout(){
		radioGroup = new RadioGroup(mContext);
		// The result is seeded with the default so that pressing OK without a selection returns
		// the default.
		mCheckedString = mDefaultSelectedValue;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		params.gravity = Gravity.CENTER_HORIZONTAL;

		radioGroup.setLayoutParams(params);

		RadioButton selectedRadioButton = null;
		ArrayList<String> radioArray = new ArrayList<String>();
		// WEIGHT and HEIGHT take their options from fixed constant lists, so the strip's own
		// values are ignored for these types.
		if(mStrip.getInputType().equalsIgnoreCase("WEIGHT")){
			radioArray = RavenUtils.convertStringArrayToArrayList(RavenConstants.WEIGHTS_ARRAY);
		}
		else if(mStrip.getInputType().equalsIgnoreCase("HEIGHT")){
			radioArray = RavenUtils.convertStringArrayToArrayList(RavenConstants.HEIGHTS_ARRAY);
		}
		else{
			for(int i=0; i<mStrip.getValues().size(); i++){
				String value = mStrip.getValues().get(i);
				radioArray.add(value);
			}
		}
		

		for (int i = 0; i < radioArray.size(); i++) {
			RadioButton radioBtn = new RadioButton(mContext);
			final String radioButtonText = radioArray.get(i);
			radioBtn.setText(radioButtonText);

			// The default is matched ignoring case; the last matching button is remembered so it
			// can be scrolled into view.
			if (radioButtonText.equalsIgnoreCase(mDefaultSelectedValue)) {
				radioBtn.setChecked(true);
				selectedRadioButton = radioBtn;
			} else {
				radioBtn.setChecked(false);
			}

			// A transparent button drawable hides the radio circle, so only the text is shown.
			radioBtn.setButtonDrawable(android.R.color.transparent);
			radioBtn.setGravity(Gravity.CENTER_VERTICAL);
			// Ids run from 0 to n-1, matching list positions, and the OK handler uses them to find
			// the selected button.
			radioBtn.setId(i);
			radioBtn.setTextColor(mContext.getResources().getColor(
					R.color.dark_grey));

			int tenDP = (int) RavenUtils.convertDpToPixels(
					10.0F, mContext);
			int fiveDP = (int) RavenUtils.convertDpToPixels(
					5.0F, mContext);

			radioBtn.setPadding(0, fiveDP, 0, fiveDP);
			radioBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);

			LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			rbParams.gravity = Gravity.RIGHT;
			params.setMargins(tenDP, tenDP, tenDP, 0);
			radioBtn.setLayoutParams(rbParams);

			radioGroup.addView(radioBtn);

		}

		lnrLyt_chexckBoxes.addView(radioGroup);

		// adjusting height of scroll view
		if (radioArray.size() > 8) {
			int fourHundredDP = (int) RavenUtils.convertDpToPixels(
					400.0F, mContext);
			RelativeLayout.LayoutParams rbParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, fourHundredDP);
			rbParams.addRule(RelativeLayout.BELOW, R.id.txtVw_header);
			scrollVw_checkBox.setLayoutParams(rbParams);
		}

		scrollToPosition(selectedRadioButton);

	}
	
	/**
	 * Scrolls the list so the pre-selected button is in view; nothing happens when no option
	 * matched the default.
	 */
	private void scrollToPosition(final RadioButton selectedRadioButton){
		if (selectedRadioButton != null) {
			try {
				// The scroll is delayed by 300 ms because getTop is only meaningful after layout
				// has run.
				scrollVw_checkBox.postDelayed(new Runnable() {

					@Override
					public void run() {
						scrollVw_checkBox.scrollTo(0, selectedRadioButton.getTop());
					}
				}, 300);

			} catch (Exception ex) {

			}
		}
	}

	private void addEditTextIntoLayout(){
		edtTxt = new EditText(mContext);
		edtTxt.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
		edtTxt.setHintTextColor(Color.GRAY);
		if(!TextUtils.isEmpty(mDefaultSelectedValue))
			edtTxt.setText(mDefaultSelectedValue);
		edtTxt.setGravity(Gravity.LEFT);
		edtTxt.setHint(mStrip.getName());
		edtTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);

		LinearLayout.LayoutParams params;
		// TXTARA gives a 100dp multi-line field with no enter action, while TXTFLD gives a single
		// line with a Done action.
		if(mStrip.getInputType().equalsIgnoreCase("TXTARA")){
			int hundredDP = (int) RavenUtils.convertDpToPixels(100.0F,
					mContext);
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, hundredDP);
			edtTxt.setSingleLine(false);
			edtTxt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		}
		else{
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			edtTxt.setSingleLine(true);
			edtTxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}

		int i = (int) mContext.getResources().getDimension(R.dimen.margin_five);
		int tenDP = (int) mContext.getResources().getDimension(R.dimen.padding_normal);
		int fifteenDP = (int) mContext.getResources().getDimension(R.dimen.margin_fifteen);
		int thirtyDP = (int) mContext.getResources().getDimension(R.dimen.margin_thirty);
		
		// Margins come from dimension resources in the order left, top, right, bottom.
		params.setMargins(tenDP, thirtyDP, fifteenDP, fifteenDP);
		params.gravity = Gravity.LEFT;
		
		edtTxt.setLayoutParams(params);
		
		edtTxt.setPadding(tenDP, tenDP, tenDP, tenDP);
		lnrLyt_chexckBoxes.addView(edtTxt);
		
		// open soft keyboard
		edtTxt.requestFocus();
		// The field has focus at this point, so the keyboard opens on it as the dialog is created;
		// SHOW_IMPLICIT leaves it to the system to decide whether to show it.
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edtTxt, InputMethodManager.SHOW_IMPLICIT);
	}
}
