/*
 * Reads and writes a suggested user's four string fields. parse needs a JSON object, returns null
 * for anything else, and feeds each field name to parseField. parseField matches the name against
 * displayName, personUid, profilePicUrl and title and ignores any other name. serialize writes
 * only the non-null strings, so a null field is left out rather than written as JSON null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PymkSuggestionsResponse$Items$User$$JsonObjectMapper extends JsonMapper<PymkSuggestionsResponse.Items.User> {
  @Override
  public PymkSuggestionsResponse.Items.User parse(JsonParser jsonParser) throws IOException {
    PymkSuggestionsResponse.Items.User instance = new PymkSuggestionsResponse.Items.User();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives null, which the Items mapper stores as its
    // user.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an ignored field when that value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PymkSuggestionsResponse.Items.User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      // getValueAsString(null) keeps the field null for JSON null. A number or boolean comes back
      // as its text.
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PymkSuggestionsResponse.Items.User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The flag lets a caller that has already opened an object reuse these field writes inside it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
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

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
