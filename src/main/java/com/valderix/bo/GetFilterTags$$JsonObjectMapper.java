/*
 * Turns JSON into GetFilterTags and back. parse loops over the object's keys, and parseField sends
 * filterTagDTOs to the FilterTagDTOsBean mapper one element at a time, status to the Status mapper
 * and anything else to the BaseResponseModel mapper. serialize emits the list, then status, then
 * whatever the parent mapper writes, all inside one pair of braces.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetFilterTags$$JsonObjectMapper extends JsonMapper<GetFilterTags> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<GetFilterTags.FilterTagDTOsBean> GETFILTERTAGS_FILTERTAGDTOSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetFilterTags.FilterTagDTOsBean.class);

  /**
   * Returns null when the current value is not an object. Otherwise it returns a new instance
   * whose fields keep their defaults for any key the JSON lacks.
   */
  @Override
  public GetFilterTags parse(JsonParser jsonParser) throws IOException {
    GetFilterTags instance = new GetFilterTags();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetFilterTags instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("filterTagDTOs".equals(fieldName)) {
      // Only an array fills the list; any other value, null included, replaces the default empty
      // list with null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetFilterTags.FilterTagDTOsBean> collection1 = new ArrayList<GetFilterTags.FilterTagDTOsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(GETFILTERTAGS_FILTERTAGDTOSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.filterTagDTOs = collection1;
      } else {
        instance.filterTagDTOs = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetFilterTags object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetFilterTags.FilterTagDTOsBean> lfilterTagDTOs = object.filterTagDTOs;
    // A null list writes no key at all, whereas an empty list writes "filterTagDTOs": [].
    if (lfilterTagDTOs != null) {
      jsonGenerator.writeFieldName("filterTagDTOs");
      jsonGenerator.writeStartArray();
      for (GetFilterTags.FilterTagDTOsBean element : lfilterTagDTOs) {
        if (element != null) {
          GETFILTERTAGS_FILTERTAGDTOSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false makes the parent mapper leave out its own braces, so its keys join this
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
