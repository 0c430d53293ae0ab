/*
 * Holds one service from a catalog: code, price, category and flags, plus a list of item details.
 * It can be built from a database row, from just an id and name, or from server JSON. The JSON
 * path also builds each child MasterServiceItemDetailSRO, first writing this service's id and
 * category into the child's JSON. Two services are equal when both category and id match. The
 * consultant fields, isSelected and description are set only after construction.
 */
package com.valderix.object;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterServiceSRO implements Serializable {

	private ArrayList<MasterServiceItemDetailSRO> serviceItemDetailSROs = new ArrayList<MasterServiceItemDetailSRO>();
	private String code = "", id = "", price = "", name = "", categoryID = "";
	private boolean starred = false, enabled = false;
	private String consultantCut;
	private String consultantCutType;
	private String consultantID;
	private String consultantDiscount;
	public boolean isSelected = false;
	public String description = "";

	public MasterServiceSRO(Cursor cursor) {
		// Every named column must be present in the cursor; starred and enabled are integer
		// columns where only 1 counts as true.
		setCode(cursor.getString(cursor.getColumnIndex("code")));
		setId(cursor.getString(cursor.getColumnIndex("id")));
		setPrice(cursor.getString(cursor.getColumnIndex("price")));
		setName(cursor.getString(cursor.getColumnIndex("name")));
		setStarred(cursor.getInt(cursor.getColumnIndex("starred")) == 1);
		setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) == 1);
		setCategoryID(cursor.getString(cursor.getColumnIndex("categoryID")));
	}

	public MasterServiceSRO(String id, String name) {
		// Code, price and category keep their "" defaults and the item list stays empty.
		setId(id);
		setName(name);
	}

	public MasterServiceSRO(JSONObject data) throws JSONException {
		// org.json's getString and getBoolean throw JSONException when a key is missing; the JSON
		// key is "categoryId", while the cursor column is "categoryID".
		setCode(data.getString("code"));
		setId(data.getString("id"));
		setPrice(data.getString("price"));
		setName(data.getString("name"));
		setCategoryID(data.getString("categoryId"));
		setStarred(data.getBoolean("starred"));
		setEnabled(data.getBoolean("enabled"));

		// This must run after setId and setCategoryID, because the loop reads getId() and
		// getCategoryID() to stamp each child.
		JSONArray jsonServiceItemDetailSROs = data.getJSONArray("serviceItemSROs");

		for (int i = 0; i < jsonServiceItemDetailSROs.length(); i++) {
			JSONObject jsonServiceItemDetailSRO = jsonServiceItemDetailSROs.getJSONObject(i);
			// This writes serviceId and categoryId into the caller's own JSON objects, so the
			// input array is changed and each child detail knows its parent service and category.
			jsonServiceItemDetailSRO.put("serviceId", getId());
			jsonServiceItemDetailSRO.put("categoryId", getCategoryID());
			MasterServiceItemDetailSRO masterServiceItemDetailSRO = new MasterServiceItemDetailSRO(jsonServiceItemDetailSRO);
			serviceItemDetailSROs.add(masterServiceItemDetailSRO);
		}
	}

	public String getConsultantCut() {
		return consultantCut;
	}

	public void setConsultantCut(String consultantCut) {
		this.consultantCut = consultantCut;
	}

	public String getConsultantCutType() {
		return consultantCutType;
	}

	public void setConsultantCutType(String consultantCutType) {
		this.consultantCutType = consultantCutType;
	}

	public String getConsultantID() {
		return consultantID;
	}

	public void setConsultantID(String consultantID) {
		this.consultantID = consultantID;
	}

	public String getConsultantDiscount() {
		return consultantDiscount;
	}

	public void setConsultantDiscount(String consultantDiscount) {
		this.consultantDiscount = consultantDiscount;
	}

	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	public ArrayList<MasterServiceItemDetailSRO> getServiceItemDetailSROs() {
		return serviceItemDetailSROs;
	}

	public void setServiceItemDetailSROs(ArrayList<MasterServiceItemDetailSRO> serviceItemDetailSROs) {
		this.serviceItemDetailSROs = serviceItemDetailSROs;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String keyword) {
		this.name = keyword;
	}

	public boolean isStarred() {
		return starred;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean equals(Object o) {
		// Both category and id must match; this object's categoryID and id must be non-null, since
		// equals is called on them.
		return o instanceof MasterServiceSRO && ((MasterServiceSRO) o).getCategoryID().equals(getCategoryID()) && ((MasterServiceSRO) o).getId().equals(getId());
	}

	@Override
	public int hashCode() {
		// Hashing on id alone stays consistent with equals, because equal services share an id;
		// services with the same id in different categories share a hash but are not equal.
		return getId().hashCode();
	}

	@Override
	public String toString() {
		// name is printed under the label "keyword".
		return "MasterServiceSRO [serviceItemDetailSROs=" + serviceItemDetailSROs + ", code=" + code + ", id=" + id + ", price=" + price + ", keyword=" + name + ", categoryID=" + categoryID + ", starred=" + starred + ", enabled=" + enabled + ", consultantCut=" + consultantCut + ", consultantCutType=" + consultantCutType + ", consultantID=" + consultantID + ", consultantDiscount=" + consultantDiscount + ", isSelected=" + isSelected + ", description=" + description + "]";
	}
}
