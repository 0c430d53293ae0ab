/*
 * Lets the user pick one health package and recommend it in a conversation. onCreateDialog reads
 * the "conversationCode" argument, shows an empty spinner and starts request 1044 for the package
 * list. onDataReceived fills healthPackageList and the spinner adapter side by side, so one
 * spinner position indexes both. Selecting an item stores its code and type, and Send posts
 * request 1045 with them. A successful 1045 closes the dialog and, after a short delay, asks the
 * chat screen over EventBus to refresh.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.GetDoctorPackagesSRO;
import com.valderix.im4a.object.HealthPackage;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DialogRecommendHealthPackage extends DialogFragment implements AdapterView.OnItemSelectedListener, ApiDataReceiveCallback, AdapterView.OnItemClickListener, View.OnClickListener {
    private Context mContext;
    private Spinner spinner_package;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Parallel to spinnerAdapter: the package at index n here is the one whose name sits at
     * position n in the adapter.
     */
    private List<HealthPackage> healthPackageList = new ArrayList<>();
    /**
     * Stays empty until the spinner reports a selection; Send is refused while it is empty.
     */
    private String selectedPackageCode = "";
    private String selectedPackageType = "";
    /**
     * Shown only while request 1045 runs; it is dismissed on any reply or error.
     */
    private RequestProgressDialog mRequestProgressDialog;
    private String conversationCode;
    private ProgressBar progress_gettingData;
    private TextView txtVw_selectPackage;
    /**
     * Must be set through setIsFromChatScreen before the dialog is created, because the list is
     * fetched inside onCreateDialog.
     */
    private boolean isFromChatScreen = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mContext = getActivity();
        // The fragment must be created with arguments; otherwise getArguments returns null here.
        conversationCode = getArguments().getString("conversationCode");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_recommend_healthpackage, null);
        txtVw_selectPackage = (TextView) view.findViewById(R.id.txtVw_selectPackage);
        // The text view stands in for the spinner: tapping it opens the spinner through onClick,
        // and onItemSelected writes the chosen name into it.
        txtVw_selectPackage.setOnClickListener(this);
        spinner_package = (Spinner) view.findViewById(R.id.spinner_package);
        progress_gettingData = (ProgressBar) view.findViewById(R.id.progress_gettingData);

        // An empty placeholder until the 1044 reply builds the real adapter.
        ArrayAdapter<String> tempAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item);

        spinner_package.setOnItemSelectedListener(this);


        spinner_package.setAdapter(tempAdapter);

        builder.setView(view);
        builder.setPositiveButton("Send", null);
        builder.setNegativeButton("Cancel", null);

        // The fetch starts before the dialog is shown, and the progress bar stays visible until
        // the 1044 reply arrives.
        getAllHealthPackages();
        AlertDialog dialog = builder.create();
        //setting up animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart has shown the dialog, so the buttons exist. Replacing their listeners
        // keeps the dialog open when no package is chosen or the request fails.
        final AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hitServerRequest();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });

            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });
        }
    }

    private void getAllHealthPackages() {
        progress_gettingData.setVisibility(View.VISIBLE);
        // Request 1044 asks for a first page of up to 50 packages of type "MC". "showProdPackages"
        // is sent as "true" only when isFromChatScreen is set and is left out otherwise.
        RequestBuilder requestBuilder = new RequestBuilder(1044);
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("start", "0");
        extraParams.put("maxResults", "50");
        extraParams.put("packageType", "MC");
        if(isFromChatScreen) {
            extraParams.put("showProdPackages", String.valueOf(true));
        }

        requestBuilder.setExtraParameters(extraParams);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        Call<String> call = appInstance.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 1044);
    }

    private void hitServerRequest() {
        // If nothing has been selected yet, only a toast appears and no request is sent.
        if (TextUtils.isEmpty(selectedPackageCode)) {
            RavenUtils.showToast(mContext, "Please select package to recommend.");
        } else {

            // Cancelling this progress dialog is reported to the fragment as its OnCancelListener.
            mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
            mRequestProgressDialog.setOnCancelListener(this);
            mRequestProgressDialog.show();
            RequestBuilder requestBuilder = new RequestBuilder(1045);
            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("cnvsnCode", conversationCode);
            extraParams.put("healthPackageCode", selectedPackageCode);
            // Notes are always sent empty; the package type comes from the selected package.
            extraParams.put("notes", "");
            extraParams.put("packageType", selectedPackageType);

            requestBuilder.setExtraParameters(extraParams);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            Call<String> call = appInstance.getApiFromType(requestBuilder);
            NetworkManager.getDataFromApi(call, this, 1045);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One position indexes both lists; for example, position 2 gives the third package's name,
        // code and type. This works only because onDataReceived fills both lists in the same
        // order.
        txtVw_selectPackage.setText(spinnerAdapter.getItem(position));
        selectedPackageCode = healthPackageList.get(position).code;
        selectedPackageType = healthPackageList.get(position).type;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDataReceived(String response, int type) {
        // Dismissed for either reply type; during the 1044 fetch it is normally not showing.
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
        switch (type) {
            case 1044:
                // A fresh adapter is made for each list reply, replacing the placeholder.
                initialiseAdapter();
                progress_gettingData.setVisibility(View.GONE);
                try {
                    ParsingExecutor<GetDoctorPackagesSRO> parsingExecutor = new ParsingExecutor<>();
                    // The parsed list is used only when the status code is 200; any other status
                    // leaves the spinner on the empty placeholder.
                    parsingExecutor.execute(GetDoctorPackagesSRO.class, response, new ParsingExecutor.ParsingCallback<GetDoctorPackagesSRO>() {
                        @Override
                        public void onParsingCompleted(GetDoctorPackagesSRO result) {
                            if (result.status.getCode() == 200) {
                                for (HealthPackage healthPackage : result.data.healthPackages) {
                                    healthPackageList.add(healthPackage);
                                    spinnerAdapter.add(healthPackage.name);
                                }

                                // A successful reply with no packages leaves the spinner empty and
                                // asks the user to create a package first.
                                if(healthPackageList != null) {
                                    if(healthPackageList.size() == 0) {
                                        RavenUtils.showToast(mContext, "Please create at least one package before recommending.");
                                    }
                                }

                                // Swapping in the filled adapter makes the names visible; later
                                // selections fill selectedPackageCode through onItemSelected.
                                spinner_package.setAdapter(spinnerAdapter);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while starting the parse are only printed, and the list
                    // stays empty.
                    e.printStackTrace();
                }
                break;

            case 1045:
                ParsingExecutor<SubmitApiResponse> parsingExecutor = new ParsingExecutor<>();
                parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
                    @Override
                    public void onParsingCompleted(SubmitApiResponse result) {
                        if (result.status.getCode() == 200) {
                            // The refresh event is scheduled before the dialog is cancelled and
                            // reaches the main thread 100 ms later.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new FragmentChat.EventRefreshPrivateChat());
                                }
                            }, 100);

                            getDialog().cancel();
                        }
                        // The server's message is shown after both success and failure.
                        RavenUtils.showToast(mContext, result.status.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    public void onError(String errorResponse) {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        // The error text is shown as it is, and the dialog stays open so Send can be tried again.
        RavenUtils.showToast(mContext, errorResponse);
    }

    private void initialiseAdapter() {
        spinnerAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        // Opens the spinner's dropdown as if the spinner itself had been tapped.
        spinner_package.performClick();
    }

    public void setIsFromChatScreen(boolean isFromChatScreen) {
        this.isFromChatScreen = isFromChatScreen;
    }
}
