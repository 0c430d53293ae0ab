/*
 * Carries a package's consult counts, durations, validity periods, price and descriptive strings
 * as public fields that its JSON mapper assigns and reads directly, with no accessors.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HealthPackage {

    /**
     * Numeric and boolean fields keep their defaults of 0, 0.0 and false when a key is missing, so
     * a parsed zero cannot be told apart from an absent value.
     */
    @JsonField(name = "audioConsultCount")
    public int audioConsultCount;

    @JsonField(name = "audioVideoDuration")
    public int audioVideoDuration;

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "currencyType")
    public String currencyType;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "price")
    public double price;

    @JsonField(name = "showOnWebsite")
    public boolean showOnWebsite;

    @JsonField(name = "status")
    public String status;

    @JsonField(name = "textConsultCount")
    public int textConsultCount;

    @JsonField(name = "textConsultValidity")
    public int textConsultValidity;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "validity")
    public int validity;

    @JsonField(name = "videoConsultCount")
    public int videoConsultCount;
}
