/*
 * Reads and writes one availability entry as three string fields: dayOfWeeks, startTime and
 * endTime. The bean's list field carries no JSON mapping, so parsing leaves it empty and writing
 * omits it. Unknown names are dropped.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetOnlineConsultationResponse$DataBean$VideoAvailabilitiesBean$$JsonObjectMapper extends JsonMapper<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> {

  @Override
  public GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean parse(JsonParser jsonParser) throws IOException {
    GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean instance = new GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as null inside the array, returns null here, and the DataBean
    // mapper adds that null to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown names so the next step is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dayOfWeeks".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays.
      instance.dayOfWeeks = jsonParser.getValueAsString(null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      // Times stay as the raw strings; no format is checked here.
      instance.startTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null.
    if (object.dayOfWeeks != null) {
      jsonGenerator.writeStringField("dayOfWeeks", object.dayOfWeeks);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    if (object.startTime != null) {
      jsonGenerator.writeStringField("startTime", object.startTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
