/*
 * Converts one quiz JSON object to a GetQuizResponse.QuizDTOBean and back, using Jackson's
 * streaming parser and generator under LoganSquare's JsonMapper contract. parse walks the object's
 * fields and hands each name to parseField, which fills the matching bean field. The three list
 * fields are handled element by element by the CTA, media and question mappers, and four loosely
 * typed fields go through LoganSquare's mapper for Object. serialize writes the bean back, leaving
 * out null fields and null list elements. The static mappers are the only shared state and are not
 * changed after class loading.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class GetQuizResponse$QuizDTOBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean> {
  /**
   * Each element mapper is looked up once through LoganSquare.mapperFor when the class loads, then
   * reused by every parse and serialize call.
   */
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizMediasBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZMEDIASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizMediasBean.class);
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZQUESTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.class);
  /**
   * Used for completionRedirectUrl, endCtaText, rank and refQuizCode, which take whatever JSON
   * value appears rather than a fixed type.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZCTADTOSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean.class);

  @Override
  public GetQuizResponse.QuizDTOBean parse(JsonParser jsonParser) throws IOException {
    // The bean is allocated before the token checks, so on the null-return path it is simply
    // discarded.
    GetQuizResponse.QuizDTOBean instance = new GetQuizResponse.QuizDTOBean();
    // A parser that has not been advanced has no current token; stepping once makes this work both
    // for a fresh parser and for one already positioned by a parent mapper.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as JSON null or a number, yields null;
    // skipChildren does nothing for a scalar and passes over a whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For recognised fields the parser already sits on the value's last token, so skipChildren
    // does nothing. For an unrecognised field with an object or array value, it skips the whole
    // value so the next pass lands on a field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString(null) gives the text of scalar values and null for JSON null, objects and
      // arrays.
      instance.code = jsonParser.getValueAsString(null);
    }
    else if ("completionRedirectUrl".equals(fieldName)) {
      instance.completionRedirectUrl = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    }
    else if ("endCtaText".equals(fieldName)) {
      instance.endCtaText = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("publicUrl".equals(fieldName)) {
      instance.publicUrl = jsonParser.getValueAsString(null);
    }
    else if ("quizCtaDTOs".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets the list to null rather than
      // empty, so callers must null-check; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean> collection = new java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper returns null for items that are not objects, and those nulls are
          // kept: [{"ctaText":"Go"}, 5] parses to a two-entry list whose second entry is null.
          GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean mapped = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZCTADTOSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(mapped);
        }
        instance.quizCtaDTOs = collection;
      } else {
        instance.quizCtaDTOs = null;
      }
    }
    else if ("quizMedias".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizMediasBean> collection = new java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizMediasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetQuizResponse.QuizDTOBean.QuizMediasBean mapped = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZMEDIASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(mapped);
        }
        instance.quizMedias = collection;
      } else {
        instance.quizMedias = null;
      }
    }
    else if ("quizQuestions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> collection = new java.util.ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetQuizResponse.QuizDTOBean.QuizQuestionsBean mapped = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZQUESTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(mapped);
        }
        instance.quizQuestions = collection;
      } else {
        instance.quizQuestions = null;
      }
    }
    else if ("rank".equals(fieldName)) {
      instance.rank = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("refQuizCode".equals(fieldName)) {
      instance.refQuizCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("renderType".equals(fieldName)) {
      instance.renderType = jsonParser.getValueAsString(null);
    }
    else if ("resultText".equals(fieldName)) {
      instance.resultText = jsonParser.getValueAsString(null);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("userDisabled".equals(fieldName)) {
      // Jackson's getValueAsBoolean falls back to false for JSON null or text other than a
      // boolean, so those read the same as an explicit false.
      instance.userDisabled = jsonParser.getValueAsBoolean();
    }
    else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so explicit nulls do not survive a
    // parse and serialize round trip.
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.completionRedirectUrl != null) {
      jsonGenerator.writeFieldName("completionRedirectUrl");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.completionRedirectUrl, jsonGenerator, true);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.endCtaText != null) {
      jsonGenerator.writeFieldName("endCtaText");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.endCtaText, jsonGenerator, true);
    }
    if (object.publicUrl != null) {
      jsonGenerator.writeStringField("publicUrl", object.publicUrl);
    }
    // A null list omits the key while an empty list writes [], so the two stay distinct in output.
    List<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean> lstQuizCtaDTOsBean = object.quizCtaDTOs;
    if (lstQuizCtaDTOsBean != null) {
      jsonGenerator.writeFieldName("quizCtaDTOs");
      jsonGenerator.writeStartArray();
      for (GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean quizCtaDTOsBeanItem : lstQuizCtaDTOsBean) {
        // Null entries are dropped, so the list parsed from [{"ctaText":"Go"}, 5] is written as a
        // one-element array.
        if (quizCtaDTOsBeanItem != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZCTADTOSBEAN__JSONOBJECTMAPPER.serialize(quizCtaDTOsBeanItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GetQuizResponse.QuizDTOBean.QuizMediasBean> lstQuizMediasBean = object.quizMedias;
    if (lstQuizMediasBean != null) {
      jsonGenerator.writeFieldName("quizMedias");
      jsonGenerator.writeStartArray();
      for (GetQuizResponse.QuizDTOBean.QuizMediasBean quizMediasBeanItem : lstQuizMediasBean) {
        if (quizMediasBeanItem != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZMEDIASBEAN__JSONOBJECTMAPPER.serialize(quizMediasBeanItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> lstQuizQuestionsBean = object.quizQuestions;
    if (lstQuizQuestionsBean != null) {
      jsonGenerator.writeFieldName("quizQuestions");
      jsonGenerator.writeStartArray();
      for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean quizQuestionsBeanItem : lstQuizQuestionsBean) {
        if (quizQuestionsBeanItem != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_QUIZDTOBEAN_QUIZQUESTIONSBEAN__JSONOBJECTMAPPER.serialize(quizQuestionsBeanItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.rank != null) {
      jsonGenerator.writeFieldName("rank");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.rank, jsonGenerator, true);
    }
    if (object.refQuizCode != null) {
      jsonGenerator.writeFieldName("refQuizCode");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.refQuizCode, jsonGenerator, true);
    }
    if (object.renderType != null) {
      jsonGenerator.writeStringField("renderType", object.renderType);
    }
    if (object.resultText != null) {
      jsonGenerator.writeStringField("resultText", object.resultText);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // Written on every call with no null check, so this key is always present in the output.
    jsonGenerator.writeBooleanField("userDisabled", object.userDisabled);
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
