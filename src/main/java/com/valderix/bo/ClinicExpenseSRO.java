/*
 * Holds one clinic expense record as public fields. LoganSquare fills and writes these fields
 * under the names in the JsonField annotations, and Android can pass the record between components
 * as a Parcelable. writeToParcel and the Parcel constructor are a pair: they must handle the same
 * fields with the same types and in the same order, because a Parcel carries values with no keys.
 * CREATOR is what Android calls to rebuild single instances and arrays from a Parcel.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ClinicExpenseSRO implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "expenseDate")
    public long expenseDate;
    @JsonField(name = "amount")
    public double amount;
    @JsonField(name = "description")
    public String description;
    @JsonField(name = "clinicExpenseTypeId")
    public int clinicExpenseTypeId;
    @JsonField(name = "clinicExpenseType")
    public String clinicExpenseType;
    @JsonField(name = "editable")
    public boolean editable;
    @JsonField(name = "visitId")
    public String visitId;
    @JsonField(name = "patientName")
    public String patientName;
    @JsonField(name = "patientId")
    public String patientId;
    @JsonField(name = "visitEditable")
    public boolean visitEditable;
    @JsonField(name = "clId")
    public int clId;
    @JsonField(name = "currencyType")
    public String currencyType;
    
    

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.expenseDate);
        dest.writeDouble(this.amount);
        dest.writeString(this.description);
        dest.writeInt(this.clinicExpenseTypeId);
        dest.writeString(this.clinicExpenseType);
        // Each flag goes out as one byte, 1 for true and 0 for false. The constructor reads any
        // non-zero byte back as true.
        dest.writeByte(editable ? (byte) 1 : (byte) 0);
        dest.writeString(this.visitId);
        dest.writeString(this.patientName);
        dest.writeString(this.patientId);
        dest.writeByte(visitEditable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.clId);
        dest.writeString(this.currencyType);
    }

    /**
     * The JSON mapper creates instances through this no-argument constructor before filling the
     * fields.
     */
    public ClinicExpenseSRO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field on only
     * one side would shift every later read onto the wrong bytes, so for example currencyType
     * could pick up a value meant for another field.
     */
    protected ClinicExpenseSRO(Parcel in) {
        this.id = in.readInt();
        this.expenseDate = in.readLong();
        this.amount = in.readDouble();
        this.description = in.readString();
        this.clinicExpenseTypeId = in.readInt();
        this.clinicExpenseType = in.readString();
        this.editable = in.readByte() != 0;
        this.visitId = in.readString();
        this.patientName = in.readString();
        this.patientId = in.readString();
        this.visitEditable = in.readByte() != 0;
        this.clId = in.readInt();
        this.currencyType = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the object; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<ClinicExpenseSRO> CREATOR = new Creator<ClinicExpenseSRO>() {
        @Override
        public ClinicExpenseSRO createFromParcel(Parcel source) {
            return new ClinicExpenseSRO(source);
        }

        @Override
        public ClinicExpenseSRO[] newArray(int size) {
            return new ClinicExpenseSRO[size];
        }
    };
}
