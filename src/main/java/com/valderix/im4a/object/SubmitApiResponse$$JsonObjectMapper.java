/*
 * Maps SubmitApiResponse to and from JSON: a status object and the sid string, with every other
 * key left to the BaseResponseModel mapper. parse opens the object, loops over its keys through
 * parseField and returns the filled instance. serialize mirrors it, writing status and sid before
 * the parent's fields.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubmitApiResponse$$JsonObjectMapper extends JsonMapper<SubmitApiResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SubmitApiResponse parse(JsonParser jsonParser) throws IOException {
    SubmitApiResponse instance = new SubmitApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, for example JSON null or an array, gives null instead of an
    // empty instance; skipChildren passes over an array so the parser ends past it.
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
  public void parseField(SubmitApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      // getValueAsString turns a number or boolean into its text, so a numeric sid 42 reads as
      // "42"; JSON null, an object or an array give null.
      instance.sid = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SubmitApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.sid != null) {
      jsonGenerator.writeStringField("sid", object.sid);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
