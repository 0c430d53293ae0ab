/*
 * Converts SendPostViewedRequest to and from JSON for LoganSquare. The JSON key postCodes is bound
 * to the Java field postCode. parse walks the object, and parseField reads that key as an array of
 * strings, passing all other names to the BaseServiceRequest mapper. serialize writes the array,
 * skipping null entries, then adds the base fields to the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SendPostViewedRequest$$JsonObjectMapper extends JsonMapper<SendPostViewedRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SendPostViewedRequest parse(JsonParser jsonParser) throws IOException {
    SendPostViewedRequest instance = new SendPostViewedRequest();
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
  public void parseField(SendPostViewedRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("postCodes".equals(fieldName)) {
      // A non-array value such as JSON null sets the field to null, replacing the default empty
      // list; an absent key keeps that list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection0 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsString gives the text of any scalar and null for JSON null, so ["a", 7,
          // null] becomes ["a", "7", null].
          String item0 = jsonParser.getValueAsString(null);
          collection0.add(item0);
        }
        // After the loop the parser sits on END_ARRAY, so the skipChildren in parse has nothing
        // left to skip.
        instance.postCode = collection0;
      } else {
        instance.postCode = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SendPostViewedRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key; an empty list writes "postCodes": [].
    List<String> list1 = object.postCode;
    if (list1 != null) {
      jsonGenerator.writeFieldName("postCodes");
      jsonGenerator.writeStartArray();
      for (String string1 : list1) {
        // Null entries are dropped, so the list ["a", "7", null] is sent as ["a", "7"].
        if (string1 != null) {
          jsonGenerator.writeString(string1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
