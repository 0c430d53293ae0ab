/*
 * Lets a user send a recommendation request message to phone contacts. The screen shows how many
 * contacts are targeted, lets the user pick specific contacts in PromoteActivity or fall back to
 * every contact that has a phone number, and posts the request through the application's API
 * controller. Contact permission goes through RecommendationActivityPermissionsDispatcher, which
 * calls getNumberOfContacts once access is granted or onContactPermissionDenied when it is
 * refused. selectedContacts and selectedContactCount are shared state: the picker result or the
 * full contact read fills them, the confirm dialog reads them, and sendLimitedIcss splits them
 * into batches. Each batch response adds to a stored invite total, and that total decides when the
 * screen closes.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.dialogs.ContactSyncDialog;
import com.valderix.object.IcssSRO;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationActivity extends AppCompatActivity implements View.OnClickListener, ApiDataReceiveCallback {
	/**
	 * Set from the intent extra; decides whether leaving the screen simply finishes or first opens
	 * the home screen.
	 */
	private boolean isFromNavigationMenu;
	private EditText editText_message;
	private Button button_sendContacts;
	private Context mContext;
	/**
	 * Contacts the request goes to. It stays empty until the picker returns or the send-all path
	 * fills it, and an empty list at confirm time means send to all.
	 */
	private ArrayList<IcssSRO> selectedContacts = new ArrayList<>();
	private CustomFontTextView txtVw_selectedNumber;
	/**
	 * Progress dialog shared by the background read and the API callbacks; sendSelectedContactsOpr
	 * creates it only while the field is null.
	 */
	private ProgressDialog dialog;

	/**
	 * Accumulator that getAllICSS appends to and returns.
	 */
	private ArrayList<IcssSRO> allICSSSelect = new ArrayList<>();
	/**
	 * Count shown in the confirm dialog: the number of contacts with a phone number by default, or
	 * the size of the picker's result.
	 */
	private int selectedContactCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_promote_website2);

		getDataFromBundle();

		setupActionBar();
		initializeUiElements();

		AppPreferences.setAppOpenTime(mContext, String.valueOf(System.currentTimeMillis()));
		// With read access already granted, the dispatcher counts contacts at once. Otherwise the
		// sync dialog is shown first, and its button starts the same dispatcher call, which
		// requests the permission.
		if (RavenUtils.isReadContactPermissionGranted(this)) {
			RecommendationActivityPermissionsDispatcher.getNumberOfContactsWithCheck(this);
		} else {
			ContactSyncDialog contactSyncDialog = new ContactSyncDialog(this, new ContactSyncDialog.OnGetContactPermission() {
				@Override
				public void onGetContactPermissionTapped() {
					RecommendationActivityPermissionsDispatcher.getNumberOfContactsWithCheck(RecommendationActivity.this);
				}
			});
			contactSyncDialog.show();
		}
	}

	/**
	 * Counts contacts whose HAS_PHONE_NUMBER is 1 and shows that number as the default target.
	 * Only the count is read here; getAllICSS reads the rows later. A null cursor leaves the count
	 * at 0 and the label unchanged.
	 */
	public void getNumberOfContacts() {
		ContentResolver cr = getContentResolver();
		String projection[] = new String[]{ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.HAS_PHONE_NUMBER};
		String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?";
		String args[] = new String[]{"1"};

		Cursor contactsCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, projection,
				selection, args, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
		if (contactsCursor != null) {

			selectedContactCount = contactsCursor.getCount();
			txtVw_selectedNumber.setText(String.format(Locale.getDefault(), "%d contacts selected", selectedContactCount));
			contactsCursor.close();
		}
	}

	/**
	 * Called by the dispatcher when the permission is refused; shows a toast and closes the
	 * screen.
	 */
	public void onContactPermissionDenied() {
		Toast.makeText(this, "Contact permission denied", Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result so the dispatcher can match its request code and call
		// getNumberOfContacts or onContactPermissionDenied.
		RecommendationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}


	@SuppressLint("ClickableViewAccessibility")
	private void initializeUiElements() {

		String userDetails = AppPreferences.getUserDetails(this);
		UserLogin userLogin=null;
		// If the stored user details aren't valid JSON, the stack trace is printed and userLogin
		// stays null, so the message signs off with an empty name.
		try {
			userLogin=new UserLogin(new JSONObject(userDetails));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		txtVw_selectedNumber =  findViewById(R.id.txtVw_selectedNumber);
		txtVw_selectedNumber.setOnClickListener(this);
		// The cast needs the view's background to be a GradientDrawable; its fill becomes the
		// colour RavenUtils returns for "I".
		GradientDrawable gradientDrawable = (GradientDrawable) txtVw_selectedNumber.getBackground();
		gradientDrawable.setColor(RavenUtils.getColorForName(this, "I"));

		button_sendContacts =  findViewById(R.id.button_send);
		button_sendContacts.setOnClickListener(this);

		Button button_choose =  findViewById(R.id.button_choose);
		button_choose.setOnClickListener(this);

		CustomFontTextView txtVw_remind_later =  findViewById(R.id.txtVw_remind_later);
		txtVw_remind_later.setPaintFlags(txtVw_remind_later.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		txtVw_remind_later.setOnClickListener(this);

		editText_message =  findViewById(R.id.editText_message);
		editText_message.setText(String.format(Locale.getDefault(), "Hi,\nI'm asking for a brief recommendation of my work as a doctor that I can include in my Valderix website.\n\nThanks,\nDr. %s", userLogin != null ? userLogin.getUserName() : ""));

		// Puts the cursor after the prefilled text.
		editText_message.setSelection(editText_message.getText().toString().length());
		// Touches on the root layout hide the keyboard; returning false lets the touch continue to
		// other handlers.
		findViewById(R.id.mainlayout).setOnTouchListener((v, event) -> {
			RavenUtils.hideKeyboard(RecommendationActivity.this.getCurrentFocus(), RecommendationActivity.this);
			return false;
		});
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Recommendation");
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	private void getDataFromBundle() {
		// Without the extra the flag stays false, so leaving goes to the home screen.
		if (getIntent().hasExtra("is_from_navigation_menu")) {
			isFromNavigationMenu = getIntent().getBooleanExtra("is_from_navigation_menu", false);
		}
	}

	/**
	 * Used when the user confirms without picking contacts. It reads all contacts off the main
	 * thread, then batches them on the main thread in onPostExecute. The progress dialog shown in
	 * onPreExecute is the one the API callbacks later dismiss.
	 */
	private void sendAllICSSNotSelected() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				selectedContacts = getAllICSS();
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				sendLimitedIcss();
			}

			@Override
			protected void onPreExecute() {
				dialog = ProgressDialog.show(mContext, null, "Sending Invites...");
			}
		}.execute();
	}

	/**
	 * Uses the same phone-number filter as getNumberOfContacts but builds an IcssSRO per row,
	 * marked selected, with only the ID and display name filled. Numbers and emails are looked up
	 * per contact later in sendSelectedContactsOpr.
	 */
	private ArrayList<IcssSRO> getAllICSS() {
		ContentResolver cr = getContentResolver();
		String projection[] = new String[]{ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.HAS_PHONE_NUMBER};
		String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?";
		String args[] = new String[]{"1"};

		Cursor contactsCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, projection,
				selection, args, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
		if (contactsCursor != null) {
			try {
				if (contactsCursor.moveToFirst()) {
					do {
						ArrayList<String> contactNumbers = new ArrayList<>();
						ArrayList<String> emailList = new ArrayList<>();
						ArrayList<String> emailTypeList = new ArrayList<>();

						// The _id text is parsed to a Long. Any exception in the loop stops
						// reading but keeps the rows added so far.
						Long contactId = Long.parseLong(contactsCursor.getString(contactsCursor.getColumnIndex("_id")));
						String name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						String nickName = "";
						IcssSRO contact = new IcssSRO(contactId, name, null, nickName, contactNumbers, emailList, emailTypeList, null);
						contact.setSelected(true);
						allICSSSelect.add(contact);
					} while (contactsCursor.moveToNext());

				}
			} catch (Exception E) {
				E.printStackTrace();
			} finally {
				contactsCursor.close();
			}
		}
		return allICSSSelect;
	}

	/**
	 * The count in the message comes from selectedContactCount: 1 gives "1 contact" and 3 gives "3
	 * contacts".
	 */
	public void showConfirmDialogForRequest() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Send Recommendation");
		String msg = String.format(Locale.getDefault(), "Are you sure you want to send the recommendation message to %d %s?", selectedContactCount, selectedContactCount > 1 ? "contacts" : "contact");
		builder.setMessage(msg);

		builder.setPositiveButton("Yes", (dialog, which) -> {
			// An empty selection means no contacts were picked, so every contact with a phone
			// number is read and sent. In the testing phase nothing is sent on this path.
			if (selectedContacts.size() == 0) {
				if (!Valderix.IS_TESTING_PHASE) {
					sendAllICSSNotSelected();
				}
			} else {
				sendLimitedIcss();
			}
		});

		builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

		builder.show();
	}

	// Sends the selected contacts in batches of up to 50
	private void sendLimitedIcss() {
		// The inner loop advances icssCount itself, adding one contact per step and sending when
		// 50 are collected or the list ends; the outer increment then moves past the last contact
		// sent. Example: 120 contacts give batches of indexes 0-49, 50-99 and 100-119.
		for (int icssCount = 0; icssCount < selectedContacts.size(); icssCount++) {
			ArrayList<IcssSRO> limitICSS = new ArrayList<>();
			for (int limit_count = 0; limit_count < 50; limit_count++) {
				IcssSRO contact = selectedContacts.get(icssCount);
				limitICSS.add(contact);
				if (limit_count == 49) {
					sendSelectedContactsOpr(limitICSS);
					break;
				} else {
					if (icssCount + 1 < selectedContacts.size()) {
						icssCount++;
					} else {
						sendSelectedContactsOpr(limitICSS);
						break;
					}
				}
			}
		}
	}

	/**
	 * Builds one request (id 2046) for a batch: the auth token, the trimmed message, and for the
	 * contact at batch index i the keys contacts[i].name, contacts[i].mobile and
	 * contacts[i].email. Indexes restart at 0 in every batch. Mobile and email are looked up in
	 * the contacts provider by contact ID; a contact without them simply lacks those keys.
	 */
	private void sendSelectedContactsOpr(final ArrayList<IcssSRO> limitICSSList) {
		RequestBuilder requestBuilder = new RequestBuilder(2046);
		Map<String, String> params = new ArrayMap<>();

		params.put("authToken", AppPreferences.getAuthToken(mContext));
		params.put("customMessage", editText_message.getText().toString().trim());
		int i = 0;
		if (limitICSSList != null && limitICSSList.size() != 0) {
			for (IcssSRO contact : limitICSSList) {

				params.put(String.format("contacts[%s].name", i), contact.getICSSName());

				// Get the contact's phone and email from the database
				long number = contact.getICSSId();

				String colmns[] = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
				// Only mobile-type numbers match, and only the first row is used.
				String whereClause = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
				String whereClauseArgs[] = new String[]{String.valueOf(number)};

				Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						colmns, whereClause, whereClauseArgs, null);


				if (cursorPhone != null) {
					try {
						if (cursorPhone.moveToFirst()) {
							String num = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							ValderixLogger.d("number", num);
							// Spaces are stripped, so "98765 43210" becomes "9876543210"; other
							// characters such as dashes remain.
							num = num.replace(" ", "");
							params.put(String.format("contacts[%s].mobile", i), num);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						cursorPhone.close();
					}

				}

				String colmns1[] = new String[]{ContactsContract.CommonDataKinds.Email.DATA};
				String whereClause1 = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
				String whereClauseArgs1[] = new String[]{String.valueOf(number)};

				Cursor cursorEmail = this.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						colmns1, whereClause1, whereClauseArgs1, null);

				if (cursorEmail != null) {
					try {
						// Only the first email row is used.
						if (cursorEmail.moveToFirst()) {
							String e_mail = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
							params.put(String.format("contacts[%s].email", i), e_mail);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						cursorEmail.close();
					}

				}
				i++;
			}
		}
		requestBuilder.setExtraParameters(params);
		// On the send-all path the dialog from onPreExecute is reused; on the picked-contacts path
		// it is created here for the first batch.
		if (dialog == null) {
			dialog = ProgressDialog.show(mContext, null, "Sending Invites...");
		}
		Valderix application = (Valderix) getApplication();
		application.apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
			@Override
			public void onDataReceived(String response, int requestId) {
				// Each successful batch adds its size to the stored total, which the send button
				// resets to 0.
				int initialCount = AppPreferences.getNumICSSInvitesDone(mContext);
				AppPreferences.setNumICSSInvitesDone(mContext, initialCount + (limitICSSList != null ? limitICSSList.size() : 0));

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// Example: 120 selected contacts give a threshold of 120, so the screen closes
				// once the totals from all three batches reach 120. A failed batch adds nothing to
				// the total.
				if (AppPreferences.getNumICSSInvitesDone(mContext) >= selectedContacts.size()) {
					AppPreferences.setIsInvitesSent(mContext, true);
					Utils.showToast(mContext, "Recommendation requests have been successfully sent.");
					Intent mIntent = new Intent(RecommendationActivity.this, NewHomeScreenActivity.class);
					startActivity(mIntent);
					RecommendationActivity.this.finish();
				}

			}

			@Override
			public void onError(String errorMessage) {
				// A failed batch only dismisses the dialog and shows a toast. The total stays
				// short, so the screen stays open.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				Utils.showToast(mContext, "Could not send recommendation requests. Please try again.");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the PromoteActivity picker started in onClick; a result other than
		// RESULT_OK keeps the previous selection.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				selectedContacts = data.getParcelableArrayListExtra("selectedContacts");
				// An empty pick disables sending; otherwise the count and the singular or plural
				// label follow the list size.
				if (selectedContacts.size() != 0) {
					selectedContactCount = selectedContacts.size();
					button_sendContacts.setEnabled(true);
					if (selectedContacts.size() == 1) {
						txtVw_selectedNumber.setText(String.format(Locale.getDefault(), "%d contact selected", selectedContacts.size()));
					} else {
						txtVw_selectedNumber.setText(String.format(Locale.getDefault(), "%d contacts selected", selectedContacts.size()));

					}
				} else {
					selectedContactCount = 0;
					txtVw_selectedNumber.setText("No contact selected");
					button_sendContacts.setEnabled(false);
				}
			}
		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Get Recommendations Screen");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow follows the same path as the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// From the navigation menu the screen just closes; otherwise the home screen is opened
		// before closing.
		if (isFromNavigationMenu) {
			finish();
		} else {
			Intent actionIntent = new Intent(this, NewHomeScreenActivity.class);
			startActivity(actionIntent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			// Tapping the count label or the choose button opens the same picker.
			case R.id.txtVw_selectedNumber:
			case R.id.button_choose:

				Intent selectContactIntent = new Intent(this, PromoteActivity.class);
				startActivityForResult(selectContactIntent, 1);

				break;
			case R.id.button_send:
				// The invite total restarts at 0 before each send, so the close check in
				// sendSelectedContactsOpr counts only this round.
				AppPreferences.setNumICSSInvitesDone(mContext, 0);
				showConfirmDialogForRequest();
				break;
			case R.id.txtVw_remind_later:

				if (isFromNavigationMenu) {
					finish();
				} else {
					Intent intent = new Intent(RecommendationActivity.this, NewHomeScreenActivity.class);
					startActivity(intent);
					finish();
				}

				break;
		}

	}

	/**
	 * The activity's own callback methods do nothing; API responses go to the anonymous callback
	 * in sendSelectedContactsOpr.
	 */
	@Override
	public void onDataReceived(String response, int requestId) {

	}

	@Override
	public void onError(String errorMessage) {
	}


}
