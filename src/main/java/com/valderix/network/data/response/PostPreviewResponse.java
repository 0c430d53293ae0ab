/*
 * Holds the title, description, preview image and source strings of a post preview, plus a status.
 * Each field is filled from the JSON key of the same name by the class's mapper.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class PostPreviewResponse extends BaseResponseModel {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "previewImage")
    public String previewImage;

    @JsonField(name = "viaSource")
    public String viaSource;

    @JsonField(name = "status")
    public Status status;
}
