/*
 * Maps GetAllClinicResponse to and from JSON. The clinicLocationSROs array is read element by
 * element through the ClinicLocation mapper and status through the Status mapper, while every
 * other key is offered to the BaseResponseModel mapper's parseField. Writing follows the same
 * split, with the parent's fields appended last inside the same object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.ClinicLocation;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetAllClinicResponse$$JsonObjectMapper extends JsonMapper<GetAllClinicResponse> {
  /**
   * Looked up once when this class is initialised and shared by all parse and serialize calls.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<ClinicLocation> CLINICLOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicLocation.class);

  @Override
  public GetAllClinicResponse parse(JsonParser jsonParser) throws IOException {
    GetAllClinicResponse instance = new GetAllClinicResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value yields null instead of an instance. skipChildren
    // moves past a whole array so the caller's parser stays in step.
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
  public void parseField(GetAllClinicResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicLocationSROs".equals(fieldName)) {
      // For example, {"clinicLocationSROs": null} stores null, while a body without the key keeps
      // the initial empty list. Each array element that is not an object becomes a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClinicLocation> collection1 = new ArrayList<ClinicLocation>();
        // The loop stops on the array's own END_ARRAY, because each element's parse consumes its
        // object up to its END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CLINICLOCATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.clinicLocationSROs = collection1;
      } else {
        instance.clinicLocationSROs = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetAllClinicResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClinicLocation> lclinicLocationSROs = object.clinicLocationSROs;
    if (lclinicLocationSROs != null) {
      jsonGenerator.writeFieldName("clinicLocationSROs");
      jsonGenerator.writeStartArray();
      for (ClinicLocation element : lclinicLocationSROs) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          CLINICLOCATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
