/*
 * Maps SuggestLabTestResponse to and from JSON. It turns the labTests array into a list of
 * LabTests through that class's own mapper and reads status through the status mapper. Keys other
 * than these two go to the BaseResponseModel mapper. serialize writes labTests, then status, then
 * the parent's fields, all inside one object.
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

public final class SuggestLabTestResponse$$JsonObjectMapper extends JsonMapper<SuggestLabTestResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<SuggestLabTestResponse.LabTests> SUGGESTLABTESTRESPONSE_LABTESTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SuggestLabTestResponse.LabTests.class);

  @Override
  public SuggestLabTestResponse parse(JsonParser jsonParser) throws IOException {
    SuggestLabTestResponse instance = new SuggestLabTestResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestLabTestResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("labTests".equals(fieldName)) {
      // Only a JSON array builds a list; any other value, even an object, leaves labTests null,
      // and parse's skipChildren then passes over an object value. For example "labTests": {}
      // gives null, not an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SuggestLabTestResponse.LabTests> collection1 = new ArrayList<SuggestLabTestResponse.LabTests>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the LabTests mapper, which returns null for a non-object
          // element, so [null, {...}] yields a list of two with a null first entry.
          collection1.add(SUGGESTLABTESTRESPONSE_LABTESTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.labTests = collection1;
      } else {
        instance.labTests = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuggestLabTestResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SuggestLabTestResponse.LabTests> llabTests = object.labTests;
    if (llabTests != null) {
      jsonGenerator.writeFieldName("labTests");
      jsonGenerator.writeStartArray();
      for (SuggestLabTestResponse.LabTests element : llabTests) {
        // Null entries are left out, so the two-entry list above is written back as a one-element
        // array.
        if (element != null) {
          SUGGESTLABTESTRESPONSE_LABTESTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false lets the parent write into this already-open object instead of wrapping its
    // fields in a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
