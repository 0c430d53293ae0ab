/*
 * Reads and writes the three text fields of the nested assessment object inside a quiz completion
 * response. parse uses the same start-object check and field loop as the other mappers here and
 * hands each key to parseField. serialize writes the keys in a fixed order and leaves out null
 * values.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuizCompleteResponse$AssessmentDTOBean$$JsonObjectMapper extends JsonMapper<QuizCompleteResponse.AssessmentDTOBean> {

  @Override
  public QuizCompleteResponse.AssessmentDTOBean parse(JsonParser jsonParser) throws IOException {
    QuizCompleteResponse.AssessmentDTOBean instance = new QuizCompleteResponse.AssessmentDTOBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value returns null, so QuizCompleteResponse.assessmentDTO
    // stays null in that case.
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
  public void parseField(QuizCompleteResponse.AssessmentDTOBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names other than these three are ignored, and the loop in parse then skips any nested value
    // they carry.
    if ("assessmentType".equals(fieldName)) {
      // getValueAsString(null) keeps a JSON null as a Java null, while numbers and booleans come
      // back as their text.
      instance.assessmentType = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(QuizCompleteResponse.AssessmentDTOBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.assessmentType != null) {
      jsonGenerator.writeStringField("assessmentType", object.assessmentType);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
