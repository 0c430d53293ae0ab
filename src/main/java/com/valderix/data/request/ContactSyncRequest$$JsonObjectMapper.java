/*
 * Converts a ContactSyncRequest to and from JSON with LoganSquare. parse reads a single object key
 * by key through parseField, which builds the contact list with the AddressBookContact mapper and
 * passes any other key to the BaseServiceRequest mapper. serialize writes the contact array and
 * then lets the parent mapper write the base fields into the same object, because it passes false
 * for the start and end braces.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.bo.AddressBookContact;
import com.valderix.network.data.request.BaseServiceRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContactSyncRequest$$JsonObjectMapper extends JsonMapper<ContactSyncRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  /**
   * Reads and writes each contact as a complete JSON object.
   */
  private static final JsonMapper<AddressBookContact> COM_VALDERIX_BO_ADDRESSBOOKCONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddressBookContact.class);

  @Override
  public ContactSyncRequest parse(JsonParser jsonParser) throws IOException {
    ContactSyncRequest instance = new ContactSyncRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any value other than an object, such as a JSON null, is skipped and gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested value that was left unread so the loop always resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContactSyncRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contacts".equals(fieldName)) {
      // A non-array value, such as JSON null, sets contacts to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AddressBookContact> collection1 = new ArrayList<AddressBookContact>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element such as null comes back as null and is still added to the list.
          AddressBookContact value1 = COM_VALDERIX_BO_ADDRESSBOOKCONTACT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.contacts = collection1;
      } else {
        instance.contacts = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactSyncRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AddressBookContact> lslocalcontacts = object.contacts;
    // When the list is null the key is left out entirely, and an empty list writes [].
    if (lslocalcontacts != null) {
      jsonGenerator.writeFieldName("contacts");
      jsonGenerator.writeStartArray();
      for (AddressBookContact element1 : lslocalcontacts) {
        // Null entries are skipped, so the array written can be shorter than the list.
        if (element1 != null) {
          COM_VALDERIX_BO_ADDRESSBOOKCONTACT__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
