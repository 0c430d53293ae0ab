/*
 * Converts an AllergyDTO to and from JSON as an object with a "type" string and a "values" array
 * of strings. parse reads one object and hands each field to parseField. parseField fills the
 * package-private fields directly and ignores any other name. serialize writes the type through
 * its getter, and writes the values field directly because the class has no getter for the raw
 * list.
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
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class AllergyDTO$$JsonObjectMapper extends JsonMapper<AllergyDTO> {
  @Override
  public AllergyDTO parse(JsonParser jsonParser) throws IOException {
    AllergyDTO instance = new AllergyDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value gives null rather than an allergy with no type.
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
  public void parseField(AllergyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The type is read as text. A JSON null leaves it null, and a number becomes its text.
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("values".equals(fieldName)) {
      // A non-array "values", such as JSON null, replaces the default empty list with null.
      // getValuesAsString then returns "".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          // Each element is read as text: a string stays as it is, a number becomes its text, and
          // a JSON null becomes a null entry in the list.
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.values = collection1;
      } else {
        instance.values = null;
      }
    }
  }

  @Override
  public void serialize(AllergyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    final List<String> lslocalvalues = object.values;
    if (lslocalvalues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocalvalues) {
        // Null entries are dropped on writing, so ["Milk", null] is written as ["Milk"].
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
