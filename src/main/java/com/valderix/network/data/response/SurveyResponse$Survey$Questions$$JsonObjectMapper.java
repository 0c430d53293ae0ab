/*
 * Maps one survey question to and from JSON. qcode, title and body are plain strings, and options
 * is an array whose elements go one by one to the Options mapper. The Survey mapper calls parse
 * with the parser already on the question's opening brace, and calls serialize with
 * writeStartAndEnd true so each question gets its own braces.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SurveyResponse$Survey$Questions$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions> {
  private static final JsonMapper<SurveyResponse.Survey.Questions.Options> SURVEYRESPONSE_SURVEY_QUESTIONS_OPTIONS_MAPPER = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.Options.class);

  @Override
  public SurveyResponse.Survey.Questions parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions instance = new SurveyResponse.Survey.Questions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or scalar question value, such as introInfo: null, makes this return null, which the
    // caller stores as is.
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
  public void parseField(SurveyResponse.Survey.Questions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("qcode".equals(fieldName)) {
      // Keys must match exactly, so a key in other case, such as Title, is not recognised and is
      // skipped.
      instance.qcode = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("options".equals(fieldName)) {
      // Only an actual array fills options. Null or any other value sets the field to null, while
      // [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey.Questions.Options> collection = new ArrayList<SurveyResponse.Survey.Questions.Options>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(SURVEYRESPONSE_SURVEY_QUESTIONS_OPTIONS_MAPPER.parse(jsonParser));
        }
        instance.options = collection;
      } else {
        instance.options = null;
      }
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, for a caller that has already
    // opened the enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.qcode != null) {
      jsonGenerator.writeStringField("qcode", object.qcode);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    if (object.options != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey.Questions.Options element : object.options) {
        // Null options are skipped, so the written array can be shorter than the list.
        if (element != null) {
          SURVEYRESPONSE_SURVEY_QUESTIONS_OPTIONS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
