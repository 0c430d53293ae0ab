/*
 * Converts Followees to and from JSON as a LoganSquare JsonMapper over Jackson's streaming API.
 * parse checks that the stream sits on an object, then walks its keys and hands each value to
 * parseField, which fills the matching public field of a new Followees. serialize writes the same
 * thirteen keys back, leaving out null strings but always writing the primitive networkUserId.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Followees$$JsonObjectMapper extends JsonMapper<Followees> {
  @Override
  public Followees parse(JsonParser jsonParser) throws IOException {
    Followees instance = new Followees();
    // A parser that has not been read yet has no current token, so it is advanced once onto the
    // first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar yields null; skipChildren first steps past an array or object
    // so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField consume it. skipChildren
    // then passes any nested object or array, such as one under an unknown key, so the next read
    // lands on the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Followees instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly; unknown ones are ignored, and a repeated key overwrites the earlier
    // value. getValueAsString(null) gives null for a JSON null, object or array.
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("networkUserId".equals(fieldName)) {
      // getValueAsInt yields 0 for null or non-numeric values, so a missing id cannot be told from
      // a real 0.
      instance.networkUserId = jsonParser.getValueAsInt();
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("specialityName".equals(fieldName)) {
      instance.specialityName = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Followees object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the field entries are written, for a caller that opens and closes the
    // enclosing object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    // Always written, so a Followees parsed without networkUserId is serialized with networkUserId
    // 0.
    jsonGenerator.writeNumberField("networkUserId", object.networkUserId);
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.specialityName != null) {
      jsonGenerator.writeStringField("specialityName", object.specialityName);
    }
    if (object.userId != null) {
      jsonGenerator.writeStringField("userId", object.userId);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
