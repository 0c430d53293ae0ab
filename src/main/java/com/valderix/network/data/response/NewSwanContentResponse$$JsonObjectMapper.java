/*
 * Converts NewSwanContentResponse to and from JSON using Jackson's streaming parser and generator.
 * parse checks for an opening object and passes each key to parseField, which reads only status
 * and swanContent. There is no parent mapper, so every other key is dropped on reading, and
 * serialize writes back only those two fields.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class NewSwanContentResponse$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean> NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.class);

  @Override
  public NewSwanContentResponse parse(JsonParser jsonParser) throws IOException {
    NewSwanContentResponse instance = new NewSwanContentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each key moves past any nested value that parseField left unread, so the
    // next nextToken lands on the next key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewSwanContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("swanContent".equals(fieldName)) {
      // A value that is not an array, such as "swanContent":null, sets the list to null, so
      // callers see null rather than an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewSwanContentResponse.SwanContentBean> collection = new ArrayList<NewSwanContentResponse.SwanContentBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each item is parsed while the parser sits on it, and the item mapper's result is added
          // as returned, null included.
          collection.add(NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MAPPER.parse(jsonParser));
        }
        instance.swanContent = collection;
      } else {
        instance.swanContent = null;
      }
    }
  }

  @Override
  public void serialize(NewSwanContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened an object and only the fields are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.swanContent != null) {
      jsonGenerator.writeFieldName("swanContent");
      jsonGenerator.writeStartArray();
      for (NewSwanContentResponse.SwanContentBean element : object.swanContent) {
        // Null items are skipped on output, so the written array can be shorter than the list.
        if (element != null) {
          NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
