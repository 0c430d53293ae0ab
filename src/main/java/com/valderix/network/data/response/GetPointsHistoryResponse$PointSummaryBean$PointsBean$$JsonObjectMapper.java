/*
 * Converts one point entry, a remark and a point count, between JSON and its object form;
 * parseField ignores unknown keys and parse's loop steps over them.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetPointsHistoryResponse$PointSummaryBean$PointsBean$$JsonObjectMapper extends JsonMapper<GetPointsHistoryResponse.PointSummaryBean.PointsBean> {


  @Override
  public GetPointsHistoryResponse.PointSummaryBean.PointsBean parse(JsonParser jsonParser) throws IOException {
    GetPointsHistoryResponse.PointSummaryBean.PointsBean instance = new GetPointsHistoryResponse.PointSummaryBean.PointsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null entry in the summary's array lands here and comes back as null.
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
  public void parseField(GetPointsHistoryResponse.PointSummaryBean.PointsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("remarks".equals(fieldName)) {
      instance.remarks = jsonParser.getValueAsString(null);
    } else if ("points".equals(fieldName)) {
      // Within an entry, points is a single int; getValueAsInt turns null or a non-numeric value
      // into 0, and a string like "5" into 5.
      instance.points = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetPointsHistoryResponse.PointSummaryBean.PointsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // remarks is left out when null, but points is written every time, so an entry without a count
    // goes out as 0.
    if (object.remarks != null) {
      jsonGenerator.writeStringField("remarks", object.remarks);
    }
    jsonGenerator.writeNumberField("points", object.points);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
