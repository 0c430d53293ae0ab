/*
 * Maps a SurveyResponse to and from JSON. The top-level object holds a status, which the Status
 * mapper reads, and a surveyList array, whose elements each go to the Survey mapper. parse drives
 * the key loop and parseField picks the target field by key. serialize writes the fields in the
 * same order and leaves out nulls.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class SurveyResponse$$JsonObjectMapper extends JsonMapper<SurveyResponse> {
  /**
   * Both nested mappers are looked up once, when this class is initialized, and every call shares
   * them.
   */
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<SurveyResponse.Survey> SURVEYRESPONSE_SURVEY_MAPPER = LoganSquare.mapperFor(SurveyResponse.Survey.class);

  @Override
  public SurveyResponse parse(JsonParser jsonParser) throws IOException {
    SurveyResponse instance = new SurveyResponse();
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
      // Skips the rest of an object or array value that parseField did not read, such as one under
      // an unknown key, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("surveyList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey> collection = new ArrayList<SurveyResponse.Survey>();
        // Each element is parsed in place. An element that is not an object adds a null entry, so
        // [{...}, 5] gives a list of one Survey and one null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(SURVEYRESPONSE_SURVEY_MAPPER.parse(jsonParser));
        }
        instance.surveyList = collection;
      } else {
        instance.surveyList = null;
      }
    }
  }

  @Override
  public void serialize(SurveyResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.surveyList != null) {
      jsonGenerator.writeFieldName("surveyList");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey element : object.surveyList) {
        if (element != null) {
          SURVEYRESPONSE_SURVEY_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
