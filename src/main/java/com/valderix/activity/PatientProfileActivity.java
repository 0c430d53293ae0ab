/*
 * Shows a patient's personal, address and medical details in three sections that expand and
 * collapse, and offers an edit link. onCreate reads the three data objects from the launching
 * Intent and hands each to the presenter along with the layout it should fill. By then
 * super.onCreate must have set toolbar, the section views and patientProfilePresenter, because
 * they are used right after it returns. A tap on a section heading flips that section's flag, and
 * the presenter updates the arrow and layouts; the edit icon opens a URL and closes the screen.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.R;
import com.valderix.bo.AddressSRO;
import com.valderix.bo.MedicalDTO;
import com.valderix.bo.PatientSRO;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.PatientProfilePresenter;

public class PatientProfileActivity extends BaseViewPresenterActivity<PatientProfilePresenter> {
	PatientProfilePresenter patientProfilePresenter;

	CustomFontTextView txtHeadingPersonal;
	ImageView imgArrowPersonal;
	ConstraintLayout clPersonalDetails;
	LinearLayout llPersonalDetails;
	CustomFontTextView txtHeadingAddress;
	ImageView imgArrowAddress;
	ConstraintLayout clAddressDetails;
	LinearLayout llAddressDetails;
	CustomFontTextView txtHeadingMedical;
	ImageView imgArrowMedical;
	ConstraintLayout clMedicalDetails;
	LinearLayout llMedicalDetails;
	Toolbar toolbar;
	AppBarLayout appBar;
	ImageView imgEdit;
	/**
	 * The three flags start false and are flipped before each presenter call, so the first tap on
	 * a heading passes true and the second passes false.
	 */
	boolean isPersonalDetailsExpanded, isAddressDetailsExpanded, isMedicalDetailsExpanded;

	PatientSRO patientSRO;
	AddressSRO addressSRO;
	MedicalDTO medicalDTO;

	@Override
	protected int getMainLayout() {
		return R.layout.activity_patient_profile;
	}

	@Override
	public void injectComponent(ApplicationComponent component) {
		component.inject(this);
	}

	@Override
	public void initializePresenter() {
		super.initializePresenter(patientProfilePresenter, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The keys must match those the caller used when it built the Intent; an absent extra
		// leaves the field null, and onImgEditClicked needs patientSRO to be non-null.
		patientSRO = getIntent().getParcelableExtra("patientSRO");
		addressSRO = getIntent().getParcelableExtra("address_sro");
		medicalDTO = getIntent().getParcelableExtra("medical_dto");

		patientProfilePresenter.setPersonalData(patientSRO, llPersonalDetails);
		patientProfilePresenter.setAddressData(addressSRO, llAddressDetails);
		patientProfilePresenter.setMedicalData(medicalDTO, llMedicalDetails);
	}

	/**
	 * Chooses the section by the clicked view's id; ids other than the three headings fall through
	 * and change nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.clPersonalDetails: // clPersonalDetails
				isPersonalDetailsExpanded = !isPersonalDetailsExpanded;
				patientProfilePresenter.onHeadingClicked(isPersonalDetailsExpanded, imgArrowPersonal, clPersonalDetails, llPersonalDetails);
				break;
			case R.id.clAddressDetails: // clAddressDetails
				isAddressDetailsExpanded = !isAddressDetailsExpanded;
				patientProfilePresenter.onHeadingClicked(isAddressDetailsExpanded, imgArrowAddress, clAddressDetails, llAddressDetails);
				break;
			case R.id.clMedicalDetails: // clMedicalDetails
				isMedicalDetailsExpanded = !isMedicalDetailsExpanded;
				patientProfilePresenter.onHeadingClicked(isMedicalDetailsExpanded, imgArrowMedical, clMedicalDetails, llMedicalDetails);
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			// The home button enabled in onCreate acts as a back press and reports the item as
			// handled.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the edit URL from the patient id, opens it with ACTION_VIEW, then sets RESULT_OK and
	 * finishes, so the caller receives the result after this screen closes.
	 */
	public void onImgEditClicked() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(patientProfilePresenter.getPatientEditURL(patientSRO.getId())));
		startActivity(browserIntent);
		setResult(Activity.RESULT_OK, new Intent(this, PatientDetailActivity.class));
		finish();
	}
}
