/*
 * Reads and writes GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean objects for
 * LoganSquare. parse accepts only a JSON object, returning null for anything else, and passes each
 * field's value to parseField. optionMedia goes to the OptionMediaBean mapper held in a static
 * field. serialize writes index and isAnswer every time but leaves out the other fields when they
 * are null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$OptionsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> {
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean> OPTIONMEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean object = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, for example a null entry inside the parent's options array, is skipped and
    // returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Discards the unread part of an object or array value belonging to an unrecognised field.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("assessmentTypes".equals(fieldName)) {
      object.assessmentTypes = jsonParser.getValueAsString(null);
    }
    else if ("index".equals(fieldName)) {
      // getValueAsInt yields 0 when the value is null or cannot be read as a number.
      object.index = jsonParser.getValueAsInt();
    }
    else if ("isAnswer".equals(fieldName)) {
      // getValueAsBoolean yields false for a null or unreadable value, so that case looks the same
      // as an explicit false.
      object.isAnswer = jsonParser.getValueAsBoolean();
    }
    else if ("optionMedia".equals(fieldName)) {
      // A non-object value here, including null, sets optionMedia to null.
      object.optionMedia = OPTIONMEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("text".equals(fieldName)) {
      object.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String assessmentTypes = object.assessmentTypes;
    if (assessmentTypes != null) {
      jsonGenerator.writeStringField("assessmentTypes", assessmentTypes);
    }

    // index and isAnswer have no null check, so they are written even when the parsed JSON lacked
    // them.
    jsonGenerator.writeNumberField("index", object.index);

    jsonGenerator.writeBooleanField("isAnswer", object.isAnswer);

    if (object.optionMedia != null) {
      jsonGenerator.writeFieldName("optionMedia");
      // Called with true so the nested media gets its own braces after the field name.
      OPTIONMEDIABEAN__JSONOBJECTMAPPER.serialize(object.optionMedia, jsonGenerator, true);
    }

    String text = object.text;
    if (text != null) {
      jsonGenerator.writeStringField("text", text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
