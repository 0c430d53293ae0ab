/*
 * Reads and writes the data object of the account state response: accountStateSRO is handed to its
 * own mapper and upec is read as text. parse follows the same key-walking loop as the parent
 * mapper and returns null when the value is not a JSON object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountStateInfoResonse$Data$$JsonObjectMapper extends JsonMapper<AccountStateInfoResonse.Data> {
  private static final JsonMapper<AccountStateInfoResonse.Data.AccountStateSRO> COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountStateInfoResonse.Data.AccountStateSRO.class);

  @Override
  public AccountStateInfoResonse.Data parse(JsonParser jsonParser) throws IOException {
    AccountStateInfoResonse.Data instance = new AccountStateInfoResonse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountStateInfoResonse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountStateSRO".equals(fieldName)) {
      instance.accountStateSRO = COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("upec".equals(fieldName)) {
      // A null default leaves upec null when the value is JSON null, an object or an array, while
      // numbers and booleans come back as their text form.
      instance.upec = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AccountStateInfoResonse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller has already opened the enclosing object, and only the
    // two keys are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountStateSRO != null) {
      jsonGenerator.writeFieldName("accountStateSRO");
      COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO__JSONOBJECTMAPPER.serialize(object.accountStateSRO, jsonGenerator, true);
    }

    String lslocalupec = object.upec;
    if (lslocalupec != null) {
      jsonGenerator.writeStringField("upec", lslocalupec);
    }


    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
