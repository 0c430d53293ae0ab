/*
 * Converts between JSON and SubSpecialityResponse, whose body is a status and a subSpeicalities
 * array. parse reads one object key by key. parseField reads status through the Status mapper and
 * builds the list through the SubSpecialities mapper, sending any other key to the
 * BaseResponseModel mapper. serialize writes status, then the list, then the parent's fields into
 * the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SubSpecialityResponse$$JsonObjectMapper extends JsonMapper<SubSpecialityResponse> {
  /**
   * Handles the keys this class does not name, in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  /**
   * Mapper for each element of the subSpeicalities array.
   */
  private static final JsonMapper<SubSpecialityResponse.SubSpecialities> SUBSPECIALITYRESPONSE_SUBSPECIALITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubSpecialityResponse.SubSpecialities.class);

  @Override
  public SubSpecialityResponse parse(JsonParser jsonParser) throws IOException {
    SubSpecialityResponse instance = new SubSpecialityResponse();
    // Only a fresh parser with no current token is advanced; one already placed on this object by
    // an outer mapper is not.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, gives null; skipChildren keeps the caller's parser in step
    // past an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField did not read, so the next key is found; it does
      // nothing after a nested value was fully read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubSpecialityResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // status is read here, so the parent mapper never sees this key.
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("subSpeicalities".equals(fieldName)) {
      // When the value is not an array, for example JSON null, the list is set to null rather than
      // to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubSpecialityResponse.SubSpecialities> collection = new ArrayList<SubSpecialityResponse.SubSpecialities>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element token is handed to the SubSpecialities mapper, and whatever it returns is
          // added to the list.
          collection.add(SUBSPECIALITYRESPONSE_SUBSPECIALITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.subSpeicalities = collection;
      } else {
        instance.subSpeicalities = null;
      }
    } else {
      // Keys this class does not know go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SubSpecialityResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    List<SubSpecialityResponse.SubSpecialities> listsubSpeicalities = object.subSpeicalities;
    // A null list writes no key, while an empty list writes [].
    if (listsubSpeicalities != null) {
      jsonGenerator.writeFieldName("subSpeicalities");
      jsonGenerator.writeStartArray();
      for (SubSpecialityResponse.SubSpecialities element : listsubSpeicalities) {
        // Null entries are dropped, so a list holding one null and one element is written back as
        // a one-element array.
        if (element != null) {
          SUBSPECIALITYRESPONSE_SUBSPECIALITIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false keeps the parent's fields inside this object, after status and the list.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
