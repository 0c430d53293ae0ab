/*
 * Reads and writes one call-to-action entry of a quiz, a JSON object with two optional string
 * fields. It follows the same parse, parseField and serialize steps as the quiz mapper, which
 * calls it once per quizCtaDTOs array element.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizCtaDTOsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean> {
  @Override
  public GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean instance = new GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element such as a number or JSON null returns null, and the quiz mapper keeps
    // that null in its list.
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
  public void parseField(GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names are ignored, and the parse loop's skipChildren steps past any nested value
    // they carry.
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    }
    else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output rather than written as JSON null.
    if (object.ctaText != null) {
      jsonGenerator.writeStringField("ctaText", object.ctaText);
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
