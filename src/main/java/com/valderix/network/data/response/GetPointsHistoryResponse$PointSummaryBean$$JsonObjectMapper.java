/*
 * Converts one daily summary between JSON and its object form: a date number and a list of point
 * entries, each entry handled by the entry mapper. parse walks the keys, parseField reads the two
 * known ones and ignores the rest, and serialize writes them back.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetPointsHistoryResponse$PointSummaryBean$$JsonObjectMapper extends JsonMapper<GetPointsHistoryResponse.PointSummaryBean> {
  /**
   * Shared entry mapper, obtained once from LoganSquare and used both to parse and to write each
   * element of points.
   */
  private static final JsonMapper<GetPointsHistoryResponse.PointSummaryBean.PointsBean> GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN_POINTSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetPointsHistoryResponse.PointSummaryBean.PointsBean.class);

  @Override
  public GetPointsHistoryResponse.PointSummaryBean parse(JsonParser jsonParser) throws IOException {
    GetPointsHistoryResponse.PointSummaryBean instance = new GetPointsHistoryResponse.PointSummaryBean();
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
  public void parseField(GetPointsHistoryResponse.PointSummaryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // Read as a long, so values beyond the int limit of 2147483647, such as millisecond
      // timestamps, are kept whole; null or unreadable values become 0.
      instance.date = jsonParser.getValueAsLong();
    } else if ("points".equals(fieldName)) {
      // Here points is the list of entries, while the same key inside each entry holds a single
      // int. A non-array value sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetPointsHistoryResponse.PointSummaryBean.PointsBean> collection = new ArrayList<GetPointsHistoryResponse.PointSummaryBean.PointsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and stays in the list.
          collection.add(GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN_POINTSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.points = collection;
      } else {
        instance.points = null;
      }
    }
  }

  @Override
  public void serialize(GetPointsHistoryResponse.PointSummaryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // date is primitive, so it is written even when it is 0.
    jsonGenerator.writeNumberField("date", object.date);
    final List<GetPointsHistoryResponse.PointSummaryBean.PointsBean> lslocalpoints = object.points;
    if (lslocalpoints != null) {
      jsonGenerator.writeFieldName("points");
      jsonGenerator.writeStartArray();
      for (GetPointsHistoryResponse.PointSummaryBean.PointsBean element1 : lslocalpoints) {
        // Null entries are left out of the written array.
        if (element1 != null) {
          GETPOINTSHISTORYRESPONSE_POINTSUMMARYBEAN_POINTSBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
