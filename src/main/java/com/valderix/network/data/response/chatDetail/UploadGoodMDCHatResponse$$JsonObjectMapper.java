/*
 * A LoganSquare mapper that reads and writes the upload response JSON. parse walks one object
 * field by field and hands each field to parseField. parseField fills sid, data and status itself
 * and passes any other name to the BaseResponseModel mapper. serialize writes those three fields,
 * then lets the parent mapper add its own fields inside the same object. The nested data and
 * status objects go through their own mappers, which are looked up once when the class loads.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class UploadGoodMDCHatResponse$$JsonObjectMapper extends JsonMapper<UploadGoodMDCHatResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<UploadGoodMDCHatResponse.DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_UPLOADGOODMDCHATRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UploadGoodMDCHatResponse.DataBean.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public UploadGoodMDCHatResponse parse(JsonParser jsonParser) throws IOException {
    UploadGoodMDCHatResponse instance = new UploadGoodMDCHatResponse();
    // A parser that has not been read yet has no current token, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped and gives null
    // instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a nested object or array was not read, for example a field that neither mapper knows,
      // this skips past it so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UploadGoodMDCHatResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_UPLOADGOODMDCHATRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      // Jackson's getValueAsInt gives 0 when the value cannot be read as an int, for example JSON
      // null or non-numeric text.
      instance.sid = jsonParser.getValueAsInt();
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UploadGoodMDCHatResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_UPLOADGOODMDCHATRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    // sid is a primitive, so it is written every time, as 0 when unset. data and status are left
    // out when they are null.
    jsonGenerator.writeNumberField("sid", object.sid);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false stops the parent mapper from opening or closing a second object, so its fields
    // land inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
