/*
 * Reads and writes one treatment mapping, which holds three numeric ids plus a name, a price and a
 * page link as text. parse walks the object's fields, fills the matching public fields and ignores
 * the rest. serialize writes the ids always and the text fields only when they are non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class ActivatedTreatmentResponse$Data$UserTreatmentMappings$$JsonObjectMapper extends JsonMapper<ActivatedTreatmentResponse.Data.UserTreatmentMappings> {
  @Override
  public ActivatedTreatmentResponse.Data.UserTreatmentMappings parse(JsonParser jsonParser) throws IOException {
    ActivatedTreatmentResponse.Data.UserTreatmentMappings instance = new ActivatedTreatmentResponse.Data.UserTreatmentMappings();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null array element arrives here as a VALUE_NULL token and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Unknown fields fall through parseField untouched, and skipChildren steps past any nested
    // value they hold.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivatedTreatmentResponse.Data.UserTreatmentMappings instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The ids are primitive longs, so a JSON null or a missing field leaves 0, and a numeric
    // string such as "15" is converted to 15.
    if ("healthCorpusId".equals(fieldName)) {
      instance.healthCorpusId = jsonParser.getValueAsLong();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // price is kept as text: a number 499 arrives as "499" and a JSON null as null.
      instance.price = jsonParser.getValueAsString(null);
    } else if ("treatmentName".equals(fieldName)) {
      instance.treatmentName = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ActivatedTreatmentResponse.Data.UserTreatmentMappings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when 0, since a primitive has no unset state.
    jsonGenerator.writeNumberField("healthCorpusId", object.healthCorpusId);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    if (object.price != null) {
      jsonGenerator.writeStringField("price", object.price);
    }
    if (object.treatmentName != null) {
      jsonGenerator.writeStringField("treatmentName", object.treatmentName);
    }
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
