/*
 * Converts the treatment search reply between JSON and SearchTreatmentResponse. The data key and
 * the status key each go to the LoganSquare mapper for their type. Any other key goes to the
 * mapper for BaseResponseModel, and on output so do the remaining parent fields. Keys are written
 * in the order data, status, then whatever the parent writes.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class SearchTreatmentResponse$$JsonObjectMapper extends JsonMapper<SearchTreatmentResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<SearchTreatmentResponse.Data> COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchTreatmentResponse.Data.class);

  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SearchTreatmentResponse parse(JsonParser jsonParser) throws IOException {
    SearchTreatmentResponse instance = new SearchTreatmentResponse();
    // Only a parser that has not started is advanced. One that already sits on the value, as when
    // this mapper is nested, stays where it is.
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
      // This skips a leftover object or array value so that the next nextToken reaches the
      // following key, not a token inside that value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchTreatmentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A data value that is not a JSON object, such as null, sets data to null.
      instance.data = COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SearchTreatmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // With false, the parent writes only its fields and no braces. This call must stay between the
    // start and end writes.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
