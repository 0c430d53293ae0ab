/*
 * Reads and writes FeedRequest as JSON with Jackson streaming calls. parse loops over the keys of
 * one object and lets parseField set maxResults, start and trackCode, sending any other key to the
 * BaseServiceRequest mapper. serialize writes those three values and then the base fields into the
 * same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FeedRequest$$JsonObjectMapper extends JsonMapper<FeedRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public FeedRequest parse(JsonParser jsonParser) throws IOException {
    FeedRequest instance = new FeedRequest();
    // Advances onto the first token only when the parser has not started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value returns null instead of a FeedRequest.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeedRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      // A null or unreadable value gives 0 and overwrites the default of 10; only an absent key
      // keeps 10.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else if ("trackerCode".equals(fieldName)) {
      instance.trackCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FeedRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ints are always written, e.g. new FeedRequest(20) gives "maxResults":10,"start":20.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("start", object.start);
    if  (object.trackCode != null) {
      jsonGenerator.writeStringField("trackerCode", object.trackCode);
    }
    // Passing false makes the base fields join this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
