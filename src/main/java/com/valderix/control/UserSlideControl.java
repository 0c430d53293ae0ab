/*
 * Shows patient action buttons in two horizontal rows inside a `ViewFlinger`: appointment, visit
 * record, documents and payment in one, and call, SMS and email in the other. Every button has a
 * numeric id from 1 to 7, and `onClick` switches on that id to start the matching activity or
 * intent for the current patient. Clicks do nothing until `setPatientSRO` supplies a patient. The
 * logged-in user, read from preferences at construction, fills in the SMS and email text. When
 * write actions are not allowed, every click goes to the unpaid-user screen instead.
 */
package com.valderix.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valderix.R;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.activity.UploadDocsAcitivity;
import com.valderix.bo.PatientSRO;
import com.valderix.control.viewflipper.ViewFlinger;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.UnpaidUserUtils;
import com.valderix.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSlideControl extends ViewFlinger implements View.OnClickListener, View.OnTouchListener {
	Context mContext = null;
	android.view.LayoutInflater mInflater = null;
	PatientSRO patientSRO = null;
	/**
	 * Stays `null` if the stored user JSON fails to parse. The SMS and email buttons then do
	 * nothing when clicked.
	 */
	UserLogin user;

	public UserSlideControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected void onFinishInflate() {
		if (isInEditMode())
			return;

		// The `id` argument is not applied to the layout that is returned.
		LinearLayout linearLayout = getLinearLayout(111);
		linearLayout.addView(createButton(1, R.drawable.selector_patient_appointment));
		linearLayout.addView(createButton(2, R.drawable.selector_patient_record_visit));
		linearLayout.addView(createButton(3, R.drawable.selector_patient_docs));
		linearLayout.addView(createButton(4, R.drawable.selector_patient_payment));
		// The action row is inserted as the first child, before any children inflated from XML.
		addView(linearLayout, 0);

		linearLayout = getLinearLayout(112);
		linearLayout.addView(createButton(5, R.drawable.selector_round_call));
		linearLayout.addView(createButton(6, R.drawable.selector_round_message));
		linearLayout.addView(createButton(7, R.drawable.selector_round_send_email));
		// Index 2 counts the action row just inserted at 0, so the contact row goes after the
		// action row and the child that was first before it.
		addView(linearLayout, 2);

		setCurrentScreenNow(1, false);
		super.onFinishInflate();
	}

	void init() {

		if (isInEditMode())
			return;

		mContext = getContext();
		String userJSON = AppPreferences.getUserDetails(mContext);
		// A parse failure is swallowed and leaves `user` unset rather than failing construction.
		try {
			user = new UserLogin(new JSONObject(userJSON));
		} catch (JSONException e) {

		}
	}

	LinearLayout getLinearLayout(int id) {
		LinearLayout linearLayout = null;
		linearLayout = new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearLayout;
	}

	Button createButton(int id, int backgroundResourceId) {

		Button button = new Button(getContext());
		// Every button has the same base size and a weight of 1, so the buttons in a row share its
		// width equally.
		LinearLayout.LayoutParams lpButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lpButton.weight = 1;
		button.setBackgroundResource(backgroundResourceId);
		button.setLayoutParams(lpButton);
		// These fixed ids 1 to 7 are the `case` labels used by `onClick`.
		button.setId(id);

		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {

		// Without a patient there is nothing to act on, so every button is ignored until
		// `setPatientSRO` is called.
		if (patientSRO == null)
			return;
		Intent intent;

		if (AppPreferences.isWriteActionAllowed(mContext)) {
			switch (v.getId()) {
				case 1: {

					intent = new Intent(mContext, AppointmentEditActivity.class);
					intent.putExtra("activity_for", "create");
					intent.putExtra("source", "Search");
					intent.putExtra("patientSRO", patientSRO);
					mContext.startActivity(intent);
					break;
				}
				case 2: {
					intent = new Intent(mContext, NewRecordVisitActivity.class);
					intent.putExtra("patientSRO", patientSRO);
					mContext.startActivity(intent);
					break;
				}
				case 3: {
					intent = new Intent(mContext, UploadDocsAcitivity.class);
					intent.putExtra("patientId", patientSRO.getId());
					mContext.startActivity(intent);
					break;
				}
				case 4: {
					intent = new Intent(mContext, AddPaymentActivity.class);
					intent.putExtra("patientId", patientSRO.getId());
					mContext.startActivity(intent);
					break;
				}
				case 5: {
					if (TextUtils.isEmpty(patientSRO.getMobile())) {
						Utils.showToast(getContext(), getResources().getString(R.string.pat_no_mobile_number));
						break;
					}
					// `ACTION_CALL` places the call directly rather than opening the dialler,
					// which needs the `CALL_PHONE` permission at run time.
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + patientSRO.getMobile()));
					mContext.startActivity(intent);
					break;
				}
				case 6: {
					if (TextUtils.isEmpty(patientSRO.getMobile())) {
						Utils.showToast(getContext(), getResources().getString(R.string.pat_no_mobile_number));
						break;
					}
					Uri smsuri = Uri.parse("smsto:" + patientSRO.getMobile());
					intent = new Intent(Intent.ACTION_SENDTO, smsuri);
					// The SMS intent is already built, but with no user the message text cannot be
					// formatted, so nothing is sent.
					if (user == null)
						break;
					String smsMessage = getResources().getString(R.string.message_sms_format);
					// The string resource receives the patient's name first and the user's name
					// second.
					smsMessage = "" + String.format(smsMessage, patientSRO.getName(), user.getUserName());
					intent.putExtra("sms_body", smsMessage);
					mContext.startActivity(intent);
					break;
				}
				case 7: {

					if (TextUtils.isEmpty(patientSRO.getEmail())) {
						Utils.showToast(getContext(), getResources().getString(R.string.patient_no_email));
						break;
					}

					if (user == null)
						break;
					StringBuffer uri = new StringBuffer();
					uri.append("mailto:");
					uri.append(patientSRO.getEmail());
					uri.append("?subject=");
					uri.append(Uri.encode("Message from " + user.getClinicName()));
					uri.append("&body=");
					String msg = getResources().getString(R.string.email_body_format);
					msg = "" + String.format(msg, patientSRO.getName(), user.getUserName(), user.getClinicName());
					uri.append(Uri.encode(msg));
					// Subject and body are encoded above; remaining spaces are percent-encoded before the mailto URI is parsed.
					String uristring = uri.toString().replace(" ", "%20");

					Intent emailintent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(uristring));
					// The chooser lets the user pick which email app handles the `ACTION_SENDTO`
					// intent.
					mContext.startActivity(Intent.createChooser(emailintent, "Send email"));
					break;
				}
			}
		} else {
			UnpaidUserUtils.redirectToUnpaidUserScreen(mContext);
		}
	}

	public void setPatientSRO(PatientSRO patientSRO) {
		this.patientSRO = patientSRO;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(v instanceof ViewGroup){
				((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
			}
		}
		return false;
	}
}
