/*
 * Reads and writes GoodMDChatUser as a flat JSON object of scalar fields, with no nested mappers
 * and no parent mapper to delegate to. parse loops over the keys and calls parseField, which
 * assigns the matching field and silently ignores any key it does not know. serialize writes each
 * non-null field and always writes nonValderixUser.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GoodMDChatUser$$JsonObjectMapper extends JsonMapper<GoodMDChatUser> {
  @Override
  public GoodMDChatUser parse(JsonParser jsonParser) throws IOException {
    GoodMDChatUser instance = new GoodMDChatUser();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null returns null instead of an empty user.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value when an unknown key holds an object or array, since parseField
      // ignores that key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GoodMDChatUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contactId".equals(fieldName)) {
      // contactId stays null for a JSON null. Any other value goes through getValueAsInt, which
      // coerces numeric text and returns 0 for values it cannot convert.
      instance.contactId =  jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("displayName".equals(fieldName)) {
      // Passing null as the default keeps a JSON null as a Java null.
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("nonValderixUser".equals(fieldName)) {
      // A missing key leaves this false, and getValueAsBoolean also maps JSON null to false.
      instance.nonValderixUser = jsonParser.getValueAsBoolean();
    } else if ("nonValderixUserReferenceCode".equals(fieldName)) {
      instance.nonValderixUserReferenceCode = jsonParser.getValueAsString(null);
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GoodMDChatUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.contactId != null) {
      jsonGenerator.writeNumberField("contactId", object.contactId);
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    // Written unconditionally because a primitive boolean has no null state, so the output always
    // carries this key.
    jsonGenerator.writeBooleanField("nonValderixUser", object.nonValderixUser);
    if (object.nonValderixUserReferenceCode != null) {
      jsonGenerator.writeStringField("nonValderixUserReferenceCode", object.nonValderixUserReferenceCode);
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
