/*
 * Reads and writes MetricActionBean as JSON through the LoganSquare JsonMapper contract, using
 * Jackson's streaming parser and generator. parse checks that the current value is an object,
 * walks it key by key and hands each value to parseField, which assigns the matching field.
 * serialize writes the same keys back in the same order. trackerCode goes through the mapper for
 * plain Object, which is held in a static field.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MetricActionBean$$JsonObjectMapper extends JsonMapper<MetricActionBean> {
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public MetricActionBean parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.newFeedInteraction.MetricActionBean instance = new com.valderix.network.data.response.newFeedInteraction.MetricActionBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null, a string or an array, yields null. skipChildren steps
    // past an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array unread, such as an unknown key holding one, this
      // skips to its end so the next nextToken lands on the following key. On a scalar it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MetricActionBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match case-sensitively, and a repeated key overwrites the earlier value. The getters
    // coerce instead of failing: "likeCount":"7" gives 7, while "likeCount":null gives 0, which
    // cannot be told apart from a real zero.
    if ("commentCode".equals(fieldName)) {
      instance.commentCode = jsonParser.getValueAsString(null);
    } else if ("likeCount".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked".equals(fieldName)) {
      instance.liked = jsonParser.getValueAsBoolean();
    } else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else if ("replyCount".equals(fieldName)) {
      instance.replyCount = jsonParser.getValueAsInt();
    } else if ("trackerCode".equals(fieldName)) {
      instance.trackerCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("updated".equals(fieldName)) {
      instance.updated = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(MetricActionBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings and a null trackerCode are left out, but likeCount, liked, replyCount and
    // updated are always written, so a key missing on input comes back out as 0 or false.
    if (object.commentCode != null) {
      jsonGenerator.writeStringField("commentCode", object.commentCode);
    }
    jsonGenerator.writeNumberField("likeCount", object.likeCount);
    jsonGenerator.writeBooleanField("liked", object.liked);
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    jsonGenerator.writeNumberField("replyCount", object.replyCount);
    if (object.trackerCode != null) {
      jsonGenerator.writeFieldName("trackerCode");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.trackerCode, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("updated", object.updated);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
