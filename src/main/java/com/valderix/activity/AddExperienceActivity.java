/*
 * Lets the user add, edit or delete one work experience entry (company and role) on the server and
 * mirror the result in the local database. onCreate builds the view and then reads any passed-in
 * experience. That experience switches saving from a new-entry request (code 106) to an update
 * (code 107) and makes delete (code 108) available. Every request goes through the one
 * mAsyncHttpRequest field, which is cancelled before a new one is made, and reports back through
 * the RequestListener callbacks. Any completed response, successful or not, closes the screen,
 * while a network error keeps it open with the message shown.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.bo.UserExperience;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.object.ProfileData;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

public class AddExperienceActivity extends com.valderix.BaseActivity implements View.OnClickListener,
		AsyncHttpRequest.RequestListener, DialogInterface.OnCancelListener {

	private View				mHeaderView;
	private Button				mBtnDelete;
	
	private EditText			mEtClinicOrHospitalName;
	private EditText			mEtYourRole;
	private MessageView			mMessageView;
	private RequestProgressDialog		mRequestProgressDialog;
	private ProfileData mProfileData;
	private AsyncHttpRequest	mAsyncHttpRequest;
	/**
	 * Null when adding a new entry; set from the intent extras when editing, and its id drives the
	 * update and delete requests.
	 */
	private UserExperience		mUserExperience;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_experience);
		initView();
		getBundleData();

	}

	/**
	 * Any extras bundle shows and wires the delete button, even one without a userExperience
	 * entry; the fields are filled only when that entry is present, so opening with no extras
	 * gives an empty add form.
	 */
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mUserExperience = bundle.getParcelable("userExperience");
			mBtnDelete.setVisibility(View.VISIBLE);
			mBtnDelete.setOnClickListener(this);
			if (mUserExperience != null) {
				mEtClinicOrHospitalName.setText(mUserExperience.company);
				mEtYourRole.setText(mUserExperience.role);
			}
		}
	}

	@SuppressLint("NewApi")
	private void initView() {
		mHeaderView = findViewById(R.id.addexperiencebtn_headerview);
		mMessageView = (MessageView) findViewById(R.id.addexperiencebtn_messageview);
		mMessageView.register(this);
		mEtClinicOrHospitalName = (EditText) findViewById(R.id.et_clinic_hospital_keyword);
		mEtYourRole = (EditText) findViewById(R.id.et_your_role);
		mBtnDelete = (Button) findViewById(R.id.btn_delete_experience);
		
		mBtnDelete.setOnClickListener(this);

		TextView tvHeaderTitle = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
		tvHeaderTitle.setText(R.string.add_experience);
		ImageView imgBackBtn = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
		imgBackBtn.setVisibility(View.VISIBLE);
		imgBackBtn.setOnClickListener(this);

		ImageView imgSaveBtn = (ImageView) mHeaderView.findViewById(R.id.basetab_button_action);
		imgSaveBtn.setVisibility(View.VISIBLE);
		imgSaveBtn.setOnClickListener(this);
		// setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
		// setBackgroundDrawable; the NewApi suppression on initView covers the newer call.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			imgSaveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_checks_icon));
		} else {
			imgSaveBtn.setBackground(getResources().getDrawable(R.drawable.ic_checks_icon));
		}
	}
	
	private void deleteExperienceToServer() {
		String url = Valderix.BASE_URL + getResources().getString(R.string.url_update_user_experience);
		Bundle params = new Bundle();
		params.putString(getString(R.string.key_access_token), AppPreferences.getAuthToken(this));
		// The id goes in as the first element of the indexed userExperienceSROs list, the same key
		// shape the save request uses, turned into a string by concatenation.
		params.putString("userExperienceSROs[0].id", ""+mUserExperience.id);

		cancelAsyncTaskIfRunning();
		// Code 108 is the value onRequestCompleted checks to remove mUserExperience from the local
		// database.
		mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 108,
				com.valderix.utils.AsyncHttpRequest.Type.POST);
		mAsyncHttpRequest.setRequestListener(this);
		mAsyncHttpRequest.execute();
		// Delete stays unclickable until onRequestCompleted or onRequestError turns it back on.
		mBtnDelete.setClickable(false);
	}

	@Override
	public void onRequestCompleted(String response, int requestCode) {
		mBtnDelete.setClickable(true);
		if (mRequestProgressDialog != null) mRequestProgressDialog.dismiss();
		mMessageView.setVisibility(View.GONE);
		mProfileData = null;
		// A failure in verifyResponse is only printed; parsing below still runs on the same
		// response.
		try {
			mJsonparserInstance.verifyResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result, such as from an unparsable body, leads to the generic retry toast.
		mProfileData = ParsingManager.doParsing(ProfileData.class, response);

		if (mProfileData != null) {
			// Only status 200 touches the local database; any other status shows the server's
			// message instead.
			if (mProfileData.getStatus().getCode() == 200) {
				if(requestCode==106)
				{
					// Add and update both store the first entry of the list the server returns,
					// not the values typed on this screen.
					db.addUserExperience( mProfileData.getData().getUserExperienceSROs().get(0));
				}else if(requestCode==107)
				{
					db.updateUserExpereince(mProfileData.getData().getUserExperienceSROs().get(0));
				}else if(requestCode==108)
				{
					// Deletion removes the locally held object, since the response body is not
					// used for this case.
					db.deleteUserExperience(mUserExperience);
				}
					

			} else {
				Toast toast = Toast.makeText(this, mProfileData.getStatus().getMessage(), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// The screen closes after every completed response, so a failure toast is the only
		// feedback left once it is gone.
		hideVirtualKeyboard();
		finish();
	}

	@Override
	public void onRequestError(Exception e, int requestCode) {
		// Unlike a completed response, an error leaves the activity open so the user can retry,
		// and delete becomes clickable again.
		mBtnDelete.setClickable(true);
		if (mRequestProgressDialog != null) mRequestProgressDialog.dismiss();
		mMessageView.setMessage(e.getMessage(), com.valderix.im4a.R.drawable.ic_app_icon);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onRequestStarted(int requestCode) {
		// A new dialog is built for each request; its cancel listener is the empty onCancel, so
		// dismissing it does not stop the request.
		mRequestProgressDialog = new RequestProgressDialog(
		    this, getResources().getString( R.string.loading ), requestCode );
		mRequestProgressDialog.setOnCancelListener( this );
		mRequestProgressDialog.show();
	}

	private void hideVirtualKeyboard() {
		InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(mEtClinicOrHospitalName.getWindowToken(), 0);
	}

	@Override
	public void onClick(View view) {
		// Header buttons are matched by id and delete by reference; delete only opens a
		// confirmation rather than sending at once.
		if (view.getId() == R.id.basetab_button_back) {
			Utils.hideKeyboard(view, this);
			finish();
		} else if (view.getId() == R.id.basetab_button_action) {
			if (isDataValid()) {
				addUpdateExperienceDataToServer();
			}
		}else if(view==mBtnDelete){
			showConfirmDialog();
		}

	}

	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AddExperienceActivity.this);
		builder.setTitle("Alert");
		builder.setMessage("Are you sure you want to delete the experience?");
		// Only Yes sends the delete request; both buttons close the dialog.
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteExperienceToServer();
				dialog.cancel();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Called before each new request and in onDestroy, so an earlier request is asked to stop
	 * before the field is replaced or the activity goes away.
	 */
	private void cancelAsyncTaskIfRunning() {
		if (mAsyncHttpRequest != null) {
			mAsyncHttpRequest.cancel(false);
		}
	}

	/*add or update experience*/
	private void addUpdateExperienceDataToServer() {
		String url = Valderix.BASE_URL + getResources().getString(R.string.add_update_user_experience);
		Bundle params = new Bundle();
		params.putString(getString(R.string.key_access_token), AppPreferences.getAuthToken(this));
		
		// The typed text is sent as entered; isDataValid trims only for its blank check, so
		// surrounding spaces reach the server.
		params.putString("userExperienceSROs[0].company", mEtClinicOrHospitalName.getText()
				.toString());
		params.putString("userExperienceSROs[0].role", mEtYourRole.getText().toString());
		
		cancelAsyncTaskIfRunning();
		// An existing entry adds its id and uses code 107 (update); otherwise code 106 creates a
		// new entry.
		if (mUserExperience != null) {
			params.putString("userExperienceSROs[0].id", ""+mUserExperience.id);
			mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 107,
					com.valderix.utils.AsyncHttpRequest.Type.POST);
		} else {
			mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 106,
					com.valderix.utils.AsyncHttpRequest.Type.POST);
		}
		mAsyncHttpRequest.setRequestListener(this);
		mAsyncHttpRequest.execute();
	}

	private boolean isDataValid() {
		// Checks run in order and only the first failure is shown; a field of only spaces, such as
		// "   ", trims to length 0 and counts as blank.
		if (mEtClinicOrHospitalName.getText().toString().trim().length() == 0) {
			Toast toast = Toast.makeText(this, "Clinic/Hostipal keyword cannot be blank",
		      Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return false;
		} else if (mEtYourRole.getText().toString().trim().length() == 0) {
			Toast toast = Toast.makeText(this, "Your Role cannot be blank", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return false;
		}

		return true;
	}

	@Override
	protected void onDestroy() {
		// Unregisters the message view and stops any pending request before the activity is torn
		// down.
		mMessageView.unRegister(this);
		cancelAsyncTaskIfRunning();
		super.onDestroy();
	}
	

}
