/*
 * Reads and writes NewsFeedRequest as JSON through Jackson's streaming API. parse opens the root
 * object and sends each key to parseField, which builds the codes list, sets three ints and gives
 * any other key to the BaseServiceRequest mapper. serialize writes codes and the ints in that
 * order, then has the parent mapper append inherited keys before closing the object.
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

public final class NewsFeedRequest$$JsonObjectMapper extends JsonMapper<NewsFeedRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public NewsFeedRequest parse(JsonParser jsonParser) throws IOException {
    NewsFeedRequest instance = new NewsFeedRequest();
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
  public void parseField(NewsFeedRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codes".equals(fieldName)) {
      // A non-array value, JSON null included, leaves codes null, and after the array loop the
      // parser sits on END_ARRAY, so the caller's skipChildren does nothing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.codes = collection1;
      } else {
        instance.codes = null;
      }
    } else if ("maxResults".equals(fieldName)) {
      // Overrides the initializer's 10 only when the key is present, and a null value gives 0.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("selectedIndex".equals(fieldName)) {
      instance.selectedIndex = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NewsFeedRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lslocalcodes = object.codes;
    // Absent codes means no codes key, while an empty list still writes "codes":[].
    if (lslocalcodes != null) {
      jsonGenerator.writeFieldName("codes");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocalcodes) {
        // Null strings are skipped, so the written array can be shorter than the list.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    // selectedIndex and start are always written, so an unset request still sends 0 for each.
    jsonGenerator.writeNumberField("selectedIndex", object.selectedIndex);
    jsonGenerator.writeNumberField("start", object.start);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
