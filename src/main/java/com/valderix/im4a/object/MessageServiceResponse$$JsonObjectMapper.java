/*
 * Converts MessageServiceResponse to and from JSON for LoganSquare, handing nested parts to other
 * mappers. parse reads one object, and parseField sends "data" to the Data mapper, "status" to the
 * Status mapper and every other key to the BaseResponseModel mapper. serialize writes data and
 * status as nested objects, then lets the parent mapper add its own keys into the same open
 * object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class MessageServiceResponse$$JsonObjectMapper extends JsonMapper<MessageServiceResponse> {
  /**
   * Each mapper is looked up from LoganSquare once, when this class is initialized, and is shared
   * by all calls.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<MessageServiceResponse.Data> MESSAGESERVICERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageServiceResponse.Data.class);

  @Override
  public MessageServiceResponse parse(JsonParser jsonParser) throws IOException {
    MessageServiceResponse instance = new MessageServiceResponse();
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
  public void parseField(MessageServiceResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = MESSAGESERVICERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys other than data and status are passed on to the BaseResponseModel mapper, with the
      // parser still on their value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MessageServiceResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      MESSAGESERVICERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false keeps the parent mapper from opening or closing another object, so its keys
    // join this one after data and status.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
