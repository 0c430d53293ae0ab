/*
 * Converts UpdateProfileRequest.PersonalDetail to and from JSON for LoganSquare, and the request
 * mapper uses it for its personalDetail field. parse walks the object's fields and parseField
 * fills the known names; serialize writes them back, leaving out null strings.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateProfileRequest$PersonalDetail$$JsonObjectMapper extends JsonMapper<UpdateProfileRequest.PersonalDetail> {

  @Override
  public UpdateProfileRequest.PersonalDetail parse(JsonParser jsonParser) throws IOException {
    UpdateProfileRequest.PersonalDetail instance = new UpdateProfileRequest.PersonalDetail();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value for personalDetail yields null, so the request's
    // personalDetail field ends up null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Fields not matched in parseField are left unread. This call skips any object or array they
      // hold, so the next nextToken reaches the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateProfileRequest.PersonalDetail instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    }else if ("dateOfBirth".equals(fieldName)) {
      // dateOfBirth and dob are separate keys, each read into its own long. getValueAsLong gives 0
      // for JSON null or for text that is not a number.
      instance.dateOfBirth = jsonParser.getValueAsLong();
    }else if ("dob".equals(fieldName)) {
      instance.dob = jsonParser.getValueAsLong();
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("languages".equals(fieldName)) {
      // languages is read as one string. A JSON array here is not a scalar, so the field becomes
      // null and the skip in parse passes over the array.
      instance.languages = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("profilePic".equals(fieldName)) {
      instance.profilePic = jsonParser.getValueAsString(null);
    }else if ("thumbUrl".equals(fieldName)) {
      instance.thumbUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UpdateProfileRequest.PersonalDetail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String city = object.city;
    if (city != null) {
      jsonGenerator.writeStringField("city", city);
    }
    // Both long fields are always written, as 0 when unset, so an object read without them gains
    // "dateOfBirth":0 and "dob":0 on output.
    jsonGenerator.writeNumberField("dateOfBirth", object.dateOfBirth);
    jsonGenerator.writeNumberField("dob", object.dob);
    String firstName = object.firstName;
    if (firstName != null) {
      jsonGenerator.writeStringField("firstName", firstName);
    }
    String gender = object.gender;
    if (gender != null) {
      jsonGenerator.writeStringField("gender", gender);
    }
    String languages = object.languages;
    if (languages != null) {
      jsonGenerator.writeStringField("languages", languages);
    }
    String lastName = object.lastName;
    if (lastName != null) {
      jsonGenerator.writeStringField("lastName", lastName);
    }
    String namePrefix = object.namePrefix;
    if (namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", namePrefix);
    }
    String profilePic = object.profilePic;
    if (profilePic != null) {
      jsonGenerator.writeStringField("profilePic", profilePic);
    }
    String thumbUrl = object.thumbUrl;
    if (thumbUrl != null) {
      jsonGenerator.writeStringField("thumbUrl", thumbUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
