/*
 * Reads and writes one PymkSuggestionsResponse.Items element. parse steps through a JSON object
 * and calls parseField for each field. parseField sets stronglyRecommended or hands the user
 * object to the User mapper. Any other name is ignored, since this mapper has no parent to pass it
 * to, so following is never read or written.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PymkSuggestionsResponse$Items$$JsonObjectMapper extends JsonMapper<PymkSuggestionsResponse.Items> {
  private static final JsonMapper<PymkSuggestionsResponse.Items.User> userMapper = LoganSquare.mapperFor(PymkSuggestionsResponse.Items.User.class);

  @Override
  public PymkSuggestionsResponse.Items parse(JsonParser jsonParser) throws IOException {
    PymkSuggestionsResponse.Items instance = new PymkSuggestionsResponse.Items();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When an ignored field holds an object or array, it is skipped here so the next pass starts
      // on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PymkSuggestionsResponse.Items instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("stronglyRecommended".equals(fieldName)) {
      // An absent key leaves the default false, and a JSON null also reads as false.
      instance.stronglyRecommended = jsonParser.getValueAsBoolean();
    } else if ("user".equals(fieldName)) {
      // A null or non-object user value leaves user null.
      instance.user = userMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(PymkSuggestionsResponse.Items object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when false, since a primitive has no unset state.
    jsonGenerator.writeBooleanField("stronglyRecommended", object.stronglyRecommended);

    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      // true makes the User mapper write its own braces around its fields.
      userMapper.serialize(object.user, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
