/*
 * Describes one strip of an action message: a display type, one or more lines, an image, key/value
 * pairs, input details such as a default value, whether input is mandatory and allowed values, a
 * name and a description. The JSON fields are public for the generated mapper, while key and value
 * are plain Java state outside the JSON mapping.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AmStrip {
    @JsonField(name = "type")
    public String type;
    @JsonField(name = "amLine")
    public AmLine amLine;
    @JsonField(name = "imageUrl")
    public String imageUrl;
    @JsonField(name = "keyValuePairs")
    public List<KeyValuePair> keyValuePairs = new ArrayList<>();
    @JsonField(name = "defValue")
    public String defValue;
    /**
     * Stays false when the key is absent.
     */
    @JsonField(name = "mandatory")
    public boolean mandatory;
    @JsonField(name = "amLines")
    public List<AmLine> amLines = new ArrayList<>();
    @JsonField(name = "inputType")
    public String inputType;
    @JsonField(name = "values")
    public List<String> values = new ArrayList<>();
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "desc")
    public String desc;
    /**
     * key and value have no JsonField annotation, so the mapper neither reads nor writes them; key
     * has a setter but no getter.
     */
    private String key;
    /**
     * Starts as an empty string rather than null, so getValue returns "" until setValue is called.
     */
    private String value = "";

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }

    public String getDefValue() {
        return defValue;
    }

    public List<AmLine> getAmLines() {
        return amLines;
    }

    public String getInputType() {
        return inputType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String s) {
        value = s;
    }
}
