/*
 * Maps EnquiryActionResponse to and from JSON. It handles the conversationCode, data and status
 * keys itself and hands every other key to the mapper for BaseResponseModel. The nested data and
 * status values go through their own mappers, which are obtained once from LoganSquare and kept in
 * static fields. On output, the subclass's non-null fields are written first, followed by the
 * parent's fields inside the same JSON object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class EnquiryActionResponse$$JsonObjectMapper extends JsonMapper<EnquiryActionResponse> {
  /**
   * These mappers are looked up once when the class loads, so each parse or serialize call reuses
   * the same instances.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<EnquiryPanelResponse.Data> dataMapper = LoganSquare.mapperFor(EnquiryPanelResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  public EnquiryActionResponse parse(JsonParser jsonParser) throws IOException {
    EnquiryActionResponse instance = new EnquiryActionResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, produces a null response rather than an empty
    // instance.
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

  public void parseField(EnquiryActionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversationCode".equals(fieldName)) {
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Any other key is passed, with the same instance, to the parent mapper, which fills the
      // inherited fields; the loop's skipChildren still steps over any nested value left unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(EnquiryActionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", object.conversationCode);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Passing false keeps the parent from opening or closing an object, so its fields land in the
    // object opened above, before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
