/*
 * Converts one tip plan, made of an id, a name and a startDateDisplayName string, between JSON and
 * its model. Only the three listed keys are read, each as a scalar. serialize writes id every time
 * and writes the strings only when they are non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes TipPlanResponse.Data.TipPlan. Unknown keys are skipped.
 */
public final class TipPlanResponse$Data$TipPlan$$JsonObjectMapper extends JsonMapper<TipPlanResponse.Data.TipPlan> {

  @Override
  public TipPlanResponse.Data.TipPlan parse(JsonParser jsonParser) throws IOException {
    TipPlanResponse.Data.TipPlan instance = new TipPlanResponse.Data.TipPlan();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A plan value that is not an object, such as JSON null inside the tipPlan array, makes this
    // return null.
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
  public void parseField(TipPlanResponse.Data.TipPlan instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong turns a numeric string such as "5" into 5, and gives 0 for null or
      // non-numeric text. A missing key also leaves id at 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("startDateDisplayName".equals(fieldName)) {
      instance.startDateDisplayName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(TipPlanResponse.Data.TipPlan object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive, so it is written even when no id was parsed, as 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.startDateDisplayName != null) {
      jsonGenerator.writeStringField("startDateDisplayName", object.startDateDisplayName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
