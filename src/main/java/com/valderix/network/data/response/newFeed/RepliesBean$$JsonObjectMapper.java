/*
 * Converts between JSON objects and RepliesBean. parse requires an object and hands each field to
 * parseField, which reads scalars directly and delegates nested objects to shared LoganSquare
 * mappers for LikedInteractionsBean, PostMediaBean and UserInfoBean. Unknown fields are skipped.
 * serialize writes the known fields back. It leaves out null references but always writes the
 * primitive anonymous, likeCount and liked.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RepliesBean$$JsonObjectMapper extends JsonMapper<RepliesBean> {

  /**
   * These three mappers are resolved once when the class loads and are used for both reading and
   * writing nested values.
   */
  private static final JsonMapper<LikedInteractionsBean> LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(LikedInteractionsBean.class);

  private static final JsonMapper<PostMediaBean> POSTMEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PostMediaBean.class);

  private static final JsonMapper<UserInfoBean> USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

  @Override
  public RepliesBean parse(JsonParser jsonParser) throws IOException {
    RepliesBean instance = new RepliesBean();
    // A fresh parser has no current token yet, so it is advanced once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input, including a JSON null, gives null; skipChildren consumes an array so the
    // stream stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array left unread by parseField, mainly values of unrecognised
      // fields.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RepliesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("anonymous".equals(fieldName)) {
      instance.anonymous = jsonParser.getValueAsBoolean();
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("commentType".equals(fieldName)) {
      instance.commentType = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsString(null);
    } else if ("likeCount".equals(fieldName)) {
      // getValueAsInt yields 0 for null or non-numeric text, so "likeCount": null and "likeCount":
      // "abc" both give 0.
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked".equals(fieldName)) {
      instance.liked = jsonParser.getValueAsBoolean();
    } else if ("likedInteractions".equals(fieldName)) {
      // Only a JSON array builds a list, so [] gives an empty list, while null or any other value
      // gives a null field.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<LikedInteractionsBean> collection14 = new ArrayList<LikedInteractionsBean>();
        // Each iteration leaves the parser on the element's first token; a null element makes the
        // nested parse return null, and that null is still added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          LikedInteractionsBean _item;

          _item = LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          collection14.add(_item);
        }
        instance.likedInteractions = collection14;
      } else {
        instance.likedInteractions = null;
      }
    } else if ("media".equals(fieldName)) {
      // The nested mapper returns null for a JSON null, and that null is assigned here.
      instance.media = POSTMEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("richComment".equals(fieldName)) {
      instance.richComment = jsonParser.getValueAsString(null);
    } else if ("updated".equals(fieldName)) {
      instance.updated = jsonParser.getValueAsString(null);
    } else if ("userInfo".equals(fieldName)) {
      instance.userInfo = USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(RepliesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

      jsonGenerator.writeBooleanField("anonymous", object.anonymous);

    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }

    if (object.commentType != null) {
      jsonGenerator.writeStringField("commentType", object.commentType);
    }

    if (object.created != null) {
      jsonGenerator.writeStringField("created", object.created);
    }

      // Written even when the JSON had no likeCount, so a missing count goes out as 0.
      jsonGenerator.writeNumberField("likeCount", object.likeCount);

      jsonGenerator.writeBooleanField("liked", object.liked);

    List<LikedInteractionsBean> likedInteractions = object.likedInteractions;
    if (likedInteractions != null) {
      jsonGenerator.writeFieldName("likedInteractions");
      jsonGenerator.writeStartArray();

      for (LikedInteractionsBean element : likedInteractions) {
        // Null entries are dropped on output, so a parsed list [a, null, b] is written back as two
        // objects.
        if (element != null) {
          LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }

      }

      jsonGenerator.writeEndArray();
    }

    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      POSTMEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
    }

    if (object.richComment != null) {
      jsonGenerator.writeStringField("richComment", object.richComment);
    }

    if (object.updated != null) {
      jsonGenerator.writeStringField("updated", object.updated);
    }

    if (object.userInfo != null) {
      jsonGenerator.writeFieldName("userInfo");
      USERINFOBEAN__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
