/*
 * Request body holding the one URL to preview, sent under the JSON key url.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class URLPreviewRequest extends BaseServiceRequest {

    @JsonField(name = "url")
    public String url;
}
