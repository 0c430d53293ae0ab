/*
 * Collects a clinic address and returns it to the caller as a CLINIC_LOCATION extra with
 * RESULT_OK. An incoming CLINIC_LOCATION prefills the fields. The city comes from a
 * CitySelectionActivity result, and the state autocompletes from a string-array resource. The
 * locality autocompletes from server search results put into autocompleteAdapter, and a picked
 * suggestion supplies the locality id. Each field's hint fades in when the field has text and out
 * when it is empty.
 */
package com.valderix.network.onboarding.clinic;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseActivity;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.R;
import com.valderix.network.data.request.AddClinicRequest;
import com.valderix.network.data.request.SearchLocalityRequest;
import com.valderix.network.data.response.SearchLocalityResponse;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.onboarding.city.CitySelectionActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

public class ClinicAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.txtVwTitle)
    BaselineGridTextView txtVwTitle;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.txtVw_city)
    CustomFontTextView txtVwCity;
    @BindView(R.id.txtVwHintCity)
    CustomFontTextView txtVwHintCity;
    @BindView(R.id.txtVw_locality)
    AutoCompleteTextView txtVwLocality;
    @BindView(R.id.txtVwHintLocality)
    CustomFontTextView txtVwHintLocality;
    @BindView(R.id.edtTxt_state)
    AutoCompleteTextView edtTxtState;
    @BindView(R.id.txtVwHintState)
    CustomFontTextView txtVwHintState;
    @BindView(R.id.editText_clinic_pincode)
    EditText editTextClinicPincode;
    @BindView(R.id.button_continue)
    CircularProgressButton buttonContinue;
    @BindView(R.id.txtInputClinicAddress)
    TextInputLayout textInputClinicAddress;
    @BindView(R.id.editTextClinicAddress)
    EditText editTextClinicAddress;

    /**
     * Sends the locality search request to the server.
     */
    private NetworkRegisterInterface<SearchLocalityRequest> networkRegisterInterface;
    private ArrayAdapter<SearchLocalityResponse.Localities> autocompleteAdapter;
    /**
     * Set only by picking a dropdown item. Any text change not made by that completion clears it.
     */
    private SearchLocalityResponse.Localities selectedLocality;
    /**
     * The incoming location, or null. On continue it is updated in place, so fields this screen
     * does not edit are kept in the returned object.
     */
    private AddClinicRequest.ClinicLocationRequest.ClinicLocation clinicLocation;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_clinic_address;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        networkRegisterInterface = mainComponent.networkRegisterInterface();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefills only when the extra is present and not null.
        if (getIntent().hasExtra("CLINIC_LOCATION")) {
            clinicLocation = getIntent().getParcelableExtra("CLINIC_LOCATION");
            if (clinicLocation != null) {
                loadDataIntoUI();
            }
        }
        setStateData();

        autocompleteAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line);
        // A threshold of 2 matches the minimum length that onLocalityTextChanged needs before it
        // searches.
        txtVwLocality.setThreshold(2);
        txtVwLocality.setAdapter(autocompleteAdapter);
        txtVwLocality.setOnItemClickListener(this);
    }

    private void loadDataIntoUI() {
        editTextClinicAddress.setText(clinicLocation.line1);
        editTextClinicPincode.setText(clinicLocation.pincode);
        txtVwCity.setText(clinicLocation.city);
        txtVwLocality.setText(clinicLocation.locality);
        edtTxtState.setText(clinicLocation.state);
    }

    @OnEditorAction(R.id.editTextClinicAddress)
    boolean onEditorActionDegree(int actionId) {
        // Next on the address field moves focus to the pincode. Other actions are left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editTextClinicPincode.requestFocus();
            return true;
        }

        return false;
    }

    @OnEditorAction(R.id.editText_clinic_pincode)
    boolean onEditorActionState(int actionId) {
        // Done on the pincode field hides the keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            return true;
        }

        return false;
    }

    private void setStateData() {
        String[] states = getResources().getStringArray(R.array.states_arrays);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, states);
        edtTxtState.setAdapter(arrayAdapter);
        // State suggestions appear from the first typed character.
        edtTxtState.setThreshold(1);
    }

    @OnClick(R.id.txtVw_city)
    public void onTxtVwCityClicked() {
        Intent intent = CitySelectionActivity.getStartIntent(this);
        // 0x41 is matched in onActivityResult to read the CITY extra.
        startActivityForResult(intent, 0x41);
    }

    @OnClick(R.id.imageView3)
    public void onCloseClicked() {
        // Leaves without setResult, so the caller gets RESULT_CANCELED with no data. The
        // presenter's onActivityResult returns early on null data.
        onBackPressed();
    }

    @OnClick(R.id.button_continue)
    public void onButtonContinueClicked() {
        // A new location is created only when none came in, so an existing one is updated rather
        // than replaced.
        if (isDataValid()) {
            if (clinicLocation == null) {
                clinicLocation = new AddClinicRequest.ClinicLocationRequest.ClinicLocation();
            }
            clinicLocation.city = txtVwCity.getText().toString();
            clinicLocation.state = edtTxtState.getText().toString();
            clinicLocation.line1 = editTextClinicAddress.getText().toString();
            String locality = txtVwLocality.getText().toString();
            // localityId comes from a picked suggestion. A locality typed by hand keeps the earlier
            // id only if it matches the earlier locality; otherwise the id is cleared.
            if (selectedLocality != null) {
                clinicLocation.localityId = selectedLocality.id;
            } else if (!locality.equals(clinicLocation.locality)) {
                clinicLocation.localityId = null;
            }
            clinicLocation.locality = locality;
            clinicLocation.pincode = editTextClinicPincode.getText().toString();

            Intent intent = new Intent();
            intent.putExtra("CLINIC_LOCATION", clinicLocation);
            // The caller reads this extra under the same CLINIC_LOCATION key.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Each field is checked only for emptiness, in on-screen order. The first empty field shows a
     * toast and stops the checks.
     */
    private boolean isDataValid() {
        if (editTextClinicAddress.getText().length() == 0) {
            showToastMessage("Please enter your clinic address");
            return false;
        }

        if (txtVwCity.getText().length() == 0) {
            showToastMessage("Please enter clinic city");
            return false;
        }

        if (txtVwLocality.getText().length() == 0) {
            showToastMessage("Please enter clinic locality");
            return false;
        }

        if (edtTxtState.getText().length() == 0) {
            showToastMessage("Please enter clinic state");
            return false;
        }

        if (editTextClinicPincode.getText().length() == 0) {
            showToastMessage("Please enter pincode");
            return false;
        }

        return true;
    }

    @OnTextChanged(R.id.txtVw_city)
    void onCityTextChanged(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            // Alpha is compared with exactly 0 or 1, so a new fade starts only from a finished
            // state. A change made while the alpha is, say, 0.5 starts no animation.
            if (txtVwHintCity.getAlpha() == 0) {
                txtVwHintCity.animate().alpha(1);
            }
        } else {
            if (txtVwHintCity.getAlpha() == 1) {
                txtVwHintCity.animate().alpha(0);
            }
        }
    }

    @OnTextChanged(R.id.txtVw_locality)
    void onLocalityTextChanged(CharSequence charSequence) {
        // isPerformingCompletion is true while a picked suggestion writes its text. That write
        // keeps the pick, and onItemClick then records it.
        if (!txtVwLocality.isPerformingCompletion()) selectedLocality = null;
        if (charSequence.length() > 0) {
            if (txtVwHintLocality.getAlpha() == 0) {
                txtVwHintLocality.animate().alpha(1);
            }
            // No search runs for text set by a completion, or for text under 2 characters. For
            // example, "B" does not search and "Ba" does.
            if ((txtVwLocality.isPerformingCompletion())) return;
            if (charSequence.length() < 2) return;
            hitSearchLocalityRequest(charSequence.toString());
        } else {
            if (txtVwHintLocality.getAlpha() == 1) {
                txtVwHintLocality.animate().alpha(0);
            }
        }
    }

    private void hitSearchLocalityRequest(String keyword) {
        SearchLocalityRequest searchLocalityRequest = new SearchLocalityRequest();
        // The search is scoped to the city text shown now and asks for the first 10 matches.
        searchLocalityRequest.cityName = txtVwCity.getText().toString();
        searchLocalityRequest.keyword = keyword;
        searchLocalityRequest.start = 0;
        searchLocalityRequest.maxResults = 10;
        networkRegisterInterface.hitV2ServerRequest(2133, searchLocalityRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int requestType) {
                parseResponseUsingExecutor(response);
            }

            // Errors are ignored, so the dropdown keeps its earlier suggestions.
            @Override
            public void onError(String error) {

            }
        });
    }

    private void parseResponseUsingExecutor(String response) {
        new ParsingExecutor<SearchLocalityResponse>().execute(SearchLocalityResponse.class, response,
                new ParsingExecutor.ParsingCallback<SearchLocalityResponse>() {
                    @Override
                    public void onParsingCompleted(SearchLocalityResponse input) {
                        // Only a 200 status replaces the suggestions. Any other status leaves the
                        // old ones.
                        if (input.status.getCode() == 200) {
                            autocompleteAdapter.clear();
                            autocompleteAdapter.addAll(input.localities);
                            // Filtering with an empty prefix keeps all the new items, so the
                            // dropdown lists every result.
                            autocompleteAdapter.getFilter().filter("", null);
                        }
                    }
                });
    }

    @OnTextChanged(R.id.edtTxt_state)
    void onStateTextChanged(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            if (txtVwHintState.getAlpha() == 0) {
                txtVwHintState.animate().alpha(1);
            }
        } else {
            if (txtVwHintState.getAlpha() == 1) {
                txtVwHintState.animate().alpha(0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed city selection leaves the city text unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;

        if (data.getExtras() == null) return;

        switch (requestCode) {

            case 0x41:
                // Setting the text also fires onCityTextChanged, which fades the city hint.
                txtVwCity.setText(data.getExtras().getString("CITY"));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked item's id becomes localityId when the user continues.
        selectedLocality = autocompleteAdapter.getItem(position);
    }
}
