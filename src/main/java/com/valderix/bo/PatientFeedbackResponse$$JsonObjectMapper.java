/*
 * Converts the feedback reply between JSON and its status and data fields, handing each to a
 * nested mapper. parse runs the key loop and parseField assigns status and data. serialize writes
 * them, then lets the BaseResponseModel mapper append its own fields.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

/**
 * Reads and writes PatientFeedbackResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class PatientFeedbackResponse$$JsonObjectMapper extends JsonMapper<PatientFeedbackResponse> {
  /**
   * The three mappers are fetched from LoganSquare once, when the class loads, and shared by all
   * calls.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PatientFeedbackResponse.Data> dataMapper = LoganSquare.mapperFor(PatientFeedbackResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PatientFeedbackResponse parse(JsonParser jsonParser) throws IOException {
    PatientFeedbackResponse instance = new PatientFeedbackResponse();
    // Only a parser that has not started is advanced; anything but an object, such as JSON null,
    // returns null.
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
      // Skips any object or array parseField left unread, so the loop resumes at the next key;
      // after a consumed value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientFeedbackResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PatientFeedbackResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }
    // Called with false so the parent writes its fields into this object without opening or
    // closing one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
