/*
 * Maps one prescribed medicine entry to and from JSON through Jackson annotations, and holds a
 * nested Parcelable type for passing medicine fields between Android components. Jackson reads and
 * writes the outer class through its annotated getters and setters, emits the properties in the
 * fixed @JsonPropertyOrder sequence and skips any that are null. Neither type reads or writes the
 * other's fields, so the two carry data separately. In the nested type, the Parcel constructor and
 * writeToParcel must keep the same field order. The outer class also implements Serializable, so
 * Java serialization can be used on it.
 */
package com.valderix.im4a.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops null reference fields from the output. Because id is a primitive long, it is
 * always written, and it is 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "medicineId",
        "medicineName",
        "medicineType",
        "medicineFrequency",
        "medicineDosage",
        "medicineDosageType",
        "medicineTakeTime",
        "medicineDuration",
        "medicineDurationType",
        "medicineInstruction",
        "medicineTableName"
})
public class PrescriptionSRO implements Serializable {

    @JsonProperty("id")
    private long id;
    // Typed Object, so Jackson fills it with whatever the JSON holds: a String, a boxed number, a
    // Boolean, a Map for an object or a List for an array. Callers must check the runtime type
    // before casting, and the same holds for the other Object-typed fields.
    @JsonProperty("medicineId")
    private Object medicineId;
    @JsonProperty("medicineName")
    private String medicineName;
    @JsonProperty("medicineType")
    private Object medicineType;
    @JsonProperty("medicineFrequency")
    private Object medicineFrequency;
    @JsonProperty("medicineDosage")
    private String medicineDosage;
    @JsonProperty("medicineDosageType")
    private Object medicineDosageType;
    @JsonProperty("medicineTakeTime")
    private String medicineTakeTime;
    @JsonProperty("medicineDuration")
    private String medicineDuration;
    @JsonProperty("medicineDurationType")
    private String medicineDurationType;
    @JsonProperty("medicineInstruction")
    private String medicineInstruction;
    @JsonProperty("medicineTableName")
    private Object medicineTableName;
    // Starts as an empty map for each instance and is never reassigned here, so
    // getAdditionalProperties never returns null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("medicineId")
    public Object getMedicineId() {
        return medicineId;
    }

    @JsonProperty("medicineId")
    public void setMedicineId(Object medicineId) {
        this.medicineId = medicineId;
    }

    @JsonProperty("medicineName")
    public String getMedicineName() {
        return medicineName;
    }

    @JsonProperty("medicineName")
    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    @JsonProperty("medicineType")
    public Object getMedicineType() {
        return medicineType;
    }

    @JsonProperty("medicineType")
    public void setMedicineType(Object medicineType) {
        this.medicineType = medicineType;
    }

    @JsonProperty("medicineFrequency")
    public Object getMedicineFrequency() {
        return medicineFrequency;
    }

    @JsonProperty("medicineFrequency")
    public void setMedicineFrequency(Object medicineFrequency) {
        this.medicineFrequency = medicineFrequency;
    }

    @JsonProperty("medicineDosage")
    public String getMedicineDosage() {
        return medicineDosage;
    }

    @JsonProperty("medicineDosage")
    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    @JsonProperty("medicineDosageType")
    public Object getMedicineDosageType() {
        return medicineDosageType;
    }

    @JsonProperty("medicineDosageType")
    public void setMedicineDosageType(Object medicineDosageType) {
        this.medicineDosageType = medicineDosageType;
    }

    @JsonProperty("medicineTakeTime")
    public String getMedicineTakeTime() {
        return medicineTakeTime;
    }

    @JsonProperty("medicineTakeTime")
    public void setMedicineTakeTime(String medicineTakeTime) {
        this.medicineTakeTime = medicineTakeTime;
    }

    @JsonProperty("medicineDuration")
    public String getMedicineDuration() {
        return medicineDuration;
    }

