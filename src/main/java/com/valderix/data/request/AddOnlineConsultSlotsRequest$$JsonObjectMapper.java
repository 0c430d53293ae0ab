/*
 * Converts an AddOnlineConsultSlotsRequest to and from JSON with LoganSquare over the Jackson
 * streaming API. parse checks that the input is an object, then hands each key and its value to
 * parseField. parseField handles the slot list and the duration itself and passes every other key
 * to the BaseServiceRequest mapper. serialize writes this class's keys first and then asks the
 * parent mapper to add its keys to the same object, so the request and its base fields travel as
 * one flat JSON object.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.data.response.GetOnlineConsultationResponse;
import com.valderix.network.data.request.BaseServiceRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddOnlineConsultSlotsRequest$$JsonObjectMapper extends JsonMapper<AddOnlineConsultSlotsRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  /**
   * Parses and writes each availability element, including its start and end braces.
   */
  private static final JsonMapper<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> COM_VALDERIX_DATA_RESPONSE_GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean.class);

  @Override
  public AddOnlineConsultSlotsRequest parse(JsonParser jsonParser) throws IOException {
    AddOnlineConsultSlotsRequest instance = new AddOnlineConsultSlotsRequest();
    // A parser that has not been read yet has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, is skipped and gives null rather than a
    // request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested value that parseField left unread is skipped past its closing bracket, so the
      // loop resumes at the next key; after a parsed array this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddOnlineConsultSlotsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("availabilitySROs".equals(fieldName)) {
      // A value that is not an array, such as JSON null, sets the field to null and replaces the
      // default empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> collection1 = new ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, for example a null in the array, comes back as null
          // and is still added, so [null, {...}] gives a two-item list.
          GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean value1 = COM_VALDERIX_DATA_RESPONSE_GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.availabilitySROs = collection1;
      } else {
        instance.availabilitySROs = null;
      }
    } else if ("videoSlotDuration".equals(fieldName)) {
      // A value that cannot be read as a number gives 0.
      instance.videoSlotDuration = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddOnlineConsultSlotsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a subclass's mapper reuse this method to put these keys inside its own
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> lslocalavailabilitySROs = object.availabilitySROs;
    // A null list leaves the key out, while an empty list writes "availabilitySROs": [].
    if (lslocalavailabilitySROs != null) {
      jsonGenerator.writeFieldName("availabilitySROs");
      jsonGenerator.writeStartArray();
      for (GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean element1 : lslocalavailabilitySROs) {
        // Null elements are dropped, so a list that held nulls after parsing comes back shorter
        // once it is written.
        if (element1 != null) {
          COM_VALDERIX_DATA_RESPONSE_GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, as 0 when unset.
    jsonGenerator.writeNumberField("videoSlotDuration", object.videoSlotDuration);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
