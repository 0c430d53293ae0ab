/*
 * Reads and writes the feedback list of the feedback reply, one Feedback object per array element
 * through the Feedback mapper. parse walks the keys, parseField handles only feedbacks, and
 * serialize writes the list back as an array.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes PatientFeedbackResponse.Data. Unknown keys are skipped.
 */
public final class PatientFeedbackResponse$Data$$JsonObjectMapper extends JsonMapper<PatientFeedbackResponse.Data> {
  /**
   * Shared Feedback mapper, looked up once at class load.
   */
  private static final JsonMapper<PatientFeedbackResponse.Data.Feedback> feedbackMapper = LoganSquare.mapperFor(PatientFeedbackResponse.Data.Feedback.class);

  @Override
  public PatientFeedbackResponse.Data parse(JsonParser jsonParser) throws IOException {
    PatientFeedbackResponse.Data instance = new PatientFeedbackResponse.Data();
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
  public void parseField(PatientFeedbackResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedbacks".equals(fieldName)) {
      // An array yields a new ArrayList in input order. Any other value, JSON null included, sets
      // feedbacks to null, and a missing key leaves it null too.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientFeedbackResponse.Data.Feedback> collection = new ArrayList<PatientFeedbackResponse.Data.Feedback>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element's parse starts on the token the loop moved to; a JSON null element
          // returns null and is kept as a null entry.
          collection.add(feedbackMapper.parse(jsonParser));
        }
        instance.feedbacks = collection;
      } else {
        instance.feedbacks = null;
      }
    }
  }

  @Override
  public void serialize(PatientFeedbackResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key, and an empty list writes []. Null entries are skipped, so [{...},
    // null] parses to two entries but writes back one.
    List<PatientFeedbackResponse.Data.Feedback> feedbacksList = object.feedbacks;
    if (feedbacksList != null) {
      jsonGenerator.writeFieldName("feedbacks");
      jsonGenerator.writeStartArray();
      for (PatientFeedbackResponse.Data.Feedback element : feedbacksList) {
        if (element != null) {
          feedbackMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
