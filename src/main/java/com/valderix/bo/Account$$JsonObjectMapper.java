/*
 * Reads and writes Account objects with a Jackson streaming parser and generator. parse checks
 * that it is at an object, then hands each field's value to parseField, which fills the matching
 * public field and ignores unknown names. serialize writes only non-null fields, optionally
 * wrapped in braces.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class Account$$JsonObjectMapper extends JsonMapper<Account> {

  @Override
  public Account parse(JsonParser jsonParser) throws IOException {
    Account instance = new Account();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as null or an array, is skipped whole and yields null instead of
    // an Account.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren passes over any object or array value that parseField did not consume, so the
      // loop lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Account instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountHoldersName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text form for a number, so 1234
      // becomes "1234".
      instance.accountHoldersName = jsonParser.getValueAsString(null);
    } else if ("accountNumber".equals(fieldName)) {
      instance.accountNumber = jsonParser.getValueAsString(null);
    } else if ("accountType".equals(fieldName)) {
      instance.accountType = jsonParser.getValueAsString(null);
    } else if ("bankName".equals(fieldName)) {
      instance.bankName = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // id is boxed, so a JSON null keeps it null instead of 0, while {"id":42} gives 42.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.id = Long.valueOf(jsonParser.getValueAsLong());
      } else {
        instance.id = null;
      }
    } else if ("ifscCode".equals(fieldName)) {
      instance.ifscCode = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Account object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object that the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountHoldersName != null) {
      jsonGenerator.writeStringField("accountHoldersName", object.accountHoldersName);
    }
    if (object.accountNumber != null) {
      jsonGenerator.writeStringField("accountNumber", object.accountNumber);
    }
    if (object.accountType != null) {
      jsonGenerator.writeStringField("accountType", object.accountType);
    }
    if (object.bankName != null) {
      jsonGenerator.writeStringField("bankName", object.bankName);
    }
    if (object.id != null) {
      jsonGenerator.writeNumberField("id", object.id);
    }
    if (object.ifscCode != null) {
      jsonGenerator.writeStringField("ifscCode", object.ifscCode);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
