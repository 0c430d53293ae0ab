/*
 * Converts a points-history reply between JSON and its object form. parseField builds the list of
 * daily summaries with the summary mapper, reads status with its own mapper and sends other keys
 * to the base response mapper. serialize writes the list and the status, then lets the base mapper
 * add its fields to the same object.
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

public final class GetPointsHistoryResponse$$JsonObjectMapper extends JsonMapper<GetPointsHistoryResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Mappers are looked up once through LoganSquare and reused for every element and every call.
   */
  private static final JsonMapper<GetPointsHistoryResponse.PointSummaryBean> GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetPointsHistoryResponse.PointSummaryBean.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetPointsHistoryResponse parse(JsonParser jsonParser) throws IOException {
    GetPointsHistoryResponse instance = new GetPointsHistoryResponse();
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
  public void parseField(GetPointsHistoryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pointSummary".equals(fieldName)) {
      // A non-array value, including JSON null, sets pointSummary to null; an empty array gives an
      // empty list, so callers can tell the two apart.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetPointsHistoryResponse.PointSummaryBean> collection = new ArrayList<GetPointsHistoryResponse.PointSummaryBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed after the loop advances onto it; a null element is added as
          // null.
          collection.add(GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.pointSummary = collection;
      } else {
        instance.pointSummary = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetPointsHistoryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<GetPointsHistoryResponse.PointSummaryBean> lslocalpointSummary = object.pointSummary;
    if (lslocalpointSummary != null) {
      jsonGenerator.writeFieldName("pointSummary");
      jsonGenerator.writeStartArray();
      for (GetPointsHistoryResponse.PointSummaryBean element1 : lslocalpointSummary) {
        // Null summaries are skipped on write, so the array can be shorter than the list.
        if (element1 != null) {
          GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // status is written only when present, as a nested object from its own mapper.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false tells the base mapper not to write braces, so its fields join this object
    // before writeEndObject closes it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
