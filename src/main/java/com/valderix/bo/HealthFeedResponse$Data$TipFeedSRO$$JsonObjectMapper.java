/*
 * Maps a single feed tip between JSON and HealthFeedResponse.Data.TipFeedSRO. parseField compares
 * the key against each known name in turn and stores the strings, the thanks count and the thanked
 * flag directly. tipMediaSROs is built element by element through the TipMediaSROs mapper.
 * serialize writes the fields back in a fixed order, writing strings and the media list only when
 * non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes HealthFeedResponse.Data.TipFeedSRO. Unknown keys are skipped.
 */
public final class HealthFeedResponse$Data$TipFeedSRO$$JsonObjectMapper extends JsonMapper<HealthFeedResponse.Data.TipFeedSRO> {
  /**
   * Shared by every TipFeedSRO conversion and fetched once from LoganSquare.
   */
  private static final JsonMapper<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> tipMediaSROsMapper = LoganSquare.mapperFor(HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs.class);

  @Override
  public HealthFeedResponse.Data.TipFeedSRO parse(JsonParser jsonParser) throws IOException {
    HealthFeedResponse.Data.TipFeedSRO instance = new HealthFeedResponse.Data.TipFeedSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object entry, such as a null inside the TipFeedSRO array, gives null, which the Data
    // mapper stores as a null list entry.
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
  public void parseField(HealthFeedResponse.Data.TipFeedSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      // getValueAsString(null) yields the text of a string, number or boolean, and null for a JSON
      // null, object or array.
      instance.title = jsonParser.getValueAsString(null);
    } else if ("appContent".equals(fieldName)) {
      instance.appContent = jsonParser.getValueAsString(null);
    } else if ("richContent".equals(fieldName)) {
      instance.richContent = jsonParser.getValueAsString(null);
    } else if ("thanksCount".equals(fieldName)) {
      // getValueAsInt() returns 0 for a JSON null, a nested value or text that is not a number. It
      // parses a numeric string such as "12" as 12.
      instance.thanksCount = jsonParser.getValueAsInt();
    } else if ("thanked".equals(fieldName)) {
      // getValueAsBoolean() gives true for true, for the string "true" or for a non-zero integer
      // such as 1, and false for a JSON null.
      instance.thanked = jsonParser.getValueAsBoolean();
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("doctorName".equals(fieldName)) {
      instance.doctorName = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("permLink".equals(fieldName)) {
      instance.permLink = jsonParser.getValueAsString(null);
    } else if ("tipMediaSROs".equals(fieldName)) {
      // A non-array value sets tipMediaSROs to null; an absent key leaves whatever value the new
      // instance started with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> collection = new ArrayList<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(tipMediaSROsMapper.parse(jsonParser));
        }
        instance.tipMediaSROs = collection;
      } else {
        instance.tipMediaSROs = null;
      }
    }
  }

  @Override
  public void serialize(HealthFeedResponse.Data.TipFeedSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.appContent != null) {
      jsonGenerator.writeStringField("appContent", object.appContent);
    }
    if (object.richContent != null) {
      jsonGenerator.writeStringField("richContent", object.richContent);
    }
    // Unlike the strings, the count and flag have no null check and are written on every call.
    jsonGenerator.writeNumberField("thanksCount", object.thanksCount);
    jsonGenerator.writeBooleanField("thanked", object.thanked);
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    if (object.doctorName != null) {
      jsonGenerator.writeStringField("doctorName", object.doctorName);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.permLink != null) {
      jsonGenerator.writeStringField("permLink", object.permLink);
    }
    List<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> tipMediaSROsList = object.tipMediaSROs;
    if (tipMediaSROsList != null) {
      jsonGenerator.writeFieldName("tipMediaSROs");
      jsonGenerator.writeStartArray();
      for (HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs element : tipMediaSROsList) {
        // Null media entries are omitted from the written array.
        if (element != null) {
          tipMediaSROsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
