/*
 * Converts PatientHistoryResponse to and from JSON for LoganSquare. parse loops over one object's
 * keys. parseField reads messageSROs as a list through the PublicMessage mapper and status through
 * the Status mapper, and hands other keys to the BaseResponseModel mapper. serialize writes
 * messageSROs first, then status, then the parent's keys, into the same object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PatientHistoryResponse$$JsonObjectMapper extends JsonMapper<PatientHistoryResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<PublicMessage> PUBLICMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublicMessage.class);

  @Override
  public PatientHistoryResponse parse(JsonParser jsonParser) throws IOException {
    PatientHistoryResponse instance = new PatientHistoryResponse();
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
  public void parseField(PatientHistoryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("messageSROs".equals(fieldName)) {
      // Only an array becomes a list. Any other value, JSON null included, sets messageSROs to
      // null, and an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PublicMessage> collection1 = new ArrayList<PublicMessage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes the PublicMessage mapper return null, which is added as is.
          // For example, [{...}, null, {...}] yields three entries with a null in the middle.
          collection1.add(PUBLICMESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.messageSROs = collection1;
      } else {
        instance.messageSROs = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PatientHistoryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PublicMessage> lmessageSROs = object.messageSROs;
    if (lmessageSROs != null) {
      jsonGenerator.writeFieldName("messageSROs");
      jsonGenerator.writeStartArray();
      for (PublicMessage element : lmessageSROs) {
        // That null middle entry is skipped here, so the same list serializes as a two-element
        // array.
        if (element != null) {
          PUBLICMESSAGE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false lets the parent mapper write its keys into this object without opening or
    // closing one of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
