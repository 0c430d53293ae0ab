/*
 * Converts a NewPostCommentsResponse to and from JSON with a streaming Jackson parser and
 * generator. parse checks that the input starts an object, then walks its fields in turn, handing
 * each name and value to parseField, which fills the matching public field and passes nested
 * values to the mappers held in static constants. serialize writes each non-null field in a fixed
 * order through the same mappers, so unset fields are left out of the output.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewPostCommentsResponse$$JsonObjectMapper extends JsonMapper<NewPostCommentsResponse> {
  /**
   * These mappers are looked up once when the class loads and are reused by every parse and
   * serialize call.
   */
  private static final JsonMapper<CommentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentBean.class);
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

  @Override
  public NewPostCommentsResponse parse(JsonParser jsonParser) throws IOException {
    NewPostCommentsResponse instance = new NewPostCommentsResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root value other than an object, such as an array or a JSON null, is skipped and null is
    // returned instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the start of an unread object or array, for example
      // under an unknown key; skipChildren jumps past it so the next step lands on a field name or
      // the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewPostCommentsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      // The list is rebuilt from scratch, and a non-array value such as JSON null clears the
      // field. Entries that parse to null stay, so [{...}, null] gives two entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommentBean> collection1 = new ArrayList<CommentBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CommentBean value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.comments = collection1;
      } else {
        instance.comments = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(NewPostCommentsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it opens and closes itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CommentBean> lslocalcomments = object.comments;
    if (lslocalcomments != null) {
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeStartArray();
      for (CommentBean element1 : lslocalcomments) {
        // Null entries are dropped, so a list read from [{...}, null] is written back with one
        // element.
        if (element1 != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    Object sid = object.sid;
    if (sid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
