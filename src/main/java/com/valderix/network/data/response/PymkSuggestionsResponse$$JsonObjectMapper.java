/*
 * Converts PymkSuggestionsResponse to and from JSON. parse walks one object and passes each field
 * to parseField, which fills data, items or status and sends any other name to the
 * BaseResponseModel mapper. serialize writes whichever of these fields are non-null, in that
 * order, then lets the parent mapper add its fields inside the same braces. Items and status
 * values are handed to their own mappers, which are looked up once and kept in static fields.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PymkSuggestionsResponse$$JsonObjectMapper extends JsonMapper<PymkSuggestionsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<PymkSuggestionsResponse.Items> itemsMapper = LoganSquare.mapperFor(PymkSuggestionsResponse.Items.class);
  /**
   * data has no fixed type, so it goes through the mapper LoganSquare supplies for Object.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PymkSuggestionsResponse parse(JsonParser jsonParser) throws IOException {
    PymkSuggestionsResponse instance = new PymkSuggestionsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, including JSON null, returns null after being skipped over.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field consumes any array or object value left unread, keeping the
    // loop on this object's own field names.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PymkSuggestionsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = objectMapper.parse(jsonParser);
    } else if ("items".equals(fieldName)) {
      ArrayList<PymkSuggestionsResponse.Items> collection64 = null;
      // Only an array gives a list; JSON null or any other value sets items to null. Each element
      // is parsed where it stands, so an element that is not an object is stored as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection64 = new ArrayList<PymkSuggestionsResponse.Items>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PymkSuggestionsResponse.Items item64;

          item64 = itemsMapper.parse(jsonParser);
          collection64.add(item64);
        }
      } else {
        collection64 = null;
      }
      instance.items = collection64;
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Names not handled here go to the superclass mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PymkSuggestionsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False means the caller has already opened the enclosing object, so this call only adds
    // fields to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      objectMapper.serialize(object.data, jsonGenerator, true);
    }

    List<PymkSuggestionsResponse.Items> litems = object.items;
    if (litems != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();

      // Null entries are skipped, so the written array can be shorter than the list.
      for (PymkSuggestionsResponse.Items element : litems) {
        if (element != null) {
          itemsMapper.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }

    // The parent's fields follow in the same object; passing false keeps the parent from opening a
    // second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
