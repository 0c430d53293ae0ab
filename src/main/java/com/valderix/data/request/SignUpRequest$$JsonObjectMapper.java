/*
 * Converts a SignUpRequest to and from a flat JSON object with LoganSquare. parse requires an
 * opening brace and sends each key and value to parseField, which fills the matching string field
 * and passes unknown keys to the BaseServiceRequest mapper. serialize writes only the string
 * fields that are not null, then has the parent mapper add its fields inside the same braces, so a
 * null field and a missing key look the same on the wire.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.request.BaseServiceRequest;

import java.io.IOException;

public final class SignUpRequest$$JsonObjectMapper extends JsonMapper<SignUpRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SignUpRequest parse(JsonParser jsonParser) throws IOException {
    SignUpRequest instance = new SignUpRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object input such as JSON null is skipped and yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any nested object or array that was left unread, so the next iteration starts
      // at a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SignUpRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("androidId".equals(fieldName)) {
      // JSON null, an object or an array gives null, while a number or boolean is stored as its
      // text, for example 91 becomes "91"; the same holds for each string key below.
      instance.androidId = jsonParser.getValueAsString(null);
    } else if ("campaignName".equals(fieldName)) {
      instance.campaignName = jsonParser.getValueAsString(null);
    } else if ("countryCode".equals(fieldName)) {
      instance.countryCode = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("referralCode".equals(fieldName)) {
      instance.referralCode = jsonParser.getValueAsString(null);
    } else {
      // Keys this class does not declare are handled, or ignored, by the base request mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SignUpRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when it is not null, so an empty string is still sent but null
    // is omitted.
    if (object.androidId != null) {
      jsonGenerator.writeStringField("androidId", object.androidId);
    }
    if (object.campaignName != null) {
      jsonGenerator.writeStringField("campaignName", object.campaignName);
    }
    if (object.countryCode != null) {
      jsonGenerator.writeStringField("countryCode", object.countryCode);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    if (object.referralCode != null) {
      jsonGenerator.writeStringField("referralCode", object.referralCode);
    }
    // The parent adds its own fields after these, and passing false keeps it from opening a second
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
