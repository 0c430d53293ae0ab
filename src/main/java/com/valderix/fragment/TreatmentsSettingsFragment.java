/*
 * Screen where the doctor manages their treatments and prices. Typing, taps, long taps and dialog
 * answers go to TreatmentSettingsPresenter, which calls back the TreatmentSettingsView methods to
 * fill the search dropdown, replace or remove list rows, and open the edit or delete dialogs. The
 * treatments list is the adapter's backing list and is changed in place. deletePosition carries
 * the long-tapped row from the tap, through the confirm dialog, to removeTreatment.
 */
package com.valderix.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.bo.ActivatedTreatmentResponse;
import com.valderix.bo.SearchTreatmentResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.presenter.TreatmentSettingsPresenter;
import com.valderix.presenter.TreatmentSettingsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The treatments the doctor offers, with their prices. Typing searches the treatment corpus; a
 * picked result is added at the price entered. A tap on a treatment edits its price, a long tap
 * deletes it.
 */
public class TreatmentsSettingsFragment extends BaseViewPresenterFragment<TreatmentSettingsPresenter> implements TreatmentSettingsView {

    /**
     * Injected by applicationComponent.inject in onCreate, so it is set before onCreateView
     * registers it as the presenter.
     */
    @Inject
    TreatmentSettingsPresenter treatmentSettingsPresenter;

    AutoCompleteTextView edtTxtSearchTreatment;
    ListView lvTreatments;
    ProgressBar progressBar;

    /**
     * The adapter is built over this same list, so every change has to be followed by
     * notifyDataSetChanged.
     */
    private final List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> treatments = new ArrayList<>();
    private ArrayAdapter<ActivatedTreatmentResponse.Data.UserTreatmentMappings> treatmentsAdapter;
    /**
     * -1 means no delete is pending. It is set on a long tap, passed to the presenter when removal
     * is confirmed, and reset by removeTreatment.
     */
    private int deletePosition = -1;

    @Override
    protected void initializePresenter() {
        // This registers the presenter and calls its onCreate. BaseFragment.onCreateView triggers
        // it, after binding and before the view lookups below.
        super.initializePresenter(treatmentSettingsPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_treatments_settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call inflates, binds and runs the presenter's attach, onCreate and
        // onCreateView before the lookups and the adapter below are assigned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        edtTxtSearchTreatment = view.findViewById(R.id.edtTxt_searchTreatment);
        lvTreatments = view.findViewById(R.id.lv_treatments);
        progressBar = view.findViewById(R.id.progressBar);

        treatmentsAdapter = new ArrayAdapter<ActivatedTreatmentResponse.Data.UserTreatmentMappings>(getContext(),
                android.R.layout.simple_list_item_1, treatments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 returns a TextView whose text is then replaced. For example,
                // name "Scaling", price "500" and symbol S give "Scaling  S500", with two spaces.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                ActivatedTreatmentResponse.Data.UserTreatmentMappings treatment = getItem(position);
                textView.setText(treatment.treatmentName + "  " + RavenUtils.getCurrencySymbol("", getContext()) + treatment.price);
                return textView;
            }
        };
        lvTreatments.setAdapter(treatmentsAdapter);
        // The position indexes treatments directly, because the adapter wraps that list.
        lvTreatments.setOnItemClickListener((parent, v, position, id) ->
                treatmentSettingsPresenter.attemptEditTreatment(treatments.get(position)));
        lvTreatments.setOnItemLongClickListener((parent, v, position, id) -> {
            // Stored before the presenter call, so the confirm dialog and removeTreatment can read
            // it.
            deletePosition = position;
            treatmentSettingsPresenter.attemptDeleteTreatment(treatments.get(position));
            return true;
        });

        edtTxtSearchTreatment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This skips text set by choosing a dropdown item and text set by setText("").
                // Blank or whitespace-only text is skipped too. Any other change triggers a search
                // on each keystroke.
                if (edtTxtSearchTreatment.isPerformingCompletion() || TextUtils.isEmpty(s.toString().trim()))
                    return;
                treatmentSettingsPresenter.searchTreatment(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtTxtSearchTreatment.setOnItemClickListener((parent, v, position, id) -> {
            // The item comes from the adapter that refineTreatmentData set up.
            SearchTreatmentResponse.Data.HealthCorpusResponseDTOs treatment =
                    (SearchTreatmentResponse.Data.HealthCorpusResponseDTOs) parent.getItemAtPosition(position);
            edtTxtSearchTreatment.setText("");
            // The search box is cleared, and the price is asked for with an empty field, because
            // currentPrice is null.
            askPrice(treatment.keyWord, null, price -> treatmentSettingsPresenter.addTreatment(treatment, price));
        });
        return view;
    }

    private interface PriceListener {
        void onPriceEntered(String price);
    }

    /**
     * Shows a price dialog. The numeric input type limits the keyboard to digits. The listener
     * gets only a trimmed, non-empty price; an empty entry shows an error, and the dialog closes
     * either way.
     */
    private void askPrice(String treatmentName, String currentPrice, PriceListener listener) {
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("Price");
        if (currentPrice != null)
            input.setText(currentPrice);
        new AlertDialog.Builder(getContext()).setTitle(treatmentName).setView(input)
                .setPositiveButton("Save", (dialog, which) -> {
                    String price = input.getText().toString().trim();
                    if (TextUtils.isEmpty(price))
                        showErrorMessage("Please enter the price");
                    else
                        listener.onPriceEntered(price);
                })
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    public void refineTreatmentData(List<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> healthCorpusResponseDTOs) {
        // Results that arrive after the fragment is detached are ignored.
        if (getContext() == null)
            return;
        // Every result set gets a new adapter, and the dropdown labels come from each item's
        // toString.
        edtTxtSearchTreatment.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, healthCorpusResponseDTOs));
        edtTxtSearchTreatment.showDropDown();
    }

