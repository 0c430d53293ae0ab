/*
 * Maps one tip feed entry to and from JSON with Jackson, binding each field through its
 * @JsonProperty name, and sorts entries by id through compareTo. Serialization leaves out null
 * fields. It writes id, appContent, appSummary, thanksCount, postedOn, tipContent and viewCount
 * first, in that order, then the rest. Numbers that can be absent use boxed Long, so a missing
 * value stays null instead of 0.
 */
package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops only null values. noOfSharedContact and selfFeed are primitive ints, so they are
 * always written, as 0 when unset.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "id",
        "appContent",
        "appSummary",
        "thanksCount",
        "postedOn",
        "tipContent",
        "viewCount"
})
public class TipFeedSRO implements Comparable<TipFeedSRO> {

    @JsonProperty("id")
    private Long id;

    // title is not in the property order list, so it is written after the ordered properties.
    @JsonProperty("title")
    private String title;

    @JsonProperty("appContent")
    private String appContent;

    @JsonProperty("appSummary")
    private String appSummary;

    @JsonProperty("thanksCount")
    private Long thanksCount;

    @JsonProperty("postedOn")
    private String postedOn;

    // Receives a JSON array of strings; the list keeps the array's order.
    @JsonProperty("tipContent")
    private ArrayList<String> tipContent;

    @JsonProperty("viewCount")
    private Long viewCount;

    @JsonProperty("socialProviders")
    private String socialProviders;

    // Reads as 0 when the JSON has no noOfSharedContact.
    @JsonProperty("noOfSharedContact")
    private int noOfSharedContact;

    @JsonProperty("profilePicUrl")
    private String profilePicUrl;

    @JsonProperty("nameInitials")
    private String nameInitials;

    // The JSON name is doctorName, while the field and its accessors use userName. Renaming either
    // side changes the wire format.
    @JsonProperty("doctorName")
    private String userName;

    // Likewise, the JSON name namePrefix feeds userNamePrefix.
    @JsonProperty("namePrefix")
    private String userNamePrefix;

    // tipId is a String here while id is a Long; the two are separate properties.
    @JsonProperty("tipId")
    private String tipId;

    // An int, so a missing selfFeed reads as 0.
    @JsonProperty("selfFeed")
    private int selfFeed;

    // @JsonIgnore keeps the map itself from being written as an "additionalProperties" property.
    // Its entries are written flat instead, through getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The id
     */
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The appContent
     */
    @JsonProperty("appContent")
    public String getAppContent() {
        return appContent;
    }

    /**
     * @param appContent The appContent
     */
    @JsonProperty("appContent")
    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    /**
     * @return The appSummary
     */
    @JsonProperty("appSummary")
    public String getAppSummary() {
        return appSummary;
    }

    /**
     * @param appSummary The appSummary
     */
    @JsonProperty("appSummary")
    public void setAppSummary(String appSummary) {
        this.appSummary = appSummary;
    }

    /**
     * @return The thanksCount
     */
    @JsonProperty("thanksCount")
    public Long getThanksCount() {
        return thanksCount;
    }

    /**
     * @param thanksCount The thanksCount
     */
    @JsonProperty("thanksCount")
    public void setThanksCount(Long thanksCount) {
        this.thanksCount = thanksCount;
    }

    /**
     * @return The postedOn
     */
    @JsonProperty("postedOn")
    public String getPostedOn() {
        return postedOn;
    }

    /**
     * @param postedOn The postedOn
     */
    @JsonProperty("postedOn")
    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }


    /**
     * @return The tipContent
     */
    @JsonProperty("tipContent")
    public ArrayList<String> getTipContent() {
        return tipContent;
    }

    /**
     * @param tipContent The tipContent
     */
    @JsonProperty("tipContent")
    public void setTipContent(ArrayList<String> tipContent) {
        this.tipContent = tipContent;
    }

    // @JsonAnyGetter makes Jackson write each map entry as a top-level property alongside the
    // declared ones. The returned map is the live field, so changes made through it show up in the
    // next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // viewCount has no annotation on its accessors, but the field's @JsonProperty still binds it.
    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public String getSocialProviders() {
        return socialProviders;
    }

    public void setSocialProviders(String socialProviders) {
        this.socialProviders = socialProviders;
    }

    public int getNoOfSharedContact() {
        return noOfSharedContact;
    }

    public void setNoOfSharedContact(int noOfSharedContact) {
        this.noOfSharedContact = noOfSharedContact;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    // Sorts by id in descending order: this id 10 against another id 12 gives a positive value, so this one sorts
    // after. Both ids are unboxed, so neither may be null.
    @Override
    public int compareTo(TipFeedSRO another) {
        return Long.compare(another.getId(), getId());
    }

    @JsonProperty("nameInitials")
    public String getNameInitials() {
        return nameInitials;
    }

    @JsonProperty("nameInitials")
    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    @JsonProperty("doctorName")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("doctorName")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @JsonProperty("namePrefix")
    public String getUserNamePrefix() {
        return userNamePrefix;
    }

    @JsonProperty("namePrefix")
    public void setUserNamePrefix(String userNamePrefix) {
        this.userNamePrefix = userNamePrefix;
    }

    @JsonProperty("tipId")
    public String getTipId() {
        return tipId;
    }

    @JsonProperty("tipId")
    public void setTipId(String tipId) {
        this.tipId = tipId;
    }

    @JsonProperty("selfFeed")
    public int getSelfFeed() {
        return selfFeed;
    }

    @JsonProperty("selfFeed")
    public void setSelfFeed(int selfFeed) {
        this.selfFeed = selfFeed;
    }

}
