/*
 * Converts QuestionDetailResponse to and from JSON for LoganSquare. parse reads one object, and
 * parseField fills status through the Status mapper and the single messageSRO through the
 * PublicMessage mapper. serialize writes status and messageSRO as nested objects when they are
 * set, then the parent's keys, inside one pair of braces.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes QuestionDetailResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class QuestionDetailResponse$$JsonObjectMapper extends JsonMapper<QuestionDetailResponse> {
  /**
   * Resolved once from LoganSquare when this class is initialized, and shared across calls.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PublicMessage> publicMessageMapper = LoganSquare.mapperFor(PublicMessage.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public QuestionDetailResponse parse(JsonParser jsonParser) throws IOException {
    QuestionDetailResponse instance = new QuestionDetailResponse();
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
  public void parseField(QuestionDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("messageSRO".equals(fieldName)) {
      // A messageSRO value that is not an object, such as JSON null, makes the PublicMessage
      // mapper return null, so the field stays null.
      instance.messageSRO = publicMessageMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QuestionDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    if (object.messageSRO != null) {
      jsonGenerator.writeFieldName("messageSRO");
      publicMessageMapper.serialize(object.messageSRO, jsonGenerator, true);
    }
    // With false, the parent mapper writes only its keys, which land after status and messageSRO
    // in the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
