/*
 * Converts ContactInfo to and from JSON with Jackson streaming calls: parse checks for an object,
 * loops over its fields and passes each to parseField, and serialize writes the fields back. Two
 * fields are string lists read element by element, and the other two are plain strings. Null
 * values are dropped on output, so fields that are absent or null in the input stay absent after a
 * round trip.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContactInfo$$JsonObjectMapper extends JsonMapper<ContactInfo> {
  @Override
  public ContactInfo parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.profileDetail.ContactInfo instance = new com.valderix.network.data.response.profileDetail.ContactInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, returns null rather than an empty
    // ContactInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField has read an array, the parser rests on its END_ARRAY and this does
      // nothing; an unknown key holding an object or array is skipped whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.valderix.network.data.response.profileDetail.ContactInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("otherEmails".equals(fieldName)) {
      // A value that is not an array, such as null or a single string, leaves the list null
      // instead of wrapping the value in a one-element list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry, and a number becomes its text, so [5, null]
          // gives the list "5", null.
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.otherEmails = collection1;
      } else {
        instance.otherEmails = null;
      }
    } else if ("otherMobiles".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.otherMobiles = collection1;
      } else {
        instance.otherMobiles = null;
      }
    } else if ("primaryEmail".equals(fieldName)) {
      instance.primaryEmail = jsonParser.getValueAsString(null);
    } else if ("primaryMobile".equals(fieldName)) {
      instance.primaryMobile = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(com.valderix.network.data.response.profileDetail.ContactInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // An empty list still writes [], while a null list writes no key at all.
    if (object.otherEmails != null) {
      jsonGenerator.writeFieldName("otherEmails");
      jsonGenerator.writeStartArray();
      for (String item1 : object.otherEmails) {
        // Null entries are skipped, so a list holding "a" and null serializes as ["a"] and shrinks
        // on a round trip.
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.otherMobiles != null) {
      jsonGenerator.writeFieldName("otherMobiles");
      jsonGenerator.writeStartArray();
      for (String item1 : object.otherMobiles) {
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.primaryEmail != null) {
      jsonGenerator.writeStringField("primaryEmail", object.primaryEmail);
    }
    if (object.primaryMobile != null) {
      jsonGenerator.writeStringField("primaryMobile", object.primaryMobile);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
