/*
 * Converts the last-message summary of a chat between JSON and LastMessageDetailBean. parse visits
 * each field of the object, and parseField reads the strings, the long value and the two booleans
 * directly from the current token. The sender, the media item and the two untyped values are
 * handed to their own mappers. The media item uses the mapper for the chat-detail response's
 * MediaBean type, so both responses share one media shape. serialize writes references only when
 * they are set and writes created, deleted and read on every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;

import java.io.IOException;

public final class GetGoodMDChatListResponse$ChatsBean$LastMessageDetailBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean> {
  private static final JsonMapper<GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN_FROMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean.FromBean.class);
  /**
   * Maps the fields declared as Object; those values are built and written back by whatever mapper
   * LoganSquare resolves for Object, not by a typed bean.
   */
  private static final JsonMapper<Object> JAVA_LANG_OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<GetGoodMDChatDetailResponse.ChatsBean.MediaBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.ChatsBean.MediaBean.class);

  @Override
  public GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean instance = new GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including a JSON null for lastMessageDetail, returns null so the caller's
    // field stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown names are not handled by parseField, so any object or array under them is skipped
      // whole here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      // Read as long, so values beyond the int range such as 3000000000 still fit; null or
      // non-numeric text gives 0.
      instance.created = jsonParser.getValueAsLong();
    } else if ("deleted".equals(fieldName)) {
      // getValueAsBoolean treats true and non-zero integers as true and gives false for null, so
      // deleted being false also covers a missing key.
      instance.deleted = jsonParser.getValueAsBoolean();
    } else if ("deliveredTime".equals(fieldName)) {
      // Kept as the server's text and not converted to a number, unlike created.
      instance.deliveredTime = jsonParser.getValueAsString(null);
    } else if ("from".equals(fieldName)) {
      instance.from = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN_FROMBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("media".equals(fieldName)) {
      instance.media = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("parentChat".equals(fieldName)) {
      // parentChat and to share the Object mapper and so carry no typed structure.
      instance.parentChat = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("read".equals(fieldName)) {
      instance.read = jsonParser.getValueAsBoolean();
    } else if ("readTime".equals(fieldName)) {
      instance.readTime = jsonParser.getValueAsString(null);
    } else if ("to".equals(fieldName)) {
      instance.to = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodMDChatListResponse.ChatsBean.LastMessageDetailBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lslocalBody = object.body;
    if (lslocalBody != null) {
      jsonGenerator.writeStringField("body", lslocalBody);
    }

    String lslocalCode = object.code;
    if (lslocalCode != null) {
      jsonGenerator.writeStringField("code", lslocalCode);
    }

    jsonGenerator.writeNumberField("created", object.created);
    // Booleans are written on every call, so a message parsed without these keys is written back
    // with false.
    jsonGenerator.writeBooleanField("deleted", object.deleted);
    String lslocalDeliveredTime = object.deliveredTime;
    if (lslocalDeliveredTime != null) {
      jsonGenerator.writeStringField("deliveredTime", lslocalDeliveredTime);
    }

    if (object.from != null) {
      jsonGenerator.writeFieldName("from");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN_LASTMESSAGEDETAILBEAN_FROMBEAN__JSONOBJECTMAPPER.serialize(object.from, jsonGenerator, true);
    }

    // Uses the MediaBean mapper from the chat-detail response type, so a change to MediaBean
    // changes this output as well.
    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
    }

    Object lslocalParentChat = object.parentChat;
    if (lslocalParentChat != null) {
      jsonGenerator.writeFieldName("parentChat");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lslocalParentChat, jsonGenerator, true);
    }

    jsonGenerator.writeBooleanField("read", object.read);
    String lslocalReadTime = object.readTime;
    if (lslocalReadTime != null) {
      jsonGenerator.writeStringField("readTime", lslocalReadTime);
    }

    Object lslocalTo = object.to;
    if (lslocalTo != null) {
      jsonGenerator.writeFieldName("to");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lslocalTo, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
