/*
 * Converts UpcomingAppointmentSRO to and from JSON through Jackson's streaming parser and
 * generator. parse walks one object's keys and hands each value to parseField, which fills the two
 * appointment lists and status through the static element mappers. Every other key goes to the
 * BaseResponseModel mapper. serialize writes the lists and status, then lets the parent mapper add
 * its own fields to the same object.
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

public final class UpcomingAppointmentSRO$$JsonObjectMapper extends JsonMapper<UpcomingAppointmentSRO> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<ApptSRO> APPTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ApptSRO.class);
  private static final JsonMapper<CancelledApptSRO> CANCELLEDAPPTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CancelledApptSRO.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public UpcomingAppointmentSRO parse(JsonParser jsonParser) throws IOException {
    UpcomingAppointmentSRO instance = new UpcomingAppointmentSRO();
    // Advances a parser that has not started yet; when an enclosing mapper calls this, the parser
    // already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and yields null rather than an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so the next iteration reads a field
      // name; after a value that was fully consumed it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpcomingAppointmentSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("apptSROs".equals(fieldName)) {
      // Any value that is not an array, null included, sets the list to null. Elements are parsed
      // one by one, so an array of one object and one null gives a list of two entries, the second
      // of them null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ApptSRO> collection = new ArrayList<ApptSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(APPTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.apptSROs = collection;
      } else {
        instance.apptSROs = null;
      }
    } else if ("cancelledApptSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CancelledApptSRO> collection = new ArrayList<CancelledApptSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CANCELLEDAPPTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.cancelledApptSROs = collection;
      } else {
        instance.cancelledApptSROs = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // status is matched above, so the parent mapper never receives that key.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpcomingAppointmentSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ApptSRO> listapptSROs = object.apptSROs;
    if (listapptSROs != null) {
      jsonGenerator.writeFieldName("apptSROs");
      jsonGenerator.writeStartArray();
      for (ApptSRO element : listapptSROs) {
        // Null entries are dropped, so that same two-entry list is written back as an array of
        // one.
        if (element != null) {
          APPTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CancelledApptSRO> listcancelledApptSROs = object.cancelledApptSROs;
    if (listcancelledApptSROs != null) {
      jsonGenerator.writeFieldName("cancelledApptSROs");
      jsonGenerator.writeStartArray();
      for (CancelledApptSRO element : listcancelledApptSROs) {
        if (element != null) {
          CANCELLEDAPPTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false keeps the parent's fields inside the object opened above instead of nesting a
    // new one; the closing brace follows them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
