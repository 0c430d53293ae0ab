/*
 * Shows a patient's visits as a stack of inflated rows, one per entry of the "visitSRO" list in
 * the fragment's arguments, and lets the user edit, delete or email an invoice for each visit.
 * Every row gets a VisitHolder, and the visit id is stored as the tag of the edit, delete and
 * email views so the click handlers can read it back. Delete and email first ask for confirmation,
 * then show a progress dialog and send a request through the application's apiController with this
 * fragment as the callback. onDataReceived tells the replies apart by request id 2033 or 2082. A
 * successful delete asks the host activity, through VisitFragmentListener, to refresh.
 */
package com.valderix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.Valderix;
import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.bo.VisitSROs;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.DialogUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.UnpaidUserUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class PatientDetailVisitFragment extends Fragment implements ApiDataReceiveCallback {
    /**
     * The host activity must implement this; refreshData is called after the server confirms a
     * delete.
     */
    public interface VisitFragmentListener {
        public void refreshData();
    }

    private Context mContext;
    private ArrayList<VisitSROs> visitSROs = new ArrayList<>();
    private LinearLayout lnrLyt_appointments;
    private VisitFragmentListener mListener;
    /**
     * Delete and email share this field, so it holds only the most recently opened dialog, which
     * the reply or error handler dismisses.
     */
    private RequestProgressDialog mRequestProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mContext = getActivity();
        // The arguments must carry a "visitSRO" list, because loadDataIntoUi iterates it without a
        // null check.
        visitSROs = bundle.getParcelableArrayList("visitSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_patient_detail_visit, container, false);
        lnrLyt_appointments = (LinearLayout) v.findViewById(R.id.lnrLyt_appointments);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are built here and not in onCreateView, so the container found there is already
        // set.
        loadDataIntoUi();
    }

    private void loadDataIntoUi() {
        // Removing the old rows first means a repeated call replaces the list rather than
        // appending to it.
        lnrLyt_appointments.removeAllViews();

        lnrLyt_appointments.setBackgroundColor(getResources().getColor(com.valderix.network.R.color.bg_activity));


        for (int i = 0; i < visitSROs.size(); i++) {
            VisitSROs visitSRO = visitSROs.get(i);

            View view = createVisitsLayout(visitSRO);
            lnrLyt_appointments.addView(view);
        }
    }

    private View createVisitsLayout(final VisitSROs visitSRO) {
        // The row is inflated without a parent, so addView gives it the container's default layout
        // params.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_patient_visit_item, null);
        // The holder is not stored; it stays reachable only through the listeners it registers on
        // the row.
        VisitHolder visitHolder = new VisitHolder(view, getContext(), getArguments().getString("patientId"));

        // The visit date is read as epoch milliseconds and formatted in the device locale's medium
        // style; zero or a negative value keeps the layout's default text.
        if (visitSRO.getVisitDate() > 0) {
            visitHolder.txtVwVisitDate.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(visitSRO.getVisitDate())));
        }

        // The payment text is set only for positive charges, so a free visit keeps the layout's
        // default text.
        if (visitSRO.getTotalCharges() > 0) {
            visitHolder.txtVwPayment.setText(visitSRO.getFormattedAmount(getContext()));
        }

        // Each service adds one text view under lnrLytData, so three services give three lines and
        // an empty list gives none.
        for (VisitSROs.ServiceSROs serviceSROs : visitSRO.getServiceSROs()) {
            CustomFontTextView baselineGridTextView = (CustomFontTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_patient_visit_text, null);
            baselineGridTextView.setText(visitSRO.getFormattedServiceName(getContext(), serviceSROs));
            visitHolder.lnrLytData.addView(baselineGridTextView);
        }

        String clinicName = visitSRO.getFormattedClinicName(getContext());
        // Only a null clinic name hides the line; an empty string is still shown.
        if (clinicName != null) {
            visitHolder.txtVwClinic.setText(clinicName);
            visitHolder.txtVwClinic.setVisibility(View.VISIBLE);
        } else {
            visitHolder.txtVwClinic.setVisibility(View.GONE);
        }

        // The tags carry the visit id to the click handlers, which read it with String.valueOf, so
        // a null id would be sent as "null".
        visitHolder.lnrLyt_edit.setTag(visitSRO.getId());
        visitHolder.lnrLyt_delete.setTag(visitSRO.getId());

        visitHolder.lnrLyt_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View deleteVisitText) {
                // Permission is checked at tap time, not when the row is built, so a change in the
                // user's status takes effect without a rebuild.
                if (AppPreferences.isWriteActionAllowed(mContext)) {
                    DialogUtils.normalDialogTwoButtons(
                            getActivity(),
                            "Delete Visit",
                            "Are you sure you want to delete this visit? This can not be undone.",
                            "Delete",
                            "Cancel",
                            101, new DialogUtils.DialogOptionSelectedListener() {

                                @Override
                                public void onDoneButtonClick(int resultCode) {
                                    // Request id 2033 is the same value that onDataReceived
                                    // switches on to recognise the delete reply.
                                    RequestBuilder requestBuilder = new RequestBuilder(2033);
                                    Map<String, String> parameters = new ArrayMap<String, String>();
                                    parameters.put("visitId",
                                            String.valueOf(deleteVisitText.getTag()));
                                    requestBuilder.setExtraParameters(parameters);
                                    mRequestProgressDialog = new RequestProgressDialog(mContext,
                                            getString(R.string.please_wait), 1047);
                                    // The reply arrives later through onDataReceived or onError,
                                    // which dismiss this dialog.
                                    mRequestProgressDialog.show();
                                    ((Valderix) PatientDetailVisitFragment.this.getActivity().getApplication()).apiController
                                            .hitApi(requestBuilder,
                                                    PatientDetailVisitFragment.this);
                                }

                                @Override
                                public void onCancelButtonClick(int resultCode) {
                                }
                            });

                } else {
                    UnpaidUserUtils.redirectToUnpaidUserScreen(mContext);
                }
            }
        });


        visitHolder.lnrLyt_email.setTag(visitSRO.getId());
        visitHolder.lnrLyt_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View deleteVisitText) {
                if (AppPreferences.isWriteActionAllowed(mContext)) {
                    DialogUtils.normalDialogTwoButtons(
                            getActivity(),
                            "Email Invoice",
                            "Email visit invoice to the patient?",
                            "Send",
                            "Cancel",
                            101,
                            new DialogUtils.DialogOptionSelectedListener() {

                                @Override
                                public void onDoneButtonClick(int resultCode) {
                                    RequestBuilder requestBuilder = new RequestBuilder(2082);
                                    Map<String, String> parameters = new ArrayMap<String, String>();
                                    parameters.put("visitId",
                                            String.valueOf(deleteVisitText.getTag()));
                                    // Same request shape as the delete, plus a flag set to the
                                    // string "true" under id 2082.
                                    parameters.put("sendInvoiceEmail", String.valueOf(true));
                                    requestBuilder.setExtraParameters(parameters);
                                    mRequestProgressDialog = new RequestProgressDialog(mContext,
                                            getString(R.string.please_wait), 2082);
                                    mRequestProgressDialog.show();
                                    ((Valderix) PatientDetailVisitFragment.this.getActivity().getApplication()).apiController
                                            .hitApi(requestBuilder,
                                                    PatientDetailVisitFragment.this);
                                }

                                @Override
                                public void onCancelButtonClick(int resultCode) {
                                }
                            });
                } else {
                    UnpaidUserUtils.redirectToUnpaidUserScreen(mContext);
                }
            }
        });

        // The divider is hidden only when there is exactly one visit; with two or more, every row
        // keeps its divider, including the last.
        if (visitSROs != null && visitSROs.size() == 1) {
            visitHolder.vW_bottom_divider.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onDataReceived(String apiData, int apiId) {
        // A reply that arrives while the fragment is not visible is dropped at this point, before
        // the dialog is dismissed.
        if (!isVisible())
            return;

        switch (apiId) {
            case 2033:
                if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                    mRequestProgressDialog.dismiss();
                }
                ParsingExecutor<SubmitApiResponse> parsingExecutor = new ParsingExecutor<SubmitApiResponse>();
                parsingExecutor.execute(SubmitApiResponse.class, apiData,
                        new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
                            @Override
                            public void onParsingCompleted(SubmitApiResponse result) {
                                // The delete counts as done only when the parsed status code is
                                // 200; a null parse or any other code shows the generic toast.
                                if (result != null && result.status.getCode() == 200) {
                                    mListener.refreshData();
                                } else {
                                    RavenUtils.showToast(getContext(),
                                            "There was some problem, Please try again later.");
                                }
                            }
                        });
                break;
            case 2082:
                if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                    mRequestProgressDialog.dismiss();
                }

                ParsingExecutor<SubmitApiResponse> parsingExecutorMail = new ParsingExecutor<SubmitApiResponse>();
                parsingExecutorMail.execute(SubmitApiResponse.class, apiData,
                        new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
                            @Override
                            public void onParsingCompleted(SubmitApiResponse result) {
                                // Parsing finishes later, so visibility is checked again before
                                // showing anything.
                                if (!isVisible())
                                    return;

                                // Shows the server's own message whatever its status code. A null
                                // parse result shows the generic toast.
                                if (result == null) {
                                    RavenUtils.showToast(getContext(),
                                            "There was some problem, Please try again later.");
                                    return;
                                }
                                RavenUtils.showToast(getContext(), result.status.getMessage());
                            }
                        });

            default:
                break;
        }
    }

    /**
     * Errors close the progress dialog and show the generic toast while visible.
     */
    @Override
    public void onError(String errorMessage) {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
        if (!isVisible())
            return;
        RavenUtils.showToast(getContext(), "There was some problem, Please try again later.");
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The cast fails unless the host implements VisitFragmentListener, and the exception
            // is rethrown with the host's description.
            mListener = (VisitFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ChatListener");
        }
    }

    /**
     * One holder per visit row, keeping its bound views plus the context and patient id the edit
     * action needs.
     */
    static class VisitHolder {
        @BindView(R.id.txtVwVisitDate)
        CustomFontTextView txtVwVisitDate;
        @BindView(R.id.txtVwPayment)
        CustomFontTextView txtVwPayment;
        @BindView(R.id.lnrLytData)
        LinearLayout lnrLytData;
        @BindView(R.id.txtVwClinic)
        CustomFontTextView txtVwClinic;
        @BindView(R.id.lnrLyt_edit)
        LinearLayout lnrLyt_edit;
        @BindView(R.id.lnrLyt_delete)
        LinearLayout lnrLyt_delete;
        @BindView(R.id.lnrLyt_email)
        LinearLayout lnrLyt_email;
        @BindView(R.id.lnrLyt_footerCTAs)
        LinearLayout lnrLytFooterCTAs;
        @BindView(R.id.vW_bottom_divider)
        View vW_bottom_divider;

        private final Context context;
        private final String patientId;

        @OnClick(R.id.lnrLyt_edit)
        void onEditClicked(View view) {
            if (AppPreferences.isWriteActionAllowed(context)) {
                Intent intent = new Intent(context, NewRecordVisitActivity.class);
                intent.putExtra("patientId", patientId);
                intent.putExtra("visitId", String.valueOf(view.getTag()));
                intent.putExtra("edit_visit", "edit_visit");
                context.startActivity(intent);
            } else {
                UnpaidUserUtils.redirectToUnpaidUserScreen(context);

            }
        }

        VisitHolder(View view, Context context, String patientId) {
            this.context = context;
            this.patientId = patientId;
            // Binding runs after context and patientId are assigned, so a click that arrives once
            // binding has wired the listener always sees both values set.
            ButterKnife.bind(this, view);
        }
    }
}
