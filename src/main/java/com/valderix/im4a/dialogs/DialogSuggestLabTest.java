/*
 * Lets the user search lab tests by typing, collect the chosen tests as removable rows, and submit
 * them for one conversation. Typing two or more characters sends a type 2030 search, and the
 * parsed results refill both the dropdown adapter and labTestArrayList. Picking an item stores it
 * in selectedlabTests and adds a row through addSingleTest. The Suggest button sends a type 2031
 * request listing the selected names, and onDataReceived routes each response by its type to the
 * matching parser. A successful submit posts a chat refresh event and closes the dialog.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.object.SuggestLabTestResponse;
import com.valderix.im4a.object.SuggestLabTestResponse.LabTests;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DialogSuggestLabTest extends DialogFragment implements
			AdapterView.OnItemSelectedListener,
		ApiDataReceiveCallback,
		AdapterView.OnItemClickListener,
		TextWatcher {

	private Context mContext;
	private String conversationCode;
	private LinearLayout lnrLyt_selectedTests;
	private AutoCompleteTextView autocomplete_labtests;
	private ArrayAdapter<String> autocompleteAdapter;
	/**
	 * Filled in the same order as autocompleteAdapter, because onItemClick looks up the clicked
	 * dropdown item's display name here.
	 */
	private ArrayList<LabTests> labTestArrayList = new ArrayList<>();
	private RequestProgressDialog mRequestProgressDialog;
	/**
	 * Maps each selected test's code to its name. Keying by code lets onItemClick reject a repeat
	 * pick and lets a row's delete icon remove its entry by the code kept in its tag.
	 */
	private Map<String,String> selectedlabTests = new HashMap<>();
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mContext = getActivity();

		// Requires arguments carrying "conversationCode"; if getArguments() returns null, this
		// line throws.
		conversationCode  = getArguments().getString("conversationCode");

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View view = inflater.inflate(R.layout.dialog_suggest_lab_test, null);

		lnrLyt_selectedTests = (LinearLayout) view.findViewById(R.id.lnrLyt_selectedTests);

		autocomplete_labtests = (AutoCompleteTextView)view.findViewById(R.id.autocomplete_labtests);
		autocompleteAdapter =  new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line);
		autocompleteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		autocompleteAdapter.clear();
		// Matches the length check in onTextChanged, so the dropdown opens only once a search can
		// have been sent.
		autocomplete_labtests.setThreshold(2);
		autocomplete_labtests.setAdapter(autocompleteAdapter);
		autocomplete_labtests.addTextChangedListener(this);
		autocomplete_labtests.setOnItemClickListener(this);
		autocomplete_labtests.setDropDownHeight(RavenUtils.dipToPix(getResources(),200));

		builder.setView(view);
		// Listeners are null here and are set in onStart instead. An AlertDialog button wired
		// through the builder always dismisses on click, but Suggest must stay open when nothing
		// is selected or the request fails.
		builder.setPositiveButton("Suggest",null);
		builder.setNegativeButton("Cancel",null);

		Dialog dialog = builder.create();
		dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// A DialogFragment shows its dialog in super.onStart(), and the buttons exist only after
		// that, so the listeners are attached after the call.
		AlertDialog d = (AlertDialog) getDialog();
		if (d != null) {
			Button positiveButton = d
					.getButton(Dialog.BUTTON_POSITIVE);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hitServerRequest();
					RavenUtils.hideKeyboard(getActivity().getCurrentFocus(),getActivity());
				}
			});

			Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getDialog().cancel();
					RavenUtils.hideKeyboard(getActivity().getCurrentFocus(),getActivity());
				}
			});
		}
	}

	private void hitServerRequest() {

		// With an empty selection this returns after the toast, so no request is sent and no
		// progress dialog opens.
		if(selectedlabTests.size() == 0){
			RavenUtils.showToast(mContext,"Please select at least one lab test to suggest.");
			return;
		}

		mRequestProgressDialog = new RequestProgressDialog(mContext,"Requesting..", 2031);
		// The fragment itself is the cancel listener, so cancelling the progress dialog reaches
		// the fragment's onCancel.
		mRequestProgressDialog.setOnCancelListener(this);
		mRequestProgressDialog.show();

		RequestBuilder requestBuilder = new RequestBuilder(2031);
		Map<String,String> extraParams = new ArrayMap<>();
		extraParams.put("conversationCode",conversationCode);

		int paramCount = 0;

		// Sends names, not codes, as indexed parameters in the HashMap's iteration order, which
		// need not match the order the tests were picked. For two picks the keys are testNames[0]
		// and testNames[1].
		for(String labName : selectedlabTests.values()){
			extraParams.put("testNames["+String.valueOf(paramCount)+"]",labName);
			paramCount++;
		}

		requestBuilder.setExtraParameters(extraParams);
		ImRegister.RavenRegisterInterface appInstance =
				ImRegister.getAppInstance();
		Call<String> call = appInstance.getApiFromType(requestBuilder);
		NetworkManager.getDataFromApi(call, this, 2031);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id ) {}

	private void addSingleTest(LabTests labTests){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row is inflated without a parent. The delete icon's tag holds the test code, so its
		// click handler removes the map entry for this exact row.
		View view = inflater.inflate(R.layout.lab_test_single_item, null);

		CustomFontTextView txtVw_singletest = (CustomFontTextView) view.findViewById(R.id.txtVw_singletest);
		txtVw_singletest.setText(labTests.displayName);

		ImageView imgVw_delete = (ImageView)view.findViewById(R.id.imgVw_delete);
		imgVw_delete.setTag(labTests.code);

		imgVw_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes both the row and its map entry, so a removed test can be picked again
				// and is left out of the next submit.
				lnrLyt_selectedTests.removeView(view);
				selectedlabTests.remove(v.getTag());
			}
		});

		lnrLyt_selectedTests.addView(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

	@Override
	public void onDataReceived(String response, int type) {

		// Dismisses whatever progress dialog is showing before dispatching, for either response
		// type. Types other than 2030 and 2031 are ignored after that.
		if (mRequestProgressDialog != null) {
			if (mRequestProgressDialog.isShowing()) {
				mRequestProgressDialog.dismiss();
			}
		}
		switch (type){
			case 2030:
				try {
					parseResponseUsingExecutor(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 2031:
				try {
					parseSubmitResponseUsingExecutor(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	private void parseSubmitResponseUsingExecutor(String response) {
		new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
			@Override
			public void onParsingCompleted(SubmitApiResponse submitApiResponse) {
				if (submitApiResponse != null) {
					if (submitApiResponse.status.getCode() == 200) {
						// The refresh event goes out 100 ms later on the main thread, while the
						// dialog is cancelled right away below.
						Handler handler = new Handler(Looper.getMainLooper());
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								EventBus.getDefault().post(new FragmentChat.EventRefreshPrivateChat());
							}
						}, 100);
						getDialog().cancel();
						return;
					}
					// A non-200 status keeps the dialog open and shows the server's message; a
					// null parse result does nothing.
					RavenUtils.showToast(mContext,submitApiResponse.status.getMessage());
				}
			}
		});
	}

	@Override
	public void onError(String error) {
		// The toast shows only while the submit progress dialog is up, so a failed search, which
		// opens no progress dialog, shows nothing.
		if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
			mRequestProgressDialog.dismiss();
			RavenUtils.showToast(mContext, error);
		}
	}

	private void parseResponseUsingExecutor(String response) {
		new ParsingExecutor<SuggestLabTestResponse>().execute(SuggestLabTestResponse.class, response, new ParsingExecutor.ParsingCallback<SuggestLabTestResponse>() {
			@Override
			public void onParsingCompleted(SuggestLabTestResponse result) {

				if (result.status.getCode() == 200) {
					// The previous results are dropped, so the dropdown holds only the latest
					// search's tests.
					autocompleteAdapter.clear();
					labTestArrayList.clear();
					for (LabTests labTests : result.labTests) {
						labTestArrayList.add(labTests);
						autocompleteAdapter.add(labTests.displayName);
					}

					// Refresh the dropdown with the new suggestions
					autocompleteAdapter.getFilter().filter("",null);
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {

			// The adapter holds only display names, so the picked test is the first entry in
			// labTestArrayList with an equal displayName. Two tests sharing a display name resolve
			// to the first of them.
			String clicked = autocompleteAdapter.getItem(position);
			LabTests picked = null;
			for (LabTests labTests : labTestArrayList) {
				if (labTests.displayName != null && labTests.displayName.equals(clicked)) {
					picked = labTests;
					break;
				}
			}
			// When nothing matches, the selection stays unchanged and only the input is cleared.
			if (picked == null) {
				autocomplete_labtests.setText("");
				return;
			}
			// A code already in the map is rejected with a toast instead of adding a second row.
			if(!selectedlabTests.containsKey(picked.code)) {
				selectedlabTests.put(picked.code, picked.name);
				addSingleTest(picked);
			}else{
				RavenUtils.showToast(getActivity(),"You have already selected this test!!");
			}

			// Clearing the input fires onTextChanged with length 0, and the length check stops it
			// before any search.
			autocomplete_labtests.setText("");
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Choosing a dropdown item writes its text into the field; this guard keeps that write
		// from starting a search for the chosen name.
		if (autocomplete_labtests.isPerformingCompletion()) {
			return;
		}
		if (charSequence.length() < 2) {
			return;
		}

		// Each change to two or more characters sends its own search, with no delay and no
		// cancelling of earlier ones.
		hitSearchLabTestRequest(charSequence.toString());
	}

	private void hitSearchLabTestRequest(String keyWord) {
		RequestBuilder requestBuilder = new RequestBuilder(2030);
		Map<String,String> extraParams = new ArrayMap<>();
		extraParams.put("keyword",keyWord);
		// Caps each search at ten results.
		extraParams.put("maxResults","10");

		requestBuilder.setExtraParameters(extraParams);
		ImRegister.RavenRegisterInterface appInstance =
				ImRegister.getAppInstance();
		Call<String> call = appInstance.getApiFromType(requestBuilder);
		NetworkManager.getDataFromApi(call, this, 2030);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
