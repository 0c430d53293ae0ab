/*
 * Reads and writes NewFeedResponse as JSON for LoganSquare. parse loops over the fields of the
 * top-level object and passes each one to parseField. parseField reads scalars straight from the
 * parser, sends nested objects to the shared child mappers, and builds the stories and
 * swanConfigDTOs arrays one element at a time. serialize emits the same eight keys: hasMore and
 * showStaticFeed are written every time, and the others only when they are non-null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewFeedResponse$$JsonObjectMapper extends JsonMapper<NewFeedResponse> {
  /**
   * Nested-type mappers are looked up once, when the class initialises, and shared by all calls.
   */
  private static final JsonMapper<StoriesBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoriesBean.class);
  private static final JsonMapper<SwanConfigDTOsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_SWANCONFIGDTOSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfigDTOsBean.class);
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

  @Override
  public NewFeedResponse parse(JsonParser jsonParser) throws IOException {
    NewFeedResponse instance = new NewFeedResponse();
    // A parser that has not started yet is advanced once, so the check below sees the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value that is not an object is skipped and reported as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each iteration reads a field name, steps onto its value and dispatches it; a duplicate key
    // simply overwrites the earlier result.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over the object or array value of a field that parseField ignored, keeping the loop
      // aligned on the next field name. Handled values leave the parser on a scalar or an end
      // token, where this is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("hasMore".equals(fieldName)) {
      // getValueAsBoolean converts instead of throwing, giving false for null or for values
      // Jackson cannot read as a boolean. An absent key also leaves the field false.
      instance.hasMore = jsonParser.getValueAsBoolean();
    } else if ("showStaticFeed".equals(fieldName)) {
      instance.showStaticFeed = jsonParser.getValueAsBoolean();
    } else if ("sid".equals(fieldName)) {
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("stories".equals(fieldName)) {
      // Only a JSON array produces a list: an empty array gives an empty list, while null or any
      // other value sets stories to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoriesBean> collection1 = new ArrayList<StoriesBean>();
        // Whatever the element mapper returns for each element, null included, is added as is.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoriesBean item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.stories = collection1;
      } else {
        instance.stories = null;
      }
    } else if ("swanConfigDTOs".equals(fieldName)) {
      // The same array rule as stories: anything but an array leaves swanConfigDTOs null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfigDTOsBean> collection2 = new ArrayList<SwanConfigDTOsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanConfigDTOsBean item2 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_SWANCONFIGDTOSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.swanConfigDTOs = collection2;
      } else {
        instance.swanConfigDTOs = null;
      }
    } else if ("trackerCode".equals(fieldName)) {
      // Here trackerCode is a String. JSON null and non-scalar values such as objects give null,
      // while numbers and booleans come back as their text.
      instance.trackerCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(NewFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets an outer writer supply the enclosing braces; nested mappers are always
    // called with true.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Primitive booleans have no null state, so both flags are written on every call, false
    // included.
    jsonGenerator.writeBooleanField("hasMore", object.hasMore);
    jsonGenerator.writeBooleanField("showStaticFeed", object.showStaticFeed);
    if (object.sid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // The list is read into a local once, so the null check and the loop use the same reference.
    List<StoriesBean> stories = object.stories;
    if (stories != null) {
      jsonGenerator.writeFieldName("stories");
      jsonGenerator.writeStartArray();
      for (StoriesBean story : stories) {
        // Null elements are dropped, so a list [a, null, b] is written as a two-element array and
        // parses back as two items.
        if (story != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORIESBEAN__JSONOBJECTMAPPER.serialize(story, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<SwanConfigDTOsBean> swanConfigDTOs = object.swanConfigDTOs;
    if (swanConfigDTOs != null) {
      jsonGenerator.writeFieldName("swanConfigDTOs");
      jsonGenerator.writeStartArray();
      for (SwanConfigDTOsBean swanConfig : swanConfigDTOs) {
        if (swanConfig != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_SWANCONFIGDTOSBEAN__JSONOBJECTMAPPER.serialize(swanConfig, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written as a plain string field, and left out when null.
    String trackerCode = object.trackerCode;
    if (trackerCode != null) {
      jsonGenerator.writeStringField("trackerCode", trackerCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
