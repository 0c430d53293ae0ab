/*
 * Converts a doctor packages reply between JSON and GetDoctorPackagesSRO. parseField sends
 * "status" to the Status mapper and "data" to the Data mapper, which builds the healthPackages
 * list. serialize writes those two fields in that order, then calls the base mapper to add its
 * fields into the same object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes GetDoctorPackagesSRO. Unknown keys are skipped, or go to the parent mapper.
 */
public final class GetDoctorPackagesSRO$$JsonObjectMapper extends JsonMapper<GetDoctorPackagesSRO> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetDoctorPackagesSRO.Data> dataMapper = LoganSquare.mapperFor(GetDoctorPackagesSRO.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetDoctorPackagesSRO parse(JsonParser jsonParser) throws IOException {
    GetDoctorPackagesSRO instance = new GetDoctorPackagesSRO();
    // Advances a parser that has not started yet; a nested call arrives already on its value.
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
      // After a value that parseField did not read, this jumps over it if it is an object or
      // array, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetDoctorPackagesSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else {
      // The BaseResponseModel mapper's parseField reads nothing, so the value is left for the skip
      // in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetDoctorPackagesSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }
    // Passing false keeps the base mapper from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
