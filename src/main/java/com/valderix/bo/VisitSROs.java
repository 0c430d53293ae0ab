/*
 * Holds one visit's charges, status, clinic location id, free text and nested lists of services,
 * prescriptions and keyword additions, and builds display text from them. The JsonField
 * annotations name the keys that the mapper classes read and write. Each type is Parcelable, so it
 * can travel in a Parcel, and writeToParcel and the Parcel constructor must handle fields in the
 * same order. ServiceSROs nests inside VisitSROs, and ServiceItemDetailSROs nests inside
 * ServiceSROs; each follows the same JSON and Parcel pattern. getFormattedAmount,
 * getFormattedServiceName and getFormattedClinicName produce text for the charges, a single
 * service and the clinic location.
 */
package com.valderix.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.utils.MultiClinicUtils;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class VisitSROs implements Parcelable {
    /**
     * The field name differs from its JSON key: the key prescriptionKeywordResponseDTOs maps to
     * this field.
     */
    @JsonField(name = "prescriptionKeywordResponseDTOs")
    private List<SearchKeywordResponse.Addition> prescriptionKeywordDTOs;
    @JsonField(name = "id")
    private int id;
    @JsonField(name = "charges")
    private int charges;
    @JsonField(name = "serviceTax")
    private int serviceTax;
    @JsonField(name = "totalCharges")
    private int totalCharges;
    @JsonField(name = "chargesPaid")
    private int chargesPaid;
    @JsonField(name = "code")
    private String code;
    /**
     * Read from JSON as a long. getFormattedAmount only checks whether it is positive.
     */
    @JsonField(name = "visitDate")
    private long visitDate;
    @JsonField(name = "patientProblem")
    private String patientProblem;
    @JsonField(name = "doctorConsultation")
    private String doctorConsultation;
    @JsonField(name = "status")
    private String status;
    @JsonField(name = "patientId")
    private int patientId;
    /**
     * Kept as a string, and used by getFormattedClinicName as the lookup key.
     */
    @JsonField(name = "clinicLocationId")
    private String clinicLocationId;
    @JsonField(name = "prescriptionNotes")
    private String prescriptionNotes;
    /**
     * Parcelled with writeList and readList, unlike prescriptionSROs, which uses the typed-list
     * calls.
     */
    @JsonField(name = "serviceSROs")
    private List<ServiceSROs> serviceSROs;
    @JsonField(name = "prescriptionSROs")
    private List<PrescriptionSROs> prescriptionSROs;

    public List<SearchKeywordResponse.Addition> getPrescriptionKeywordDTOs() {
        return prescriptionKeywordDTOs;
    }

    public void setPrescriptionKeywordDTOs(List<SearchKeywordResponse.Addition> prescriptionKeywordDTOs) {
        this.prescriptionKeywordDTOs = prescriptionKeywordDTOs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
    }

    public int getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(int serviceTax) {
        this.serviceTax = serviceTax;
    }

    public int getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(int totalCharges) {
        this.totalCharges = totalCharges;
    }

    public int getChargesPaid() {
        return chargesPaid;
    }

    public void setChargesPaid(int chargesPaid) {
        this.chargesPaid = chargesPaid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(long visitDate) {
        this.visitDate = visitDate;
    }

    public String getPatientProblem() {
        return patientProblem;
    }

    public void setPatientProblem(String patientProblem) {
        this.patientProblem = patientProblem;
    }

    public String getDoctorConsultation() {
        return doctorConsultation;
    }

    public void setDoctorConsultation(String doctorConsultation) {
        this.doctorConsultation = doctorConsultation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getClinicLocationId() {
        return clinicLocationId;
    }

    public void setClinicLocationId(String clinicLocationId) {
        this.clinicLocationId = clinicLocationId;
    }

    public String getPrescriptionNotes() {
        return prescriptionNotes;
    }

    public void setPrescriptionNotes(String prescriptionNotes) {
        this.prescriptionNotes = prescriptionNotes;
    }

    public List<ServiceSROs> getServiceSROs() {
        return serviceSROs;
    }

    public void setServiceSROs(List<ServiceSROs> serviceSROs) {
        this.serviceSROs = serviceSROs;
    }

    public List<PrescriptionSROs> getPrescriptionSROs() {
        return prescriptionSROs;
    }

    public void setPrescriptionSROs(List<PrescriptionSROs> prescriptionSROs) {
        this.prescriptionSROs = prescriptionSROs;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.charges);
        dest.writeInt(this.serviceTax);
        dest.writeInt(this.totalCharges);
        dest.writeInt(this.chargesPaid);
        dest.writeString(this.code);
        dest.writeLong(this.visitDate);
        dest.writeString(this.patientProblem);
        dest.writeString(this.doctorConsultation);
        dest.writeString(this.status);
        dest.writeInt(this.patientId);
        dest.writeString(this.clinicLocationId);
        dest.writeString(this.prescriptionNotes);
        // writeList stores each element together with its class name so that readList can rebuild
        // it. writeTypedList stores only a null marker and the body of each element, and relies on
        // PrescriptionSROs.CREATOR when reading.
        dest.writeList(this.serviceSROs);
        dest.writeTypedList(this.prescriptionSROs);
    }

    /**
     * The JSON mapper builds instances with this constructor and then calls the setters.
     */
    public VisitSROs() {
    }

    /**
     * Reads values in exactly the order that writeToParcel wrote them.
     */
    protected VisitSROs(Parcel in) {
        this.id = in.readInt();
        this.charges = in.readInt();
        this.serviceTax = in.readInt();
        this.totalCharges = in.readInt();
        this.chargesPaid = in.readInt();
        this.code = in.readString();
        this.visitDate = in.readLong();
        this.patientProblem = in.readString();
        this.doctorConsultation = in.readString();
        this.status = in.readString();
        this.patientId = in.readInt();
        this.clinicLocationId = in.readString();
        this.prescriptionNotes = in.readString();
        // readList appends into an existing list, so a new one is created first. The ServiceSROs
        // class loader lets it resolve the element class named in the parcel. A null list written
        // by writeList comes back here as an empty list.
        this.serviceSROs = new ArrayList<>();
        in.readList(this.serviceSROs, ServiceSROs.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so prescriptionSROs
        // keeps the difference between null and empty across a parcel, unlike serviceSROs.
        this.prescriptionSROs = in.createTypedArrayList(PrescriptionSROs.CREATOR);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor. newArray returns a typed
     * array of the requested size with all slots null.
     */
    public static final Parcelable.Creator<VisitSROs> CREATOR = new Parcelable.Creator<VisitSROs>() {
        @Override
        public VisitSROs createFromParcel(Parcel source) {
            return new VisitSROs(source);
        }

        @Override
        public VisitSROs[] newArray(int size) {
            return new VisitSROs[size];
        }
    };

    /**
     * Builds the charges text. It shows the total with a currency symbol when the total is
     * positive, preceded by a bullet separator only if visitDate is positive. It then adds the
     * unpaid remainder in parentheses whenever totalCharges exceeds chargesPaid. For example, with
     * totalCharges 500, chargesPaid 200, a positive visitDate and symbol S, the result is " • S500
     * (S300 due)". With totalCharges 0 and chargesPaid 0 it is the empty string.
     */
    public String getFormattedAmount(Context context) {
        StringBuilder strBuilder = new StringBuilder("");

        if (totalCharges > 0) {
            if (visitDate > 0)
                strBuilder.append(" \u2022 ");
            strBuilder.append(RavenUtils.getCurrencySymbol("", context)).append(totalCharges);
        }

        // This is checked separately from the total, so a settled or overpaid visit shows no due
        // part, and the difference printed here is always positive.
        if (totalCharges > chargesPaid) {
            strBuilder.append(" (").append(RavenUtils.getCurrencySymbol("", context)).append(totalCharges - chargesPaid).append(" due)");
        }

        return strBuilder.toString();
    }

    /**
     * Returns the service name, followed by its billed price when positive and one line per detail
     * with non-empty values. All text after the name is shrunk to 90 percent. For name "Scaling",
     * servicedPrice 300, symbol S and one detail with displayType "TOOTH" and values "11,12", the
     * text is "Scaling • S300 billed\n- Tooth (11,12)", and the span starts at index 7. Only sros
     * and context are read, not the VisitSROs fields.
     */
    public SpannableString getFormattedServiceName(Context context, ServiceSROs sros) {
        StringBuilder strBuilder = new StringBuilder("");

        String name = sros.getServiceName();

        strBuilder.append(name);

        if (sros.servicedPrice > 0) {
            strBuilder.append(" \u2022 ").append(RavenUtils.getCurrencySymbol("", context)).append(sros.servicedPrice).append(" billed");
        }

        // A null or empty detail list adds nothing.
        if (sros.getServiceItemDetailSROs() != null && !sros.getServiceItemDetailSROs().isEmpty()) {
            for (ServiceSROs.ServiceItemDetailSROs detail : sros.getServiceItemDetailSROs()) {
                if (!TextUtils.isEmpty(detail.getValues())) {
                    strBuilder.append("\n- ");
                    // Matched ignoring case, and a null displayType falls to the plain branch.
                    if ("tooth".equalsIgnoreCase(detail.getDisplayType())) {
                        strBuilder.append("Tooth (").append(detail.getValues()).append(")");
                    } else {
                        strBuilder.append(detail.getValues());
                    }
                }
            }
        }

        SpannableString ss = new SpannableString(strBuilder.toString());
        // The span begins at name.length(), so it covers the price and detail lines but not the
        // name. SPAN_INCLUSIVE_INCLUSIVE makes it grow with text inserted at either end.
        ss.setSpan(new RelativeSizeSpan(0.9f), name.length(), strBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }

    /**
     * Returns "Clinic: " followed by the friendly name of the location that MultiClinicUtils finds
     * for clinicLocationId. Returns null when the id is null or empty or when no location is
     * found.
     */
    public String getFormattedClinicName(Context context) {
        if (TextUtils.isEmpty(clinicLocationId))
            return null;

        OperatingClinicLocationSROs sro = MultiClinicUtils.getMultiClinicSRO(context, clinicLocationId);

        if (sro != null) {
            String name = sro.clinicLocationSRO.friendlyName;
            return String.format("Clinic: %s", name);
        }

        return null;
    }

    /**
     * One billed service within a visit, with its consultant, discount and a list of per-item
     * details. It is parsed by its own JSON mapper and parcelled in the fixed order of
     * writeToParcel.
     */
    @JsonObject
    public static class ServiceSROs implements Parcelable {
        @JsonField(name = "id")
        private int id;
        @JsonField(name = "serviceCode")
        private String serviceCode;
        @JsonField(name = "serviceName")
        private String serviceName;
        @JsonField(name = "servicedPrice")
        private int servicedPrice;
        @JsonField(name = "discount")
        private int discount;
        @JsonField(name = "consultantCut")
        private int consultantCut;
        @JsonField(name = "consultantCutType")
        private String consultantCutType;
        @JsonField(name = "consultantName")
        private String consultantName;
        @JsonField(name = "consultantId")
        private int consultantId;
        @JsonField(name = "serviceItemDetailSROs")
        private List<ServiceItemDetailSROs> serviceItemDetailSROs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getServicedPrice() {
            return servicedPrice;
        }

        public void setServicedPrice(int servicedPrice) {
            this.servicedPrice = servicedPrice;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getConsultantCut() {
            return consultantCut;
        }

        public void setConsultantCut(int consultantCut) {
            this.consultantCut = consultantCut;
        }

        public String getConsultantCutType() {
            return consultantCutType;
        }

        public void setConsultantCutType(String consultantCutType) {
            this.consultantCutType = consultantCutType;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public int getConsultantId() {
            return consultantId;
        }

        public void setConsultantId(int consultantId) {
            this.consultantId = consultantId;
        }

        public List<ServiceItemDetailSROs> getServiceItemDetailSROs() {
            return serviceItemDetailSROs;
        }

        public void setServiceItemDetailSROs(List<ServiceItemDetailSROs> serviceItemDetailSROs) {
            this.serviceItemDetailSROs = serviceItemDetailSROs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.serviceCode);
            dest.writeString(this.serviceName);
            dest.writeInt(this.servicedPrice);
            dest.writeInt(this.discount);
            dest.writeInt(this.consultantCut);
            dest.writeString(this.consultantCutType);
            dest.writeString(this.consultantName);
            dest.writeInt(this.consultantId);
            dest.writeTypedList(this.serviceItemDetailSROs);
        }

        /**
         * The JSON mapper creates instances through this public no-argument constructor.
         */
        public ServiceSROs() {
        }

        protected ServiceSROs(Parcel in) {
            this.id = in.readInt();
            this.serviceCode = in.readString();
            this.serviceName = in.readString();
            this.servicedPrice = in.readInt();
            this.discount = in.readInt();
            this.consultantCut = in.readInt();
            this.consultantCutType = in.readString();
            this.consultantName = in.readString();
            this.consultantId = in.readInt();
            // A null detail list stays null after unparcelling, since createTypedArrayList returns
            // null for it.
            this.serviceItemDetailSROs = in.createTypedArrayList(ServiceItemDetailSROs.CREATOR);
        }

        /**
         * Rebuilds a ServiceSROs through the Parcel constructor. VisitSROs reaches this creator
         * through readList and the ServiceSROs class loader.
         */
        public static final Parcelable.Creator<ServiceSROs> CREATOR = new Parcelable.Creator<ServiceSROs>() {
            @Override
            public ServiceSROs createFromParcel(Parcel source) {
                return new ServiceSROs(source);
            }

            @Override
            public ServiceSROs[] newArray(int size) {
                return new ServiceSROs[size];
            }
        };

        /**
         * A single detail of a service: an item id, a display type and a text value.
         * getFormattedServiceName prints the value as "Tooth (...)" when displayType is "tooth" in
         * any letter case, and otherwise as the bare text.
         */
        @JsonObject
        public static class ServiceItemDetailSROs implements Parcelable {
            @JsonField(name = "serviceItemId")
            private int serviceItemId;
            @JsonField(name = "displayType")
            private String displayType;
            @JsonField(name = "values")
            private String values;

            public int getServiceItemId() {
                return serviceItemId;
            }

            public void setServiceItemId(int serviceItemId) {
                this.serviceItemId = serviceItemId;
            }

            public String getDisplayType() {
                return displayType;
            }

            public void setDisplayType(String displayType) {
                this.displayType = displayType;
            }

            public String getValues() {
                return values;
            }

            public void setValues(String values) {
                this.values = values;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.serviceItemId);
                dest.writeString(this.displayType);
                dest.writeString(this.values);
            }

            public ServiceItemDetailSROs() {
            }

            protected ServiceItemDetailSROs(Parcel in) {
                this.serviceItemId = in.readInt();
                this.displayType = in.readString();
                this.values = in.readString();
            }

            /**
             * ServiceSROs uses this creator to rebuild its typed detail list from a Parcel.
             */
            public static final Parcelable.Creator<ServiceItemDetailSROs> CREATOR = new Parcelable.Creator<ServiceItemDetailSROs>() {
                @Override
                public ServiceItemDetailSROs createFromParcel(Parcel source) {
                    return new ServiceItemDetailSROs(source);
                }

                @Override
                public ServiceItemDetailSROs[] newArray(int size) {
                    return new ServiceItemDetailSROs[size];
                }
            };
        }
    }
}
