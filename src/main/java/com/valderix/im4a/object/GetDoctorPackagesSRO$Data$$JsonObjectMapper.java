/*
 * Converts the data part of a doctor packages reply, whose only handled key is healthPackages, to
 * and from JSON. Each array element is handed to the HealthPackage mapper, which is fetched once
 * when the class loads.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GetDoctorPackagesSRO.Data. Unknown keys are skipped.
 */
public final class GetDoctorPackagesSRO$Data$$JsonObjectMapper extends JsonMapper<GetDoctorPackagesSRO.Data> {
  private static final JsonMapper<HealthPackage> healthPackageMapper = LoganSquare.mapperFor(HealthPackage.class);

  @Override
  public GetDoctorPackagesSRO.Data parse(JsonParser jsonParser) throws IOException {
    GetDoctorPackagesSRO.Data instance = new GetDoctorPackagesSRO.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // JSON null or any non-object gives null, so the reply's data field ends up null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetDoctorPackagesSRO.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("healthPackages".equals(fieldName)) {
      // Only an array fills the list: [] gives an empty list, while null, a string or an object
      // sets healthPackages to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthPackage> collection = new ArrayList<HealthPackage>();
        // Each pass steps onto the next element, and the loop ends when that step reaches the
        // array's closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the element mapper returns is added without a check, so a null result becomes
          // a null entry.
          collection.add(healthPackageMapper.parse(jsonParser));
        }
        instance.healthPackages = collection;
      } else {
        instance.healthPackages = null;
      }
    }
  }

  @Override
  public void serialize(GetDoctorPackagesSRO.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HealthPackage> healthPackagesList = object.healthPackages;
    if (healthPackagesList != null) {
      jsonGenerator.writeFieldName("healthPackages");
      jsonGenerator.writeStartArray();
      for (HealthPackage element : healthPackagesList) {
        // Null entries are left out, so the array written can be shorter than the list.
        if (element != null) {
          healthPackageMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
