/*
 * Reads and writes UpdateChatInteractionRequest as a flat JSON object. parse advances token by
 * token, sends each key with its value to parseField, then skips whatever of that value is left.
 * parseField matches four string keys and defers the rest to the BaseServiceRequest mapper.
 * serialize emits those four strings when set, then the parent's fields without a second object
 * wrapper.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateChatInteractionRequest$$JsonObjectMapper extends JsonMapper<UpdateChatInteractionRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public UpdateChatInteractionRequest parse(JsonParser jsonParser) throws IOException {
    UpdateChatInteractionRequest instance = new UpdateChatInteractionRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Ends at the object's closing brace; each pass first lands on a key, then on its value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateChatInteractionRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("chatSource".equals(fieldName)) {
      instance.chatSource = jsonParser.getValueAsString(null);
    } else if ("interactionType".equals(fieldName)) {
      instance.interactionType = jsonParser.getValueAsString(null);
    } else if ("msgCode".equals(fieldName)) {
      instance.msgCode = jsonParser.getValueAsString(null);
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else {
      // Any key not matched above goes to the parent mapper, which holds the handling of the
      // inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateChatInteractionRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.chatSource != null) {
      jsonGenerator.writeStringField("chatSource", object.chatSource);
    }
    if (object.interactionType != null) {
      jsonGenerator.writeStringField("interactionType", object.interactionType);
    }
    if (object.msgCode != null) {
      jsonGenerator.writeStringField("msgCode", object.msgCode);
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    // Called with false so the parent adds its fields inside this object; the caller's flag alone
    // decides whether the braces are written, which lets this object be embedded in a larger one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
