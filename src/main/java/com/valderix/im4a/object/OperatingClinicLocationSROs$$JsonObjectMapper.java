/*
 * Maps OperatingClinicLocationSROs to and from JSON. It uses the same key-by-key parse loop as the
 * other mappers and hands the nested clinicLocationSRO object to the ClinicLocation mapper.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OperatingClinicLocationSROs$$JsonObjectMapper extends JsonMapper<OperatingClinicLocationSROs> {
  /**
   * Looked up from LoganSquare once, when the class loads, and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<ClinicLocation> parentObjectMapper = LoganSquare.mapperFor(ClinicLocation.class);

  @Override
  public OperatingClinicLocationSROs parse(JsonParser jsonParser) throws IOException {
    OperatingClinicLocationSROs object = new OperatingClinicLocationSROs();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(OperatingClinicLocationSROs object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allowedToManage".equals(fieldName)) {
      object.allowedToManage = jsonParser.getValueAsBoolean();
    } else if ("clinicLocationSRO".equals(fieldName)) {
      // The parser is already on the value's first token, which the nested mapper takes as its
      // starting point.
      object.clinicLocationSRO = parentObjectMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(OperatingClinicLocationSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("allowedToManage", object.allowedToManage);
    
    // A null location is left out. Otherwise the key is written first, and the nested serialize
    // call, passed true, writes its own braces as the value.
    if (object.clinicLocationSRO != null) {
      jsonGenerator.writeFieldName("clinicLocationSRO");
      parentObjectMapper.serialize(object.clinicLocationSRO, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
