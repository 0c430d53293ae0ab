/*
 * Reads and writes BankAccountSRO as a JSON object holding a list of accounts and a status. Every
 * other key is passed to the BaseResponseModel mapper so the inherited fields are filled.
 * serialize writes accounts and status, then has the parent mapper add its own fields inside the
 * same object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BankAccountSRO$$JsonObjectMapper extends JsonMapper<BankAccountSRO> {
  /**
   * Each mapper is looked up once at class load and shared by all calls.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<Account> ACCOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Account.class);

  @Override
  public BankAccountSRO parse(JsonParser jsonParser) throws IOException {
    BankAccountSRO instance = new BankAccountSRO();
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
  public void parseField(BankAccountSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accounts".equals(fieldName)) {
      // A non-array value, JSON null included, sets accounts to null instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Account> collection1 = new ArrayList<Account>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element's result is added as it is, so an element that parses to null, such as a
          // JSON null, stays in the list as null.
          collection1.add(ACCOUNT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.accounts = collection1;
      } else {
        instance.accounts = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys other than accounts and status go to the parent mapper, so base-class fields come
      // from the same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BankAccountSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Account> laccounts = object.accounts;
    if (laccounts != null) {
      jsonGenerator.writeFieldName("accounts");
      jsonGenerator.writeStartArray();
      for (Account element : laccounts) {
        // Null entries are skipped on output, so a list holding a null writes fewer elements than
        // it has.
        if (element != null) {
          ACCOUNT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // false stops the parent from opening its own object, so its fields are written inside the
    // braces opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
