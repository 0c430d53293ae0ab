/*
 * Converts FollowUserRequest to and from JSON. parse reads one object and hands each key to
 * parseField. parseField builds userUidsToFollow from a JSON array of strings and passes other
 * keys to the BaseServiceRequest mapper. serialize writes the list and then the base fields into
 * the same object.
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

public final class FollowUserRequest$$JsonObjectMapper extends JsonMapper<FollowUserRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public FollowUserRequest parse(JsonParser jsonParser) throws IOException {
    FollowUserRequest instance = new FollowUserRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value left unread, keeping the loop aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FollowUserRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userUidsToFollow".equals(fieldName)) {
      // A null or non-array value sets the list to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> userUidsToFollow = new ArrayList<String>();
        // Every element goes through getValueAsString(null), so ["a",5,null] becomes
        // ["a","5",null].
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String uid = jsonParser.getValueAsString(null);
          userUidsToFollow.add(uid);
        }
        instance.userUidsToFollow = userUidsToFollow;
      } else {
        instance.userUidsToFollow = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FollowUserRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lstuserUidsToFollows = object.userUidsToFollow;
    // A null list leaves out the key; an empty list writes [].
    if (lstuserUidsToFollows != null) {
      jsonGenerator.writeFieldName("userUidsToFollow");
      jsonGenerator.writeStartArray();
      for (String lstuserUidsToFollowsElement : lstuserUidsToFollows) {
        // Null entries are not written, so the array can be shorter than the list.
        if (lstuserUidsToFollowsElement != null) {
          jsonGenerator.writeString(lstuserUidsToFollowsElement);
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
