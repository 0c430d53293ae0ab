/*
 * Presents the record-visit screen: it gathers a patient, clinic, visit date, next appointment,
 * payment, prescription and treatments, then sends them as one flat key/value request that saves
 * the visit. start picks the clinic list and, when a visitId is given, loads an existing visit
 * through getVisitDetail, whose callback fills the presenter's fields and pushes them to the view.
 * Child screens are opened with request codes 101, 102, 103, 106 and 108, and their results come
 * back through onActivityResult, which replaces the matching state. saveOnServer checks for a
 * patient and a clinic, then builds the request from that shared state with addVisitParams and
 * addSelectedServices before calling recordVisit.
 */
package com.valderix.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.valderix.R;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.AddPrescriptionActivity;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.SearchActivity;
import com.valderix.activity.TreatmentCategoryActivity;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.VisitSROs;
import com.valderix.contract.RecordVisitContract;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.database.DBAdapter;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.RecordVisit;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.object.ServiceItemDetailSRO;
import com.valderix.object.ServiceSRO;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RecordVisitPresenter extends BasePresenterImpl<RecordVisitContract.View> implements RecordVisitContract.Presenter{
    /**
     * Holds the visit date and time. It starts at the presenter's creation time, is reset to a
     * loaded visit's date, and only its date fields are changed by the date picker.
     */
    private Calendar calendar=Calendar.getInstance();
    /**
     * Clinics offered by the clinic chooser; setSelectedClinic indexes into this list with the
     * position the user picked.
     */
    private List<OperatingClinicLocationSROs> operatingClinicLocationSROses=new ArrayList<>();
    private AppointmentSRO appointmentSRO;
    private ClinicLocation selectedClinicLocation;
    private PatientSRO patientSRO;
    /**
     * Request parameters returned ready-made by the prescription screen; addVisitParams copies
     * them into the save request unchanged.
     */
    private Map<String,String> prescriptionMedicinesMap=new ArrayMap<>();
    private Map<String,String> prescriptionKeywordsMap=new ArrayMap<>();
    /**
     * Extras bundle returned by the payment screen, read for "cash" and "paymentType" and passed
     * back to that screen so it can show the earlier entry.
     */
    private Bundle mPaymentDetails;
    /**
     * Stays null for a new visit; once a visit is loaded it supplies the id that marks the save as
     * an edit.
     */
    private VisitSROs visitSROs;
    private String visitId;
    RecordVisit recordVisit;
    GetVisitDetail getVisitDetail;
    DBAdapter dbAdapter;
    /**
     * Master services returned by the treatment screen; addVisitParams reads their consultant id,
     * cut and discount, keyed by list position.
     */
    private ArrayList<MasterServiceSRO> masterServiceSROArrayList = new ArrayList<>();
    /**
     * Selected service items, each identified by its category id and master service id;
     * showLabelText and addSelectedServices group the items by that pair.
     */
    private ArrayList<ServiceItemDetailSRO> mServices = new ArrayList<>();
    private ArrayList<ServiceSRO> performedServices = new ArrayList<>();
    /**
     * Price overrides, one "serviceCode:price" string per entry; each is split on ':' into a code
     * and a price.
     */
    private ArrayList<String> mServicePrice = new ArrayList<>();
    private List<SearchKeywordResponse.Addition> keywords;
    private List<SearchMedicineResponse.Medicine> medicines;
    RecordVisitPresenter(Context context) {
        super(context);
    }

    /**
     * Editing an existing visit, which the "visitId" key marks, offers the full clinic list and
     * loads the visit from the server. A new visit only offers clinics from the manage-allowed
     * list. A patient passed in the bundle is shown right away, without waiting for the load.
     */
    public void start(Bundle bundle){
        if(bundle!=null && bundle.containsKey("visitId")){
            operatingClinicLocationSROses= MultiClinicUtils.getClinicListFromJsonArray(baseContext);
            visitId=bundle.getString("visitId");
            getVisitDetailFromServer();
        }else{
            operatingClinicLocationSROses=MultiClinicUtils.getManageAllowedClinicListFromJsonArray(baseContext);
        }
        if(bundle!=null && bundle.containsKey("patientSRO")) {
            this.patientSRO = bundle.getParcelable("patientSRO");
            setPatientDetail();
        }
    }

    private void getVisitDetailFromServer(){
        // The callback's steps run in order: the fields are set first, because every set*View*
        // helper below reads them rather than the callback arguments.
        getVisitDetail.getVisitDetail(visitId, new GetVisitDetail.GetVisitDetailCallback() {
            @Override
            public void onVisitDetailLoaded(VisitSROs visitSROs, PatientSRO patientSRO, AppointmentSRO appointmentSRO,ClinicLocation clinicLocation) {
                RecordVisitPresenter.this.appointmentSRO=appointmentSRO;
                RecordVisitPresenter.this.patientSRO=patientSRO;
                RecordVisitPresenter.this.visitSROs=visitSROs;
                RecordVisitPresenter.this.selectedClinicLocation= clinicLocation;
                // Moves the presenter's date to the loaded visit, so an untouched date is saved
                // unchanged and the picker opens on it.
                calendar.setTimeInMillis(visitSROs.getVisitDate());
                setPatientDetail();
                setVisitDetail();
                setAppointmentDetail();
                setVisitData();
                setPrescriptionData();
                setPrescriptionView();
            }

            @Override
            public void onActionFailed(String message) {
                // Errors are shown only while the view is active and the message is non-empty;
                // otherwise the failure is dropped without any feedback.
                if(view!=null && view.isActive() && !TextUtils.isEmpty(message)){
                    view.showErrorMessage(message);
                }
            }
        });
    }

    private void setPrescriptionView() {
        if(view!=null && view.isActive() && visitSROs.getPrescriptionKeywordDTOs()!=null && visitSROs.getPrescriptionKeywordDTOs().size()>0){
            view.setPrescriptionAdded();
        }
    }

    /**
     * Stores the loaded prescription so the prescription screen opens with it. The keywords are
     * kept as the visit returns them, and the prescription records are converted into medicines.
     */
    private void setPrescriptionData() {
        if(visitSROs!=null) {
            keywords=visitSROs.getPrescriptionKeywordDTOs();
            medicines= Utils.convertPrescriptionSROsIntoMedicines(visitSROs.getPrescriptionSROs());
        }
    }

    /**
     * Turns the loaded services into the three lists the treatment screen edits. Every service
     * records its served price as "code:price". A service with item details adds one item per
     * detail. A service without any is kept in performedServices and expanded afterwards.
     */
    private void setVisitData() {
        if(visitSROs!=null){
            for(VisitSROs.ServiceSROs serviceSRO : visitSROs.getServiceSROs()){
                mServicePrice.add(String.format("%s:%s",serviceSRO.getServiceCode(),serviceSRO.getServicedPrice()));
                if(serviceSRO.getServiceItemDetailSROs()==null || serviceSRO.getServiceItemDetailSROs().isEmpty()){
                    performedServices.add(new ServiceSRO(serviceSRO));
                }else{
                    for(VisitSROs.ServiceSROs.ServiceItemDetailSROs serviceItemDetailSRO :
                            serviceSRO.getServiceItemDetailSROs()){
                        ServiceItemDetailSRO itemSRO=new ServiceItemDetailSRO(serviceItemDetailSRO);
                        itemSRO.setServiceSROId(String.valueOf(serviceSRO.getId()));
                        // The master service found by service code gives the category id, and its
                        // id replaces the id set just above. The item therefore ends up keyed by
                        // category and master service id, the pair later looked up with
                        // getMasterServiceSRO(category, id).
                        MasterServiceSRO masterServiceSRO = dbAdapter
                                .getMasterServiceSRO(serviceSRO.getServiceCode());
                        itemSRO.setCategoryId(masterServiceSRO.getCategoryID());
                        itemSRO.setServiceSROId(masterServiceSRO.getId());
                        mServices.add(itemSRO);
                    }
                }
            }

            // Performed services are expanded from the local master data: each master item detail
            // becomes a selected item. A service that has no items is added itself, so it still
            // appears in the label and the request.
            for(ServiceSRO serviceSRO1 : performedServices){
                MasterServiceSRO service = dbAdapter.getMasterServiceSRO(serviceSRO1.getCode());
                ArrayList<MasterServiceItemDetailSRO> serviceItem = service
                        .getServiceItemDetailSROs();
                if (serviceItem.size() > 0) {/*service item list is not empty*/
                    for (MasterServiceItemDetailSRO masterServiceItemDetailSRO : serviceItem) {
                        mServices.add(new ServiceItemDetailSRO(masterServiceItemDetailSRO));
                    }
                } else {/*if service items do not exist, add the service itself*/
                    mServices.add(new ServiceItemDetailSRO(service));
                }
            }

            // Runs only after both loops, so the label covers the services with and without items.
            showLabelText();

        }
    }

    private void setAppointmentDetail() {
        if(view!=null && view.isActive() && appointmentSRO!=null){
            // Shows the appointment as a range from start to end, with weekday, abbreviated month
            // and time.
            view.setAppointmentDate(DateUtils.formatDateRange(baseContext,appointmentSRO.start,appointmentSRO.end,DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_MONTH));
        }
    }

    private void setVisitDetail() {
        if(view!=null && view.isActive() && visitSROs!=null){
            view.setVisitDate(DateUtils.formatDateTime(baseContext,visitSROs.getVisitDate(),DateUtils.FORMAT_ABBREV_MONTH|DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_DATE));
            if(selectedClinicLocation!=null) {
                view.setClinicName(selectedClinicLocation.name);
            }
            view.setPatientProblem(visitSROs.getPatientProblem());
            view.setDoctorConsultation(visitSROs.getDoctorConsultation());
        }
    }

    private void setPatientDetail() {
        if(view!=null && view.isActive() && patientSRO!=null){
            view.setPatientName(patientSRO.getFormattedName(baseContext));
        }
    }

    @Override
    public void onChooseDateClicked() {
        if(view!=null && view.isActive()){
            view.showDateChooser(calendar);
        }
    }

    @Override
    public void onAddClinicClicked() {
        // Unlike the other click handlers, this one does not check view for null before isActive.
        if(view.isActive()){
            view.showClinicChooser(operatingClinicLocationSROses);
        }
    }

    @Override
    public void onAddAppointmentClicked() {
        if(patientSRO!=null){
            Intent intent = new Intent(baseContext,AppointmentEditActivity.class);
            intent.putExtra("activity_from","recordVisit");
            intent.putExtra("patientSRO",patientSRO);
            intent.putExtra("source","Record Visit");
            if(appointmentSRO==null) {
                intent.putExtra("activity_for", "create");
            }else {
                intent.putExtra("activity_for", "edit");
                intent.putExtra("appointmentId", appointmentSRO.getId());
                intent.putExtra("appointmentSRO", appointmentSRO);
            }
            if(view!=null){
                view.moveToNextScreenForResult(intent,102);
            }
        }else{
            Utils.showToast(baseContext,baseContext.getResources().getString(R.string.str_no_patient_selected));
        }
    }

    @Override
    public void onAddPrescriptionClicked() {
        if(patientSRO!=null) {
            Intent intent = new Intent(baseContext, AddPrescriptionActivity.class);
            Bundle bundle=new Bundle();
            bundle.putParcelable("patientSRO",patientSRO);
            bundle.putParcelableArrayList("keywords", (ArrayList<? extends Parcelable>) keywords);
            bundle.putParcelableArrayList("medicines", (ArrayList<? extends Parcelable>) medicines);
            bundle.putBoolean("is_activity_for_result",true);
            bundle.putBoolean("is_from_record_visit",true);
            intent.putExtras(bundle);
            if(view!=null){
                view.moveToNextScreenForResult(intent, 108);
            }
        }else{
            Utils.showToast(baseContext,baseContext.getResources().getString(R.string.str_no_patient_selected));
        }
    }

    @Override
    public void onAddPaymentClicked() {
        if(patientSRO!=null){
            Intent intent = new Intent(baseContext,AddPaymentActivity.class);
            intent.putExtra("activity_from","recordVisit");
            intent.putExtra("patientId",patientSRO.getId());
            intent.putExtra("patientSRO",patientSRO);
            // The previous payment extras are passed back only if a payment was already entered.
            if(mPaymentDetails != null)
            {
                intent.putExtra("paymentDetails", mPaymentDetails);
            }
            view.moveToNextScreenForResult(intent,101);
        }else{
            Utils.showToast(baseContext,baseContext.getResources().getString(R.string.str_no_patient_selected));
        }

    }

    @Override
    public void setSelectedClinic(int which) {
        selectedClinicLocation = operatingClinicLocationSROses.get(which).clinicLocationSRO;
        view.setClinicName(selectedClinicLocation.name);
    }

    @Override
    public void onAddPatientClicked() {
        Intent intent = new Intent(baseContext, SearchActivity.class);
        intent.putExtra("search", "searchPatient");
        view.moveToNextScreenForResult(intent, 106);
    }

    @Override
    public void onAddTreatmentTapped() {
        if(patientSRO!=null){
            Intent intent = new Intent(baseContext,TreatmentCategoryActivity.class);
            intent.putParcelableArrayListExtra("performedServices",
                    performedServices);
            intent.putParcelableArrayListExtra("assignedServices", mServices);
            intent.putStringArrayListExtra("servicePrices", mServicePrice);
            intent.putExtra("fromRecordVisit","fromRecordVisit");
            view.moveToNextScreenForResult(intent,103);
        }else{
            Utils.showToast(baseContext,baseContext.getResources().getString(R.string.str_no_patient_selected));
        }

    }

    @Override
    public void onVisitDateSelected(int year, int month, int dayOfMonth) {
        // Only the date fields change, so the time of day stays as it was, the loaded visit's time
        // or the moment the presenter was created, and that time is part of the visitDate sent on save.
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        if(view.isActive()) {
            view.setVisitDate(DateUtils.formatDateTime(baseContext,calendar.getTimeInMillis(),DateUtils.FORMAT_ABBREV_MONTH|DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_DATE));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled child screens change nothing; every case below runs only on RESULT_OK.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                // Patient search result: replaces the patient used by every later screen and by
                // the save request.
                case 106:
                    Bundle bundle=intent.getExtras();
                    patientSRO=(PatientSRO)bundle.get("patientSRO");
                    if(view.isActive()){
                        view.setPatientName(patientSRO.getFormattedName(baseContext));
                    }
                    break;
                case 102:
                    // The returned appointment replaces any earlier one and is saved as
                    // nextAppointment.
                    appointmentSRO=intent.getParcelableExtra("appointmentSRO");
                    setAppointmentDetail();
                    break;
                case 101:
                    // The whole result extras bundle becomes the payment state. With cash 500 and
                    // paymentType "Cash", the view shows "500 (Cash)".
                    mPaymentDetails=intent.getExtras();
                    if(view.isActive()){
                        view.setPaymentDetails(String.format("%s (%s)",mPaymentDetails.getInt("cash"),mPaymentDetails.getString("paymentType")));
                    }
                    break;
                case 108:
                    // The prescription result counts only if it carries "keywords". The
                    // request-parameter maps then replace the earlier ones, and the "added" marker
                    // is shown only when there is at least one keyword.
                    if(intent.hasExtra("keywords")){
                        keywords=intent.getParcelableArrayListExtra("keywords");
                        medicines=intent.getParcelableArrayListExtra("medicines");
                        prescriptionKeywordsMap=
                                (Map<String, String>) intent.getSerializableExtra("keywords_req_param_data");
                        prescriptionMedicinesMap=
                                (Map<String,String>) intent.getSerializableExtra("medicines_req_param_data");
                        if(keywords.size()>0){
                            if(view.isActive()){
                                view.setPrescriptionAdded();
                            }
                        }

                    }
                    break;
                case 103:
                    // The treatment screen's lists replace the presenter's lists as a whole. The
                    // master service list is replaced only when the extras contain "serviceSRO",
                    // so a result without it keeps the earlier consultant data.
                    mServices = intent.getParcelableArrayListExtra("assignedServices");
                    performedServices = intent.getParcelableArrayListExtra(
                            "performedServices");
                    mServicePrice =
                            intent.getStringArrayListExtra(
                                    "servicePrices");
                    if(intent.getExtras() != null) {
                        Bundle bundle1 = intent.getExtras();
                        if(bundle1 != null && bundle1.getSerializable("serviceSRO") != null)
                            masterServiceSROArrayList = (ArrayList<MasterServiceSRO>) bundle1.getSerializable
                                    ("serviceSRO");
                    }
                    showLabelText();
                    break;
                default:break;
            }
        }
    }

    /**
     * Builds the treatment summary. The price for each distinct category/service pair is its
     * "code:price" override if one exists, otherwise the master price. For example, if service A
     * with master price 500 has the override "A:450" and service B costs 300 with no override, the
     * amount is 750 and the text reads "Rs " plus the formatted 750, then " | A, B".
     */
    private void showLabelText() {
        // Making unique list
        ArrayList<String> categoryServiceIds = new ArrayList<>();
        for(ServiceItemDetailSRO itemSRO : mServices) {
            String tmp = String.format("%s:%s", itemSRO.getCategoryId(), itemSRO.getServiceSROId());
            if (!categoryServiceIds.contains(tmp))
                categoryServiceIds.add(tmp);
        }

        int amount = 0;
        String desc = "";
        Map<String, String> prices = new ArrayMap<String, String>();
        for (String s : mServicePrice) {
            // Code and price are trimmed here, so an entry like "A : 450" still matches code "A".
            String[] tmp = s.split(":");
            prices.put(tmp[0].trim(), tmp[1].trim());
        }

        for (String s : categoryServiceIds) {
            String[] ids = s.split(":");
            MasterServiceSRO sro = dbAdapter.getMasterServiceSRO(ids[0], ids[1]);
            if (prices.containsKey(sro.getCode().trim())) {
                // Prices are parsed as whole numbers with Integer.parseInt and summed into an int.
                amount += Integer.parseInt(prices.get(sro.getCode().trim()));
            } else {
                amount += Integer.parseInt(sro.getPrice());
            }

            desc += ", " + sro.getName();
        }

        // Every name was added with a leading ", ", so only the first separator is removed.
        if (desc.startsWith(", ")) {
            desc = desc.replaceFirst(", ", "");
        }

        desc = String.format("Rs %s | %s", Utils.getAmountFormated(amount), desc);
        if (view.isActive()) {
            view.setTreatmentText(desc);
        }
    }

    @Override
    public void saveOnServer(String complaint, String consultation) {

        // This check must come first because addVisitParams dereferences both the patient and the
        // selected clinic.
        if(!isDataValid())
            return;
        Map<String,String> requestParams=new ArrayMap<>();
        requestParams.put("visitSRO.patientProblem",complaint);
        requestParams.put("visitSRO.doctorConsultation",consultation);
        addVisitParams(requestParams);

        // With no selected items, no serviceSROs entries are written except the consultant fields
        // that addVisitParams may have added.
        if (!mServices.isEmpty()) {
            addSelectedServices(requestParams);
        }

        // The visit id is sent only when a visit was loaded in start.
        if(visitSROs!=null){
            requestParams.put("visitSRO.id", String.valueOf(visitSROs.getId()));
        }
        recordVisit.recordVisit(requestParams, new RecordVisit.RecordVisitCallback() {
            @Override
            public void onSuccess() {
                if(view!=null && view.isActive()){
                    view.setSuccessful();
                }
            }

            @Override
            public void onActionFailed(String message) {
                if(view!=null && view.isActive()) {
                    if (!TextUtils.isEmpty(message)) {
                        view.showErrorMessage(message);
                    }
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Adds every part of the request except the services: patient, date, clinic, consultant data,
     * next appointment, payment and prescription. Entries put later replace earlier ones that
     * share a key.
     */
    private void addVisitParams(Map<String,String> requestParams) {
        requestParams.put("patientId",patientSRO.getId());
        // If no date was chosen, the visit date is the loaded visit's date, or for a new visit the
        // moment the presenter was created.
        requestParams.put("visitSRO.visitDate",calendar.getTimeInMillis()+"");
        requestParams.put("visitSRO.clinicLocationId",selectedClinicLocation.id);
        /*
         * Set Consultant ID
         */
        if (masterServiceSROArrayList != null) {
            // i is each master service's position in masterServiceSROArrayList. It fills the same
            // "visitSRO.serviceSROs[i]" key form that addSelectedServices writes, and it advances
            // even when that service adds no fields.
            int i = 0;
            for (MasterServiceSRO masterServiceSRO: masterServiceSROArrayList) {
                // check for consultant id for specific service
                if (!TextUtils.isEmpty(masterServiceSRO.getConsultantID())) {
                    requestParams.put
                            ("visitSRO.serviceSROs["+ i + "].consultantId",
                                    masterServiceSRO.getConsultantID());
                }

                // check for consultant cut
                if (StringUtils.isNotEmpty(masterServiceSRO.getConsultantCut())) {
                    requestParams.put("visitSRO.serviceSROs[" + i + "].consultantCut",
                            masterServiceSRO.getConsultantCut());
                    // The cut type is sent only together with a non-empty cut.
                    requestParams.put("visitSRO.serviceSROs[" + i + "].consultantCutType",
                            masterServiceSRO.getConsultantCutType());
                }

                // check for consultant discount
                if (StringUtils.isNotEmpty(masterServiceSRO.getConsultantDiscount())) {
                    requestParams.put("visitSRO.serviceSROs[" + i + "].discount",
                            masterServiceSRO.getConsultantDiscount());
                }
                i++;
            }
        }

        // The appointment's start and end are always sent. Its id, notes and clinic are added only
        // when non-empty, so a new appointment goes without an id.
        if(appointmentSRO!=null){
            requestParams.put("nextAppointment.start",String.valueOf(appointmentSRO.getStart()));
            requestParams.put("nextAppointment.end",String.valueOf(appointmentSRO.getEnd()));
            if(!TextUtils.isEmpty(appointmentSRO.getId()))
            requestParams.put("nextAppointment.id",appointmentSRO.getId());
            if(!TextUtils.isEmpty(appointmentSRO.getNotes()))
            requestParams.put("nextAppointment.notes", appointmentSRO.getNotes());
            if(!TextUtils.isEmpty(appointmentSRO.getClinicLocationId())){
                requestParams.put("nextAppointment.clinicLocationId", appointmentSRO.getClinicLocationId());
            }
        }
        // The payment is sent only when the result bundle held exactly two entries, matching the
        // two keys read here.
        if(mPaymentDetails !=null && mPaymentDetails.size()==2){
            requestParams.put("paymentSRO.cash",String.format("%s",mPaymentDetails.getInt("cash")));
            requestParams.put("paymentSRO.paymentType",mPaymentDetails.getString("paymentType"));
        }
        /*
         * Put medicines Data
         */
        if(prescriptionMedicinesMap!=null){
            requestParams.putAll(prescriptionMedicinesMap);
        }
        /*
         * Put Keywords data
         */
        if(prescriptionKeywordsMap!=null){
            requestParams.putAll(prescriptionKeywordsMap);
        }
    }


    /**
     * Sends each distinct master service once, at index i, with discount "0", its code and a
     * price. The price is its "code:price" override or else the master price. Item details are
     * then listed under it, numbered by j, which restarts at 0 for every service. For example,
     * service 0 with items a and b and service 1 with item c give
     * serviceSROs[0].serviceItemDetailSROs[0], serviceSROs[0].serviceItemDetailSROs[1] and
     * serviceSROs[1].serviceItemDetailSROs[0].
     */
    private void addSelectedServices(Map<String, String> requestParams) {
        ArrayList<MasterServiceSRO> serviceSROs = new ArrayList<>();
        Map<String, String> prices = new ArrayMap<String, String>();
        for (String s : mServicePrice) {
            String[] tmp = s.split(":");
            // Unlike showLabelText, code and price are not trimmed here, so an override matches
            // only when the code is stored exactly.
            prices.put(tmp[0], tmp[1]);
        }

        int i = 0, j = 0;
        // Distinct services are found by equals on the master records, keeping the order in which
        // they first appear in mServices.
        for (ServiceItemDetailSRO itemSRO : mServices) {
            MasterServiceSRO serviceSRO =
                    dbAdapter.getMasterServiceSRO(itemSRO.getCategoryId(), itemSRO.getServiceSROId());
            boolean exist=false;
            for (MasterServiceSRO masterServiceSRO : serviceSROs) {
                if (masterServiceSRO.equals(serviceSRO))
                    exist = true;
            }

            if (!exist)
                serviceSROs.add(serviceSRO);
        }

        for (MasterServiceSRO serviceSRO : serviceSROs) {
            requestParams.put(String.format("visitSRO.serviceSROs[%s].discount", i),"0");
            requestParams.put(String.format("visitSRO.serviceSROs[%s].serviceCode", i),serviceSRO.getCode());
            if (prices.containsKey(serviceSRO.getCode())) {
                requestParams.put(String.format("visitSRO.serviceSROs[%s].servicedPrice", i),prices.get(serviceSRO.getCode()));
            } else {
                requestParams.put(String.format("visitSRO.serviceSROs[%s].servicedPrice", i),serviceSRO.getPrice());
            }
            // An item belongs to this service when its category and service ids match. Items
            // without a service item id are skipped and take no j index.
            for (ServiceItemDetailSRO itemSRO : mServices) {
                // only items of this service that have a service item id
                if (serviceSRO.getCategoryID().equals(itemSRO.getCategoryId()) &&
                        serviceSRO.getId().equals(itemSRO.getServiceSROId()) &&
                        itemSRO.getServiceItemId()!=null && !itemSRO.getServiceItemId().equals("")) {
                    requestParams.put(String.format("visitSRO.serviceSROs[%s].serviceItemDetailSROs[%s].serviceItemId", i, j),itemSRO.getServiceItemId());
                    requestParams.put(String.format("visitSRO.serviceSROs[%s].serviceItemDetailSROs[%s].values", i, j),itemSRO.getValues());
                    j++;
                }
            }
            i++;
            j = 0;
        }
    }

    /**
     * Reports the first missing choice, the patient before the clinic, and hides the progress bar
     * because saveOnServer then returns without sending anything.
     */
    private boolean isDataValid(){
        if(patientSRO==null){
            view.showErrorMessage("Please select a patient first");
            view.hideProgressBar();
            return false;
        }
        if(selectedClinicLocation==null){
            view.showErrorMessage("Please select a clinic");
            view.hideProgressBar();
            return false;
        }
        return true;
    }
}
