/*
 * Holds a post returned for editing. Each field maps to the JSON key named in its annotation, and
 * BaseResponseModel supplies the further response properties.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.CreatePostRequest;

import java.util.List;
import java.util.Map;

@JsonObject
public class PostForEditResponse extends BaseResponseModel {

    /**
     * As a primitive, anonymous reads as false when the key is absent, and it is always written.
     */
    @JsonField(name = "anonymous")
    public boolean anonymous;

    @JsonField(name = "content")
    public CreatePostRequest.Content content;

    @JsonField(name = "created")
    public String created;

    @JsonField(name = "data")
    public GetDoctorsResponse.Data data;

    @JsonField(name = "keywords")
    public List<CreatePostRequest.Keywords> keywords;

    @JsonField(name = "postCode")
    public String postCode;

    @JsonField(name = "postLocationSRO")
    public CreatePostRequest.PostLocationSRO postLocationSRO;

    @JsonField(name = "postType")
    public String postType;

    /**
     * status is declared here with its own JSON name, so this class's mapper fills it before any
     * name reaches the parent mapper.
     */
    @JsonField(name = "status")
    public Status status;

    /**
     * Keys are the JSON object's own keys; a null value stands for a JSON null entry.
     */
    @JsonField(name = "taggedUsers")
    public Map<String, Users> taggedUsers;

}
