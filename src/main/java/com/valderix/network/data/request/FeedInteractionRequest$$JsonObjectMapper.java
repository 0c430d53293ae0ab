/*
 * Converts FeedInteractionRequest objects to and from JSON through Jackson streaming tokens,
 * following LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands
 * each value to parseField. parseField fills the matching public field and passes any other key to
 * the BaseServiceRequest mapper. serialize writes this class's fields and then lets the same base
 * mapper append its fields into the same object. The keywords mapper handles each element of the
 * keywords array in both directions, and output key order is fixed by serialize, not by the input.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedInteractionRequest$$JsonObjectMapper extends JsonMapper<FeedInteractionRequest> {
  /**
   * Looked up once when the class loads and shared by every call; the last branch of parseField
   * and the end of serialize both use it, so inherited fields live in the same JSON object.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  /**
   * Handles one Keywords element at a time inside the array loops of parseField and serialize.
   */
  private static final JsonMapper<CreatePostRequest.Keywords> keywordsMapper = LoganSquare.mapperFor(CreatePostRequest.Keywords.class);

  @Override
  public FeedInteractionRequest parse(JsonParser jsonParser) throws IOException {
    FeedInteractionRequest instance = new FeedInteractionRequest();
    // A parser that has not been advanced yet sits on no token, so step onto the first one before
    // the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as null, an array or a string, is skipped whole and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME; the nextToken below moves onto the value, which is where
    // parseField expects the parser to be.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a START_OBJECT or START_ARRAY unread, for example a nested value under
      // a key nothing consumed, this jumps to its matching end so the loop resumes at the next
      // key; on scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeedInteractionRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively; getValueAsString(null) gives null for JSON null,
    // and numbers or booleans come back as their text.
    if ("comment".equals(fieldName)) {
      instance.comment = jsonParser.getValueAsString(null);
    } else if ("commentCode".equals(fieldName)) {
      instance.commentCode = jsonParser.getValueAsString(null);
    } else if ("commentRequestType".equals(fieldName)) {
      instance.commentRequestType = jsonParser.getValueAsString(null);
    } else if ("interactionType".equals(fieldName)) {
      instance.interactionType = jsonParser.getValueAsString(null);
    } else if ("itype".equals(fieldName)) {
      instance.itype = jsonParser.getValueAsString(null);
    } else if ("keywords".equals(fieldName)) {
      // A JSON null or any non-array value clears keywords to null, replacing the empty list the
      // field starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CreatePostRequest.Keywords> keywords = new ArrayList<CreatePostRequest.Keywords>();
        // keywordsMapper.parse consumes each element through its end; a non-object element yields
        // null and is still added, so [{...},null] gives a list of size 2.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CreatePostRequest.Keywords keyword = keywordsMapper.parse(jsonParser);
          keywords.add(keyword);
        }
        instance.keywords = keywords;
      } else {
        instance.keywords = null;
      }
    } else if ("mediaSource".equals(fieldName)) {
      instance.mediaSource = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("optionIndex".equals(fieldName)) {
      // getValueAsInt gives 0 when the value can't be read as an int, e.g. null or "abc", while
      // "7" gives 7.
      instance.optionIndex = jsonParser.getValueAsInt();
    } else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else if ("reply".equals(fieldName)) {
      instance.reply = jsonParser.getValueAsString(null);
    } else if ("replyCode".equals(fieldName)) {
      instance.replyCode = jsonParser.getValueAsString(null);
    } else if ("replyRequestType".equals(fieldName)) {
      instance.replyRequestType = jsonParser.getValueAsString(null);
    } else if ("sharedContent".equals(fieldName)) {
      instance.sharedContent = jsonParser.getValueAsString(null);
    } else if ("taggedUsers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> taggedUsers = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String tag = jsonParser.getValueAsString(null);
          taggedUsers.add(tag);
        }
        instance.taggedUsers = taggedUsers;
      } else {
        instance.taggedUsers = null;
      }
    } else if ("trackerCode".equals(fieldName)) {
      // The JSON key trackerCode fills the Java field trackCode, and serialize writes it back
      // under trackerCode.
      instance.trackCode = jsonParser.getValueAsString(null);
    } else if ("undo".equals(fieldName)) {
      // getValueAsBoolean gives false for null and unreadable values.
      instance.undo = jsonParser.getValueAsBoolean();
    } else {
      // Every key not matched above, including unknown ones, goes to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FeedInteractionRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False when the object is written inside an enclosing one, as in the base mapper call below,
    // so braces are opened only once.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null, so a round trip keeps them null.
    if  (object.comment != null) {
      jsonGenerator.writeStringField("comment", object.comment);
    }
    if  (object.commentCode != null) {
      jsonGenerator.writeStringField("commentCode", object.commentCode);
    }
    if  (object.commentRequestType != null) {
      jsonGenerator.writeStringField("commentRequestType", object.commentRequestType);
    }
    if  (object.interactionType != null) {
      jsonGenerator.writeStringField("interactionType", object.interactionType);
    }
    if  (object.itype != null) {
      jsonGenerator.writeStringField("itype", object.itype);
    }
    List<CreatePostRequest.Keywords> lslistKeywordss = object.keywords;
    // A null list leaves out the key entirely; an empty list writes "keywords":[].
    if (lslistKeywordss != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      for (CreatePostRequest.Keywords lslistKeywordssElement : lslistKeywordss) {
        // Null elements are dropped, so [a,null,b] is written as a two-element array.
        if (lslistKeywordssElement != null) {
          keywordsMapper.serialize(lslistKeywordssElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if  (object.mediaSource != null) {
      jsonGenerator.writeStringField("mediaSource", object.mediaSource);
    }
    if  (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    // Primitive fields are always written, so optionIndex appears as 0 and undo as false even if
    // never set.
    jsonGenerator.writeNumberField("optionIndex", object.optionIndex);
    if  (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    if  (object.reply != null) {
      jsonGenerator.writeStringField("reply", object.reply);
    }
    if  (object.replyCode != null) {
      jsonGenerator.writeStringField("replyCode", object.replyCode);
    }
    if  (object.replyRequestType != null) {
      jsonGenerator.writeStringField("replyRequestType", object.replyRequestType);
    }
    if  (object.sharedContent != null) {
      jsonGenerator.writeStringField("sharedContent", object.sharedContent);
    }
    List<String> liststaggedUserss = object.taggedUsers;
    if (liststaggedUserss != null) {
      jsonGenerator.writeFieldName("taggedUsers");
      jsonGenerator.writeStartArray();
      for (String liststaggedUserssElement : liststaggedUserss) {
        if (liststaggedUserssElement != null) {
          jsonGenerator.writeString(liststaggedUserssElement);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if  (object.trackCode != null) {
      jsonGenerator.writeStringField("trackerCode", object.trackCode);
    }
    jsonGenerator.writeBooleanField("undo", object.undo);
    // Base fields go after this class's fields and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
