/*
 * Reads and writes one MediaSROs attachment as JSON. parse follows the same object walk as the
 * other mappers, with parseField setting the five known fields. The class has no base-request
 * parent, so there is no delegation. Unmatched names are dropped, and skipChildren in parse then
 * passes over any nested value they carry.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SendGoodMDChatMessageRequest$MediaSROs$$JsonObjectMapper extends JsonMapper<SendGoodMDChatMessageRequest.MediaSROs> {
  @Override
  public SendGoodMDChatMessageRequest.MediaSROs parse(JsonParser jsonParser) throws IOException {
    // Built through the class's field initialisers, so the default source survives parsing when
    // the JSON has no source key.
    SendGoodMDChatMessageRequest.MediaSROs instance = new SendGoodMDChatMessageRequest.MediaSROs();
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
  public void parseField(SendGoodMDChatMessageRequest.MediaSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt yields 0 for non-numeric input, so a malformed duration reads as 0.
    if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsInt();
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      // No else branch, so unknown keys are ignored rather than raising an error.
      instance.source = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SendGoodMDChatMessageRequest.MediaSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // duration is written on every call, 0 included; the strings that follow are written only when
    // non-null.
    jsonGenerator.writeNumberField("duration", object.duration);
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    // Because source starts non-null, it is emitted unless a caller has set it to null.
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
