/*
 * Summary panel for one patient, showing visit count, due amount and next-appointment date from
 * fragment arguments, with four tappable sections whose clicks go to the host activity. onAttach
 * casts the host to OnOptionsClickedListener, onCreate reads the arguments, onCreateView binds
 * views and wires clicks, and onViewCreated writes the texts. By that order each field and view is
 * set before it is read.
 */
package com.valderix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.Utils;

import java.util.Date;

public class PatientDetailBaseFragment extends Fragment implements View.OnClickListener {

    private CustomFontTextView txtvw_numvisits;
    private CustomFontTextView txtvw_visits;
    private CustomFontTextView txtvw_numammount;
    private CustomFontTextView txtvw_numAppointment;

    private int numOfAppointments;
    private int numOfVisits;
    private int dueAmmount;
    private long appointmentStart;

    private OnOptionsClickedListener optionsClickedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must not be null; a missing key yields 0 from getInt/getLong, which
        // setDataToUiFields shows as "No" or "No Next".
        Bundle args = getArguments();
        numOfAppointments = args.getInt("numOfAppointments");
        numOfVisits = args.getInt("numOfVisits");
        dueAmmount = args.getInt("dueAmmount");
        appointmentStart = args.getLong("appointmentStart");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient_detail_base, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs only after initView in onCreateView has bound the text views it writes.
        setDataToUiFields();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View v) {

        txtvw_numvisits = v.findViewById(R.id.txtvw_numvisits);
        txtvw_visits = v.findViewById(R.id.txtvw_visits);
        txtvw_numammount = v.findViewById(R.id.txtvw_numammount);
        txtvw_numAppointment = v.findViewById(R.id.txtvw_numAppointment);

        RelativeLayout relLyt_visits = v.findViewById(R.id.relLyt_visits);
        relLyt_visits.setOnClickListener(this);

        RelativeLayout relLyt_appointments = v.findViewById(R.id.relLyt_appointments);
        relLyt_appointments.setOnClickListener(this);

        RelativeLayout relLyt_prescription = v.findViewById(R.id.relLyt_prescription);
        relLyt_prescription.setOnClickListener(this);

        RelativeLayout relLyt_documents = v.findViewById(R.id.relLyt_documents);
        relLyt_documents.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each section maps to one listener method; the listener is set in onAttach, before any view
     * exists to be clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.relLyt_visits:
                optionsClickedListener.visitsClicked();
                break;
            case R.id.relLyt_appointments:
                optionsClickedListener.appointmentsClicked();
                break;
            case R.id.relLyt_prescription:
                optionsClickedListener.prescriptionClicked();
                break;
            case R.id.relLyt_documents:
                optionsClickedListener.documentsClicked();
                break;

        }
    }

    /**
     * Example: 1 visit shows "1" and "visit", 3 shows "3" and "visits", 0 shows "No" and leaves
     * the label with its layout text.
     */
    private void setDataToUiFields() {
        String numOfVisitsStr = "No";
        if(numOfVisits > 0){
            numOfVisitsStr = numOfVisits+"";

            if(numOfVisits == 1) {
                txtvw_visits.setText("visit");
            }else{
                txtvw_visits.setText("visits");
            }
        }
        txtvw_numvisits.setText(numOfVisitsStr);

        String dueAmmountStr = "No";
        // Shown only when positive, e.g. 1500 becomes "Rs " followed by Utils.getAmountFormated's
        // text; zero or a negative amount shows "No".
        if(dueAmmount > 0) dueAmmountStr = "Rs " + Utils.getAmountFormated(dueAmmount);
        txtvw_numammount.setText(dueAmmountStr);

        // Whether a date is shown depends only on the appointment count being nonzero;
        // appointmentStart is read as epoch milliseconds and formatted by Utils.getMMMdd.
        String appointmentStartStr = "No Next";
        if(numOfAppointments != 0){
            Date startDate = new Date(appointmentStart);
            appointmentStartStr = Utils.getMMMdd(startDate);
        }
        txtvw_numAppointment.setText(appointmentStartStr);
    }

    /**
     * Callbacks that the host activity must implement, one for each tappable section.
     */
    public interface OnOptionsClickedListener{
        void appointmentsClicked();
        void prescriptionClicked();
        void documentsClicked();
        void visitsClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnOptionsClickedListener, otherwise this cast throws
        // ClassCastException as soon as the fragment attaches.
        optionsClickedListener = (OnOptionsClickedListener) context;
    }
}
