/*
 * Converts the SwanResponseBean object to and from JSON using a Jackson streaming parser and
 * generator. The ctas elements and the extPixels object go to their own mappers, and footerCtas
 * and healthStories go to a general Object mapper. parse walks the object's fields and hands each
 * name to parseField, which sets the matching bean field and ignores names it does not know.
 * serialize writes the fields back in a fixed alphabetical order, always emitting both booleans
 * and omitting null references.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$SwanResponseBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean> {
  /**
   * Each nested mapper is looked up once when the class loads and is then shared by every parse
   * and serialize call.
   */
  private static final JsonMapper<GetQuizResponse.SwanResponseBean.ExtPixelsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.ExtPixelsBean.class);

  private static final JsonMapper<GetQuizResponse.SwanResponseBean.CtasBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_CTASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.CtasBean.class);

  private static final JsonMapper<java.lang.Object> COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER = LoganSquare.mapperFor(java.lang.Object.class);

  @Override
  public GetQuizResponse.SwanResponseBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean instance = new GetQuizResponse.SwanResponseBean();
    // A fresh parser has no current token yet, so one step reaches the opening brace. A parser
    // already positioned by a caller, such as the ctas list loop, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, yields null. skipChildren
    // moves past a whole array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as an unknown field or a
      // non-array ctas, so the next token is a field name. After a fully read value the parser
      // sits on a closing token, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.SwanResponseBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("autoRedirect".equals(fieldName)) {
      instance.autoRedirect = jsonParser.getValueAsBoolean();
    }
    else if ("ctas".equals(fieldName)) {
      // Only a JSON array fills the list. JSON null or any other token sets ctas to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<GetQuizResponse.SwanResponseBean.CtasBean> collection1 = new java.util.ArrayList<GetQuizResponse.SwanResponseBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.valderix.network.data.response.GetQuizResponse.SwanResponseBean.CtasBean item1;
          // The CtasBean mapper returns null for a non-object element, so an array holding an
          // object and a null gives a two-entry list whose second entry is null.
          item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.ctas = collection1;
      }
      else {
        instance.ctas = null;
      }
    }
    else if ("extPixels".equals(fieldName)) {
      instance.extPixels = COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("footerCtas".equals(fieldName)) {
      instance.footerCtas = COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("healthStories".equals(fieldName)) {
      instance.healthStories = COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("impressionCode".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and for objects or arrays. Numbers and
      // booleans come back as their text.
      instance.impressionCode = jsonParser.getValueAsString(null);
    }
    else if ("pageType".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.pageType = collection1;
      }
      else {
        instance.pageType = null;
      }
    }
    else if ("spb".equals(fieldName)) {
      instance.spb = jsonParser.getValueAsString(null);
    }
    else if ("sponsored".equals(fieldName)) {
      instance.sponsored = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GetQuizResponse.SwanResponseBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened and
    // will close.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Booleans are written every time, so a field that was absent from parsed input still comes
    // out with the bean's current value.
    jsonGenerator.writeBooleanField("autoRedirect", object.autoRedirect);
    java.util.List<com.valderix.network.data.response.GetQuizResponse.SwanResponseBean.CtasBean> ctasList = object.ctas;
    if (ctasList != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (com.valderix.network.data.response.GetQuizResponse.SwanResponseBean.CtasBean item : ctasList) {
        // Null entries are dropped, so a three-entry list with one null is written as a
        // two-element array and reads back shorter.
        if (item != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.extPixels != null) {
      jsonGenerator.writeFieldName("extPixels");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_GETQUIZRESPONSE_SWANRESPONSEBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.serialize(object.extPixels, jsonGenerator, true);
    }
    java.lang.Object value = object.footerCtas;
    if (value != null) {
      jsonGenerator.writeFieldName("footerCtas");
      COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
    }
    value = object.healthStories;
    if (value != null) {
      jsonGenerator.writeFieldName("healthStories");
      COMFASTERXMLJACKSONDATABINDCODEHAUSJACKSONLANGOBJECT_JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
    }
    if (object.impressionCode != null) {
      jsonGenerator.writeStringField("impressionCode", object.impressionCode);
    }
    java.util.List<String> value1 = object.pageType;
    if (value1 != null) {
      jsonGenerator.writeFieldName("pageType");
      jsonGenerator.writeStartArray();
      for (String item : value1) {
        if (item != null) {
          jsonGenerator.writeString(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.spb != null) {
      jsonGenerator.writeStringField("spb", object.spb);
    }
    jsonGenerator.writeBooleanField("sponsored", object.sponsored);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
