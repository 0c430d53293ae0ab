package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * LoganSquare mapper for ProfileData. ProfileData and the models under it carry Jackson
 * annotations, so the mapping is handed to Jackson's data binding; keys no model knows are
 * skipped.
 */
public final class ProfileData$$JsonObjectMapper extends JsonMapper<ProfileData> {

  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  @Override
  public ProfileData parse(JsonParser jsonParser) throws IOException {
    return OBJECT_MAPPER.readValue(jsonParser, ProfileData.class);
  }

  @Override
  public void parseField(ProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // parse() hands the whole object to Jackson, so fields are never read one by one.
    throw new UnsupportedOperationException("ProfileData is parsed as a whole");
  }

  @Override
  public void serialize(ProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    OBJECT_MAPPER.writeValue(jsonGenerator, object);
  }
}
