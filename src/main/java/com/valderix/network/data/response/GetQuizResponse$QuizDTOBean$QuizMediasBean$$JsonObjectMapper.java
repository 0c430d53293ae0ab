/*
 * Converts one quiz media entry between JSON and a GetQuizResponse.QuizDTOBean.QuizMediasBean. The
 * quiz mapper calls parse for each element of the quizMedias array and serialize for each non-null
 * list entry; parse loops over field names and delegates each to parseField. Six fields are read
 * as text, while created, duration and updated go through LoganSquare's mapper for Object, so
 * their JSON shape is not fixed here.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizMediasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizMediasBean> {
  /**
   * Resolved once at class load and shared by all calls; it handles created, duration and updated.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizMediasBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizMediasBean instance = new GetQuizResponse.QuizDTOBean.QuizMediasBean();
    // Steps onto the first token when the parser has not yet been advanced, so this works on its
    // own and inside the quiz mapper's array loop, where the parser already sits on the element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any element that is not an object yields null, after skipChildren passes over an array if
    // one appears.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unrecognised field whose value is an object or array, so the next
      // pass lands on a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizMediasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      // Stored as whatever value the Object mapper produces; no timestamp or number conversion
      // happens in this class.
      instance.created = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("duration".equals(fieldName)) {
      instance.duration = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("mediaUrl".equals(fieldName)) {
      // Scalar values become text, while JSON null, objects and arrays give null.
      instance.mediaUrl = jsonParser.getValueAsString(null);
    }
    else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    }
    else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    }
    else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
    else if ("thumbnailUrl".equals(fieldName)) {
      instance.thumbnailUrl = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("updated".equals(fieldName)) {
      instance.updated = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizMediasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written and the caller owns the braces; the
    // quiz mapper always passes true.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every field is optional on output: a null field leaves its key out entirely.
    if (object.created != null) {
      jsonGenerator.writeFieldName("created");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.created, jsonGenerator, true);
    }
    if (object.duration != null) {
      jsonGenerator.writeFieldName("duration");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.duration, jsonGenerator, true);
    }
    if (object.mediaUrl != null) {
      jsonGenerator.writeStringField("mediaUrl", object.mediaUrl);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (object.thumbnailUrl != null) {
      jsonGenerator.writeStringField("thumbnailUrl", object.thumbnailUrl);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.updated != null) {
      jsonGenerator.writeFieldName("updated");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