    @JsonProperty("medicineDuration")
    public void setMedicineDuration(String medicineDuration) {
        this.medicineDuration = medicineDuration;
    }

    @JsonProperty("medicineDurationType")
    public String getMedicineDurationType() {
        return medicineDurationType;
    }

    @JsonProperty("medicineDurationType")
    public void setMedicineDurationType(String medicineDurationType) {
        this.medicineDurationType = medicineDurationType;
    }

    @JsonProperty("medicineInstruction")
    public String getMedicineInstruction() {
        return medicineInstruction;
    }

    @JsonProperty("medicineInstruction")
    public void setMedicineInstruction(String medicineInstruction) {
        this.medicineInstruction = medicineInstruction;
    }

    @JsonProperty("medicineTableName")
    public Object getMedicineTableName() {
        return medicineTableName;
    }

    @JsonProperty("medicineTableName")
    public void setMedicineTableName(Object medicineTableName) {
        this.medicineTableName = medicineTableName;
    }

    // As the @JsonAnyGetter, each entry in the returned map is written as an extra top-level JSON
    // field beside the declared ones. The method returns the live map rather than a copy, so
    // entries a caller puts into it appear in later serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Its fields are assigned only in the Parcel constructor. All of them are Strings except
    // medicineId, which is a boxed Long.
    public static class PrescriptionBuilder implements Parcelable {

        private String medicineName;
        private String medicineType;
        private String medicineFrequency;
        private String medicineDosage;
        private String medicineDosageType;
        private String medicineTakeTime;
        private String medicineDuration;
        private String medicineDurationType;
        private String medicineInstruction;
        private String medicineTableName;
        private Long medicineId;

        /**
         * Reads the fields in exactly the order writeToParcel writes them, because a Parcel is
         * read positionally. Swapping two reads would put each value into the wrong field, and
         * dropping a read would make the medicineId read land on the wrong data. A string written
         * as null comes back from readString as null.
         */
        protected PrescriptionBuilder(Parcel in) {
            medicineName = in.readString();
            medicineType = in.readString();
            medicineFrequency = in.readString();
            medicineDosage = in.readString();
            medicineDosageType = in.readString();
            medicineTakeTime = in.readString();
            medicineDuration = in.readString();
            medicineDurationType = in.readString();
            medicineInstruction = in.readString();
            medicineTableName = in.readString();
            // readValue restores the boxed id as written, so a null medicineId stays null after
            // unparceling.
            medicineId = (Long) in.readValue(Long.class.getClassLoader());
        }

        /**
         * Leaves every field null, because no values are supplied.
         */
        public PrescriptionBuilder() {

        }

        /**
         * Android unmarshalling looks for a public static final field with exactly this name, so
         * renaming it breaks reading this type from a Parcel.
         */
        public static final Creator<PrescriptionBuilder> CREATOR = new Creator<PrescriptionBuilder>() {
            @Override
            public PrescriptionBuilder createFromParcel(Parcel in) {
                return new PrescriptionBuilder(in);
            }

            // Only allocates an array of the requested size with every slot null; the caller fills
            // in the elements.
            @Override
            public PrescriptionBuilder[] newArray(int size) {
                return new PrescriptionBuilder[size];
            }
        };

        /**
         * Returning zero means the written contents hold no file descriptors that need special
         * handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten strings in declaration order and then the id, and the Parcel constructor
         * must mirror this order. writeString accepts null, which the matching readString returns
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(medicineName);
            dest.writeString(medicineType);
            dest.writeString(medicineFrequency);
            dest.writeString(medicineDosage);
            dest.writeString(medicineDosageType);
            dest.writeString(medicineTakeTime);
            dest.writeString(medicineDuration);
            dest.writeString(medicineDurationType);
            dest.writeString(medicineInstruction);
            dest.writeString(medicineTableName);
            // medicineId may be null here, because writeValue accepts null.
            dest.writeValue(medicineId);
        }
    }
}
