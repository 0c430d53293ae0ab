/*
 * Holds one service entry with its code, id, discount, visit id, name, integer price and
 * consultant details. It can be built from a database cursor row, an Android Parcel, a visit's
 * service record or a master service entry. Every constructor sets the price through setPrice,
 * which turns text into an int. Parcel transport carries only code and price: writeToParcel writes
 * them and the Parcel constructor reads them back in that order, so the other fields come back at
 * their defaults.
 */
package com.valderix.object;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.valderix.bo.VisitSROs;
import com.valderix.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceSRO implements Parcelable, Serializable {
    /**
     * Starts as an empty list rather than null. No constructor fills it, so only the setter
     * changes it.
     */
    private ArrayList<ServiceItemDetailSRO> serviceItemDetailSROs = new ArrayList<>();
    String code = "";
    String id = "";
    String discount = "";
    String visitSROId = "";
    String name = "";
    int price = 0;
    private String consultantName;
    private long consultantCut;

    /**
     * Each column name must appear in the query, since getColumnIndex gives -1 for a missing
     * column. The consultant fields are not read here and stay null and 0.
     */
    public ServiceSRO(Cursor cursor) {
        setCode(cursor.getString(cursor.getColumnIndex("code")));
        setId(cursor.getString(cursor.getColumnIndex("id")));
        setDiscount(cursor.getString(cursor.getColumnIndex("discount")));
        setPrice(cursor.getString(cursor.getColumnIndex("price")));
        setVisitSROId(cursor.getString(cursor.getColumnIndex("visitSROId")));
        setName(cursor.getString(cursor.getColumnIndex("name")));
    }

    /**
     * Must read in the same order writeToParcel writes: code first, then price as text.
     */
    public ServiceSRO(Parcel parcel) {
        setCode(parcel.readString());
        setPrice(parcel.readString());
    }

    /**
     * The numeric id, discount and price become strings with String.valueOf, and setPrice then
     * parses the price back to an int. visitSROId is not set here and stays empty.
     */
    public ServiceSRO(VisitSROs.ServiceSROs serviceSRO) {
        setCode(serviceSRO.getServiceCode());
        setId(String.valueOf(serviceSRO.getId()));
        setDiscount(String.valueOf(serviceSRO.getDiscount()));
        setPrice(String.valueOf(serviceSRO.getServicedPrice()));
        setName(serviceSRO.getServiceName());
        setConsultantName(serviceSRO.getConsultantName());
        setConsultantCut(serviceSRO.getConsultantCut());
    }

    /**
     * Copies only code and price; id, name and the other fields keep their defaults.
     */
    public ServiceSRO(MasterServiceSRO service) {
        setCode(service.getCode());
        setPrice(service.getPrice());
    }

    public String getDiscount() {
        return discount;
    }

    public String getVisitSROId() {
        return visitSROId;
    }

    public void setVisitSROId(String visitSROId) {
        this.visitSROId = visitSROId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Every constructor passes the price through here as text, so the conversion to int lives in
     * this one place.
     */
    public void setPrice(String price) {
        this.price = Utils.validateInteger(price);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ServiceItemDetailSRO> getServiceItemDetailSROs() {
        return serviceItemDetailSROs;
    }

    public void setServiceItemDetailSROs(ArrayList<ServiceItemDetailSRO> serviceItemDetailSROList) {
        this.serviceItemDetailSROs = serviceItemDetailSROList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        // The int price goes out as decimal text because the Parcel constructor reads a string and
        // hands it to setPrice.
        dest.writeString(String.valueOf(getPrice()));
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ServiceSRO> CREATOR
            = new Parcelable.Creator<ServiceSRO>() {
        public ServiceSRO createFromParcel(Parcel in) {
            return new ServiceSRO(in);
        }

        @Override
        public ServiceSRO[] newArray(int size) {
            return new ServiceSRO[size];
        }
    };

    @JsonProperty("consultantCut")
    public long getConsultantCut() {
        return consultantCut;
    }

    @JsonProperty("consultantCut")
    public void setConsultantCut(long consultantCut) {
        this.consultantCut = consultantCut;
    }

    @JsonProperty("consultantName")
    public String getConsultantName() {
        return consultantName;
    }

    @JsonProperty("consultantName")
    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    @Override
    public String toString() {
        return "ServiceSRO [serviceItemDetailSROs=" + serviceItemDetailSROs
                + ", code=" + code + ", id=" + id + ", discount=" + discount
                + ", visitSROId=" + visitSROId + ", keyword=" + name
                + ", price=" + price + "]";
    }
}
