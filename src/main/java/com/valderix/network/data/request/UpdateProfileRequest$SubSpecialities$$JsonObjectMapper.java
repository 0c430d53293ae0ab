/*
 * Reads and writes UpdateProfileRequest.SubSpecialities as a flat JSON object of id, name and
 * subSpecialityId. It has no parent mapper: keys other than these three are ignored on read, and
 * serialize writes only them.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateProfileRequest$SubSpecialities$$JsonObjectMapper extends JsonMapper<UpdateProfileRequest.SubSpecialities> {

  @Override
  public UpdateProfileRequest.SubSpecialities parse(JsonParser jsonParser) throws IOException {
    UpdateProfileRequest.SubSpecialities instance = new UpdateProfileRequest.SubSpecialities();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys are matched exactly, case included, so Id or ID would be ignored.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateProfileRequest.SubSpecialities instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt coerces the value: 7.9 gives 7, the string "12" gives 12, true gives 1, and
      // null or non-numeric text gives 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("subSpecialityId".equals(fieldName)) {
      instance.subSpecialityId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UpdateProfileRequest.SubSpecialities object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both numbers are written unconditionally, even when zero, while name is left out when null;
    // so an unset id goes out as 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("subSpecialityId", object.subSpecialityId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
