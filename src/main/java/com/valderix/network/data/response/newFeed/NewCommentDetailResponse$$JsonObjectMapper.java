/*
 * Converts NewCommentDetailResponse to and from JSON under the LoganSquare JsonMapper contract.
 * parse walks the fields of the top-level object and hands each name and value to parseField.
 * parseField fills the matching property through the shared child mappers: CommentBean, DataBean
 * and StatusBean each have their own mapper, and sid and trackerCode use the generic Object
 * mapper. serialize writes the same five keys back and leaves out any that are null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;

public final class NewCommentDetailResponse$$JsonObjectMapper extends JsonMapper<NewCommentDetailResponse> {
  /**
   * Child mappers are fetched from LoganSquare once, when the class initialises, and every parse
   * or serialize call reuses them.
   */
  private static final JsonMapper<CommentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentBean.class);
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

  @Override
  public NewCommentDetailResponse parse(JsonParser jsonParser) throws IOException {
    NewCommentDetailResponse instance = new NewCommentDetailResponse();
    // A fresh parser has no current token yet, so it is advanced once to reach the first token. A
    // parser already positioned on the object, as when this mapper is used for a nested value, is
    // left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as an array or a scalar, is skipped entirely and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and dispatches it; the loop stops at the
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a field whose value is an object or array, this steps over that
      // whole value so the loop lands on the next field name. After handled values the parser sits
      // on a scalar or an end token, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewCommentDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names match exactly and case-sensitively. Unknown names assign nothing, and a repeated key
    // overwrites the earlier value.
    if ("comment".equals(fieldName)) {
      instance.comment = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      // sid and trackerCode are typed as Object, so the generic mapper decides the Java form of
      // whatever JSON value appears.
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("trackerCode".equals(fieldName)) {
      instance.trackerCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(NewCommentDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened; child
    // mappers always get true, so they write their own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so the keys missing from a partly
    // filled response stay missing.
    if (object.comment != null) {
      jsonGenerator.writeFieldName("comment");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(object.comment, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.sid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.trackerCode != null) {
      jsonGenerator.writeFieldName("trackerCode");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.trackerCode, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
