/*
 * Converts one user profile record (names, location, counts, ids and flags) between JSON and its
 * object form with Jackson's streaming parser and generator. parse walks the object's keys and
 * hands each value to parseField, which copies the known keys into fields; serialize writes those
 * fields back in a fixed order. Strings are read with a null default and written only when
 * non-null. Int and boolean fields fall back to 0 or false and are always written, so a round trip
 * turns a missing count into an explicit 0.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetGoodMDChatListResponse$ChatsBean$LastMessageDetailBean$FromBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean> {


  @Override
  public GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean instance = new GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean();
    // Starts the parser when it has not been advanced yet, so parse works both on a fresh parser
    // and on one a parent mapper has already placed at this object's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, yields null; skipChildren moves past an
    // array so the caller's next read starts after it, and does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass sits on a key, steps to its value and lets parseField read it. The trailing
    // skipChildren jumps over any object or array that parseField left unread, as happens for
    // unknown keys, which keeps the parser aligned with the next key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unrecognised keys fall through untouched. getValueAsString(null) stores null for a JSON null
   * or for an object or array value, so a nested object under city becomes null rather than
   * failing.
   */
  @Override
  public void parseField(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("followerCount".equals(fieldName)) {
      // getValueAsInt gives 0 for null or for values it cannot convert, so a missing count and an
      // unreadable one look the same; a numeric string such as "12" becomes 12.
      instance.followerCount = jsonParser.getValueAsInt();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("networkAllowed".equals(fieldName)) {
      // getValueAsBoolean yields false for null or unconvertible values; a JSON true or a nonzero
      // number gives true.
      instance.networkAllowed = jsonParser.getValueAsBoolean();
    } else if ("networkUserId".equals(fieldName)) {
      instance.networkUserId = jsonParser.getValueAsInt();
    } else if ("nwNuxCompleted".equals(fieldName)) {
      instance.nwNuxCompleted = jsonParser.getValueAsBoolean();
    } else if ("personId".equals(fieldName)) {
      instance.personId = jsonParser.getValueAsString(null);
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("postCount".equals(fieldName)) {
      instance.postCount = jsonParser.getValueAsInt();
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("specialityName".equals(fieldName)) {
      instance.specialityName = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false, a caller can embed these fields inside an object it has already
   * opened; with true, they are wrapped in their own braces.
   */
  @Override
  public void serialize(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    // Primitive fields have no null state, so they are written every time, e.g. followerCount 0
    // for a profile whose JSON lacked it.
    jsonGenerator.writeNumberField("followerCount", object.followerCount);
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    jsonGenerator.writeBooleanField("networkAllowed", object.networkAllowed);
    jsonGenerator.writeNumberField("networkUserId", object.networkUserId);
    jsonGenerator.writeBooleanField("nwNuxCompleted", object.nwNuxCompleted);
    if (object.personId != null) {
      jsonGenerator.writeStringField("personId", object.personId);
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    jsonGenerator.writeNumberField("postCount", object.postCount);
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.specialityName != null) {
      jsonGenerator.writeStringField("specialityName", object.specialityName);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("userId", object.userId);
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
