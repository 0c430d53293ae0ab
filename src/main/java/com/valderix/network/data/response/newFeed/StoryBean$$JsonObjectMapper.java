/*
 * Converts StoryBean objects to and from JSON as a LoganSquare JsonMapper built on Jackson's
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField matches the key and either reads a scalar directly or delegates to the
 * cached mapper for the nested type; keys it does not match are dropped. serialize writes the
 * fields back in a fixed order, always emitting primitives and emitting reference fields only when
 * they are non-null. The StoryBean mapper is reused for parentPost, so nested stories recurse
 * through the same code.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.NewSwanContentResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoryBean$$JsonObjectMapper extends JsonMapper<StoryBean> {
  /**
   * Mappers for the nested types are looked up once from LoganSquare when this class initialises
   * and are shared by every parse and serialize call. The StoryBean entry is this mapper's own
   * type and is used for parentPost.
   */
  private static final JsonMapper<ExternalContentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_EXTERNALCONTENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExternalContentBean.class);
  private static final JsonMapper<PollIfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POLLIFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PollIfoBean.class);
  private static final JsonMapper<StoryBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryBean.class);
  private static final JsonMapper<PostMediaBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PostMediaBean.class);
  private static final JsonMapper<PYMK> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_PYMK__JSONOBJECTMAPPER = LoganSquare.mapperFor(PYMK.class);
  private static final JsonMapper<CommentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentBean.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<UserInfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

  @Override
  public StoryBean parse(JsonParser jsonParser) throws IOException {
    StoryBean instance = new StoryBean();
    // On a fresh parser no token has been read yet, so it advances to the first one. When called
    // for a nested value, the parser already sits on that value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including JSON null or an array, is skipped whole and yields
    // null. A caller that stores the result in a field therefore gets null there.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each iteration starts on a FIELD_NAME token. The name has to be read before advancing,
    // because after nextToken the current token is the value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, such as an unmatched key whose
      // value is {...}, this skips to its end so the next nextToken lands on the following key.
      // For scalars and fully consumed values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StoryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alreadyLiked".equals(fieldName)) {
      instance.alreadyLiked = jsonParser.getValueAsBoolean();
    }
    else if ("anonymous".equals(fieldName)) {
      instance.anonymous = jsonParser.getValueAsBoolean();
    }
    else if ("clickURL".equals(fieldName)) {
      instance.clickURL = jsonParser.getValueAsString(null);
    }
    else if ("commentCount".equals(fieldName)) {
      instance.commentCount = jsonParser.getValueAsInt();
    }
    else if ("easyComments".equals(fieldName)) {
      // A JSON array becomes a new list in element order, and any other value, null included, sets
      // the field to null. For ["a", null] the list is ["a", null], because getValueAsString(null)
      // returns its default for a null token.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection153 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item153 = jsonParser.getValueAsString(null);
          collection153.add(item153);
        }
        instance.easyComments = collection153;
      } else {
        instance.easyComments = null;
      }
    }
    else if ("externalContent".equals(fieldName)) {
      instance.externalContent = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_EXTERNALCONTENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("externalLinkPresent".equals(fieldName)) {
      instance.externalLinkPresent = jsonParser.getValueAsBoolean();
    }
    else if ("keywordIdToKeyword".equals(fieldName)) {
      // An object becomes a new HashMap, and any other value sets the field to null, replacing the
      // empty map the bean starts with. For {"7":"java","9":null} the map holds 7 to java and 9 to
      // null. A repeated key keeps its last value.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> map37 = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT)
        {
            // Here the current token is a FIELD_NAME, so getText returns the key, and nextToken
            // then moves onto its value.
            String key37 = jsonParser.getText();
            jsonParser.nextToken();
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
            {
                map37.put(key37, null);
            }
            else
            {
                String value37 = jsonParser.getValueAsString(null);
                map37.put(key37, value37);
            }
        }
        instance.keywordIdToKeyword = map37;
      } else {
        instance.keywordIdToKeyword = null;
      }
    }
    else if ("likeCount".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    }
    else if ("liveDate".equals(fieldName)) {
      instance.liveDate = jsonParser.getValueAsString(null);
    }
    else if ("parentPost".equals(fieldName)) {
      // The nested story is parsed recursively by this same mapper, one call level per level of
      // nesting.
      instance.parentPost = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("pollInfo".equals(fieldName)) {
      instance.pollInfo = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POLLIFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    }
    else if ("postMedia".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PostMediaBean> collection192 = new ArrayList<PostMediaBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the nested mapper. An element that is not an object comes
          // back as null and is still added, so list positions stay aligned with the JSON array.
          PostMediaBean item192 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection192.add(item192);
        }
        instance.postMedia = collection192;
      } else {
        instance.postMedia = null;
      }
    }
    else if ("postThumbnailUrl".equals(fieldName)) {
      instance.postThumbnailUrl = jsonParser.getValueAsString(null);
    }
    else if ("postType".equals(fieldName)) {
      instance.postType = jsonParser.getValueAsString(null);
    }
    else if ("postedBy".equals(fieldName)) {
      instance.postedBy = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("pymk".equals(fieldName)) {
      instance.pymk = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_PYMK__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("replyCount".equals(fieldName)) {
      instance.replyCount = jsonParser.getValueAsInt();
    }
    else if ("richText".equals(fieldName)) {
      instance.richText = jsonParser.getValueAsString(null);
    }
    else if ("selectiveComments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommentBean> collection286 = new ArrayList<CommentBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CommentBean item286 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection286.add(item286);
        }
        instance.selectiveComments = collection286;
      } else {
        instance.selectiveComments = null;
      }
    }
    else if ("sharedCount".equals(fieldName)) {
      instance.sharedCount = jsonParser.getValueAsInt();
    }
    else if ("showCommentBox".equals(fieldName)) {
      instance.showCommentBox = jsonParser.getValueAsBoolean();
    }
    else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    }
    else if ("sourceUrl".equals(fieldName)) {
      instance.sourceUrl = jsonParser.getValueAsString(null);
    }
    else if ("swanResponse".equals(fieldName)) {
      // The JSON key swanResponse is read into swanContentBean.
      instance.swanContentBean = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("swanResponse".equals(fieldName)) {
      instance.swanResponse = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("views".equals(fieldName)) {
      instance.views = jsonParser.getValueAsInt();
    }
    else if ("voteCount".equals(fieldName)) {
      instance.voteCount = jsonParser.getValueAsInt();
    }
    else if ("voted".equals(fieldName)) {
      instance.voted = jsonParser.getValueAsBoolean();
    }
    else if ("webinarOn".equals(fieldName)) {
      // Read as a long, so values above 2147483647 keep their full magnitude instead of being
      // limited to the int range.
      instance.webinarOn = jsonParser.getValueAsLong();
    }
    else if ("webinarTitle".equals(fieldName)) {
      instance.webinarTitle = jsonParser.getValueAsString(null);
    }
    else if ("webinarUrl".equals(fieldName)) {
      instance.webinarUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(StoryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller owns the enclosing braces and only the fields are written here.
    // Nested mappers are always called with true, so each nested bean gets its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written unconditionally, so a default 0 or false still appears in the
    // output. String and object fields are written only when non-null, so a null field is absent
    // rather than written as JSON null.
    jsonGenerator.writeBooleanField("alreadyLiked", object.alreadyLiked);
    jsonGenerator.writeBooleanField("anonymous", object.anonymous);
    if (object.clickURL != null) {
      jsonGenerator.writeStringField("clickURL", object.clickURL);
    }
    jsonGenerator.writeNumberField("commentCount", object.commentCount);
    // Null elements are skipped, so a list ["a", null] is written as ["a"] and the null is lost on
    // a round trip. An empty list still writes [].
    List<String> lslist153 = object.easyComments;
    if (lslist153 != null) {
      jsonGenerator.writeFieldName("easyComments");
      jsonGenerator.writeStartArray();
      for (String lslistitem153 : lslist153) {
        if (lslistitem153 != null) {
          jsonGenerator.writeString(lslistitem153);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.externalContent != null) {
      jsonGenerator.writeFieldName("externalContent");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_EXTERNALCONTENTBEAN__JSONOBJECTMAPPER.serialize(object.externalContent, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("externalLinkPresent", object.externalLinkPresent);
    // Unlike list elements, null map values are written as JSON null, so the parse branch restores
    // them as null entries.
    Map<String, String> lmap37 = object.keywordIdToKeyword;
    if (lmap37 != null) {
      jsonGenerator.writeFieldName("keywordIdToKeyword");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, String> entry37 : lmap37.entrySet()) {
        jsonGenerator.writeFieldName(entry37.getKey().toString());
        if (entry37.getValue() != null) {
          jsonGenerator.writeString(entry37.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeNumberField("likeCount", object.likeCount);
    if (object.liveDate != null) {
      jsonGenerator.writeStringField("liveDate", object.liveDate);
    }
    // parentPost goes through this same mapper, so the parent chain must end, or serialization
    // recurses without limit.
    if (object.parentPost != null) {
      jsonGenerator.writeFieldName("parentPost");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.serialize(object.parentPost, jsonGenerator, true);
    }
    if (object.pollInfo != null) {
      jsonGenerator.writeFieldName("pollInfo");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POLLIFOBEAN__JSONOBJECTMAPPER.serialize(object.pollInfo, jsonGenerator, true);
    }
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    List<PostMediaBean> lslist192 = object.postMedia;
    if (lslist192 != null) {
      jsonGenerator.writeFieldName("postMedia");
      jsonGenerator.writeStartArray();
      for (PostMediaBean lslistitem192 : lslist192) {
        if (lslistitem192 != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER.serialize(lslistitem192, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.postThumbnailUrl != null) {
      jsonGenerator.writeStringField("postThumbnailUrl", object.postThumbnailUrl);
    }
    if (object.postType != null) {
      jsonGenerator.writeStringField("postType", object.postType);
    }
    if (object.postedBy != null) {
      jsonGenerator.writeFieldName("postedBy");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.serialize(object.postedBy, jsonGenerator, true);
    }
    if (object.pymk != null) {
      jsonGenerator.writeFieldName("pymk");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_PYMK__JSONOBJECTMAPPER.serialize(object.pymk, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("replyCount", object.replyCount);
    if (object.richText != null) {
      jsonGenerator.writeStringField("richText", object.richText);
    }
    List<CommentBean> lslist286 = object.selectiveComments;
    if (lslist286 != null) {
      jsonGenerator.writeFieldName("selectiveComments");
      jsonGenerator.writeStartArray();
      for (CommentBean lslistitem286 : lslist286) {
        if (lslistitem286 != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(lslistitem286, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("sharedCount", object.sharedCount);
    jsonGenerator.writeBooleanField("showCommentBox", object.showCommentBox);
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.sourceUrl != null) {
      jsonGenerator.writeStringField("sourceUrl", object.sourceUrl);
    }
    // swanContentBean is written under the key swanResponse, the same key parseField reads it
    // from.
    if (object.swanContentBean != null) {
      jsonGenerator.writeFieldName("swanResponse");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN__JSONOBJECTMAPPER.serialize(object.swanContentBean, jsonGenerator, true);
    }

    Object value = object.swanResponse;
      if (value != null) {
        COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(value, jsonGenerator, true);
      }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("views", object.views);
    jsonGenerator.writeNumberField("voteCount", object.voteCount);
    jsonGenerator.writeBooleanField("voted", object.voted);
    jsonGenerator.writeNumberField("webinarOn", object.webinarOn);
    if (object.webinarTitle != null) {
      jsonGenerator.writeStringField("webinarTitle", object.webinarTitle);
    }
    if (object.webinarUrl != null) {
      jsonGenerator.writeStringField("webinarUrl", object.webinarUrl);
    }
    // The object is closed only if this call opened it, which keeps start and end markers balanced
    // for nested calls.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
