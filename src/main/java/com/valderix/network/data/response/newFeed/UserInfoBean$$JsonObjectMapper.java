/*
 * Converts a UserInfoBean to and from JSON. parse visits each field of the object and sends it to
 * parseField. Most fields there are read as strings; followee and nonValderixUser are read with
 * getValueAsBoolean, and nonValderixUserReferenceCode goes through the generic Object mapper. Only
 * the fields marked JsonField take part. The bean's JsonIgnore fields are never read from or
 * written to JSON here.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoBean$$JsonObjectMapper extends JsonMapper<UserInfoBean> {
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public UserInfoBean parse(JsonParser jsonParser) throws IOException {
    UserInfoBean instance = new UserInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips past any object or array under a field name that parseField ignored, so parsing
      // stays on the field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsString(null);
    }
    else if ("currentUserType".equals(fieldName)) {
      instance.currentUserType = jsonParser.getValueAsString(null);
    }
    else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    }
    else if ("followee".equals(fieldName)) {
      // getValueAsBoolean gives false for JSON null or text it cannot read as true. So "followee":
      // null overrides the bean's default of true, while a missing key leaves it true.
      instance.followee = jsonParser.getValueAsBoolean();
    }
    else if ("membershipType".equals(fieldName)) {
      instance.membershipType = jsonParser.getValueAsString(null);
    }
    else if ("nonValderixUser".equals(fieldName)) {
      instance.nonValderixUser = jsonParser.getValueAsBoolean();
    }
    else if ("nonValderixUserReferenceCode".equals(fieldName)) {
      // Kept as whatever plain value the generic Object mapper produces, since the field has no
      // fixed type.
      instance.nonValderixUserReferenceCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    }
    else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.created != null) {
      jsonGenerator.writeStringField("created", object.created);
    }
    if (object.currentUserType != null) {
      jsonGenerator.writeStringField("currentUserType", object.currentUserType);
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    // Both booleans are written every time. A bean parsed from JSON without a followee key still
    // writes "followee": true.
    jsonGenerator.writeBooleanField("followee", object.followee);
    if (object.membershipType != null) {
      jsonGenerator.writeStringField("membershipType", object.membershipType);
    }
    jsonGenerator.writeBooleanField("nonValderixUser", object.nonValderixUser);
    if (object.nonValderixUserReferenceCode != null) {
      jsonGenerator.writeFieldName("nonValderixUserReferenceCode");
      // Passing true gives the nested value its own braces after the field name.
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.nonValderixUserReferenceCode, jsonGenerator, true);
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
