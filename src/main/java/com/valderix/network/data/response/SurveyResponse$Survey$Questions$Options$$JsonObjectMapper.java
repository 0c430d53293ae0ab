/*
 * Maps one answer option, a text and a media path, to and from JSON; both fields are strings and
 * are left out of the output when null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyResponse$Survey$Questions$Options$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions.Options> {

  @Override
  public SurveyResponse.Survey.Questions.Options parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions.Options instance = new SurveyResponse.Survey.Questions.Options();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A null or scalar element in an options array ends up as a null option in the list.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array given as the value of text, mediaPath or an unknown key, which
      // keeps the loop on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey.Questions.Options instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      // A string is kept as is, a number or boolean becomes its text, and null gives null.
      instance.text = jsonParser.getValueAsString(null);
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions.Options object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
