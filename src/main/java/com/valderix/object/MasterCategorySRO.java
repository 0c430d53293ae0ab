/*
 * Holds one master category built either from a database row or from a JSON object. Only the JSON
 * constructor fills the service list: it builds a MasterServiceSRO for each entry after stamping
 * that entry with this category's id. The cursor constructor leaves the list empty.
 */
package com.valderix.object;

import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterCategorySRO {

    String id = "";
    String name = "";
    String code = "";
    boolean enabled = false;
    ArrayList<MasterServiceSRO> masterServiceSROs = new ArrayList<MasterServiceSRO>();

    public MasterCategorySRO(Cursor cursor) {
        this.setName(cursor.getString(cursor.getColumnIndex("name")));
        this.setId(cursor.getString(cursor.getColumnIndex("id")));
        this.setCode(cursor.getString(cursor.getColumnIndex("code")));
        // The column stores the flag as an integer; 1 is true and any other value is false.
        this.setEnabled((cursor.getInt(cursor.getColumnIndex("enabled")) == 1) ? true : false);

    }

    public MasterCategorySRO(JSONObject data) throws JSONException {
        // Each getter throws JSONException when its key is missing, so id, name, code, enabled and
        // serviceSROs are all required.
        setId(data.getString("id"));
        setName(data.getString("name"));
        setCode(data.getString("code"));
        setEnabled(data.getBoolean("enabled"));

        JSONArray jsonServiceSROs = data.getJSONArray("serviceSROs");
        for (int i = 0; i < jsonServiceSROs.length(); i++) {
            final JSONObject jsonSericeSRO = jsonServiceSROs.getJSONObject(i);
            // Changes the caller's JSON in place; the id has to be set above before this loop
            // reads it back.
            jsonSericeSRO.put("categoryId", this.getId());
            MasterServiceSRO masterServiceSRO = new MasterServiceSRO(jsonSericeSRO);
            this.masterServiceSROs.add(masterServiceSRO);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the list itself, so changes the caller makes to it change this category.
     */
    public ArrayList<MasterServiceSRO> getMasterServiceSROs() {
        return masterServiceSROs;
    }

    public void setMasterServiceSROs(ArrayList<MasterServiceSRO> masterServiceSROs) {
        this.masterServiceSROs = masterServiceSROs;
    }
}
