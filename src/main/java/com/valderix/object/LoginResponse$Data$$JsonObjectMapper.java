/*
 * Maps the data object of a login response to and from JSON. parse loops over the fields and
 * parseField stores each of the ten names it recognises, passing the clinic address to its own
 * mapper and ignoring every other name. serialize writes each string field only when it is
 * non-null, while clinicId and the three flags are always written.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginResponse$Data$$JsonObjectMapper extends JsonMapper<LoginResponse.Data> {
  /**
   * Shared by parseField and serialize for the nested clinic address object.
   */
  private static final JsonMapper<LoginResponse.Data.ClinicAddressSRO> COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA_CLINICADDRESSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(LoginResponse.Data.ClinicAddressSRO.class);

  @Override
  public LoginResponse.Data parse(JsonParser jsonParser) throws IOException {
    LoginResponse.Data instance = new LoginResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null for data ends up here and returns null, which leaves LoginResponse.data null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unrecognised fields match no branch in parseField, so any object or array they hold is
      // skipped here before the next field name is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("authToken".equals(fieldName)) {
      // With a null default, a JSON null or an object or array value stores null.
      instance.authToken = jsonParser.getValueAsString(null);
    }
    else if ("clinicAddressSRO".equals(fieldName)) {
      instance.clinicAddressSRO = COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA_CLINICADDRESSSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("clinicId".equals(fieldName)) {
      // getValueAsInt truncates a fractional number, e.g. 12.9 becomes 12, and gives 0 for a value
      // it cannot convert.
      instance.clinicId = jsonParser.getValueAsInt();
    }
    else if ("clinicName".equals(fieldName)) {
      instance.clinicName = jsonParser.getValueAsString(null);
    }
    else if ("clinicPhone".equals(fieldName)) {
      instance.clinicPhone = jsonParser.getValueAsString(null);
    }
    else if ("enabled".equals(fieldName)) {
      instance.enabled = jsonParser.getValueAsBoolean();
    }
    else if ("mobileVerified".equals(fieldName)) {
      instance.mobileVerified = jsonParser.getValueAsBoolean();
    }
    else if ("publicProfileCreated".equals(fieldName)) {
      instance.publicProfileCreated = jsonParser.getValueAsBoolean();
    }
    else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    }
    else if ("userMobile".equals(fieldName)) {
      instance.userMobile = jsonParser.getValueAsString(null);
    }
    else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LoginResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lstringauthToken = object.authToken;
    if (lstringauthToken != null) {
      jsonGenerator.writeStringField("authToken", lstringauthToken);
    }
    LoginResponse.Data.ClinicAddressSRO clinicAddressSRO = object.clinicAddressSRO;
    if (clinicAddressSRO != null) {
      jsonGenerator.writeFieldName("clinicAddressSRO");
      // Passing true makes the address mapper write its own braces, giving a nested object under
      // the field name.
      COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA_CLINICADDRESSSRO__JSONOBJECTMAPPER.serialize(clinicAddressSRO, jsonGenerator, true);
    }
    // Written even when the input had no clinicId, so a round trip turns a missing id into 0.
    jsonGenerator.writeNumberField("clinicId", object.clinicId);
    String lstringclinicName = object.clinicName;
    if (lstringclinicName != null) {
      jsonGenerator.writeStringField("clinicName", lstringclinicName);
    }
    String lstringclinicPhone = object.clinicPhone;
    if (lstringclinicPhone != null) {
      jsonGenerator.writeStringField("clinicPhone", lstringclinicPhone);
    }
    jsonGenerator.writeBooleanField("enabled", object.enabled);
    jsonGenerator.writeBooleanField("mobileVerified", object.mobileVerified);
    jsonGenerator.writeBooleanField("publicProfileCreated", object.publicProfileCreated);
    String lstringuserId = object.userId;
    if (lstringuserId != null) {
      jsonGenerator.writeStringField("userId", lstringuserId);
    }
    String lstringuserMobile = object.userMobile;
    if (lstringuserMobile != null) {
      jsonGenerator.writeStringField("userMobile", lstringuserMobile);
    }
    String lstringuserName = object.userName;
    if (lstringuserName != null) {
      jsonGenerator.writeStringField("userName", lstringuserName);
    }
    // When false, the caller owns the surrounding braces and only the fields are written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
