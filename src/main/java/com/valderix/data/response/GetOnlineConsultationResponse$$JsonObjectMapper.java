/*
 * Maps GetOnlineConsultationResponse to and from JSON. parse walks the top-level fields, and
 * parseField reads only "data" through the DataBean mapper. Every other top-level field is
 * ignored, since there is no parent mapper to take it. serialize writes data as a nested object
 * when it is set.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetOnlineConsultationResponse$$JsonObjectMapper extends JsonMapper<GetOnlineConsultationResponse> {
  /**
   * Looked up once and reused for each nested data object.
   */
  private static final JsonMapper<GetOnlineConsultationResponse.DataBean> GETONLINECONSULTATIONRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOnlineConsultationResponse.DataBean.class);

  @Override
  public GetOnlineConsultationResponse parse(JsonParser jsonParser) throws IOException {
    GetOnlineConsultationResponse instance = new GetOnlineConsultationResponse();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any ignored object or array so the next step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOnlineConsultationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A data value that is not an object leaves data null.
      instance.data = GETONLINECONSULTATIONRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetOnlineConsultationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // true wraps the DataBean in its own braces.
      GETONLINECONSULTATIONRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
