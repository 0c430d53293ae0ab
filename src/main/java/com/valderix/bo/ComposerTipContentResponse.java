package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The suggested title and text of a tip, filled into the composer.
 */
@JsonObject
public class ComposerTipContentResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "text")
    public String text;
}
