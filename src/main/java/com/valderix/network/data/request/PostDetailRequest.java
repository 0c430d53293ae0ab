/*
 * Adds three string fields to BaseServiceRequest and offers a constructor that sets only postCode.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostDetailRequest extends BaseServiceRequest {
    @JsonField(name = "commentCode")
    public String commentCode;
    @JsonField(name = "commentCodes")
    public String commentCodes;
    @JsonField(name = "postCode")
    public String postCode;

    /**
     * The no-argument constructor is what the mapper calls when parsing.
     */
    public PostDetailRequest(){

    }

    public PostDetailRequest(String postCode){
        this.postCode=postCode;
    }
}
