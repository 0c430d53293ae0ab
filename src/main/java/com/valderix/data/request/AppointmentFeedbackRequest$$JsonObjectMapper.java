/*
 * Converts an AppointmentFeedbackRequest to and from a flat JSON object with LoganSquare. parse
 * checks for an opening brace and passes each key and value to parseField, which reads the two
 * paging numbers and sends any other key to the BaseServiceRequest mapper. serialize writes both
 * numbers and then has the parent mapper add its fields inside the same braces.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.request.BaseServiceRequest;

import java.io.IOException;

public final class AppointmentFeedbackRequest$$JsonObjectMapper extends JsonMapper<AppointmentFeedbackRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public AppointmentFeedbackRequest parse(JsonParser jsonParser) throws IOException {
    AppointmentFeedbackRequest instance = new AppointmentFeedbackRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, including JSON null, gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested value that was not consumed, for example an object under an unknown
      // key that the parent ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentFeedbackRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      // A key that is missing keeps the default of 10, while a non-numeric value gives 0.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AppointmentFeedbackRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both numbers are always written, even when they hold their defaults.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("start", object.start);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
