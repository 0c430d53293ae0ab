/*
 * Converts between JSON objects and PrivateConversationResponse using LoganSquare's streaming
 * mappers on top of Jackson. parse walks the object one field at a time and hands each name to
 * parseField. parseField fills archCount, the two MinChat lists and status itself, and passes
 * every other name to the BaseResponseModel mapper. serialize writes the same four fields and then
 * lets the parent mapper add its fields inside the same JSON object. The MinChat and Status
 * mappers are looked up once in static fields and reused for every list element and status value.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrivateConversationResponse$$JsonObjectMapper extends JsonMapper<PrivateConversationResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<MinChat> COM_VALDERIX_IM4A_OBJECT_MINCHAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinChat.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PrivateConversationResponse parse(JsonParser jsonParser) throws IOException {
    PrivateConversationResponse instance = new PrivateConversationResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already placed on
    // the object's start by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not consume, so the next nextToken lands on a
      // field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateConversationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("archCount".equals(fieldName)) {
      instance.archCount = jsonParser.getValueAsInt();
    } else if ("avMinChats".equals(fieldName)) {
      // Only a JSON array builds a list. A null or scalar value sets the field to null, just as it
      // stays null when the name never appears.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<MinChat> list1 = new ArrayList<MinChat>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MinChat item1;
          // Each element is parsed by the shared MinChat mapper and added as returned, giving one
          // list entry per array element.
          item1 = COM_VALDERIX_IM4A_OBJECT_MINCHAT__JSONOBJECTMAPPER.parse(jsonParser);
          list1.add(item1);
        }
        instance.avMinChats = list1;
      } else {
        instance.avMinChats = null;
      }
    } else if ("minChats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<MinChat> list = new ArrayList<MinChat>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MinChat item;
          item = COM_VALDERIX_IM4A_OBJECT_MINCHAT__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.minChats = list;
      } else {
        instance.minChats = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Names not handled here go to the BaseResponseModel mapper, which fills the inherited
      // fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrivateConversationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // archCount is a primitive, so it is always written, as 0 when never set.
    jsonGenerator.writeNumberField("archCount", object.archCount);
    List<MinChat> lavMinChats = object.avMinChats;
    if (lavMinChats != null) {
      jsonGenerator.writeFieldName("avMinChats");
      jsonGenerator.writeStartArray();
      for (MinChat element : lavMinChats) {
        // Null elements are dropped, so a list of [a, null, b] is written as an array of two
        // objects.
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_MINCHAT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<MinChat> lminChats = object.minChats;
    if (lminChats != null) {
      jsonGenerator.writeFieldName("minChats");
      jsonGenerator.writeStartArray();
      for (MinChat element : lminChats) {
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_MINCHAT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }

    // Passing false makes the parent write its fields without its own braces, so they join this
    // object. This call must come before the closing writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
