/*
 * Reads and writes MetricsBean as JSON through LoganSquare's JsonMapper contract, using Jackson's
 * streaming parser and generator. parse checks that the value is an object, then loops over its
 * keys and lets parseField assign the five int counters and storyCode. serialize emits the same
 * keys in the same order. No nested mappers are needed because every field is a scalar.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MetricsBean$$JsonObjectMapper extends JsonMapper<MetricsBean> {
  @Override
  public MetricsBean parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.newFeedInteraction.MetricsBean instance = new com.valderix.network.data.response.newFeedInteraction.MetricsBean();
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
      // This skips any object or array that parseField ignored, for example under an unknown key,
      // so the loop resumes on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MetricsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A repeated key overwrites the earlier value. A null or non-numeric value coerces to 0, while
    // a numeric string such as "3" gives 3.
    if ("commentCount".equals(fieldName)) {
      instance.commentCount = jsonParser.getValueAsInt();
    } else if ("likeCount".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("replyCount".equals(fieldName)) {
      instance.replyCount = jsonParser.getValueAsInt();
    } else if ("shareCount".equals(fieldName)) {
      instance.shareCount = jsonParser.getValueAsInt();
    } else if ("storyCode".equals(fieldName)) {
      instance.storyCode = jsonParser.getValueAsString(null);
    } else if ("voteCount".equals(fieldName)) {
      instance.voteCount = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(MetricsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The counters are always written, so absent input keys reappear as 0. Only storyCode is
    // omitted when null.
    jsonGenerator.writeNumberField("commentCount", object.commentCount);
    jsonGenerator.writeNumberField("likeCount", object.likeCount);
    jsonGenerator.writeNumberField("replyCount", object.replyCount);
    jsonGenerator.writeNumberField("shareCount", object.shareCount);
    if (object.storyCode != null) {
      jsonGenerator.writeStringField("storyCode", object.storyCode);
    }
    jsonGenerator.writeNumberField("voteCount", object.voteCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
