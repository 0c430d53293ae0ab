/*
 * Turns a JSON object into a QuizCompleteResponse and back, using LoganSquare's mapper contract
 * over a Jackson parser or generator. parse walks the object's fields and hands each name and
 * value to parseField. parseField fills the matching field itself or through a nested mapper, and
 * passes any other name to the BaseResponseModel mapper so inherited fields are filled too.
 * serialize writes the same keys, leaving out null ones, then lets the parent mapper add its own
 * fields inside the same braces. The nested mappers are looked up once per class and shared by
 * every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class QuizCompleteResponse$$JsonObjectMapper extends JsonMapper<QuizCompleteResponse> {
  /**
   * Reads and writes the fields declared on BaseResponseModel, and receives every key parseField
   * does not match itself.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<QuizCompleteResponse.AssessmentDTOBean> TYPE_VALDERIX_NETWORK_DATA_RESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuizCompleteResponse.AssessmentDTOBean.class);
  private static final JsonMapper<Object> AT_COMFORT_JSON_FORMAT_OBJECT_JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public QuizCompleteResponse parse(JsonParser jsonParser) throws IOException {
    QuizCompleteResponse instance = new QuizCompleteResponse();
    // A fresh parser has no current token, so it is moved onto the first one. A parser already
    // sitting on a value, as when an enclosing mapper calls in, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, scalar or array yields null rather than an empty object. skipChildren moves
    // past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this skips any object or array value that was left unread, such as an
      // unknown nested key, so the next nextToken lands on a field name or the closing brace. For
      // scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuizCompleteResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("assessmentDTO".equals(fieldName)) {
      instance.assessmentDTO = TYPE_VALDERIX_NETWORK_DATA_RESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("items".equals(fieldName)) {
      // items and nextQuizLink are declared as Object, so each holds whatever structure the
      // generic Object mapper builds from the value.
      instance.items = AT_COMFORT_JSON_FORMAT_OBJECT_JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("nextQuizLink".equals(fieldName)) {
      instance.nextQuizLink = AT_COMFORT_JSON_FORMAT_OBJECT_JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("successful".equals(fieldName)) {
      // A missing key leaves successful at false, the primitive default.
      instance.successful = jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QuizCompleteResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.assessmentDTO != null) {
      jsonGenerator.writeFieldName("assessmentDTO");
      TYPE_VALDERIX_NETWORK_DATA_RESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER.serialize(object.assessmentDTO, jsonGenerator, true);
    }
    if (object.items != null) {
      jsonGenerator.writeFieldName("items");
      AT_COMFORT_JSON_FORMAT_OBJECT_JSONOBJECTMAPPER.serialize(object.items, jsonGenerator, true);
    }

    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (object.nextQuizLink != null) {
      jsonGenerator.writeFieldName("nextQuizLink");
      AT_COMFORT_JSON_FORMAT_OBJECT_JSONOBJECTMAPPER.serialize(object.nextQuizLink, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Unlike the other fields, successful is always written, because a primitive can't be null.
    jsonGenerator.writeBooleanField("successful", object.successful);
    // Passing false makes the parent write its fields into the object already opened here, without
    // adding its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
