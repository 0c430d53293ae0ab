/*
 * Converts the data part of the tip plan reply, which is a single list of plans under tipPlan.
 * parseField reads the array one element at a time through the plan mapper, and serialize writes
 * the list back as a JSON array.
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
 * Reads and writes TipPlanResponse.Data. Unknown keys are skipped.
 */
public final class TipPlanResponse$Data$$JsonObjectMapper extends JsonMapper<TipPlanResponse.Data> {
  private static final JsonMapper<TipPlanResponse.Data.TipPlan> tipPlanMapper = LoganSquare.mapperFor(TipPlanResponse.Data.TipPlan.class);

  @Override
  public TipPlanResponse.Data parse(JsonParser jsonParser) throws IOException {
    TipPlanResponse.Data instance = new TipPlanResponse.Data();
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
      // This also skips the value of any unknown key, since parseField leaves such values
      // untouched.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TipPlanResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tipPlan".equals(fieldName)) {
      // A missing key, or a value that is not an array such as JSON null, leaves tipPlan null. An
      // empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TipPlanResponse.Data.TipPlan> collection = new ArrayList<TipPlanResponse.Data.TipPlan>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null results are kept here: an element such as null or a string parses to null and is
          // still added. For example, [{...}, null] gives two entries.
          collection.add(tipPlanMapper.parse(jsonParser));
        }
        instance.tipPlan = collection;
      } else {
        instance.tipPlan = null;
      }
    }
  }

  @Override
  public void serialize(TipPlanResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<TipPlanResponse.Data.TipPlan> tipPlanList = object.tipPlan;
    // Null elements are skipped, so a list read as a plan followed by null is written as an array
    // with one element.
    if (tipPlanList != null) {
      jsonGenerator.writeFieldName("tipPlan");
      jsonGenerator.writeStartArray();
      for (TipPlanResponse.Data.TipPlan element : tipPlanList) {
        if (element != null) {
          tipPlanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
