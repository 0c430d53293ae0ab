/*
 * Converts ProfileDetailInfoResponse to and from JSON with LoganSquare's streaming Jackson API.
 * parse walks one object key by key and hands each value to parseField, which fills the four
 * fields declared on the response class and passes every other key to the BaseResponseModel
 * mapper, so inherited fields land on the same instance. serialize writes the declared fields,
 * then lets the parent mapper append its fields inside the same braces.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class ProfileDetailInfoResponse$$JsonObjectMapper extends JsonMapper<ProfileDetailInfoResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<ProfileDetailInfoResponse.CareerInfo> careerInfoMapper = LoganSquare.mapperFor(ProfileDetailInfoResponse.CareerInfo.class);
    private static final JsonMapper<ProfileDetailInfoResponse.Data> dataMapper = LoganSquare.mapperFor(ProfileDetailInfoResponse.Data.class);
    private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public ProfileDetailInfoResponse parse(JsonParser jsonParser) throws IOException {
    ProfileDetailInfoResponse instance = new ProfileDetailInfoResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on the value is left as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and
    // yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren moves past whatever part of a nested value parseField left unread, so the
      // next nextToken lands on the following key; on a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileDetailInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("careerInfo".equals(fieldName)) {
      instance.careerInfo = careerInfoMapper.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else if ("self".equals(fieldName)) {
      instance.self = jsonParser.getValueAsBoolean();
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProfileDetailInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.careerInfo != null) {
      jsonGenerator.writeFieldName("careerInfo");
      careerInfoMapper.serialize(object.careerInfo, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }
    // self is a primitive, so it is written on every call, as false when the parsed input had no
    // "self" key.
    jsonGenerator.writeBooleanField("self", object.self);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
