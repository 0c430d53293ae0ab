/*
 * Response with a title, a description, a website, a list of image strings and a status, which its
 * mapper reads and writes under the same key names.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class URLPreviewResponse extends BaseResponseModel {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "imageOptions")
    public List<String> imageOptions;

    @JsonField(name = "website")
    public String website;

    @JsonField(name = "status")
    public Status status;
}
