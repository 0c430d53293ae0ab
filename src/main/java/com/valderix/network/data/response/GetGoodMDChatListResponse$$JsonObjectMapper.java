/*
 * Converts the chat-list response between JSON and GetGoodMDChatListResponse, reading and writing
 * Jackson streaming tokens. parse walks the top-level object one field at a time and hands each
 * name to parseField. parseField fills the fields declared here and passes every other name to the
 * BaseResponseModel mapper, so inherited fields are read into the same instance. Nested objects
 * and list items go to static per-type mappers that are looked up once when the class loads.
 * serialize writes this class's fields first and then has the parent mapper append its fields
 * inside the same JSON object.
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

public final class GetGoodMDChatListResponse$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListResponse> {
  /**
   * Handles the superclass's fields; it is used both for unrecognised names in parseField and for
   * the trailing fields in serialize.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GoodMDChatUser> GOODMDCHATUSER__JSONOBJECTMAPPER = LoganSquare.mapperFor(GoodMDChatUser.class);
  private static final JsonMapper<GetGoodMDChatListResponse.DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatListResponse.DataBean.class);
  private static final JsonMapper<GetGoodMDChatListResponse.ChatsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatListResponse.ChatsBean.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetGoodMDChatListResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListResponse instance = new GetGoodMDChatListResponse();
    // A freshly created parser has no current token yet, so it is advanced once; a parser already
    // positioned by an outer mapper keeps its token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as null or an array, yields null; skipChildren consumes a whole
    // array so an outer loop resumes at its next field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an opening token it did not consume, this skips to the
      // matching end so the loop's next token is the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("chats".equals(fieldName)) {
      // Only an array produces a list; a JSON null or any scalar leaves chats null rather than
      // empty, so callers must null-check.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetGoodMDChatListResponse.ChatsBean> list = new ArrayList<GetGoodMDChatListResponse.ChatsBean>();
        // Each element is parsed by the item mapper starting at its own token; a null element
        // makes that mapper return null, so [ {..}, null ] gives a two-entry list whose second
        // entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodMDChatListResponse.ChatsBean item = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.chats = list;
      } else {
        instance.chats = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("followers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GoodMDChatUser> list = new ArrayList<GoodMDChatUser>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GoodMDChatUser item = GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.followers = list;
      } else {
        instance.followers = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("suggested".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GoodMDChatUser> list = new ArrayList<GoodMDChatUser>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GoodMDChatUser item = GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.suggested = list;
      } else {
        instance.suggested = null;
      }
    } else if ("suggestedCount".equals(fieldName)) {
      // getValueAsInt coerces a string such as "7" to 7 but gives 0 for null or non-numeric text,
      // and a missing key also leaves 0, so 0 cannot tell absent from zero.
      instance.suggestedCount = jsonParser.getValueAsInt();
    } else if ("unreadChatCount".equals(fieldName)) {
      instance.unreadChatCount = jsonParser.getValueAsInt();
    } else {
      // Passing unknown names to the parent mapper lets inherited BaseResponseModel fields be read
      // from this same JSON object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodMDChatListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller owns the surrounding braces; this method uses that mode itself when
    // it calls the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetGoodMDChatListResponse.ChatsBean> lslocalChats = object.chats;
    // A null list is omitted entirely, while an empty list is written as [].
    if (lslocalChats != null) {
      jsonGenerator.writeFieldName("chats");
      jsonGenerator.writeStartArray();
      for (GetGoodMDChatListResponse.ChatsBean lslocalChatsElement : lslocalChats) {
        // Null entries are dropped, so a list parsed from [ {..}, null ] is written back with one
        // element.
        if (lslocalChatsElement != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.serialize(lslocalChatsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GETGOODMDCHATLISTRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    List<GoodMDChatUser> lslocalFollowers = object.followers;
    if (lslocalFollowers != null) {
      jsonGenerator.writeFieldName("followers");
      jsonGenerator.writeStartArray();
      for (GoodMDChatUser lslocalFollowersElement : lslocalFollowers) {
        if (lslocalFollowersElement != null) {
          GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(lslocalFollowersElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }

    List<GoodMDChatUser> lslocalSuggested = object.suggested;
    if (lslocalSuggested != null) {
      jsonGenerator.writeFieldName("suggested");
      jsonGenerator.writeStartArray();
      for (GoodMDChatUser lslocalSuggestedElement : lslocalSuggested) {
        if (lslocalSuggestedElement != null) {
          GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(lslocalSuggestedElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Both int counts are written on every call, including 0 for values that were absent when
    // parsed.
    jsonGenerator.writeNumberField("suggestedCount", object.suggestedCount);
    jsonGenerator.writeNumberField("unreadChatCount", object.unreadChatCount);
    // Parent fields follow this class's fields inside the same object, and they must be written
    // before writeEndObject because false tells the parent not to open or close braces itself.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
