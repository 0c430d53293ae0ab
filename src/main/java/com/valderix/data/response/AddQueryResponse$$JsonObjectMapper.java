/*
 * Reads and writes AddQueryResponse as JSON through LoganSquare on a Jackson stream. parse walks
 * the object's fields and hands each one to parseField, which decodes "tag" with the
 * prescription-tag mapper and passes every other name to the BaseResponseModel mapper, so
 * inherited fields come from the same object. serialize writes the tag first and then lets the
 * parent mapper append its fields inside the same braces.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AddQueryResponse$$JsonObjectMapper extends JsonMapper<AddQueryResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetTagsByKeywordIdResponse.PrescriptionTag> COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetTagsByKeywordIdResponse.PrescriptionTag.class);

  @Override
  public AddQueryResponse parse(JsonParser jsonParser) throws IOException {
    AddQueryResponse instance = new AddQueryResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any part of a nested value that parseField left unread, so the loop resumes on
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddQueryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tag".equals(fieldName)) {
      instance.tag = COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddQueryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null tag is left out rather than written as JSON null.
    if (object.tag != null) {
      jsonGenerator.writeFieldName("tag");
      COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.serialize(object.tag, jsonGenerator, true);
    }
    // Passing false stops the parent from opening its own object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
