/*
 * Maps the "data" object of the profile detail reply, which keeps none of its keys. Any JSON
 * object parses to an empty ProfileDetailInfoResponse.Data and anything else to null, and
 * serialize writes only the braces when asked.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ProfileDetailInfoResponse$Data$$JsonObjectMapper extends JsonMapper<ProfileDetailInfoResponse.Data> {


  @Override
  public ProfileDetailInfoResponse.Data parse(JsonParser jsonParser) throws IOException {
    ProfileDetailInfoResponse.Data instance = new ProfileDetailInfoResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key and moves to its value. Because parseField ignores it, skipChildren
    // jumps over any nested object or array, so the loop ends at this object's own closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileDetailInfoResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No fields are kept; parse skips each value.
  }

  @Override
  public void serialize(ProfileDetailInfoResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
