/*
 * Converts between JSON objects and GetQuizResponse.QuizDTOBean.QuizQuestionsBean instances using
 * the LoganSquare JsonMapper contract over Jackson streaming tokens. parse checks that the parser
 * is on an object start. It then hands each field's value to parseField, which fills the matching
 * public field and passes options and questionMedias elements to the nested mappers held in static
 * fields. serialize writes the same field names back and leaves out null fields and null list
 * elements, so a parse-then-serialize round trip can drop entries.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> {
  /**
   * Child mappers are looked up once when the class loads and are reused for every element and
   * every call.
   */
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> OPTIONS_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.class);

  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> QUESTIONMEDIASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean.class);

  /**
   * Generic mapper for skipAllowed, whose JSON value is stored without a fixed Java type.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean object = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean();
    // A fresh parser has no current token yet, so step onto the first one. When a parent mapper
    // calls this, the parser is already on this object's start token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, is skipped and yields null
    // rather than an empty bean. skipChildren also consumes a whole array here.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves to its value and lets parseField consume it.
    // skipChildren then discards the rest of any object or array value that parseField ignored, so
    // the next nextToken lands on a field name or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean object, String fieldName, JsonParser jsonParser) throws IOException {
    // Field names are matched case-sensitively. Unknown names fall through every branch, and the
    // caller's loop skips their values.
    if ("answerOptions".equals(fieldName)) {
      // Only an array fills the list; any other value, including null, sets it to null. For
      // example [1, null, "3"] becomes [1, null, 3], and an element that cannot be read as an int
      // becomes 0.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        object.answerOptions = collection;
      } else {
        object.answerOptions = null;
      }
    }
    else if ("options".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> collection = new ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper returns null for a non-object element such as null, and that null
          // is still added to the list.
          GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean item = OPTIONS_BEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        object.options = collection;
      } else {
        object.options = null;
      }
    }
    else if ("questionMedias".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> collection = new ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean item = QUESTIONMEDIASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        object.questionMedias = collection;
      } else {
        object.questionMedias = null;
      }
    }
    else if ("questionType".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, object or array, and the text form of
      // other scalars.
      object.questionType = jsonParser.getValueAsString(null);
    }
    else if ("skipAllowed".equals(fieldName)) {
      object.skipAllowed = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("tip".equals(fieldName)) {
      object.tip = jsonParser.getValueAsString(null);
    }
    else if ("title".equals(fieldName)) {
      object.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Integer> lslistanswerOptions = object.answerOptions;
    if (lslistanswerOptions != null) {
      jsonGenerator.writeFieldName("answerOptions");
      jsonGenerator.writeStartArray();

      // Null elements are skipped, so a list parsed as [1, null, 3] is written back as [1, 3]. An
      // empty list still writes [].
      for (Integer answerOptions : lslistanswerOptions) {
        if (answerOptions != null) {
          jsonGenerator.writeNumber(answerOptions.intValue());
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> lslistoptions = object.options;
    if (lslistoptions != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();

      for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean options : lslistoptions) {
        if (options != null) {
          OPTIONS_BEAN__JSONOBJECTMAPPER.serialize(options, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> lslistquestionMedias = object.questionMedias;
    if (lslistquestionMedias != null) {
      jsonGenerator.writeFieldName("questionMedias");
      jsonGenerator.writeStartArray();

      for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean questionMedias : lslistquestionMedias) {
        if (questionMedias != null) {
          QUESTIONMEDIASBEAN__JSONOBJECTMAPPER.serialize(questionMedias, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    String questionType = object.questionType;
    if (questionType != null) {
      jsonGenerator.writeStringField("questionType", questionType);
    }

    Object skipAllowed = object.skipAllowed;
    // Null fields are left out entirely rather than written as JSON null.
    if (skipAllowed != null) {
      jsonGenerator.writeFieldName("skipAllowed");
      OBJECT__JSONOBJECTMAPPER.serialize(skipAllowed, jsonGenerator, true);
    }

    String tip = object.tip;
    if (tip != null) {
      jsonGenerator.writeStringField("tip", tip);
    }

    String title = object.title;
    if (title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
