/*
 * Converts one chat-list entry between JSON and ChatsBean using Jackson streaming tokens. parse
 * loops over an object's fields and dispatches each through parseField, which delegates the
 * last-message object and the user object to their own static mappers. serialize writes the same
 * four keys, skipping null references but writing the unread count on every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodMDChatListResponse$ChatsBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListResponse.ChatsBean> {
  private static final JsonMapper<GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.class);
  private static final JsonMapper<GoodMDChatUser> GOODMDCHATUSER__JSONOBJECTMAPPER = LoganSquare.mapperFor(GoodMDChatUser.class);

  @Override
  public GetGoodMDChatListResponse.ChatsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListResponse.ChatsBean instance = new GetGoodMDChatListResponse.ChatsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or other non-object value makes this entry null; inside the parent's array loop that
    // null still becomes a list element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores unknown names, so an object or array under such a name is skipped here
      // to its matching end before the next field name is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatListResponse.ChatsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversationCode".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or for a non-scalar such as an object,
      // while a number comes back as its text.
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("lastMessageDetail".equals(fieldName)) {
      instance.lastMessageDetail = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("unreadMessageCount".equals(fieldName)) {
      // Missing, null or non-numeric values leave 0, so a zero here does not prove the server sent
      // a count.
      instance.unreadMessageCount = jsonParser.getValueAsInt();
    } else if ("user".equals(fieldName)) {
      instance.user = GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodMDChatListResponse.ChatsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lslocalConversationCode = object.conversationCode;
    if (lslocalConversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", lslocalConversationCode);
    }

    if (object.lastMessageDetail != null) {
      jsonGenerator.writeFieldName("lastMessageDetail");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN__JSONOBJECTMAPPER.serialize(object.lastMessageDetail, jsonGenerator, true);
    }

    // Written even when 0, unlike the nullable fields around it.
    jsonGenerator.writeNumberField("unreadMessageCount", object.unreadMessageCount);
    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(object.user, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
