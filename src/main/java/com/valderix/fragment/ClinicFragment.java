/*
 * Lists the doctor's clinic locations passed in as fragment arguments, and lets the user open a
 * clinic's detail screen or photo gallery and upload a clinic photo. onCreate reads the list from
 * the arguments, and onViewCreated builds the adapter and fills it through checkProfileData;
 * refreshData later loads new contents into it. A photo upload runs from onActivityResult through
 * decoding, a temporary file and an API call of type 277, whose reply arrives in onDataReceived.
 * The AsyncHttpRequest callbacks show and dismiss a progress dialog. The click handlers index
 * userClinicLocationMappingList by adapter position, so it must keep the adapter's order.
 */
package com.valderix.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.valderix.Valderix;
import com.valderix.activity.ClinicDetailActivity;
import com.valderix.activity.ClinicGalleryActivity;
import com.valderix.adapter.ClinicAdapter;
import com.valderix.bo.ClinicPhotoUpload;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.ImageUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi") public class ClinicFragment extends BaseFragment
	implements View.OnClickListener, AsyncHttpRequest.RequestListener, DialogInterface.OnCancelListener, ClinicAdapter.OnClinicPhotoListener, MyClickListener, ApiDataReceiveCallback {
	
	/**
	 * Created in onRequestStarted and dismissed on completion or error; null until a request has
	 * started.
	 */
	private RequestProgressDialog mRequestProgressDialog;
	private ClinicAdapter mClinicAdapter;
	@BindView(R.id.recyclerVw_clinics) RecyclerView recyclerVwClinics;
	/**
	 * Last image passed to getImagePathAndUpload; request code 7 reads this field instead of the
	 * result intent.
	 */
	private Uri selectedImageUri;
	/**
	 * Row data in adapter order; onCreate replaces this initial empty list with the one from the
	 * arguments.
	 */
	private ArrayList<UserClinicLocationMapping> userClinicLocationMappingList = new ArrayList<>();

	public ClinicFragment() {
	}

	/**
	 * Puts the list into the arguments so it is restored when the fragment is re-created; the cast
	 * needs the caller to pass an ArrayList, otherwise it throws ClassCastException.
	 */
	public static ClinicFragment getInstance(List<UserClinicLocationMapping> userClinicLocationMappings) {
		ClinicFragment clinicFragment = new ClinicFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("userClinicLocationMappings", (ArrayList<? extends Parcelable>) userClinicLocationMappings);
		clinicFragment.setArguments(bundle);
		return clinicFragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the arguments carry no such list this is null, and checkProfileData then leaves the
		// adapter empty.
		userClinicLocationMappingList = getArguments().getParcelableArrayList("userClinicLocationMappings");
	}

	@Override
	protected void initializePresenter() {

	}

	@Override
	protected void injectComponent(ApplicationComponent applicationComponent) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
			setUpFeedView();
		checkProfileData();
	}

	private void setUpFeedView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerVwClinics.setLayoutManager(linearLayoutManager);
		// Slide-in animation only from Lollipop; older devices fall back to the default animator.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			recyclerVwClinics.setItemAnimator(new SlideInItemAnimator());
		} else {
			recyclerVwClinics.setItemAnimator(new DefaultItemAnimator());
		}
		// Spaces the rows 4dp apart, converted to pixels for this screen.
		recyclerVwClinics.addItemDecoration(new RecyclerViewDecoration(RavenUtils.dipToPix(getResources(), 4), false));

		mClinicAdapter = new ClinicAdapter(getContext());
		mClinicAdapter.setClinicPhotoListener(this);
		recyclerVwClinics.setAdapter(mClinicAdapter);
	}

	@Override
	int getFragmentLayout() {
		return R.layout.fragment_clinic;
	}

	/**
	 * Reloads the adapter from the list and clears existing rows first, so repeated calls do not
	 * add duplicates; a null list leaves the adapter as it was.
	 */
	private void checkProfileData() {
		if (userClinicLocationMappingList != null) {
			if (mClinicAdapter.getItemCount() > 0) {
				mClinicAdapter.clear();
			}
			mClinicAdapter.addItems(userClinicLocationMappingList);
		}
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-OK result, including a cancel, skips the switch and only reaches super.
		if (resultCode == FragmentActivity.RESULT_OK) {
			switch (requestCode) {
			// Code 7 uses the URI stored in the field, not the intent's data.
			case 7:
				Uri selectedImageUri = this.selectedImageUri;
				if (selectedImageUri != null) {
					getImagePathAndUpload(selectedImageUri);
				}
				break;
			// Code 102 takes the picked image URI from the result intent.
			case 102:
				if (data.getData() != null) {
					getImagePathAndUpload(data.getData());
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stores the URI, decodes the image scaled to fit 640 by 480, saves a temporary copy and
	 * uploads that file's path; an empty path skips the upload.
	 */
	private void getImagePathAndUpload(Uri imageUrl) {
		this.selectedImageUri = imageUrl;
		Bitmap mBitmap =
				ImageUtils.decodeResourceFromUri(imageUrl, 640, 480, getActivity(), ImageUtils.ScalingLogic.FIT);
		String imagePath = RavenUtils.saveTempImage(mBitmap);
		if (StringUtils.isNotEmpty(imagePath))
			uploadClinicPhoto(imagePath);
	}

	private void uploadClinicPhoto(String imagePath) {
		// Request type 277 is the case onDataReceived handles; the temporary file path goes in the
		// uploadedFile parameter.
		RequestBuilder uploadClinicPhotos = new RequestBuilder(277);
		HashMap<String, String> map = new HashMap<>();
		map.put("uploadedFile", imagePath);
		uploadClinicPhotos.setExtraParameters(map);
		((Valderix) getActivity().getApplication()).apiController.hitApi(uploadClinicPhotos, this);
	}

	@Override
	public void onRequestCompleted(String response, int requestType) {
		ClinicPhotoUpload mClinicPhotoUpload = ParsingManager.doParsing(ClinicPhotoUpload.class, response);
		// Leaves the dialog up only for request type 105; any other type closes it here.
		if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing() && requestType != 105)
			mRequestProgressDialog.dismiss();
		if (mClinicPhotoUpload != null) {
			// Only status 200 counts as success, and only request type 146 then gets the success
			// toast and a list reload; other types do nothing on success.
			if (mClinicPhotoUpload.getStatus().getCode() == 200) {
				switch (requestType) {
				case 146:
					Utils.showToast(getActivity(), "Clinic photo uploaded successfully.");
					checkProfileData();
					break;
				}
			} else {
				// Shows the server's own status message, centred, for any status other than 200.
				Toast toast = Toast.makeText(getActivity(), (mClinicPhotoUpload.getStatus().getMessage()), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			// A null parse result gets the generic retry message instead.
			Toast toast = Toast.makeText(getActivity(), "Please try again after some time.", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onRequestError(Exception e, int requestType) {
		if (mRequestProgressDialog != null)
			mRequestProgressDialog.dismiss();
	}

	@Override
	public void onRequestStarted(int requestCode) {
		// Each start replaces the reference with a new dialog; cancelling it calls onCancel below,
		// which does nothing.
		mRequestProgressDialog = new RequestProgressDialog(getActivity(), getResources().getString(R.string.loading), requestCode);
		mRequestProgressDialog.setOnCancelListener(this);
		mRequestProgressDialog.show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onClinicPhotoClick(int position, int index) {
		Intent intent = new Intent(getActivity(), ClinicGalleryActivity.class);
		Bundle bundle = new Bundle();
		// position indexes this fragment's list, not the adapter, so both must hold rows in the
		// same order.
		bundle.putParcelable("clinicLocation", userClinicLocationMappingList.get(position).clinicLocation);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void refreshData(List<UserClinicLocationMapping> userClinicLocationMappings) {
		// Fills the existing list (created here if absent) rather than replacing it, so click
		// positions stay in step with the adapter.
		if (userClinicLocationMappingList == null)
			userClinicLocationMappingList = new ArrayList<>();
		// Cleared before refilling so the new contents replace the old rows rather than being
		// appended to them.
		userClinicLocationMappingList.clear();
		// The stored profile gives null for a doctor with no clinic yet.
		if (userClinicLocationMappings != null)
			userClinicLocationMappingList.addAll(userClinicLocationMappings);
		checkProfileData();
	}

	@Override public void onItemClick(int position, View v) {
		// Same position-to-list rule as onClinicPhotoClick; the whole mapping goes to the detail
		// screen as an intent extra.
		UserClinicLocationMapping userClinicLocationMapping = userClinicLocationMappingList.get(position);
		Intent intent = new Intent(getContext(), ClinicDetailActivity.class);
		intent.putExtra("clinicLocationMapping", userClinicLocationMapping);
		startActivity(intent);
	}

	@Override public void onItemLongClick(int position) {

	}

	@Override public void onDataReceived(String data, int requestType) {
		switch (requestType) {
			// Reply to uploadClinicPhoto: the dialog is dismissed in every case, then status 200
			// toasts success and reloads the adapter, any other status shows the server message,
			// and a null parse shows a retry message.
			case 277: {
				ClinicPhotoUpload clinicPhotoUpload = ParsingManager.doParsing(ClinicPhotoUpload.class, data);
				if (mRequestProgressDialog != null)
					mRequestProgressDialog.dismiss();
				if (clinicPhotoUpload != null) {
					if (clinicPhotoUpload.getStatus().getCode() == 200) {
						Utils.showToast(getActivity(), "Clinic photo uploaded successfully.");
						checkProfileData();
					} else {
						Toast toast = Toast.makeText(getActivity(), (clinicPhotoUpload.getStatus().getMessage()), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				} else {
					Toast toast = Toast.makeText(getActivity(), "Please try again after some time.", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
			break;
		}
	}

	/**
	 * Shows the error text from the API controller unchanged.
	 */
	@Override public void onError(String errorMsg) {
		RavenUtils.showToast(getActivity(),errorMsg);
	}
}
