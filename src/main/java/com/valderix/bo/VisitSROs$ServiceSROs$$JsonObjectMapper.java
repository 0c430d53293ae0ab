/*
 * Reads and writes a VisitSROs.ServiceSROs JSON object in the same way as the VisitSROs mapper:
 * parse steps through the keys and passes each value to parseField, and serialize writes them
 * back. Its one nested array, serviceItemDetailSROs, is handled element by element by a
 * ServiceItemDetailSROs mapper fetched once at class initialisation. Numbers are always written;
 * strings and the list are written only when non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class VisitSROs$ServiceSROs$$JsonObjectMapper extends JsonMapper<VisitSROs.ServiceSROs> {
  private static final JsonMapper<VisitSROs.ServiceSROs.ServiceItemDetailSROs> COM_VALDERIX_BO_VISITSROS_SERVICESROS_SERVICEITEMDETAILSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(VisitSROs.ServiceSROs.ServiceItemDetailSROs.class);

  @Override
  public VisitSROs.ServiceSROs parse(JsonParser jsonParser) throws IOException {
    VisitSROs.ServiceSROs instance = new VisitSROs.ServiceSROs();
    // Advances only when no token is current, so the same method works both for a top-level
    // document and for an element already reached inside an array.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a null in a parent's serviceSROs array, returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any object or array value that parseField did not consume, which keeps
      // the loop on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VisitSROs.ServiceSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consultantCut".equals(fieldName)) {
      instance.setConsultantCut(jsonParser.getValueAsInt());
    } else if ("consultantCutType".equals(fieldName)) {
      instance.setConsultantCutType(jsonParser.getValueAsString(null));
    } else if ("consultantId".equals(fieldName)) {
      instance.setConsultantId(jsonParser.getValueAsInt());
    } else if ("consultantName".equals(fieldName)) {
      instance.setConsultantName(jsonParser.getValueAsString(null));
    } else if ("discount".equals(fieldName)) {
      instance.setDiscount(jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("serviceCode".equals(fieldName)) {
      instance.setServiceCode(jsonParser.getValueAsString(null));
    } else if ("serviceItemDetailSROs".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VisitSROs.ServiceSROs.ServiceItemDetailSROs> collection1 = new ArrayList<VisitSROs.ServiceSROs.ServiceItemDetailSROs>();
        // The loop stops at END_ARRAY, so [] yields an empty list rather than null.
        for (;jsonParser.nextToken() != JsonToken.END_ARRAY;) {
          VisitSROs.ServiceSROs.ServiceItemDetailSROs value1 = COM_VALDERIX_BO_VISITSROS_SERVICESROS_SERVICEITEMDETAILSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setServiceItemDetailSROs(collection1);
      } else {
        instance.setServiceItemDetailSROs(null);
      }
    } else if ("serviceName".equals(fieldName)) {
      instance.setServiceName(jsonParser.getValueAsString(null));
    } else if ("servicedPrice".equals(fieldName)) {
      instance.setServicedPrice(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(VisitSROs.ServiceSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are emitted even when 0, so a written object always carries all five number
    // keys.
    jsonGenerator.writeNumberField("consultantCut", object.getConsultantCut());
    if (object.getConsultantCutType() != null) {
      jsonGenerator.writeStringField("consultantCutType", object.getConsultantCutType());
    }
    jsonGenerator.writeNumberField("consultantId", object.getConsultantId());
    if (object.getConsultantName() != null) {
      jsonGenerator.writeStringField("consultantName", object.getConsultantName());
    }
    jsonGenerator.writeNumberField("discount", object.getDiscount());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getServiceCode() != null) {
      jsonGenerator.writeStringField("serviceCode", object.getServiceCode());
    }
    List<VisitSROs.ServiceSROs.ServiceItemDetailSROs> lslocalserviceItemDetailSROs = object.getServiceItemDetailSROs();
    // The key is left out when the list is null, and null elements inside the list are skipped.
    if (lslocalserviceItemDetailSROs != null) {
      jsonGenerator.writeFieldName("serviceItemDetailSROs");
      jsonGenerator.writeStartArray();
      for (VisitSROs.ServiceSROs.ServiceItemDetailSROs element1 : lslocalserviceItemDetailSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_VISITSROS_SERVICESROS_SERVICEITEMDETAILSROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getServiceName() != null) {
      jsonGenerator.writeStringField("serviceName", object.getServiceName());
    }
    jsonGenerator.writeNumberField("servicedPrice", object.getServicedPrice());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
