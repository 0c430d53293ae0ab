/*
 * Converts the Info part of a short-profile response between JSON and an Info object through
 * Jackson's streaming parser and generator. parse walks one JSON object and hands each value to
 * parseField. parseField copies the known keys into Info fields and passes each entry of the
 * profileDetailItems array to the item mapper. serialize writes the same keys back and leaves out
 * null strings and a null list. The item mapper is held in one static field that both directions
 * use.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class ProfileMinInfoResponse$Info$$JsonObjectMapper extends JsonMapper<ProfileMinInfoResponse.Info> {
  /**
   * Looked up from LoganSquare once, when this class is initialised, and then reused by both
   * parseField and serialize.
   */
  private static final JsonMapper<ProfileMinInfoResponse.Info.ProfileDetailItems> PROFILEMININFORESPONSE_INFO_PROFILEDETAILITEMS_MAPPER = LoganSquare.mapperFor(ProfileMinInfoResponse.Info.ProfileDetailItems.class);

  @Override
  public ProfileMinInfoResponse.Info parse(JsonParser jsonParser) throws IOException {
    ProfileMinInfoResponse.Info instance = new ProfileMinInfoResponse.Info();
    // A parser that has not read anything yet has no current token, so one is read first. A parser
    // already on a value, as when this mapper is called for a nested object, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and yields null
    // rather than an empty Info.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn starts on a field name. The value token is read before parseField, so the handlers
    // see the value itself.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an object or array value that parseField did not read, such as an unknown
      // key's, so the next turn starts on a field name. After a scalar, or an array parseField
      // read to its end, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileMinInfoResponse.Info instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not matched below are ignored. getValueAsString(null) gives null for a JSON null or a
    // non-scalar value, and gives the text of a number or boolean.
    if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("specialityName".equals(fieldName)) {
      instance.specialityName = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("coverImage".equals(fieldName)) {
      instance.coverImage = jsonParser.getValueAsString(null);
    } else if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.getValueAsString(null);
    } else if ("membershipType".equals(fieldName)) {
      instance.membershipType = jsonParser.getValueAsString(null);
    } else if ("currentUserType".equals(fieldName)) {
      instance.currentUserType = jsonParser.getValueAsString(null);
    } else if ("follwed".equals(fieldName)) {
      // getValueAsBoolean gives true for true, for a non-zero integer or for the text "true".
      // Anything else, null included, gives false.
      instance.follwed = jsonParser.getValueAsBoolean();
    } else if ("recommended".equals(fieldName)) {
      instance.recommended = jsonParser.getValueAsBoolean();
    } else if ("profileDetailItems".equals(fieldName)) {
      // Only an array fills the list. Any other value, JSON null included, sets it to null, so
      // readers of profileDetailItems must allow null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProfileMinInfoResponse.Info.ProfileDetailItems> collection = new ArrayList<ProfileMinInfoResponse.Info.ProfileDetailItems>();
        // Each element token becomes the item mapper's current token, and that mapper parses from
        // it. A non-object element adds null, so [{"icon":"a"}, null] gives a two-entry list whose
        // second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(PROFILEMININFORESPONSE_INFO_PROFILEDETAILITEMS_MAPPER.parse(jsonParser));
        }
        instance.profileDetailItems = collection;
      } else {
        instance.profileDetailItems = null;
      }
    }
  }

  @Override
  public void serialize(ProfileMinInfoResponse.Info object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted rather than written as JSON null, and parsing the output gives null
    // for them again.
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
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
    if (object.specialityName != null) {
      jsonGenerator.writeStringField("specialityName", object.specialityName);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.coverImage != null) {
      jsonGenerator.writeStringField("coverImage", object.coverImage);
    }
    if (object.intro != null) {
      jsonGenerator.writeStringField("intro", object.intro);
    }
    if (object.membershipType != null) {
      jsonGenerator.writeStringField("membershipType", object.membershipType);
    }
    if (object.currentUserType != null) {
      jsonGenerator.writeStringField("currentUserType", object.currentUserType);
    }
    // Both booleans are always written, even when false, because a primitive field cannot be
    // absent.
    jsonGenerator.writeBooleanField("follwed", object.follwed);
    jsonGenerator.writeBooleanField("recommended", object.recommended);
    // A null list writes no key, while an empty list writes []. Null entries are skipped, so a
    // list [a, null, b] writes two objects and reads back with two entries.
    if (object.profileDetailItems != null) {
      jsonGenerator.writeFieldName("profileDetailItems");
      jsonGenerator.writeStartArray();
      for (ProfileMinInfoResponse.Info.ProfileDetailItems element : object.profileDetailItems) {
        if (element != null) {
          PROFILEMININFORESPONSE_INFO_PROFILEDETAILITEMS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
