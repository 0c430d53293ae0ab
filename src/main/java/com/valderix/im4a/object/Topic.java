/*
 * Topic data holder with an int parent id, a subscription flag, and a string id and name, mapped
 * to JSON by their annotated names.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Topic {
    @JsonField(name = "parentTopicId")
    public int parentTopicId;
    @JsonField(name = "subscribed")
    public boolean subscribed;
    @JsonField(name = "topicId")
    public String topicId;
    @JsonField(name = "topicName")
    public String topicName;
}
