/*
 * Request body carrying a consent flag, an image path and a number to save.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SavePanDetailsRequest extends BaseServiceRequest {

    /**
     * Left at false unless set or parsed.
     */
    @JsonField(name = "consent")
    public boolean consent;

    @JsonField(name = "imagePath")
    public String imagePath;

    @JsonField(name = "panNum")
    public String panNum;
}
