/*
 * A compound layout with an MRP field and an online-price field that reports both trimmed values
 * to one listener after any change in either field. The setters let callers fill or hide the
 * fields. Because filling goes through setText, filling a field from code also triggers the
 * listener.
 */
package com.valderix.widget;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valderix.R;

public class ConsultationPriceView extends LinearLayout implements TextWatcher{

	public EditText mEdtMrp;
	public EditText mEdtOnlinePrice;
	public TextInputLayout mTilMrp;
	public TextInputLayout mTilOnlinePrice;
	private ConsultationPriceListener mConsultationPriceListener;
	public interface ConsultationPriceListener{
		void getMrpNOnlinePrice(String priceMrp, String priceOnline);
	}


	public ConsultationPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.consultation_price_view, this, true);
		mEdtMrp = findViewById(R.id.edt_mrp);
		mEdtOnlinePrice = findViewById(R.id.edt_online_price);
		mTilMrp = findViewById(R.id.til_mrp);
		mTilOnlinePrice = findViewById(R.id.til_online_price);
		mEdtMrp.addTextChangedListener(this);
		mEdtOnlinePrice.addTextChangedListener(this);
	}

	/**
	 * Only the EditText fields change visibility; mTilMrp and mTilOnlinePrice keep their own
	 * visibility.
	 */
	public void setMrpOnlineVisibility(int mrpVisibility, int onlineVisibitity){
		mEdtMrp.setVisibility(mrpVisibility);
		mEdtOnlinePrice.setVisibility(onlineVisibitity);
	}

	public void setOnlineText(String onlineText){
		mEdtOnlinePrice.setText(onlineText);
	}

	public void setMrpText(String mrpText){
		mEdtMrp.setText(mrpText);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are reread on each edit of either one, so the listener always gets the
		// current pair rather than just the changed value.
		if(mConsultationPriceListener !=null)
			mConsultationPriceListener.getMrpNOnlinePrice(mEdtMrp.getText().toString().trim(),mEdtOnlinePrice.getText().toString().trim());
	}

	/**
	 * A null argument is ignored, so the listener cannot be removed once it is set.
	 */
	public void setConsultationPriceListener(ConsultationPriceListener consultationPriceListener){
		if(consultationPriceListener!= null)
			mConsultationPriceListener = consultationPriceListener;
	}
}
