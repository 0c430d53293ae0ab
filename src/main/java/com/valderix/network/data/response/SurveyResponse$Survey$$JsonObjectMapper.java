/*
 * Maps one Survey object to and from JSON. The plain string keys and qno are read straight from
 * the parser. introInfo, endingInfo and every element of the questions array go through the single
 * shared Questions mapper, so all three use the same shape. parse loops over the object's keys and
 * defers to parseField, which ignores keys it does not know. serialize writes the fields back in
 * declaration order.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SurveyResponse$Survey$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey> {
  private static final JsonMapper<SurveyResponse.Survey.Questions> SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.class);

  @Override
  public SurveyResponse.Survey parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey instance = new SurveyResponse.Survey();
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
      // After a nested mapper returns, the parser sits on that value's END_OBJECT, where
      // skipChildren does nothing; it acts only on an unread object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so a number 12 becomes "12", while a JSON
      // null or an object gives null.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("surveyCode".equals(fieldName)) {
      instance.surveyCode = jsonParser.getValueAsString(null);
    } else if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("qno".equals(fieldName)) {
      instance.qno = jsonParser.getValueAsInt();
    } else if ("introInfo".equals(fieldName)) {
      instance.introInfo = SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.parse(jsonParser);
    } else if ("questions".equals(fieldName)) {
      // A questions value that is not an array, such as null or an object, sets the list to null
      // rather than to an empty list; the loop in parse then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey.Questions> collection = new ArrayList<SurveyResponse.Survey.Questions>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.parse(jsonParser));
        }
        instance.questions = collection;
      } else {
        instance.questions = null;
      }
    } else if ("endingInfo".equals(fieldName)) {
      instance.endingInfo = SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.surveyCode != null) {
      jsonGenerator.writeStringField("surveyCode", object.surveyCode);
    }
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    // qno is a primitive and is always written, so a survey read without it goes back out with qno
    // 0.
    jsonGenerator.writeNumberField("qno", object.qno);
    if (object.introInfo != null) {
      jsonGenerator.writeFieldName("introInfo");
      SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.serialize(object.introInfo, jsonGenerator, true);
    }
    if (object.questions != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey.Questions element : object.questions) {
        // Null entries, such as those from non-object array elements, are dropped, so [q1, null,
        // q2] is written as two elements and later indexes shift down by one.
        if (element != null) {
          SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.endingInfo != null) {
      jsonGenerator.writeFieldName("endingInfo");
      SURVEYRESPONSE_SURVEY_QUESTIONS_MAPPER.serialize(object.endingInfo, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
