/*
 * Maps the JSON reply of the PAN card upload to UploadPanCardResponse and back. parse walks the
 * top-level object one key at a time through parseField, which routes "file" and "status" to their
 * own mappers and every other key to the BaseResponseModel mapper. serialize writes those two
 * keys, then lets the parent mapper add its own keys into the same object. All three mappers are
 * looked up once, when the class loads.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class UploadPanCardResponse$$JsonObjectMapper extends JsonMapper<UploadPanCardResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<UploadPanCardResponse.UploadedFile> UPLOADPANCARDRESPONSE_UPLOADEDFILE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UploadPanCardResponse.UploadedFile.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public UploadPanCardResponse parse(JsonParser jsonParser) throws IOException {
    UploadPanCardResponse instance = new UploadPanCardResponse();
    // A parser that has not been read yet has no current token, so it is moved to the first one; a
    // parser already on START_OBJECT, as when another mapper calls in, is left there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar in place of the object is skipped whole and gives null, not an
    // empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, such as an unknown key's
      // value, so the next nextToken reaches a key or END_OBJECT; after a fully read value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UploadPanCardResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("file".equals(fieldName)) {
      instance.file = UPLOADPANCARDRESPONSE_UPLOADEDFILE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UploadPanCardResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.file != null) {
      jsonGenerator.writeFieldName("file");
      UPLOADPANCARDRESPONSE_UPLOADEDFILE__JSONOBJECTMAPPER.serialize(object.file, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false keeps the parent from opening a second object, so its keys follow file and
    // status inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