    @Override
    public void loadActivatedTreatments(List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> userTreatmentMappings) {
        // The whole list is replaced, not merged, and the progress bar is hidden.
        changeProgressBarVisibility(false);
        treatments.clear();
        treatments.addAll(userTreatmentMappings);
        treatmentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void addTreatment(List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> updatedTreatments) {
        // The presenter passes the full updated list, so adding reuses the full reload.
        loadActivatedTreatments(updatedTreatments);
    }

    @Override
    public void removeTreatment() {
        // The bounds check ignores -1 and indexes past the end. The pending position is always
        // cleared afterwards.
        if (deletePosition >= 0 && deletePosition < treatments.size()) {
            treatments.remove(deletePosition);
            treatmentsAdapter.notifyDataSetChanged();
        }
        deletePosition = -1;
    }

    @Override
    public void showTreatmentEditDialog(ActivatedTreatmentResponse.Data.UserTreatmentMappings editTreatmentMap) {
        // The row shows the new price as soon as editTreatment is called, without waiting for any
        // reply from the presenter.
        askPrice(editTreatmentMap.treatmentName, editTreatmentMap.price, price -> {
            treatmentSettingsPresenter.editTreatment(editTreatmentMap, price);
            editTreatmentMap.price = price;
            treatmentsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showConfirmDialogForDelete(ActivatedTreatmentResponse.Data.UserTreatmentMappings deleteTreatmentMap) {
        // deletePosition is read when Remove is pressed, so it reflects the most recent long tap.
        new AlertDialog.Builder(getContext()).setMessage("Remove " + deleteTreatmentMap.treatmentName + "?")
                .setPositiveButton("Remove", (dialog, which) -> treatmentSettingsPresenter.deleteTreatment(deleteTreatmentMap, deletePosition))
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    public void changeProgressBarVisibility(boolean visible) {
        // progressBar is null until onCreateView looks it up, so calls before then do nothing.
        if (progressBar != null)
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Uses RavenUtils.showToast in place of the base class Toast, which checks the context
        // first.
        RavenUtils.showToast(getContext(), message);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean closeCurrentScreen) {
        // closeCurrentScreen is ignored, and the host activity stays open whatever the flag says.
        startActivity(intent);
    }
}
