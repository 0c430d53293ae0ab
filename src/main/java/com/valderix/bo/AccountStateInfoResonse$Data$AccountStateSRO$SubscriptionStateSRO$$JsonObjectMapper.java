/*
 * Reads and writes a subscription state object with two fields, created and planCode. It uses the
 * same object-walking parse loop as the other mappers, so non-object input parses to null and
 * unknown fields are skipped.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountStateInfoResonse$Data$AccountStateSRO$SubscriptionStateSRO$$JsonObjectMapper extends JsonMapper<AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO> {
  @Override
  public AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO parse(JsonParser jsonParser) throws IOException {
    AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO instance = new AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a name, steps to its value, fills the field, then skips any nested value
    // left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      // created is a primitive long, so a JSON null or non-numeric text gives 0 rather than null.
      instance.created = jsonParser.getValueAsLong();
    } else if ("planCode".equals(fieldName)) {
      // A number such as 7 is read as the text "7".
      instance.planCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally, so an unset created appears as 0, while planCode is left out when
    // null.
    jsonGenerator.writeNumberField("created", object.created);
    if (object.planCode != null) {
      jsonGenerator.writeStringField("planCode", object.planCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
