/*
 * Carries one service item's value together with its category, service and item ids, and its
 * display type. It is built from a Parcel, from a visit's item, from a master catalog item, or
 * from a master service alone. Each source fills a different set of fields. Parcelling covers five
 * fields; visitSROId is not written, so after a round trip it is back to "".
 */
package com.valderix.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.valderix.bo.VisitSROs;

public class ServiceItemDetailSRO implements Parcelable {

	String serviceId = "", serviceItemId = "", displayType = "", values = "", visitSROId = "";
	String categoryId;

	public String getVisitSROId() {
		return visitSROId;
	}

	public void setVisitSROId(String visitSROId) {
		this.visitSROId = visitSROId;
	}

	public String getServiceSROId() {
		return serviceId;
	}

	public void setServiceSROId(String serviceSROId) {
		this.serviceId = serviceSROId;
	}

	public String getServiceItemId() {
		return serviceItemId;
	}

	public void setServiceItemId(String serviceItemId) {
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

	public void setValues(String value) {
		this.values = value;
	}

	public ServiceItemDetailSRO(Parcel parcel) {
		// Reads in the order writeToParcel writes: category, service, item, display type, values;
		// the two methods must change together.
		setCategoryId(parcel.readString());
		setServiceSROId(parcel.readString());
		setServiceItemId(parcel.readString());
		setDisplayType(parcel.readString());
		setValues(parcel.readString());
	}

	public ServiceItemDetailSRO(VisitSROs.ServiceSROs.ServiceItemDetailSROs serviceItemDetailSRO) {
		// categoryId stays null and serviceId stays "", since a visit item supplies neither.
		setServiceItemId(String.valueOf(serviceItemDetailSRO.getServiceItemId()));
		setDisplayType(serviceItemDetailSRO.getDisplayType());
		setValues(serviceItemDetailSRO.getValues());
	}

	public ServiceItemDetailSRO(MasterServiceItemDetailSRO masterServiceItem) {
		setCategoryId(masterServiceItem.getCategoryId());
		setServiceSROId(masterServiceItem.getServiceId());
		setServiceItemId(masterServiceItem.getServiceItemId());
		setDisplayType(masterServiceItem.getDisplayType());
		setValues(masterServiceItem.getValue());
	}

	public ServiceItemDetailSRO(MasterServiceSRO service) {
		// Only the two ids are set, so item id, display type and values stay "".
		setCategoryId(service.getCategoryID());
		setServiceSROId(service.getId());
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// visitSROId is not written, so a copy rebuilt from the parcel has it as "".
		parcel.writeString(getCategoryId());
		parcel.writeString(getServiceSROId());
		parcel.writeString(getServiceItemId());
		parcel.writeString(getDisplayType());
		parcel.writeString(getValues());
	}

	public static final Creator<ServiceItemDetailSRO> CREATOR = new Creator<ServiceItemDetailSRO>() {
		public ServiceItemDetailSRO createFromParcel(Parcel in) {
			return new ServiceItemDetailSRO(in);
		}

		public ServiceItemDetailSRO[] newArray(int size) {
			return new ServiceItemDetailSRO[size];
		}
	};
}
