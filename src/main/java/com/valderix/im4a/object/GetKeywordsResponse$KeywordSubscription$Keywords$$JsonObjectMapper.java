/*
 * Maps one keyword JSON object to a Keywords instance and back; the keyword group mapper calls it
 * for each array element. parse loops over the keys until the closing brace and lets parseField
 * convert each scalar value. serialize writes id and selected every time but writes name only when
 * it is set.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes GetKeywordsResponse.KeywordSubscription.Keywords. Unknown keys are skipped.
 */
public final class GetKeywordsResponse$KeywordSubscription$Keywords$$JsonObjectMapper extends JsonMapper<GetKeywordsResponse.KeywordSubscription.Keywords> {

  @Override
  public GetKeywordsResponse.KeywordSubscription.Keywords parse(JsonParser jsonParser) throws IOException {
    GetKeywordsResponse.KeywordSubscription.Keywords instance = new GetKeywordsResponse.KeywordSubscription.Keywords();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null element in the group's keywords array returns null here, and that null is what
      // goes into the list.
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
  public void parseField(GetKeywordsResponse.KeywordSubscription.Keywords instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A missing id stays 0 and a non-numeric one becomes 0, while a numeric string such as "7"
      // gives 7.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("selected".equals(fieldName)) {
      // Any value that can't be converted to a boolean gives false, so an absent key and false
      // read the same.
      instance.selected = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GetKeywordsResponse.KeywordSubscription.Keywords object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeBooleanField("selected", object.selected);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
