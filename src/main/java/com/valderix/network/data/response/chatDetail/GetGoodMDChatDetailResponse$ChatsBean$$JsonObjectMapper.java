/*
 * Maps one chat message, GetGoodMDChatDetailResponse.ChatsBean, between JSON and the object. parse
 * reads the object key by key through parseField, which fills scalars directly and collects
 * actionTypesAvail into a string list. It sends from, to, media, survey and parentChat to the
 * mappers held in static fields, and serialize writes the same keys back. parentChat uses a
 * ChatsBean mapper, so a message can carry its parent message nested inside it. There is no parent
 * mapper here, so keys without a branch are dropped.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.SurveyResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodMDChatDetailResponse$ChatsBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatDetailResponse.ChatsBean> {
  private static final JsonMapper<GoodMDChatUser> COM_VALDERIX_NETWORK_DATA_RESPONSE_GOODMDCHATUSER__JSONOBJECTMAPPER = LoganSquare.mapperFor(GoodMDChatUser.class);
  /**
   * Serves parentChat, so a message nests its parent message, and that one its own, to whatever
   * depth the JSON has.
   */
  private static final JsonMapper<GetGoodMDChatDetailResponse.ChatsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.ChatsBean.class);
  private static final JsonMapper<SurveyResponse.Survey> COM_VALDERIX_NETWORK_DATA_RESPONSE_SURVEYRESPONSE_SURVEY__JSONOBJECTMAPPER = LoganSquare.mapperFor(SurveyResponse.Survey.class);
  private static final JsonMapper<GetGoodMDChatDetailResponse.ChatsBean.MediaBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodMDChatDetailResponse.ChatsBean.MediaBean.class);

  /**
   * Yields null for a JSON null or any other non-object value; that is how a null parentChat, or a
   * null entry in the chats array, becomes a null reference.
   */
  public GetGoodMDChatDetailResponse.ChatsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatDetailResponse.ChatsBean instance = new GetGoodMDChatDetailResponse.ChatsBean();
    // A parser not yet started has no current token, so one step brings it to the first.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field consumes the full value of any key parseField ignored, e.g. an
    // unknown nested object, so the loop resumes at the next key instead of inside that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(GetGoodMDChatDetailResponse.ChatsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actionTypesAvail".equals(fieldName)) {
      // Only a JSON array builds a list; null or a scalar sets actionTypesAvail to null. A null
      // element stays null, and a number element such as 3 becomes the string "3".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            String value1;value1 = jsonParser.getValueAsString(null);
            collection1.add(value1);
          }
          instance.actionTypesAvail = collection1;
        }
       else {
        instance.actionTypesAvail = null;
      }
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("conversationCode".equals(fieldName)) {
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      // created is numeric; a null or non-numeric value leaves 0, just as read and deleted fall
      // back to false.
      instance.created = jsonParser.getValueAsLong();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsBoolean();
    } else if ("deliveredTime".equals(fieldName)) {
      // deliveredTime and readTime are kept as the strings sent, with no conversion, unlike
      // created.
      instance.deliveredTime = jsonParser.getValueAsString(null);
    } else if ("from".equals(fieldName)) {
      instance.from = COM_VALDERIX_NETWORK_DATA_RESPONSE_GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("media".equals(fieldName)) {
      instance.media = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("parentChat".equals(fieldName)) {
      instance.parentChat = COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("reactActionType".equals(fieldName)) {
      instance.reactActionType = jsonParser.getValueAsString(null);
    } else if ("read".equals(fieldName)) {
      instance.read = jsonParser.getValueAsBoolean();
    } else if ("readTime".equals(fieldName)) {
      instance.readTime = jsonParser.getValueAsString(null);
    } else if ("survey".equals(fieldName)) {
      instance.survey = COM_VALDERIX_NETWORK_DATA_RESPONSE_SURVEYRESPONSE_SURVEY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("to".equals(fieldName)) {
      // There is no fallback branch after this one, so other keys change nothing and parse skips
      // their values.
      instance.to = COM_VALDERIX_NETWORK_DATA_RESPONSE_GOODMDCHATUSER__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  /**
   * Null strings, nested objects and the list are omitted, but created, deleted and read are
   * always emitted, so a fresh ChatsBean still writes created 0, deleted false and read false.
   */
  public void serialize(GetGoodMDChatDetailResponse.ChatsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lslocalactionTypesAvail = object.actionTypesAvail;
    if (lslocalactionTypesAvail != null) {
      jsonGenerator.writeFieldName("actionTypesAvail");
      jsonGenerator.writeStartArray();
      // Null strings inside the list are dropped, so ["a", null] is written as ["a"].
      for (String element1 : lslocalactionTypesAvail) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String body = object.body;
    if (body != null) {
      jsonGenerator.writeStringField("body", body);
    }
    String code = object.code;
    if (code != null) {
      jsonGenerator.writeStringField("code", code);
    }
    String conversationCode = object.conversationCode;
    if (conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", conversationCode);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeBooleanField("deleted", object.deleted);
    String deliveredTime = object.deliveredTime;
    if (deliveredTime != null) {
      jsonGenerator.writeStringField("deliveredTime", deliveredTime);
    }
    if (object.from != null) {
      jsonGenerator.writeFieldName("from");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(object.from, jsonGenerator, true);
    }
    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN_MEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
    }
    // Written with writeStartAndEnd true, so the parent message appears as a complete nested
    // object under the parentChat key.
    if (object.parentChat != null) {
      jsonGenerator.writeFieldName("parentChat");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_CHATDETAIL_GETGOODMDCHATDETAILRESPONSE_CHATSBEAN__JSONOBJECTMAPPER.serialize(object.parentChat, jsonGenerator, true);
    }
    String reactActionType = object.reactActionType;
    if (reactActionType != null) {
      jsonGenerator.writeStringField("reactActionType", reactActionType);
    }
    jsonGenerator.writeBooleanField("read", object.read);
    String readTime = object.readTime;
    if (readTime != null) {
      jsonGenerator.writeStringField("readTime", readTime);
    }
    if (object.survey != null) {
      jsonGenerator.writeFieldName("survey");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_SURVEYRESPONSE_SURVEY__JSONOBJECTMAPPER.serialize(object.survey, jsonGenerator, true);
    }
    if (object.to != null) {
      jsonGenerator.writeFieldName("to");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GOODMDCHATUSER__JSONOBJECTMAPPER.serialize(object.to, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
