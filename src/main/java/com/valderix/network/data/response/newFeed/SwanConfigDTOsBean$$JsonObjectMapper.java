/*
 * Converts a SwanConfigDTOsBean to and from JSON for LoganSquare, using Jackson's streaming parser
 * and generator. parse checks that the parser sits on an object, then steps to each field's value
 * and hands it to parseField, which fills pageType, posNums or posType as strings and ignores any
 * other name. serialize writes back only the fields that are not null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanConfigDTOsBean$$JsonObjectMapper extends JsonMapper<SwanConfigDTOsBean> {

  @Override
  public SwanConfigDTOsBean parse(JsonParser jsonParser) throws IOException {
    SwanConfigDTOsBean instance = new SwanConfigDTOsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, is skipped whole and gives null
    // rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField ignored a field whose value is an object or array, this jumps past it so
      // the loop stays on the field names; on a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanConfigDTOsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      // getValueAsString(null) turns a string, number or boolean into text, and gives null for
      // JSON null or a structure.
      instance.pageType = jsonParser.getValueAsString(null);
    }
    else if ("posNums".equals(fieldName)) {
      instance.posNums = jsonParser.getValueAsString(null);
    }
    else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SwanConfigDTOsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened the enclosing object, so only the fields are
    // written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.pageType != null) {
      jsonGenerator.writeStringField("pageType", object.pageType);
    }
    if (object.posNums != null) {
      jsonGenerator.writeStringField("posNums", object.posNums);
    }
    if (object.posType != null) {
      jsonGenerator.writeStringField("posType", object.posType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
