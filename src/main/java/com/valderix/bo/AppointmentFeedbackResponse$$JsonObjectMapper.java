/*
 * Converts an AppointmentFeedbackResponse to and from JSON for LoganSquare. parse reads one object
 * and sends each field to parseField. parseField builds the "appointMentFeedbackList" array with
 * the AppointMentFeedbackListBean mapper, decodes "status", and passes any other name to the
 * BaseResponseModel mapper. serialize writes the list and status when they are non-null, reading
 * the fields directly, then lets the parent mapper add its fields to the same object. The three
 * mappers are looked up once and held in static fields.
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

public final class AppointmentFeedbackResponse$$JsonObjectMapper extends JsonMapper<AppointmentFeedbackResponse> {
  /**
   * Handles fields declared on BaseResponseModel. Passing false in serialize keeps its output
   * inside the object opened here.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<AppointmentFeedbackResponse.AppointMentFeedbackListBean> APPOINTMENTFEEDBACKRESPONSE_APPOINTMENTFEEDBACKLISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentFeedbackResponse.AppointMentFeedbackListBean.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public AppointmentFeedbackResponse parse(JsonParser jsonParser) throws IOException {
    AppointmentFeedbackResponse instance = new AppointmentFeedbackResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as JSON null, yields null instead of an empty
      // response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not consume, so the next token is a field name
      // or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentFeedbackResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The key is matched case-sensitively with its capital M, so "appointmentFeedbackList" would
    // fall through to the parent mapper instead.
    if ("appointMentFeedbackList".equals(fieldName)) {
      // A non-array value, such as JSON null, sets the list to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentFeedbackResponse.AppointMentFeedbackListBean> collection = new ArrayList<AppointmentFeedbackResponse.AppointMentFeedbackListBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object is parsed to null and still added, so the list can
          // contain null entries.
          collection.add(APPOINTMENTFEEDBACKRESPONSE_APPOINTMENTFEEDBACKLISTBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.appointMentFeedbackList = collection;
      } else {
        instance.appointMentFeedbackList = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Unknown names go to the parent mapper. Values it ignores are skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AppointmentFeedbackResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Reads the field once, so the null check and the loop below use the same list.
    List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> listappointMentFeedbackList = object.appointMentFeedbackList;
    if (listappointMentFeedbackList != null) {
      jsonGenerator.writeFieldName("appointMentFeedbackList");
      jsonGenerator.writeStartArray();
      for (AppointmentFeedbackResponse.AppointMentFeedbackListBean element : listappointMentFeedbackList) {
        // Null entries are left out, so a list of [a, null, b] is written as [a, b].
        if (element != null) {
          APPOINTMENTFEEDBACKRESPONSE_APPOINTMENTFEEDBACKLISTBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // A null status is omitted rather than written as JSON null.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // The parent's fields follow appointMentFeedbackList and status in the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
