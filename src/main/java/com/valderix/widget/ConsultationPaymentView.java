/*
 * A compound layout with a heading and three price fields (text, audio and video) that reports all
 * three trimmed values to one listener whenever any field's text changes. Focusing or clicking the
 * text field opens a ListPopupWindow of categories loaded from a string array. Picking any entry
 * writes a fixed default price string into the text field and closes the popup. That write itself
 * fires the text watcher, so a listener also hears the new price. Edits made before a listener is
 * set are not reported later.
 */
package com.valderix.widget;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.utils.StringUtils;

public class ConsultationPaymentView extends LinearLayout implements TextWatcher,View.OnFocusChangeListener,
		AdapterView.OnItemClickListener,View.OnClickListener {


	private Context mContext;
	public EditText mEdtText;
	public EditText mEdtAudio;
	public EditText mEdtVideo;
	public TextInputLayout mTilText;
	private TextView mTxvHeading;
	private ListPopupWindow mPopupWindow;
	private ConsultationPaymentListener mConsultationPaymentListener;
	/**
	 * Receives the three trimmed price strings together, so a field left blank arrives as an empty
	 * string.
	 */
	public interface ConsultationPaymentListener{
		void getTextAudioVideoPrice(String priceText,String priceAudio,String priceVideo);
	}


	public ConsultationPaymentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView(context);
	}

	private void initView(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.consultation_payment_view, this, true);
		mTxvHeading = findViewById(R.id.txv_heading);
		mEdtText = findViewById(R.id.edt_text);
		mEdtAudio = findViewById(R.id.edt_audio);
		mEdtVideo = findViewById(R.id.edt_video);
		mTilText = findViewById(R.id.til_text);

		// The popup lists the category names, but onItemClick ignores the chosen position.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.popup_list_item, context.getResources().getStringArray(R.array.typing_speed_categories));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mPopupWindow = new ListPopupWindow(context);
		mPopupWindow.setOnItemClickListener(this);
		mPopupWindow.setAdapter(adapter);

		// One watcher instance serves all three fields, so afterTextChanged rereads every field
		// rather than using the Editable it is given.
		mEdtText.addTextChangedListener(this);
		mEdtAudio.addTextChangedListener(this);
		mEdtVideo.addTextChangedListener(this);

		// Both focus and click open the popup: focus covers the tap that moves focus into the
		// field, and click covers later taps while it already has focus.
		mEdtText.setOnFocusChangeListener(this);
		mEdtText.setOnClickListener(this);

	}

	public void setHeading(String heading){
		// A heading that StringUtils reports as empty leaves the existing heading text unchanged.
		if(!StringUtils.isEmpty(heading)){
			mTxvHeading.setText(heading);
		}
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setHeadingVisibility(int visible){
		mTxvHeading.setVisibility(visible);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Without a listener the edit is dropped, not queued. The callback runs after every single
		// edit, so typing "250" fires it three times.
		if(mConsultationPaymentListener !=null)
		mConsultationPaymentListener.getTextAudioVideoPrice(mEdtText.getText().toString().trim(),
				mEdtAudio.getText().toString().trim(),
				mEdtVideo.getText().toString().trim());

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.getId() == R.id.edt_text && hasFocus) {
			if (mPopupWindow != null) {
				mPopupWindow.setAnchorView(mEdtText);
				mPopupWindow.show();
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.edt_text) {
			if (mPopupWindow != null) {
				mPopupWindow.setAnchorView(mEdtText);
				mPopupWindow.show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RavenUtils.hideKeyboard( view, getContext());
		// The fixed default price replaces whatever was typed, and the cursor is moved to its end
		// so further typing appends.
		mEdtText.setText(R.string.default_text_price);
		mEdtText.setSelection(mEdtText.length());
		mPopupWindow.dismiss();
	}
	/**
	 * A null argument is ignored, so an existing listener cannot be cleared through this method.
	 */
	public void setConsultationPaymentListener(ConsultationPaymentListener consultationPaymentListener){
		if(consultationPaymentListener!= null)
		mConsultationPaymentListener = consultationPaymentListener;
	}
}
