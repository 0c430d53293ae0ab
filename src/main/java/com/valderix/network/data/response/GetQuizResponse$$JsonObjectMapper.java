/*
 * Converts GetQuizResponse to and from JSON with Jackson's streaming parser and generator, one
 * token at a time. parse checks that the input opens an object and hands each key to parseField.
 * parseField fills the five own fields through the shared static mappers and passes every other
 * key to the BaseResponseModel mapper. serialize writes the own fields that are not null, then
 * lets the parent mapper add its fields inside the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

/**
 * Reads and writes GetQuizResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class GetQuizResponse$$JsonObjectMapper extends JsonMapper<GetQuizResponse> {
  /**
   * Static final, so each sub-mapper is looked up once when the class loads and then shared by
   * every parse and serialize call.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetQuizResponse.QuizDTOBean> quizDTOBeanMapper = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<GetQuizResponse.SwanResponseBean> swanResponseBeanMapper = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.class);
  private static final JsonMapper<GetQuizResponse.UserBean> userBeanMapper = LoganSquare.mapperFor(GetQuizResponse.UserBean.class);

  @Override
  public GetQuizResponse parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse instance = new GetQuizResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser handed down by an
    // outer mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, gives null after skipChildren
    // moves past the whole value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips to its closing token so the
      // next nextToken lands on the next key; after a fully read value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("quizAttemptCode".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string or other scalar, so a number 42 becomes
      // "42", and null for JSON null, objects or arrays.
      instance.quizAttemptCode = jsonParser.getValueAsString(null);
    } else if ("quizDTO".equals(fieldName)) {
      instance.quizDTO = quizDTOBeanMapper.parse(jsonParser);
    } else if ("swanResponse".equals(fieldName)) {
      instance.swanResponse = swanResponseBeanMapper.parse(jsonParser);
    } else if ("user".equals(fieldName)) {
      instance.user = userBeanMapper.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.quizAttemptCode != null) {
      jsonGenerator.writeStringField("quizAttemptCode", object.quizAttemptCode);
    }
    if (object.quizDTO != null) {
      jsonGenerator.writeFieldName("quizDTO");
      quizDTOBeanMapper.serialize(object.quizDTO, jsonGenerator, true);
    }
    if (object.swanResponse != null) {
      jsonGenerator.writeFieldName("swanResponse");
      swanResponseBeanMapper.serialize(object.swanResponse, jsonGenerator, true);
    }
    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      userBeanMapper.serialize(object.user, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Passing false makes the parent write its keys into the object opened above instead of a
    // nested one, so the output is one flat object with the own keys first.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
