/*
 * Converts the feed's data object, which holds two arrays. TipFeedSRO entries are parsed by the
 * TipFeedSRO mapper and swanConfiguration entries by the SwanConfiguration mapper. parseField
 * builds a fresh ArrayList for each array it meets, and serialize writes the lists back in the
 * fixed order TipFeedSRO, then swanConfiguration.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.SwanConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes HealthFeedResponse.Data. Unknown keys are skipped.
 */
public final class HealthFeedResponse$Data$$JsonObjectMapper extends JsonMapper<HealthFeedResponse.Data> {
  /**
   * Both element mappers are fetched from LoganSquare once and reused for every element.
   */
  private static final JsonMapper<SwanConfiguration> swanConfigurationMapper = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<HealthFeedResponse.Data.TipFeedSRO> tipFeedSROMapper = LoganSquare.mapperFor(HealthFeedResponse.Data.TipFeedSRO.class);

  @Override
  public HealthFeedResponse.Data parse(JsonParser jsonParser) throws IOException {
    HealthFeedResponse.Data instance = new HealthFeedResponse.Data();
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
  public void parseField(HealthFeedResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The key is matched case-sensitively, so only "TipFeedSRO" with a capital T fills this list;
    // "tipFeedSRO" matches no branch and is skipped.
    if ("TipFeedSRO".equals(fieldName)) {
      // A non-array value sets the list to null; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeedResponse.Data.TipFeedSRO> collection = new ArrayList<HealthFeedResponse.Data.TipFeedSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element's parse returns at its own END_OBJECT, so the next nextToken reads either
          // the following element or the array's END_ARRAY.
          collection.add(tipFeedSROMapper.parse(jsonParser));
        }
        instance.TipFeedSRO = collection;
      } else {
        instance.TipFeedSRO = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(swanConfigurationMapper.parse(jsonParser));
        }
        instance.swanConfiguration = collection;
      } else {
        instance.swanConfiguration = null;
      }
    }
  }

  @Override
  public void serialize(HealthFeedResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HealthFeedResponse.Data.TipFeedSRO> TipFeedSROList = object.TipFeedSRO;
    if (TipFeedSROList != null) {
      jsonGenerator.writeFieldName("TipFeedSRO");
      jsonGenerator.writeStartArray();
      for (HealthFeedResponse.Data.TipFeedSRO element : TipFeedSROList) {
        // Null entries, for example from a JSON null inside the array, are not written, so the
        // output array may be shorter than the list.
        if (element != null) {
          tipFeedSROMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<SwanConfiguration> swanConfigurationList = object.swanConfiguration;
    if (swanConfigurationList != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : swanConfigurationList) {
        if (element != null) {
          swanConfigurationMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
