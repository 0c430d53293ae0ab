/*
 * Describes one detail entry of a master service item, loaded from a database row or a JSON object
 * and held as plain strings. Both constructors fill the same seven fields, but the database
 * columns for the service and category ids are named MservicesroID and categoryID. value is set by
 * neither constructor and stays the empty string until setValue is called.
 */
package com.valderix.object;

import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so default Java serialization writes the whole object.
 */
public class MasterServiceItemDetailSRO implements Serializable {

    String defaultValues = "";
    String categoryId = "";
    String serviceId = "";
    String serviceItemId = "";
    String displayType = "";
    String name = "";
    String displayOrder = "";
    String value = "";

    /**
     * Reads seven columns from the cursor's current row, so the caller must position the cursor
     * first.
     */
    public MasterServiceItemDetailSRO (Cursor cursor) {
        this.setDefaultValues(cursor.getString(cursor.getColumnIndex("defaultValues")));
        this.setServiceItemId(cursor.getString(cursor.getColumnIndex("serviceItemId")));
        this.setDisplayType(cursor.getString(cursor.getColumnIndex("displayType")));
        this.setName(cursor.getString(cursor.getColumnIndex("name")));
        this.setDisplayOrder(cursor.getString(cursor.getColumnIndex("displayOrder")));
        this.setServiceId(cursor.getString(cursor.getColumnIndex("MservicesroID")));
        this.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryID")));
    }

    /**
     * Every one of the seven keys is required; a missing key throws JSONException and no object is
     * built.
     */
    public MasterServiceItemDetailSRO(JSONObject data) throws JSONException
    {
        this.setServiceItemId(data.getString("serviceItemId"));
        this.setDisplayType(data.getString("displayType"));
        this.setDefaultValues(data.getString("defaultValues"));
        this.setName(data.getString("name"));
        this.setDisplayOrder(data.getString("displayOrder"));
        this.setServiceId(data.getString("serviceId"));
        this.setCategoryId(data.getString("categoryId"));
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String id) {
        this.serviceId = id;
    }

    public String getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(String defaultValues) {
        this.defaultValues = defaultValues;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Lists all eight fields for logging, with name printed under the label keyword.
        return "MasterServiceItemDetailSRO [defaultValues=" + defaultValues + ", categoryId=" + categoryId + ", serviceId=" + serviceId + ", serviceItemId=" + serviceItemId + ", displayType=" + displayType + ", keyword=" + name
                + ", displayOrder=" + displayOrder + ", value=" + value + "]";
    }
}
