/*
 * Converts the reply to a sent chat message between JSON and SendGoodMDChatMessageResponse.
 * parseField reads "sid" as an int, passes "chat" to the ChatsBean mapper and "status" to the
 * Status mapper, and forwards any other key to the BaseResponseModel mapper. serialize writes sid,
 * chat and status in that order and then the parent's keys.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;

public final class SendGoodMDChatMessageResponse$$JsonObjectMapper extends JsonMapper<SendGoodMDChatMessageResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * The chat value is read with the mapper for GetGoodMDChatDetailResponse.ChatsBean, so it has
   * that class's fields and parsing rules.
   */
  private static final JsonMapper<GetGoodMDChatDetailResponse.ChatsBean> GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.ChatsBean.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SendGoodMDChatMessageResponse parse(JsonParser jsonParser) throws IOException {
    SendGoodMDChatMessageResponse instance = new SendGoodMDChatMessageResponse();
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
  public void parseField(SendGoodMDChatMessageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("sid".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "7" into 7 and gives 0 for null or
      // non-numeric text, so a reply without a usable sid reads as 0.
      instance.sid = jsonParser.getValueAsInt();
    } else if ("chat".equals(fieldName)) {
      instance.chat = GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SendGoodMDChatMessageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // sid is an int and is always written, even when it is 0; chat and status are written only
    // when set.
    jsonGenerator.writeNumberField("sid", object.sid);
    if (object.chat != null) {
      jsonGenerator.writeFieldName("chat");
      GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.serialize(object.chat, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
