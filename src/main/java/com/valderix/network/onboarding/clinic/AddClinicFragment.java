/*
 * Hosts the add-clinic form and forwards each tap on the address, availability and continue
 * controls to the injected presenter. The presenter replies through the AddClinic.View methods.
 * The hosting activity must implement AddClinicListener, which is told when a clinic is added or
 * the step is skipped. The chosen country is stored as the country-code view's tag and read back
 * when continue is pressed. onViewCreated applies user-config visibility flags before calling
 * presenter.start, and onDestroyView calls dropView to pair with the takeView in
 * initializePresenter.
 */
package com.valderix.network.onboarding.clinic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.di.component.UploadDocumentComponent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class AddClinicFragment extends BaseFragment implements AddClinic.View {

    /**
     * Filled by injectComponent through UploadDocumentComponent. takeView and every tap handler
     * dereference it, so it must be injected before any of them runs.
     */
    @Inject
    AddClinic.Presenter presenter;

    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.editText_clinictName)
    EditText editTextClinictName;
    @BindView(R.id.textInput_clinic_name)
    TextInputLayout textInputClinicName;
    @BindView(R.id.txtVw_country_code)
    CustomFontTextView txtVwCountryCode;
    @BindView(R.id.editText_clinic_phone)
    EditText editTextClinicPhone;
    @BindView(R.id.textInput_clinic_phone)
    TextInputLayout textInputClinicPhone;
    @BindView(R.id.txtVw_hintAddress)
    CustomFontTextView txtVwHintAddress;
    @BindView(R.id.txtVw_address)
    CustomFontTextView txtVwAddress;
    @BindView(R.id.txtVw_hintAvailability)
    CustomFontTextView txtVwHintAvailability;
    @BindView(R.id.txtVw_availability)
    CustomFontTextView txtVwAvailability;
    @BindView(R.id.editText_clinic_fee)
    EditText editTextClinicFee;
    @BindView(R.id.textInput_clinic_fee)
    TextInputLayout textInputClinicFee;
    @BindView(R.id.button_continue)
    CircularProgressButton buttonContinue;
    @BindView(R.id.txtVw_later)
    Button txtVwLater;

    @OnClick(R.id.txtVw_later)
    public void onTxtVwLaterClicked() {
        // addClinicListener is set in onAttach, so this relies on the fragment already being
        // attached.
        addClinicListener.onClinicSkipped();
    }

    /**
     * Set only by setCountryData. The country popup builds its adapter from this list and indexes
     * into it, so the list must be supplied before the country code is tapped.
     */
    private List<CountryCode.Data.CountrySROs> countryList;
    private AddClinicListener addClinicListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a host that cannot receive the added or skipped callbacks, with a clear message
        // instead of a ClassCastException from the cast below.
        if (!(activity instanceof AddClinicListener)) {
            throw new IllegalStateException("Activity must implement AddClinicListener");
        }
        addClinicListener = (AddClinicListener) activity;
    }

    @Override
    protected void injectComponent() {
        getComponent(UploadDocumentComponent.class).inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_add_clinic;
    }

    @OnClick(R.id.txtVw_address)
    public void onTxtVwAddressClicked() {
        presenter.addressTapped();
    }

    @OnTextChanged(value = R.id.txtVw_address,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onAddressTextChanged(CharSequence text) {
        // Fades the floating hint in when the address gains text and out when it is cleared. The
        // exact-alpha checks mean typing a second character with alpha already 1 starts nothing.
        // While a fade is running, alpha lies between 0 and 1, so neither branch fires.
        if (text.length() > 0) {
            if (txtVwHintAddress.getAlpha() == 0) {
                txtVwHintAddress.animate().alpha(1);
            }
        } else {
            if (txtVwHintAddress.getAlpha() == 1) {
                txtVwHintAddress.animate().alpha(0);
            }
        }
    }

    @OnTextChanged(value = R.id.txtVw_availability,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onAvailabilityTextChanged(CharSequence text) {
        // Same hint fade as the address field, applied to the availability label.
        if (text.length() > 0) {
            if (txtVwHintAvailability.getAlpha() == 0) {
                txtVwHintAvailability.animate().alpha(1);
            }
        } else {
            if (txtVwHintAvailability.getAlpha() == 1) {
                txtVwHintAvailability.animate().alpha(0);
            }
        }
    }

    @OnClick(R.id.txtVw_availability)
    public void onTxtVwAvailabilityClicked() {
        presenter.availabilityTapped();
    }

    @OnClick(R.id.txtVw_country_code)
    public void onTxtVwCountryCodeClicked(View clickedView) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setAnchorView(clickedView);
        // The 250dp popup width is converted to pixels for the current screen density.
        int width = RavenUtils.dipToPix(getResources(), 250);
        final ArrayAdapter<CountryCode.Data.CountrySROs> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, countryList);

        listPopupWindow.setOnItemClickListener((adapterView, view, i, l) -> {

            // Position i indexes countryList directly because the adapter was built from that same
            // list. The text shows the calling code, while the whole entry goes into the tag for
            // the continue handler.
            CountryCode.Data.CountrySROs countrySRO = countryList.get(i);
            txtVwCountryCode.setText(countrySRO.callingCode);
            txtVwCountryCode.setTag(countrySRO);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(dataAdapter);
        listPopupWindow.show();
    }

    @OnClick(R.id.imageView3)
    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.button_continue)
    public void onButtonContinueClicked() {
        String countryCode;
        // With no tag, the user never picked a country, so the country name defaults to "India".
        if (txtVwCountryCode.getTag() != null) {
            CountryCode.Data.CountrySROs countrySRO = (CountryCode.Data.CountrySROs)
                    txtVwCountryCode.getTag();
            countryCode = countrySRO.name;
        } else {
            countryCode = "India";
        }

        // Raw field text is passed as typed; this method does no trimming or validation.
        presenter.saveTapped(editTextClinictName.getText().toString(),
                editTextClinicPhone.getText().toString(),
                countryCode, editTextClinicFee.getText().toString());
    }

    @Override
    public void showOrHideProgressBar(boolean isProgressBarVisible, boolean isSuccessful) {
        // While saving, the button shows its own progress. On success it ends with a done icon on
        // valderix_red; on failure it reverts to a normal button.
        if (isProgressBarVisible) {
            buttonContinue.startAnimation();
        } else {
            if (isSuccessful) {
                buttonContinue.doneLoadingAnimation(getResources().getColor(R.color.valderix_red),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
            } else {
                buttonContinue.revertAnimation();
            }
        }
    }


    @Override
    public void setCountryData(List<CountryCode.Data.CountrySROs> countryList) {
        this.countryList = countryList;
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        // The result arrives in onActivityResult below, which forwards only RESULT_OK responses.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setClinicAddress(String formattedAddress) {
        txtVwAddress.setText(formattedAddress);
    }

    @Override
    public void setClinicAvailability(String value) {
        txtVwAvailability.setText(value);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void clinicSuccessfullyAdded() {
        addClinicListener.onClinicAdded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, so the presenter sees only requests that returned OK;
        // resultCode itself is not passed on.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter when the view hierarchy is torn down, pairing with
        // takeView.
        presenter.dropView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Map<String, Boolean> userConfig = ImRegister.getAppInstance().getUserConfig();
        // An absent key keeps the default visibility. A false value hides and disables the later
        // button, so the step cannot be skipped; a true value leaves it usable.
        if (userConfig.containsKey("skipWorkDetail")) {
            boolean skipWorkDetail = userConfig.get("skipWorkDetail");
            if (!skipWorkDetail) {
                txtVwLater.setVisibility(View.INVISIBLE);
                txtVwLater.setEnabled(false);
            }
        }

        if (userConfig.containsKey("showOnPatientWeb")) {
            boolean displayOnPatientWeb = userConfig.get("showOnPatientWeb");
            // GONE removes both availability views from layout, whereas the later button uses
            // INVISIBLE and keeps its space.
            if (!displayOnPatientWeb) {
                txtVwHintAvailability.setVisibility(View.GONE);
                txtVwAvailability.setVisibility(View.GONE);
            }
        }

        // Runs after the visibility flags are applied. getArguments returns null when no arguments
        // were supplied.
        presenter.start(getArguments());
    }

    /**
     * Callbacks the hosting activity must implement; onAttach enforces this.
     */
    public interface AddClinicListener {
        void onClinicAdded();

        void onClinicSkipped();
    }
}
