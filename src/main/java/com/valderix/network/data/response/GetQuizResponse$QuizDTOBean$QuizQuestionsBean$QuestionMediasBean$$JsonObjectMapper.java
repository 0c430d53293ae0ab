/*
 * Maps each element of a quiz question's questionMedias array to and from
 * GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean. The question mapper calls
 * parse once per array element and calls serialize with writeStartAndEnd true for each non-null
 * element. Strings are read with getValueAsString, and created, duration and updated go through a
 * generic Object mapper. Null fields are left out when writing.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$QuestionMediasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> {
  /**
   * Generic mapper for the untyped fields, looked up once and shared by every call.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean object = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean();
    // A parser that has not been advanced has no current token, so move to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array element that is not an object, such as null, is skipped and comes back as null,
    // which the caller still adds to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After parseField, skipChildren consumes any nested value of an unrecognised field so the
    // loop stays on field boundaries.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean object, String fieldName, JsonParser jsonParser) throws IOException {
    // Field names must match exactly. Anything else is ignored here and skipped by the loop in
    // parse.
    if ("created".equals(fieldName)) {
      object.created = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("duration".equals(fieldName)) {
      object.duration = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("mediaUrl".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or a structured value, and the text of a
      // number or boolean.
      object.mediaUrl = jsonParser.getValueAsString(null);
    }
    else if ("mimeType".equals(fieldName)) {
      object.mimeType = jsonParser.getValueAsString(null);
    }
    else if ("source".equals(fieldName)) {
      object.source = jsonParser.getValueAsString(null);
    }
    else if ("text".equals(fieldName)) {
      object.text = jsonParser.getValueAsString(null);
    }
    else if ("thumbnailUrl".equals(fieldName)) {
      object.thumbnailUrl = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      object.type = jsonParser.getValueAsString(null);
    }
    else if ("updated".equals(fieldName)) {
      // updated, like created and duration, keeps whatever value the generic mapper produced.
      object.updated = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller is responsible for opening and closing the enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Object created = object.created;
    // Only non-null fields are written, so a field that was missing or null in the input stays
    // absent in the output.
    if (created != null) {
      jsonGenerator.writeFieldName("created");
      OBJECT__JSONOBJECTMAPPER.serialize(created, jsonGenerator, true);
    }

    Object duration = object.duration;
    if (duration != null) {
      jsonGenerator.writeFieldName("duration");
      OBJECT__JSONOBJECTMAPPER.serialize(duration, jsonGenerator, true);
    }

    String mediaUrl = object.mediaUrl;
    if (mediaUrl != null) {
      jsonGenerator.writeStringField("mediaUrl", mediaUrl);
    }

    String mimeType = object.mimeType;
    if (mimeType != null) {
      jsonGenerator.writeStringField("mimeType", mimeType);
    }

    String source = object.source;
    if (source != null) {
      jsonGenerator.writeStringField("source", source);
    }

    String text = object.text;
    if (text != null) {
      jsonGenerator.writeStringField("text", text);
    }

    String thumbnailUrl = object.thumbnailUrl;
    if (thumbnailUrl != null) {
      jsonGenerator.writeStringField("thumbnailUrl", thumbnailUrl);
    }

    String type = object.type;
    if (type != null) {
      jsonGenerator.writeStringField("type", type);
    }

    Object updated = object.updated;
    if (updated != null) {
      jsonGenerator.writeFieldName("updated");
      // The generic mapper writes the value in whatever JSON form its Java type maps to.
      OBJECT__JSONOBJECTMAPPER.serialize(updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
