/*
 * Converts SettingSRO to and from JSON with Jackson's streaming parser and generator, handing each
 * nested object to the LoganSquare mapper for its type. parse walks the object's keys and lets
 * parseField pick the target field, while serialize writes the count and then each nested object
 * that is present. The static mappers are looked up once, when the class loads, and both
 * directions share them.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingSRO$$JsonObjectMapper extends JsonMapper<SettingSRO> {
  /**
   * One mapper per nested type, taken from LoganSquare's registry and reused by parseField and
   * serialize.
   */
  private static final JsonMapper<EmailSettingSRO> COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EmailSettingSRO.class);
  private static final JsonMapper<ClinicAddressSRO> COM_VALDERIX_BO_CLINICADDRESSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicAddressSRO.class);
  private static final JsonMapper<UserSubscriptionSRO> COM_VALDERIX_BO_USERSUBSCRIPTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSubscriptionSRO.class);
  private static final JsonMapper<ClinicSRO> COM_VALDERIX_BO_CLINICSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicSRO.class);
  private static final JsonMapper<SmsSettingsSRO> COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SmsSettingsSRO.class);
  private static final JsonMapper<SubscriptionSRO> COM_VALDERIX_BO_SUBSCRIPTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubscriptionSRO.class);
  private static final JsonMapper<UserSRO> COM_VALDERIX_BO_USERSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSRO.class);

  @Override 
  public SettingSRO parse(JsonParser jsonParser) throws IOException {
    SettingSRO instance = new SettingSRO();
    // A fresh parser has no current token, so it is advanced once; a parser already on a value, as
    // when an enclosing mapper calls in, is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null for a nested field, yields null; skipChildren
    // steps past an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, this skips to its matching end so
      // the next nextToken lands on the following key; after a known nested object the parser
      // already sits on its END_OBJECT and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(SettingSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("availableSmsCount".equals(fieldName)) {
      // Jackson coerces numbers and numeric text to int and gives 0 for a null, so "12" becomes
      // 12.
      instance.availableSmsCount = jsonParser.getValueAsInt();
    } else if ("clinicAddressSRO".equals(fieldName)) {
      instance.clinicAddressSRO = COM_VALDERIX_BO_CLINICADDRESSSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("clinicSRO".equals(fieldName)) {
      instance.clinicSRO = COM_VALDERIX_BO_CLINICSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("emailSettingSRO".equals(fieldName)) {
      instance.emailSettingSRO = COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("smsSettingsSRO".equals(fieldName)) {
      instance.smsSettingsSRO = COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("subscriptionSRO".equals(fieldName)) {
      instance.subscriptionSRO = COM_VALDERIX_BO_SUBSCRIPTIONSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("userSRO".equals(fieldName)) {
      instance.userSRO = COM_VALDERIX_BO_USERSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("userSubscriptionSRO".equals(fieldName)) {
      instance.userSubscriptionSRO = COM_VALDERIX_BO_USERSUBSCRIPTIONSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override 
  public void serialize(SettingSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The count is written even when 0, but nested objects only when non-null, so a missing nested
    // object reads back as null.
    jsonGenerator.writeNumberField("availableSmsCount", object.availableSmsCount);
    if (object.clinicAddressSRO != null) {
      jsonGenerator.writeFieldName("clinicAddressSRO");
      // Passing true makes the nested mapper wrap its fields in their own braces under this key.
      COM_VALDERIX_BO_CLINICADDRESSSRO__JSONOBJECTMAPPER.serialize(object.clinicAddressSRO, jsonGenerator, true);
    }
    if (object.clinicSRO != null) {
      jsonGenerator.writeFieldName("clinicSRO");
      COM_VALDERIX_BO_CLINICSRO__JSONOBJECTMAPPER.serialize(object.clinicSRO, jsonGenerator, true);
    }
    if (object.emailSettingSRO != null) {
      jsonGenerator.writeFieldName("emailSettingSRO");
      COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER.serialize(object.emailSettingSRO, jsonGenerator, true);
    }
    if (object.smsSettingsSRO != null) {
      jsonGenerator.writeFieldName("smsSettingsSRO");
      COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER.serialize(object.smsSettingsSRO, jsonGenerator, true);
    }
    if (object.subscriptionSRO != null) {
      jsonGenerator.writeFieldName("subscriptionSRO");
      COM_VALDERIX_BO_SUBSCRIPTIONSRO__JSONOBJECTMAPPER.serialize(object.subscriptionSRO, jsonGenerator, true);
    }
    if (object.userSRO != null) {
      jsonGenerator.writeFieldName("userSRO");
      COM_VALDERIX_BO_USERSRO__JSONOBJECTMAPPER.serialize(object.userSRO, jsonGenerator, true);
    }
    if (object.userSubscriptionSRO != null) {
      jsonGenerator.writeFieldName("userSubscriptionSRO");
      COM_VALDERIX_BO_USERSUBSCRIPTIONSRO__JSONOBJECTMAPPER.serialize(object.userSubscriptionSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
