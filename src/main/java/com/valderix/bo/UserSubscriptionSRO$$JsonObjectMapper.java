/*
 * Maps UserSubscriptionSRO to and from JSON: a currentPlan object and a futurePlans array, both
 * made of CurrentPlan entries handled by one static mapper. parse drives the key loop and
 * parseField fills the two fields, ignoring other keys. serialize writes each field only when it
 * is non-null.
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

public final class UserSubscriptionSRO$$JsonObjectMapper extends JsonMapper<UserSubscriptionSRO> {
  /**
   * One mapper serves both the single current plan and each future-plan element, since both have
   * the CurrentPlan type.
   */
  private static final JsonMapper<UserSubscriptionSRO.CurrentPlan> USERSUBSCRIPTIONSRO_CURRENTPLAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSubscriptionSRO.CurrentPlan.class);

  @Override
  public UserSubscriptionSRO parse(JsonParser jsonParser) throws IOException {
    UserSubscriptionSRO instance = new UserSubscriptionSRO();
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
  public void parseField(UserSubscriptionSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPlan".equals(fieldName)) {
      instance.currentPlan = USERSUBSCRIPTIONSRO_CURRENTPLAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("futurePlans".equals(fieldName)) {
      // A value other than an array, null included, sets futurePlans to null rather than to an
      // empty list; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserSubscriptionSRO.CurrentPlan> collection1 = new ArrayList<UserSubscriptionSRO.CurrentPlan>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the CurrentPlan mapper, so a null element is stored as a
          // null entry.
          collection1.add(USERSUBSCRIPTIONSRO_CURRENTPLAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.futurePlans = collection1;
      } else {
        instance.futurePlans = null;
      }
    }
  }

  @Override
  public void serialize(UserSubscriptionSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.currentPlan != null) {
      jsonGenerator.writeFieldName("currentPlan");
      USERSUBSCRIPTIONSRO_CURRENTPLAN__JSONOBJECTMAPPER.serialize(object.currentPlan, jsonGenerator, true);
    }
    List<UserSubscriptionSRO.CurrentPlan> lfuturePlans = object.futurePlans;
    if (lfuturePlans != null) {
      jsonGenerator.writeFieldName("futurePlans");
      jsonGenerator.writeStartArray();
      for (UserSubscriptionSRO.CurrentPlan element : lfuturePlans) {
        // Null entries are skipped, so a list of two plans and one null is written as an array of
        // two.
        if (element != null) {
          USERSUBSCRIPTIONSRO_CURRENTPLAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
