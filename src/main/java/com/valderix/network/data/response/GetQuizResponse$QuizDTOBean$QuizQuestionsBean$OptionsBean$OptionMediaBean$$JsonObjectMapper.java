/*
 * Maps the optionMedia object of a quiz answer option to and from
 * GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean. parse reads the
 * string fields with getValueAsString and hands created, duration and updated to a generic Object
 * mapper, so those values are stored without a fixed type. serialize writes each field in a fixed
 * order, only when it is non-null. The OptionsBean mapper calls it with writeStartAndEnd true.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$OptionsBean$OptionMediaBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean> {
  /**
   * One generic mapper shared by the three untyped fields, looked up once when the class is
   * initialised.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean object = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean();
    // Step onto the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null for optionMedia, yields null instead of an empty
    // bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads name, value, dispatch, then skipChildren, so an ignored nested value is consumed
    // before the next field name is read.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean object, String fieldName, JsonParser jsonParser) throws IOException {
    // Matching is case-sensitive. Names not listed here are ignored, and the loop in parse skips
    // their values.
    if ("created".equals(fieldName)) {
      object.created = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("duration".equals(fieldName)) {
      object.duration = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("mediaUrl".equals(fieldName)) {
      // A JSON null gives null, while numbers and booleans are kept as their text.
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
      object.updated = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Object created = object.created;
    // A field that was null, or parsed from JSON null, is omitted on output rather than written as
    // null.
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
      OBJECT__JSONOBJECTMAPPER.serialize(updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
