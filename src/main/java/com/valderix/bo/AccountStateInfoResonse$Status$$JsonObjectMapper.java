/*
 * Maps the status object of an account-state reply, which holds an int code and a text message.
 * parse returns null for anything but an object. serialize always writes code and writes message
 * only when it is set.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountStateInfoResonse$Status$$JsonObjectMapper extends JsonMapper<AccountStateInfoResonse.Status> {
  @Override
  public AccountStateInfoResonse.Status parse(JsonParser jsonParser) throws IOException {
    AccountStateInfoResonse.Status instance = new AccountStateInfoResonse.Status();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For example, "status": null parses to null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountStateInfoResonse.Status instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt yields 0 for a JSON null or for text that is not a number. Because a missing
      // field also leaves code at its default, each of these cases reads as 0.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountStateInfoResonse.Status object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // code is primitive and always appears in the output, even when it is the default 0.
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
