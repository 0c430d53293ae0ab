/*
 * Converts a NewPostDetailResponse to and from JSON over a streaming Jackson parser and generator.
 * parse requires the input to open an object, then loops over its keys, passing each key and its
 * value to parseField, which sets the matching field or ignores an unknown key. Nested values go
 * through mappers cached in static constants, and serialize writes the non-null fields back in a
 * fixed order through the same mappers, omitting anything unset.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewPostDetailResponse$$JsonObjectMapper extends JsonMapper<NewPostDetailResponse> {
  /**
   * Resolved once at class load and shared by all calls, so parsing a detail response does no
   * mapper lookup per field.
   */
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_NETWORK_DATA_RESPONSE_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<StoryBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryBean.class);
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

  @Override
  public NewPostDetailResponse parse(JsonParser jsonParser) throws IOException {
    NewPostDetailResponse instance = new NewPostDetailResponse();
    // Advancing only when there is no current token lets this method start both on a fresh parser
    // and inside an enclosing document.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null rather than an empty response; skipChildren consumes an array
    // root so the parser is left past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField did not consume, such as the value of an
      // unrecognised key, keeping the loop aligned on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewPostDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("story".equals(fieldName)) {
      instance.story = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("swanConfigDTOs".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null; otherwise each element is
      // read by the configuration mapper, and elements that come back null are still added.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection1 = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanConfiguration value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.swanConfigDTOs = collection1;
      } else {
        instance.swanConfigDTOs = null;
      }
    } else if ("trackerCode".equals(fieldName)) {
      // A scalar is stored as its text, so 42 becomes "42"; a JSON null gives null through the
      // null default.
      instance.trackerCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(NewPostDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, for a caller that manages the enclosing braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    Object sid = object.sid;
    if (sid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.story != null) {
      jsonGenerator.writeFieldName("story");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.serialize(object.story, jsonGenerator, true);
    }
    List<SwanConfiguration> lslocalswanConfigDTOs = object.swanConfigDTOs;
    if (lslocalswanConfigDTOs != null) {
      jsonGenerator.writeFieldName("swanConfigDTOs");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element1 : lslocalswanConfigDTOs) {
        // Null elements are skipped, so a list holding one configuration and one null is written
        // as a one-element array.
        if (element1 != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String trackerCode = object.trackerCode;
    // A null trackerCode is left out instead of being written as a JSON null.
    if (trackerCode != null) {
      jsonGenerator.writeStringField("trackerCode", trackerCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
