/*
 * Holds one tip with its id, texts, category, sub-category and content image URLs, built either
 * from a JSON object or from a database cursor row. The JSON path copies only keys that are
 * present and not null, so anything else keeps its null default. The cursor path reads five
 * columns and never sets the image URLs. equals and hashCode both treat tipId case-insensitively,
 * so tips work as set or map keys.
 */
package com.valderix.object;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipSRO implements Serializable {

    /**
     * Not read from JSON or the cursor. It starts false and changes only through setTipSelected.
     */
    private boolean isTipSelected;
    private String tipId = null;
    private String appContent = null;
    private String appSummary = null;
    private String category = null;
    private String subCategory = null;
    private ArrayList<String> tipContentImageUrls;

    public boolean isTipSelected() {
        return isTipSelected;
    }

    public void setTipSelected(boolean isTipSelected) {
        this.isTipSelected = isTipSelected;
    }

    public String getTipId() {
        return tipId;
    }

    public void setTipId(String tipId) {
        this.tipId = tipId;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getAppSummary() {
        return appSummary;
    }

    public void setAppSummary(String appSummary) {
        this.appSummary = appSummary;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public ArrayList<String> getTipContentImageUrls() {
        return tipContentImageUrls;
    }

    public void setTipContentImageUrls(ArrayList<String> tipContentImageUrls) {
        this.tipContentImageUrls = tipContentImageUrls;
    }

    public TipSRO(JSONObject object) throws JSONException {
        // Checking has and then isNull keeps both a missing key and a JSON null away from
        // getString.
        if (object.has("tipId") && !object.isNull("tipId")) {
            setTipId(object.getString("tipId"));
        }
        if (object.has("appContent") && !object.isNull("appContent")) {
            setAppContent(object.getString("appContent"));
        }
        if (object.has("appSummary") && !object.isNull("appSummary")) {
            setAppSummary(object.getString("appSummary"));
        }
        if (object.has("category") && !object.isNull("category")) {
            setCategory(object.getString("category"));
        }
        if (object.has("subCategory") && !object.isNull("subCategory")) {
            setSubCategory(object.getString("subCategory"));
        }
        // tipContent must be an array when present, since getJSONArray throws otherwise. Each
        // element is read as a string, so ["a.png","b.png"] gives a two-item list in the same
        // order.
        if (object.has("tipContent") && !object.isNull("tipContent")) {
            JSONArray tipContentArray = object.getJSONArray("tipContent");
            tipContentImageUrls = new ArrayList<>();
            for (int i = 0; i < tipContentArray.length(); i++){
                tipContentImageUrls.add(tipContentArray.getString(i));
            }
            setTipContentImageUrls(tipContentImageUrls);
        }
    }

    /**
     * Column names carry a tip_ prefix, unlike the JSON keys. Image URLs and selection are not
     * read here, so they stay null and false.
     */
    public TipSRO(Cursor cursor) {
        setTipId(cursor.getString(cursor.getColumnIndex("tip_id")));
        setAppContent(cursor.getString(cursor.getColumnIndex("tip_app_content")));
        setAppSummary(cursor.getString(cursor.getColumnIndex("tip_app_summary")));
        setCategory(cursor.getString(cursor.getColumnIndex("tip_category")));
        setSubCategory(cursor.getString(cursor.getColumnIndex("tip_sub_category")));
    }

    /**
     * Compares tipId ignoring case, so "T1" equals "t1". Null, other types and tips with a null
     * tipId give false. If this object's tipId is null, the result is false unless o is this
     * same object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TipSRO)) {
            return false;
        }
        TipSRO tip = (TipSRO) o;
        return tip.getTipId() != null && tip.getTipId().equalsIgnoreCase(tipId);
    }

    /**
     * Folds each char the way equalsIgnoreCase does, upper case then lower case, so ids that
     * compare equal get equal hashes: "T1" and "t1" both give 31*116+49 = 3645. A null tipId
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        if (tipId == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < tipId.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(tipId.charAt(i)));
        }
        return h;
    }

}
