/*
 * Converts a GetGoodMDChatDetailResponse to and from JSON through Jackson's streaming parser and
 * generator, as a LoganSquare mapper. parse walks one JSON object key by key and passes each value
 * to parseField. parseField fills the matching field, hands nested objects and the chats array to
 * the mappers cached in static fields, and sends any other key to the BaseResponseModel mapper.
 * serialize writes this class's fields, then lets that parent mapper add the inherited ones inside
 * the same object.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodMDChatDetailResponse$$JsonObjectMapper extends JsonMapper<GetGoodMDChatDetailResponse> {
  /**
   * Handles every key this class does not declare and writes the inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetGoodMDChatDetailResponse.ChatsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.ChatsBean.class);
  private static final JsonMapper<GetGoodMDChatDetailResponse.DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.DataBean.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  /**
   * Returns null, not an empty instance, when the value is not a JSON object, e.g. null or an
   * array; skipChildren first steps over an array so the caller's parser stays in step.
   */
  public GetGoodMDChatDetailResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatDetailResponse instance = new GetGoodMDChatDetailResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a key and nextToken moves to its value; skipChildren afterwards jumps
    // past any object or array left unread, so its contents are never taken for keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(GetGoodMDChatDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColour".equals(fieldName)) {
      instance.bgColour = jsonParser.getValueAsString(null);
    } else if ("bgLogo".equals(fieldName)) {
      instance.bgLogo = jsonParser.getValueAsString(null);
    } else if ("chats".equals(fieldName)) {
      // Any value other than an array, including null, leaves chats null, while [] gives an empty
      // list. Non-object elements parse to null and are kept, so [null, {}] yields two entries,
      // the first null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<GetGoodMDChatDetailResponse.ChatsBean> collection1 = new ArrayList<GetGoodMDChatDetailResponse.ChatsBean>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            GetGoodMDChatDetailResponse.ChatsBean value1;value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(value1);
          }
          instance.chats = collection1;
        }
       else {
        instance.chats = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("replyAllowed".equals(fieldName)) {
      // A null or unconvertible value falls back to false here and to 0 for sid.
      instance.replyAllowed = jsonParser.getValueAsBoolean();
    } else if ("sid".equals(fieldName)) {
      instance.sid = jsonParser.getValueAsInt();
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd governs only the outer braces. Null references are left out, but replyAllowed
   * and sid are always written since primitives cannot be null, so a response parsed without sid
   * writes sid 0.
   */
  public void serialize(GetGoodMDChatDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String bgColour = object.bgColour;
    if (bgColour != null) {
      jsonGenerator.writeStringField("bgColour", bgColour);
    }
    String bgLogo = object.bgLogo;
    if (bgLogo != null) {
      jsonGenerator.writeStringField("bgLogo", bgLogo);
    }
    List<GetGoodMDChatDetailResponse.ChatsBean> lslocalchats = object.chats;
    if (lslocalchats != null) {
      jsonGenerator.writeFieldName("chats");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so a list read as [null, {}] is written with one element.
      for (GetGoodMDChatDetailResponse.ChatsBean element1 : lslocalchats) {
        if (element1 != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("replyAllowed", object.replyAllowed);
    jsonGenerator.writeNumberField("sid", object.sid);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Passing false lets the parent mapper write its fields into this object instead of opening a
    // new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
