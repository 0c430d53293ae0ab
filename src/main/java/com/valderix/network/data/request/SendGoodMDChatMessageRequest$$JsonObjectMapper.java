/*
 * Converts SendGoodMDChatMessageRequest, including its list of MediaSROs attachments, to and from
 * JSON for LoganSquare. parse walks the outer object and parseField sets each field. For
 * mediaSROs, parseField loops over the array and hands each element to the nested MediaSROs
 * mapper. Other names go to the BaseServiceRequest mapper. serialize mirrors this: scalar fields,
 * then the attachment array element by element, then the base fields.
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

public final class SendGoodMDChatMessageRequest$$JsonObjectMapper extends JsonMapper<SendGoodMDChatMessageRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  /**
   * Shared by parse and serialize for each attachment element.
   */
  private static final JsonMapper<SendGoodMDChatMessageRequest.MediaSROs> mediaSROsMapper = LoganSquare.mapperFor(SendGoodMDChatMessageRequest.MediaSROs.class);

  @Override
  public SendGoodMDChatMessageRequest parse(JsonParser jsonParser) throws IOException {
    SendGoodMDChatMessageRequest instance = new SendGoodMDChatMessageRequest();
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
  public void parseField(SendGoodMDChatMessageRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversationCode".equals(fieldName)) {
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("mediaSROs".equals(fieldName)) {
      // Only an array fills the list; any other token, such as JSON null, sets the field to null
      // and replaces the empty list the class starts with. If the key is absent, that empty list
      // stays.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SendGoodMDChatMessageRequest.MediaSROs> collection0 = new ArrayList<SendGoodMDChatMessageRequest.MediaSROs>();
        // Each element is parsed on its own token. A non-object element makes the nested parse
        // return null, and that null is added, so [{...}, 5] gives two entries with the second
        // null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SendGoodMDChatMessageRequest.MediaSROs item0 = mediaSROsMapper.parse(jsonParser);
          collection0.add(item0);
        }
        // The field gets a new list; the default empty list is discarded rather than added to.
        instance.mediaSROs = collection0;
      } else {
        instance.mediaSROs = null;
      }
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("parentMessageCode".equals(fieldName)) {
      instance.parentMessageCode = jsonParser.getValueAsString(null);
    } else if ("sid".equals(fieldName)) {
      instance.sid = jsonParser.getValueAsInt();
    } else if ("toPersonUId".equals(fieldName)) {
      instance.toPersonUId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SendGoodMDChatMessageRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", object.conversationCode);
    }
    List<SendGoodMDChatMessageRequest.MediaSROs> mediaList = object.mediaSROs;
    // A null list omits the key, while an empty list is written as "mediaSROs": [], the case when
    // nothing was added to the default.
    if (mediaList != null) {
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (SendGoodMDChatMessageRequest.MediaSROs mediaSROs1 : mediaList) {
        // Null entries are skipped, so the written array can be shorter than the list: three
        // entries with one null give two objects.
        if (mediaSROs1 != null) {
          // true makes the nested mapper write its own braces, since each element is a separate
          // object.
          mediaSROsMapper.serialize(mediaSROs1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (object.parentMessageCode != null) {
      jsonGenerator.writeStringField("parentMessageCode", object.parentMessageCode);
    }
    // sid is an int and is written on every call, 0 when unset.
    jsonGenerator.writeNumberField("sid", object.sid);
    if (object.toPersonUId != null) {
      jsonGenerator.writeStringField("toPersonUId", object.toPersonUId);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
