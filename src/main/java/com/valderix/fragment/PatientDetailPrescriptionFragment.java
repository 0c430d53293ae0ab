/*
 * Lists a patient's prescription groups, one card per group showing its update date and one line
 * per medicine with the name in bold. From each card the user can text that group to the patient
 * or delete it. Both actions show a progress dialog and send a request to the app's API controller
 * with code 2027 for SMS or 2026 for delete, carrying the group id plus the app's extra
 * parameters. onDataReceived gets the JSON reply and branches on the code. A deleted card and its
 * list entry are removed only after a 200 status, and the add button is forwarded to the host
 * through PrescriptionInterface.
 */
package com.valderix.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.Valderix;
import com.valderix.bo.PrescriptionGroupSRO;
import com.valderix.bo.PrescriptionSROs;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PatientDetailPrescriptionFragment extends Fragment implements ApiDataReceiveCallback{

    private ArrayList<PrescriptionGroupSRO> prescriptionGroupSROs = new ArrayList<>();

    private Context mContext;

    /**
     * Holds one card per group, added in list order; the delete handler relies on a card's child
     * index equalling its group's index in prescriptionGroupSROs.
     */
    private LinearLayout lnrLyt_appointments;

    private PrescriptionInterface mListener;
    private RequestProgressDialog mRequestProgressDialog;
    /**
     * Card to remove once a delete succeeds, set when the user confirms; only the most recent
     * confirmed deletion is held.
     */
    private View deleteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        mContext = getActivity();

        // The arguments must hold a parcelable list under "prescriptionGroupSRO".
        prescriptionGroupSROs = args.getParcelableArrayList("prescriptionGroupSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_patient_detail_prescription, container, false);
        lnrLyt_appointments = v.findViewById(R.id.lnrLyt_appointments);
        TextView tv_add_prescription = v.findViewById(R.id.tv_add_prescription);

        // mListener is assigned in onAttach, which runs before onCreateView, so it is set by the
        // time of a click.
        tv_add_prescription.setOnClickListener(v1 -> mListener.addPrescriptionClicked());

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDataIntoUi();
    }

    private void loadDataIntoUi() {
        // Cleared first so that rebuilding the view does not add the cards twice.
        lnrLyt_appointments.removeAllViews();
        for(int i = 0; i < prescriptionGroupSROs.size(); i++) {
            PrescriptionGroupSRO prescriptionGroupSRO = prescriptionGroupSROs.get(i);
            View prescriptionView = createPrescriptionLayout(prescriptionGroupSRO);
            lnrLyt_appointments.addView(prescriptionView);
        }
    }

    private View createPrescriptionLayout(PrescriptionGroupSRO prescriptionGroupSRO) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_prescription_list_item, null);
        // getUpdated() is read as epoch milliseconds.
        Date date = new Date(prescriptionGroupSRO.getUpdated());

        CustomFontTextView tv_upd_date_filter = view.findViewById(R.id.tv_upd_date_filter);
        tv_upd_date_filter.setText(Utils.getEEEMMddyyyy(date));
        ImageView imageVw_msg = view.findViewById(R.id.imageVw_msg);
        // Both icons carry the group id as their tag, and their handlers read it back and ignore a
        // null id.
        imageVw_msg.setTag(prescriptionGroupSRO.getId());
        imageVw_msg.setOnClickListener(v -> {
            if(v.getTag() != null){
                sendPrescriptionGroupBySMS((String)v.getTag());
            }
        });
        ImageView imageVw_delete = view.findViewById(R.id.imageVw_delete);
        imageVw_delete.setTag(prescriptionGroupSRO.getId());
        imageVw_delete.setOnClickListener(v -> {
            if(v.getTag() != null){
                showConfirmDialog(v);
            }
        });

        LinearLayout lnrLyt_presc_item = view.findViewById(R.id.lnrLyt_presc_item);
        List<PrescriptionSROs> listPrescriptionSRO = prescriptionGroupSRO.getPrescriptionSROs();

        StringBuilder mStringBuilder = new StringBuilder();

        for (PrescriptionSROs prescriptionSRO : listPrescriptionSRO) {
            // One builder is reused across medicines, so it is emptied at the start of each.
            mStringBuilder.setLength(0);
            String info;
            String name = "";
            if(!TextUtils.isEmpty(prescriptionSRO.getMedicineName())) {
                name = prescriptionSRO.getMedicineName();
            }

            // The newline comes only with a take time, so the details sit on a line below the
            // name; without one they follow the name on the same line.
            if(!TextUtils.isEmpty(prescriptionSRO.getMedicineTakeTime())) {
                mStringBuilder.append("\n");
                mStringBuilder.append(prescriptionSRO.getMedicineTakeTime());
            }

            // Example: take time "After food", duration "5" "days", dosage "1" "tablet" give info
            // "\nAfter food • 5 days • 1 tablet".
            if(!TextUtils.isEmpty(prescriptionSRO.getMedicineDuration())) {
                mStringBuilder.append(" ").append("\u2022").append(" ");
                mStringBuilder.append(prescriptionSRO.getMedicineDuration()).append(" ").append(prescriptionSRO.getMedicineDurationType());
            }
            if(!TextUtils.isEmpty(prescriptionSRO.getMedicineDosage())) {
                mStringBuilder.append(" ").append("\u2022").append(" ");
                mStringBuilder.append(prescriptionSRO.getMedicineDosage()).append(" ").append(prescriptionSRO.getMedicineDosageType());
            }
            info = mStringBuilder.toString();
            lnrLyt_presc_item.addView(createTvPastVisit(name, info));
        }
        return view;
    }

    private void sendPrescriptionGroupBySMS(String prescriptionGroupId) {

        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        mRequestProgressDialog.show();
        // Code 2027 is the case in onDataReceived that only shows the server's message.
        RequestBuilder request = new RequestBuilder(2027);
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        Map<String, String> params = new ArrayMap<>();
        params.put("prescriptionId", prescriptionGroupId);
        // The app's extra parameters are added after the id, so any entry with the same key
        // replaces it.
        params.putAll(app.getExtraParametersRequiredForApi());
        request.setExtraParameters(params);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(request, this);
    }

    private void showConfirmDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to delete this prescription?");
        builder.setPositiveButton("Yes", (confirmDialog, which) -> {
            // The delete icon's parent is what gets removed later, so it must be the card added
            // directly to lnrLyt_appointments for indexOfChild to find it.
            deleteView = (View) view.getParent();
            deletePrescriptionGroup((String) view.getTag());
            confirmDialog.cancel();
        });
        builder.setNegativeButton("No", (cancelDialog, which) -> cancelDialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void deletePrescriptionGroup(String tag) {
        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        mRequestProgressDialog.show();
        // Code 2026 is the case in onDataReceived that removes the card on success.
        RequestBuilder request = new RequestBuilder(2026);
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        Map<String, String> params = new ArrayMap<>();
        params.put("prescriptionGroupId", tag);
        params.putAll(app.getExtraParametersRequiredForApi());
        request.setExtraParameters(params);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(request, this);
    }

    private CustomFontTextView createTvPastVisit(String name, String info) {
        CustomFontTextView dynaText = (CustomFontTextView) LayoutInflater.from(mContext).inflate(R.layout.item_tv_prescription_perscribed, null);
        String fullString = name + " " + info;

        Spannable spannableString = new SpannableString(fullString);
        // Only the first name.length() characters are bold; e.g. "Amoxicillin" bolds indices 0 to
        // 10, and an empty name gives a zero-length span, so nothing is bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dynaText.setTextColor(Color.parseColor("#444343"));
        dynaText.setText(spannableString);
        dynaText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                               LinearLayout.LayoutParams.WRAP_CONTENT));
        return dynaText;
    }

    @Override
    public void onDataReceived(String data, int requestCode) {
        // The progress dialog is closed on every reply, before parsing.
        if (mRequestProgressDialog != null)
            mRequestProgressDialog.cancel();
        ObjectMapper objMapper = new ObjectMapper();
        objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        switch (requestCode) {
            case 2026:
                try {
                    // Jackson's path() returns a missing node, not null, so a reply without
                    // "status" gives code 0 and an empty message instead of throwing.
                    JsonNode recommendNode = objMapper.readTree(data);
                    if (recommendNode.path("status").path("code").asInt() == 200) {
                        // The index is read before removeView, since the removed view is no longer
                        // a child afterwards; removing the same index from the list keeps cards
                        // and groups aligned.
                        int itemPosition = lnrLyt_appointments.indexOfChild(deleteView);
                        lnrLyt_appointments.removeView(deleteView);
                        prescriptionGroupSROs.remove(itemPosition);
                    } else {
                        RavenUtils.showToast(mContext, recommendNode.path("status").path("message").asText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2027:
                try {
                    JsonNode recommendNode = objMapper.readTree(data);
                    // Whatever the status code, the server's message is shown as a toast.
                    RavenUtils.showToast(mContext, recommendNode.path("status").path("message").asText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(String errorResponse) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            // The host must implement PrescriptionInterface, otherwise attaching fails with a
            // ClassCastException.
            mListener = (PrescriptionInterface) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement ChatListener");
        }

    }

    public interface PrescriptionInterface{
        void addPrescriptionClicked();
    }
}
