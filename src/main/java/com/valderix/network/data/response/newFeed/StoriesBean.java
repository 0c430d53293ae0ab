/*
 * Holds a titled group of story items, mapped to and from JSON by its generated LoganSquare
 * mapper.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class StoriesBean {

    @JsonField(name = "headerLine")
    public String headerLine;


    @JsonField(name = "itemsInStory")
    public List<StoryBean> itemsInStory;

    /**
     * Excluded from JSON, so the mapper never reads or writes them and they stay 0 until set in
     * code.
     */
    @JsonIgnore
    public int start, end;
}
