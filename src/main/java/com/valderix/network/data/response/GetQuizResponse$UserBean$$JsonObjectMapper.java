/*
 * Reads and writes the UserBean part of GetQuizResponse: five string fields, one boolean, and
 * nonValderixUserReferenceCode, whose value goes to LoganSquare's general Object mapper rather
 * than being read as text. parse advances to the opening brace, loops over the field names, lets
 * parseField set the matching field and skips unknown names. serialize writes the fields
 * alphabetically, leaving out nulls but always writing the boolean.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$UserBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.UserBean> {
  /**
   * Looked up once when the class loads, then reused for every parse and serialize of
   * nonValderixUserReferenceCode.
   */
  private static final JsonMapper<java.lang.Object> COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER = LoganSquare.mapperFor(java.lang.Object.class);

  @Override
  public GetQuizResponse.UserBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.UserBean instance = new GetQuizResponse.UserBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array that parseField did not read, such as one under an
      // unrecognised name, so the loop's next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.UserBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    }
    else if ("nonValderixUser".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true. It gives false for JSON null, false, or text
      // it cannot read as a boolean. An absent field keeps the bean's initial value.
      instance.nonValderixUser = jsonParser.getValueAsBoolean();
    }
    else if ("nonValderixUserReferenceCode".equals(fieldName)) {
      instance.nonValderixUserReferenceCode = COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.parse(jsonParser);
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
    else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.UserBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    // Written every time, so the output always carries nonValderixUser even when the input lacked
    // it.
    jsonGenerator.writeBooleanField("nonValderixUser", object.nonValderixUser);
    java.lang.Object value = object.nonValderixUserReferenceCode;
    if (value != null) {
      jsonGenerator.writeFieldName("nonValderixUserReferenceCode");
      COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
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
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
