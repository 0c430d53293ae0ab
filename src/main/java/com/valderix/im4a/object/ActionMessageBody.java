/*
 * Holds one action message as parsed from JSON: a call-to-action code, a list of strips, a header
 * strip, a type and a nested call-to-action object. Fields are public so the generated mapper
 * reads and writes them directly.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ActionMessageBody {
    @JsonField(name = "ctaCode")
    public String ctaCode;
    /**
     * Starts empty, so a document without amStrips leaves an empty list, while an explicit
     * non-array value makes the mapper store null.
     */
    @JsonField(name = "amStrips")
    public List<AmStrip> amStrips = new ArrayList<>();
    @JsonField(name = "headerStrip")
    public HeaderStrip headerStrip;
    @JsonField(name = "amType")
    public String amType;
    @JsonField(name = "amctaObject")
    public AmctaObject amctaObject;

    public String getCtaCode() {
        return ctaCode;
    }

    public void setCtaCode(String ctaCode) {
        this.ctaCode = ctaCode;
    }

    public HeaderStrip getHeaderStrip() {
        return headerStrip;
    }

    public void setHeaderStrip(HeaderStrip headerStrip) {
        this.headerStrip = headerStrip;
    }
}
