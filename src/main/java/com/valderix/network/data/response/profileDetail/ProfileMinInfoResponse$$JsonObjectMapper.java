/*
 * Reads and writes ProfileMinInfoResponse from a JSON object with three keys: a nested "status"
 * and "info", each handled by its own shared mapper, and a boolean "self". Unknown keys are
 * ignored, and the parse loop skips their values. Unlike EducationAddUpdateResponse's mapper, no
 * parent mapper is consulted.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class ProfileMinInfoResponse$$JsonObjectMapper extends JsonMapper<ProfileMinInfoResponse> {
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<ProfileMinInfoResponse.Info> PROFILEMININFORESPONSE_INFO_MAPPER = LoganSquare.mapperFor(ProfileMinInfoResponse.Info.class);

  @Override
  public ProfileMinInfoResponse parse(JsonParser jsonParser) throws IOException {
    ProfileMinInfoResponse instance = new ProfileMinInfoResponse();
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
  public void parseField(ProfileMinInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("self".equals(fieldName)) {
      // getValueAsBoolean gives false for JSON null, and the field keeps its default false when
      // the key is absent.
      instance.self = jsonParser.getValueAsBoolean();
    } else if ("info".equals(fieldName)) {
      instance.info = PROFILEMININFORESPONSE_INFO_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ProfileMinInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status or info omits the key instead of writing JSON null.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    // self is always written, so a reply with no self key comes back out with "self": false.
    jsonGenerator.writeBooleanField("self", object.self);
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      PROFILEMININFORESPONSE_INFO_MAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
