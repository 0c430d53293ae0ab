/*
 * A LoganSquare mapper for AddressBookContact. parse walks one JSON object with the Jackson
 * streaming parser and hands each key, with the parser on its value, to parseField. parseField
 * fills emails, firstName and phones; any other key is ignored and its value skipped by parse.
 * serialize omits null values: a null name or list writes no field, and null list entries are
 * dropped, so ["a", null] comes out as ["a"].
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddressBookContact$$JsonObjectMapper extends JsonMapper<AddressBookContact> {

  @Override
  public AddressBookContact parse(JsonParser jsonParser) throws IOException {
    AddressBookContact instance = new AddressBookContact();
    // A parser fresh from its factory has no current token yet, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object input, such as a JSON null, array or scalar, has its content skipped and
    // yields null instead of a contact.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField left unread, such as an object under an unknown key, so
      // the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddressBookContact instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("emails".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null item becomes a null entry here, which serialize later drops.
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.emails = collection1;
      } else {
        instance.emails = null;
      }
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("phones".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.phones = collection1;
      } else {
        instance.phones = null;
      }
    }
  }

  @Override
  public void serialize(AddressBookContact object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lslistemails = object.getEmails();
    if (lslistemails != null) {
      jsonGenerator.writeFieldName("emails");
      jsonGenerator.writeStartArray();
      for (String lslistemailsItem : lslistemails) {
        if (lslistemailsItem != null) {
          jsonGenerator.writeString(lslistemailsItem);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    List<String> lslistphones = object.getPhones();
    if (lslistphones != null) {
      jsonGenerator.writeFieldName("phones");
      jsonGenerator.writeStartArray();
      for (String lslistphonesItem : lslistphones) {
        if (lslistphonesItem != null) {
          jsonGenerator.writeString(lslistphonesItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
