/*
 * Reads and writes DataBean. parseField turns the "videoAvailabilities" array into a list, one
 * VideoAvailabilitiesBean per element, and reads videoSlotDuration as an int. serialize writes the
 * list back as an array, skipping null elements, followed by the duration.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetOnlineConsultationResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetOnlineConsultationResponse.DataBean> {
  /**
   * Looked up once; parses and writes every element of the availability array.
   */
  private static final JsonMapper<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean.class);

  @Override
  public GetOnlineConsultationResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetOnlineConsultationResponse.DataBean instance = new GetOnlineConsultationResponse.DataBean();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null rather than an empty DataBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown names so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOnlineConsultationResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("videoAvailabilities".equals(fieldName)) {
      // Only a real array builds a list; JSON null or any other value sets the field to null, not
      // to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> collection1 = new ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean>();
        // Each nextToken moves to the next element's first token, and the element mapper leaves
        // the parser on that element's END_OBJECT. A null element gives VALUE_NULL, which the
        // mapper turns into a null entry, so [{...}, null] yields a list of two.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.videoAvailabilities = collection1;
      } else {
        instance.videoAvailabilities = null;
      }
    } else if ("videoSlotDuration".equals(fieldName)) {
      // A missing, null or non-numeric duration reads as 0.
      instance.videoSlotDuration = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetOnlineConsultationResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> lvideoAvailabilities = object.videoAvailabilities;
    if (lvideoAvailabilities != null) {
      jsonGenerator.writeFieldName("videoAvailabilities");
      jsonGenerator.writeStartArray();
      for (GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean element : lvideoAvailabilities) {
        // Null entries are dropped on write, so the list read back from [{...}, null] is written
        // as one element.
        if (element != null) {
          GETONLINECONSULTATIONRESPONSE_DATABEAN_VIDEOAVAILABILITIESBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, even when unset and therefore 0.
    jsonGenerator.writeNumberField("videoSlotDuration", object.videoSlotDuration);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
