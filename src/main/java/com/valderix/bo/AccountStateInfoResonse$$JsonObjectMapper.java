/*
 * Converts between JSON objects and AccountStateInfoResonse instances for the LoganSquare library,
 * on top of Jackson's streaming parser and generator. parse walks the keys of one object and
 * passes each value to parseField, which fills data, sid or status and drops every other key.
 * serialize writes the same three keys back and leaves out any that are null. The nested data and
 * status values go to the mappers for those types, which are looked up once when this class loads
 * and shared by all calls.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountStateInfoResonse$$JsonObjectMapper extends JsonMapper<AccountStateInfoResonse> {
  private static final JsonMapper<AccountStateInfoResonse.Data> COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountStateInfoResonse.Data.class);
  private static final JsonMapper<AccountStateInfoResonse.Status> COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountStateInfoResonse.Status.class);
  /**
   * sid is declared as Object, so its value goes through the library's mapper for Object instead
   * of a fixed-type read.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public AccountStateInfoResonse parse(JsonParser jsonParser) throws IOException {
    AccountStateInfoResonse instance = new AccountStateInfoResonse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField an unknown key's object or array value still has the parser on its start
      // token; skipChildren jumps to the matching end so the next nextToken lands on the following
      // key, and it does nothing when the value was a scalar or was already consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountStateInfoResonse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AccountStateInfoResonse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    Object lslocalsid = object.sid;
    if (lslocalsid != null){
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lslocalsid, jsonGenerator, true);
    }

    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
