/*
 * Maps one chat message's media object between JSON and MediaBean. parseField copies seven string
 * keys as text and reads "duration" as an int; serialize writes the strings that are set, skipping
 * nulls, and always writes duration. parse skips the values of unknown keys.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetGoodMDChatDetailResponse$ChatsBean$MediaBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatDetailResponse.ChatsBean.MediaBean> {


  @Override
  public GetGoodMDChatDetailResponse.ChatsBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatDetailResponse.ChatsBean.MediaBean instance = new GetGoodMDChatDetailResponse.ChatsBean.MediaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null gives null here rather than an empty MediaBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over an object or array value left unread, e.g. under an unknown key, so the loop
      // resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatDetailResponse.ChatsBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each string key goes through getValueAsString(null), so a number turns into its text and
    // null, an object or an array turns into null.
    if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("thumbnailPath".equals(fieldName)) {
      instance.thumbnailPath = jsonParser.getValueAsString(null);
    } else if ("relativeMediaPath".equals(fieldName)) {
      instance.relativeMediaPath = jsonParser.getValueAsString(null);
    } else if ("relativeThumbnailPath".equals(fieldName)) {
      instance.relativeThumbnailPath = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt converts as Jackson does: 12.7 gives 12, the string "45" gives 45, and null,
      // non-numeric text or an object gives 0.
      instance.duration = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetGoodMDChatDetailResponse.ChatsBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    if (object.thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", object.thumbnailPath);
    }
    if (object.relativeMediaPath != null) {
      jsonGenerator.writeStringField("relativeMediaPath", object.relativeMediaPath);
    }
    if (object.relativeThumbnailPath != null) {
      jsonGenerator.writeStringField("relativeThumbnailPath", object.relativeThumbnailPath);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    // Unlike the string fields, duration is written with no null check, so every serialized
    // MediaBean carries a "duration" key.
    jsonGenerator.writeNumberField("duration", object.duration);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
