/*
 * Maps the data wrapper of the profile response. Its only recognised key is profileSRO, which the
 * ProfileSRO mapper parses and writes; the parse loop skips any other key.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class UserOldProfileResponse$Data$$JsonObjectMapper extends JsonMapper<UserOldProfileResponse.Data> {
  private static final JsonMapper<ProfileSRO> PROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileSRO.class);

  @Override
  public UserOldProfileResponse.Data parse(JsonParser jsonParser) throws IOException {
    UserOldProfileResponse.Data instance = new UserOldProfileResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A data value that is not an object yields null, so the enclosing response ends up with data
    // set to null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an unknown key with an object or array value, this skips past that value. After
      // profileSRO the ProfileSRO mapper has already consumed it, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserOldProfileResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("profileSRO".equals(fieldName)) {
      instance.profileSRO = PROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UserOldProfileResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null profile is left out, so a Data that holds no profile is written as an empty object.
    if (object.profileSRO != null) {
      jsonGenerator.writeFieldName("profileSRO");
      PROFILESRO__JSONOBJECTMAPPER.serialize(object.profileSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
