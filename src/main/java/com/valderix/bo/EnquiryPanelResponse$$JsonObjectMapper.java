/*
 * Reads and writes EnquiryPanelResponse as JSON through Jackson's streaming parser and generator.
 * parse steps through the object's keys and passes each one to parseField. parseField fills
 * enquiryDetails through the EnquiryDetails mapper and status through the Status mapper, and hands
 * any other key to the BaseResponseModel mapper. serialize writes those two keys and then lets the
 * parent mapper add its own fields to the same object.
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

public final class EnquiryPanelResponse$$JsonObjectMapper extends JsonMapper<EnquiryPanelResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<EnquiryDetails> ENQUIRYDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(EnquiryDetails.class);

  @Override
  public EnquiryPanelResponse parse(JsonParser jsonParser) throws IOException {
    EnquiryPanelResponse instance = new EnquiryPanelResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. When an enclosing array loop already sits on START_OBJECT, this step is skipped.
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
      // skipChildren only acts on a START_OBJECT or START_ARRAY that parseField left unread, such
      // as a nested value under an unknown key. After a list has been consumed the parser sits on
      // END_ARRAY, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EnquiryPanelResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("enquiryDetails".equals(fieldName)) {
      // A non-array value such as null sets the list to null, while an absent key keeps the empty
      // list the field starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EnquiryDetails> collection1 = new ArrayList<EnquiryDetails>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(ENQUIRYDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.enquiryDetails = collection1;
      } else {
        instance.enquiryDetails = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EnquiryPanelResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<EnquiryDetails> lenquiryDetails = object.enquiryDetails;
    if (lenquiryDetails != null) {
      jsonGenerator.writeFieldName("enquiryDetails");
      jsonGenerator.writeStartArray();
      for (EnquiryDetails element : lenquiryDetails) {
        // Null entries are dropped, so [null, x] is written back as [x].
        if (element != null) {
          ENQUIRYDETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
