/*
 * Converts GoodMDChatSearchResponse to and from JSON with Jackson's streaming API. parse walks the
 * top-level object key by key. parseField builds the users list element by element, reads status
 * and sends any other key to the BaseResponseModel mapper. serialize writes users and status when
 * they are set, then the parent's fields inside the same object.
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
import java.util.List;

public final class GoodMDChatSearchResponse$$JsonObjectMapper extends JsonMapper<GoodMDChatSearchResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GoodMDChatUser> GOODMDCHATUSER__JSONOBJECTMAPPER = LoganSquare.mapperFor(GoodMDChatUser.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GoodMDChatSearchResponse parse(JsonParser jsonParser) throws IOException {
    GoodMDChatSearchResponse instance = new GoodMDChatSearchResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null, gives null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value that parseField left unread, so the loop's nextToken lands on
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GoodMDChatSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("users".equals(fieldName)) {
      // Any value that is not an array, such as "users":null or "users":{}, sets users to null,
      // the same as a missing key; skipChildren in parse then passes over an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GoodMDChatUser> collection = new ArrayList<GoodMDChatUser>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser sits on each element when the user mapper is called, and whatever that
          // mapper returns, null included, is added to the list as it is.
          collection.add(GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.users = collection;
      } else {
        instance.users = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GoodMDChatSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<GoodMDChatUser> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (GoodMDChatUser element1 : lslocalusers) {
        // Null entries are left out on output, so a list held as [a, null, b] is written as [a,
        // b].
        if (element1 != null) {
          GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // With false the parent adds its keys to the object already opened here, with no nested
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
