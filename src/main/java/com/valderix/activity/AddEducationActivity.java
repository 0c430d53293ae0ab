/*
 * Runs the screen for adding, editing or deleting one education entry made of an institute, a
 * degree and a year of passing. On create it loads degree and institute suggestions from DBAdapter
 * and fills the year spinner with a placeholder followed by 1950 through the current year. If the
 * launching intent carries a "userEducation" parcelable, that entry fills the form and becomes the
 * edit target held in mUserEducation. The tick action validates the form and then sends request
 * 2096 through ApiController, and the delete action asks for confirmation and then sends request
 * 2097. onDataReceived mirrors a successful result into the local database and closes the screen,
 * and failures show a centered toast.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valderix.bo.UserEducation;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.ApiController;
import com.valderix.utils.AsyncHttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AddEducationActivity extends BaseActivity implements
		AsyncHttpRequest.RequestListener,ApiDataReceiveCallback {

	/**
	 * Filled in by AddEducationActivity_ViewBinding and set back to null by its unbind.
	 */
	Spinner spinnerYear;
	AutoCompleteTextView edtTxtInstitute,edtTxtDegree;

	CustomFontTextView txtVwHintYear,txtVwHintDegree,txtVwHintInstitute;

	/**
	 * Entry being edited, read from the launching intent; null means a new entry. It decides
	 * whether delete is shown, whether an id is sent, and whether a success is stored as an update
	 * or an add.
	 */
	private UserEducation mUserEducation;

	private List<String> mListInstitute;
	private List<String> mListDegree;
	/**
	 * Index 0 is the placeholder "Select Year", so spinner position 0 means no year is chosen;
	 * years follow in ascending order from index 1.
	 */
	private List<String> mListYear;
	private DBAdapter dbAdapter;
	private ApiController apiController;

	/**
	 * Set in onCreateOptionsMenu; disabled while a delete request is in flight and enabled again
	 * on its response or on an error.
	 */
	private MenuItem deleteItem;

	/**
	 * Order matters: init reads dbAdapter, initView needs the lists that init loaded, and
	 * getBundleData looks up the stored year in mListYear, so generateYearList must run before it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupActionBar();
		init();
		initView();

		generateYearList();

		getBundleData();

	}

	@Override
	protected int getMainLayout() {
		return R.layout.activity_add_education;
	}

	@Override
	public void injectComponent(ApplicationComponent applicationComponent) {
		dbAdapter = applicationComponent.dbAdapter();
		apiController = applicationComponent.apiController();
	}

	@Override
	public void initializePresenter() {

	}

	private void setupActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.setTitle("Education Details");
		ab.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_patient, menu);

		// Delete is made visible only when an existing entry is being edited.
		deleteItem = menu.findItem(R.id.action_delete);
		if (mUserEducation != null) {
			deleteItem.setVisible(true);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		case R.id.action_new_tick:

			// Invalid input shows a toast and sends nothing; the menu event is consumed either
			// way.
			if (isDataValid())
				addUpdateEducationToServer();
			return true;

		case R.id.action_delete:

			showConfirmDialog();

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void init() {
		mListYear = new ArrayList<String>();
		// Either list may be null, and initView then leaves that field without suggestions.
		mListDegree = dbAdapter.getDegreeList();
		mListInstitute = dbAdapter.getInstituteList();

	}

	/**
	 * Builds the year list and attaches it; for example, position 1 holds "1950" and the last
	 * position holds the current year.
	 */
	private void generateYearList() {
		Calendar calender = Calendar.getInstance();
		int currentYear = calender.get(Calendar.YEAR);
		mListYear.add("Select Year");
		// The loop includes the current year, so a year of passing in the current year can be
		// chosen.
		for (int i = 1950; i <= currentYear; i++) {

			mListYear.add(String.valueOf(i));
		}

		ArrayAdapter<String> mArrayAdapterYear = new ArrayAdapter<>(
				AddEducationActivity.this, com.valderix.network.R.layout.custom_spinner_item,
				mListYear);
		spinnerYear.setAdapter(mArrayAdapterYear);
	}

	@SuppressLint("NewApi")
	private void initView() {

    	if (mListDegree != null) {
			ArrayAdapter<String> mArrayAdapterDegree = new ArrayAdapter<>(
					AddEducationActivity.this, android.R.layout.simple_spinner_dropdown_item,
					mListDegree);
			edtTxtDegree.setAdapter(mArrayAdapterDegree);
		}

		if (mListInstitute != null) {
			ArrayAdapter<String> mArrayAdapterInstitute = new ArrayAdapter<>(
					this,android.R.layout.simple_spinner_dropdown_item,
					mListInstitute);	
			edtTxtInstitute.setAdapter(mArrayAdapterInstitute);
		}
	}

	/**
	 * Any extras bundle puts the screen into edit mode; the year is preselected by matching
	 * yearOfPassing as a string against the entries of mListYear.
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			mUserEducation = bundle.getParcelable("userEducation");

			spinnerYear
					.setSelection(mListYear.indexOf(mUserEducation.yearOfPassing));
			edtTxtInstitute.setText(mUserEducation.institute);
			edtTxtDegree.setText(mUserEducation.degree);			

		}
	}

	/**
	 * Sends one entry as index 0 of userEducationSROs; the id key is added only when editing, and
	 * a new entry is sent without it.
	 */
	private void addUpdateEducationToServer() {
		// 2096: add or update education request
		RequestBuilder request = new RequestBuilder(2096);
		Map<String, String> map = new ArrayMap<>();

		map.put("userEducationSROs[0].institute", edtTxtInstitute.getText().toString());
		map.put("userEducationSROs[0].degree",edtTxtDegree.getText().toString());
		// The selected item is the year string; isDataValid has already rejected the placeholder
		// at position 0.
		map.put("userEducationSROs[0].yearOfPassing",spinnerYear.getSelectedItem().toString());

		if (mUserEducation != null) {
			map.put("userEducationSROs[0].id", mUserEducation.id + "");
		}

		request.setExtraParameters(map);
		apiController.hitApi(request,this);
	}

	/**
	 * Disabling delete right after sending prevents repeated deletes until the 2097 response or
	 * onError enables it again.
	 */
	private void deleteEducationFromServer() {
		// 2097: delete education request
		RequestBuilder request = new RequestBuilder(2097);
		Map<String, String> map = new ArrayMap<>();
		if (mUserEducation != null) {
			map.put("userEducationSROs[0].id", mUserEducation.id + "");
		}

		request.setExtraParameters(map);
		apiController.hitApi(request,this);
		deleteItem.setEnabled(false);
	}

	/**
	 * Checks degree, then institute, then year, and stops at the first failure so only one toast
	 * appears; text made only of whitespace counts as empty.
	 */
	private boolean isDataValid() {
		if (edtTxtDegree.getText().toString().trim().length() == 0) {
			Toast toast = Toast.makeText(this, "Please select degree",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return false;
		} 
		else if (edtTxtInstitute.getText().toString().trim().length() == 0) {
			Toast toast = Toast.makeText(this, "Please select institute",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return false;
		} 
		else if (spinnerYear.getSelectedItemPosition() == 0) {
			Toast toast = Toast.makeText(this, "Please select year of passing",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return false;
		}
		return true;
	}

	@Override
	public void onRequestCompleted(String jsonResponse, int RequestCode) {

		ProfileData profileData = ParsingManager.doParsing(ProfileData.class,
				jsonResponse);
		if (profileData != null) {
			// Only status 200 changes the database; any other code shows the server's message, and
			// the screen closes in every case.
			if (profileData.getStatus().getCode() == 200) {
				// 102: add, 103: edit, 104: delete
				if (RequestCode == 102) {

					dbAdapter.addUserEducation(profileData.getData()
							.getUserEducationSRO().get(0));

				} else if (RequestCode == 103) {

					dbAdapter.updateUserEducation(profileData.getData()
							.getUserEducationSRO().get(0));

				} else if (RequestCode == 104) {
					dbAdapter.deleteUserEducation(mUserEducation);
				}

			} else {
				Toast toast = Toast.makeText(this, profileData.getStatus()
						.getMessage(), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else {
			Toast toast = Toast.makeText(this, "Please try after some time.",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		finish();

	}

	@Override
	public void onRequestError(Exception error, int RequestCode) {
	}

	@Override
	public void onRequestStarted(int RequestCode) {
		RequestProgressDialog m_requestProgressDialog = new RequestProgressDialog(
				this, getResources().getString(
						R.string.notify_new_issue_request_progress_dialog),
				RequestCode);
		m_requestProgressDialog.show();
	}

	/**
	 * The delete request is sent only from the Yes button; No just closes the dialog.
	 */
	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Alert");
		builder.setMessage("Are you sure you want to delete the education?");

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

                        deleteEducationFromServer();

						dialog.cancel();
					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	/**
	 * Called from the institute text watcher. It fades the institute hint in when text appears and
	 * out when the field empties; the alpha checks mean a label caught mid-fade, with an alpha
	 * between 0 and 1, gets no new animation.
	 */
	void onCityTextChanged(CharSequence charSequence) {
		if (charSequence.length() > 0) {
			if (txtVwHintInstitute.getAlpha() == 0) {
				txtVwHintInstitute.animate().alpha(1.0f);
			}
		} else {
			if (txtVwHintInstitute.getAlpha() == 1) {
				txtVwHintInstitute.animate().alpha(0);
			}
		}
	}

	/**
	 * Same fade rule as onCityTextChanged, but for the degree hint label.
	 */
	void onStateTextChanged(CharSequence charSequence) {
		if (charSequence.length() > 0) {
			if (txtVwHintDegree.getAlpha() == 0) {
				txtVwHintDegree.animate().alpha(1.0f);
			}
		} else {
			if (txtVwHintDegree.getAlpha() == 1) {
				txtVwHintDegree.animate().alpha(0);
			}
		}
	}

	/**
	 * Request 2096 covers both add and update: mUserEducation decides whether the first returned
	 * entry is stored with updateUserEducation or addUserEducation.
	 */
	@Override
	public void onDataReceived(String response, int requestCode) {
		switch (requestCode) {
			case 2096:
				ProfileData profileData = ParsingManager.doParsing(ProfileData.class, response);
				if (profileData != null) {
					if (profileData.getStatus().getCode() == 200) {
						if (mUserEducation != null)
							dbAdapter.updateUserEducation(profileData.getData().getUserEducationSRO().get(0));
						else
							dbAdapter.addUserEducation(profileData.getData().getUserEducationSRO().get(0));
					} else {
						Toast toast = Toast.makeText(this, profileData.getStatus().getMessage(), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				} else {
					Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				// Posted on the main looper with a 100 ms delay, so it fires after finish() below
				// has been called; it is posted whatever the outcome of the request.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBus.getDefault().post(new EventProfileUpdated());
					}
				}, 100);
				finish();
				break;

			case 2097:
				// Enabled again before parsing, so a delete that fails can be tried again.
				deleteItem.setEnabled(true);
				parseDeleteResponse(response);
				break;
		}

	}

	/**
	 * Parses through ParsingExecutor; only a non-null result with status 200 removes the local
	 * entry and closes the screen, and any other result leaves the screen open without a message.
	 */
	private void parseDeleteResponse(String response) {
		new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
			@Override
			public void onParsingCompleted(SubmitApiResponse submitApiResponse) {
				if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
					dbAdapter.deleteUserEducation(mUserEducation);
					finish();
				}
			}
		});
	}

	@Override
	public void onError(String error) {
		// Delete is enabled again so the user can retry; the screen stays open after any failed
		// request.
		deleteItem.setEnabled(true);
		Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
