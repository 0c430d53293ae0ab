/*
 * Maps an EnquiryCountResponse: a nested status object read by the shared Status mapper, plus two
 * int counts. Unlike the DoctorRoiResponse and DeactivateBankAccountSRO mappers, no parent mapper
 * is used, so any key other than these three is read past and dropped.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for EnquiryCountResponse.
 */
public final class EnquiryCountResponse$$JsonObjectMapper extends JsonMapper<EnquiryCountResponse> {
  /**
   * Resolved once at class load and reused by every parse and serialize.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);

  @Override
  public EnquiryCountResponse parse(JsonParser jsonParser) throws IOException {
    EnquiryCountResponse instance = new EnquiryCountResponse();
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
  public void parseField(EnquiryCountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // The nested parse ends on the status object's closing brace, so the following skipChildren
      // in parse does nothing; a null status gives null.
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("enqIblc".equals(fieldName)) {
      // A null or missing value gives 0, and "3" as a string gives 3.
      instance.enqIblc = jsonParser.getValueAsInt();
    } else if ("enqIbpc".equals(fieldName)) {
      instance.enqIbpc = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(EnquiryCountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status is left out rather than written as JSON null.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Both counts are always written, after status when status is set.
    jsonGenerator.writeNumberField("enqIblc", object.enqIblc);
    jsonGenerator.writeNumberField("enqIbpc", object.enqIbpc);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
