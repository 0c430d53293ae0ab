/*
 * Converts a SwanContentBean to and from JSON with a Jackson streaming parser and generator, for
 * LoganSquare. parse walks one JSON object key by key and hands each value to parseField, which
 * fills the matching field or ignores unknown keys. Nested objects and list elements go to the
 * mappers held in the static fields. serialize writes the fields back in the same key order,
 * leaving out null references but always writing the three primitive fields. parse expects the
 * parser to sit before or on the object's START_OBJECT and leaves it on the matching END_OBJECT,
 * which lets this mapper be nested inside others.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewSwanContentResponse$SwanContentBean$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse.SwanContentBean> {
  /**
   * Nested mappers are looked up once when the class is initialised and shared by every parse and
   * serialize call; the CtasBean mapper serves the three CTA lists alike.
   */
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean.ExtPixelsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.ExtPixelsBean.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean.MediaListBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.MediaListBean.class);
  /**
   * Used for headerText, page and templateType, whose JSON shape is not fixed here and is left to
   * whatever LoganSquare registers for Object.
   */
  private static final JsonMapper<Object> JAVA_LANG_OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean.PersonBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.PersonBean.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean.CtasBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.CtasBean.class);

  /**
   * Returns null rather than an empty bean when the current value is not an object, e.g. a JSON
   * null, a string or an array, so callers must handle a null result.
   */
  public NewSwanContentResponse.SwanContentBean parse(JsonParser jsonParser) throws IOException {
    NewSwanContentResponse.SwanContentBean instance = new NewSwanContentResponse.SwanContentBean();
    // On a fresh parser no token has been read yet, so one step is taken to reach the first token;
    // nested callers already sit on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // When the value is an array, the whole array is skipped, so the parser ends after the value
      // just as it does for an object.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME, steps onto its value and lets parseField consume it; a
    // repeated key is assigned again, so the last occurrence wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For unknown keys, or for object and array values that parseField only read as scalars,
      // whatever is still open is skipped here so the next nextToken lands on the following key;
      // after a nested mapper or list loop has reached the closing token, this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Dispatches on the key with a chain of string comparisons; a key that matches nothing leaves
   * the bean unchanged, so fields absent from the JSON keep whatever value the new instance had.
   */
  public void parseField(NewSwanContentResponse.SwanContentBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adImpressionId".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null and for objects or arrays, and the text
      // form for numbers and booleans, so 5 becomes "5".
      instance.adImpressionId = jsonParser.getValueAsString(null);
    }
    else if ("autoRedirect".equals(fieldName)) {
      // Non-boolean values convert the Jackson way, with false as the default for null or
      // unconvertible input; the same holds for sticky.
      instance.autoRedirect = jsonParser.getValueAsBoolean();
    }
    else if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    }
    else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    }
    else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    }
    else if ("ctas".equals(fieldName)) {
      // A list field is replaced by a fresh ArrayList only when the value is an array; any other
      // value, including an object, sets the field to null and the outer loop skips the object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean> collection1 = new java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects come back from the nested parse as null and are still
          // added, so [{...}, null] gives a list of size 2 with a null entry.
          NewSwanContentResponse.SwanContentBean.CtasBean item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.ctas = collection1;
      }
      else {
        instance.ctas = null;
      }
    }
    else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    }
    else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    }
    else if ("extPixels".equals(fieldName)) {
      // The JSON key extPixels is stored in the field extPixelsBean, and serialize writes it back
      // under extPixels.
      instance.extPixelsBean = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("footerCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean> collection1 = new java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewSwanContentResponse.SwanContentBean.CtasBean item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.footerCtas = collection1;
      }
      else {
        instance.footerCtas = null;
      }
    }
    else if ("headerCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean> collection1 = new java.util.ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewSwanContentResponse.SwanContentBean.CtasBean item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.headerCtas = collection1;
      }
      else {
        instance.headerCtas = null;
      }
    }
    else if ("headerText".equals(fieldName)) {
      instance.headerText = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("mediaList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<NewSwanContentResponse.SwanContentBean.MediaListBean> collection1 = new java.util.ArrayList<NewSwanContentResponse.SwanContentBean.MediaListBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewSwanContentResponse.SwanContentBean.MediaListBean item1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.mediaList = collection1;
      }
      else {
        instance.mediaList = null;
      }
    }
    else if ("page".equals(fieldName)) {
      instance.page = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("person".equals(fieldName)) {
      instance.person = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    }
    else if ("position".equals(fieldName)) {
      // Converted with 0 as the default, so a JSON null and a literal 0 both give 0, while a
      // string such as "3" gives 3.
      instance.position = jsonParser.getValueAsInt();
    }
    else if ("publicUrl".equals(fieldName)) {
      instance.publicUrl = jsonParser.getValueAsString(null);
    }
    else if ("sticky".equals(fieldName)) {
      instance.sticky = jsonParser.getValueAsBoolean();
    }
    else if ("supportText".equals(fieldName)) {
      instance.supportText = jsonParser.getValueAsString(null);
    }
    else if ("tag".equals(fieldName)) {
      instance.tag = jsonParser.getValueAsString(null);
    }
    else if ("templateType".equals(fieldName)) {
      instance.templateType = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Expects a non-null object, whose fields are read directly. Passing writeStartAndEnd as false
   * writes only the fields, for a caller that has already opened the enclosing object.
   */
  public void serialize(NewSwanContentResponse.SwanContentBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null string fields are left out instead of being written as JSON null; a missing key parses
    // back to the same null.
    if (object.adImpressionId != null) {
      jsonGenerator.writeStringField("adImpressionId", object.adImpressionId);
    }
    // Primitive fields have no null state and are always written, so autoRedirect, position and
    // sticky appear in every output even if the parsed input lacked them.
    jsonGenerator.writeBooleanField("autoRedirect", object.autoRedirect);
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    java.util.List<NewSwanContentResponse.SwanContentBean.CtasBean> ctasList = object.ctas;
    if (ctasList != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      // Null list entries are dropped while the array is written, so the two-element list from
      // [{...}, null] is written as a one-element array.
      for (NewSwanContentResponse.SwanContentBean.CtasBean ctasbeanElement : ctasList) {
        if (ctasbeanElement != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(ctasbeanElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.extPixelsBean != null) {
      jsonGenerator.writeFieldName("extPixels");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.serialize(object.extPixelsBean, jsonGenerator, true);
    }
    java.util.List<NewSwanContentResponse.SwanContentBean.CtasBean> footerCtasList = object.footerCtas;
    if (footerCtasList != null) {
      jsonGenerator.writeFieldName("footerCtas");
      jsonGenerator.writeStartArray();
      for (NewSwanContentResponse.SwanContentBean.CtasBean ctasbeanElement : footerCtasList) {
        if (ctasbeanElement != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(ctasbeanElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<NewSwanContentResponse.SwanContentBean.CtasBean> headerCtasList = object.headerCtas;
    if (headerCtasList != null) {
      jsonGenerator.writeFieldName("headerCtas");
      jsonGenerator.writeStartArray();
      for (NewSwanContentResponse.SwanContentBean.CtasBean ctasbeanElement : headerCtasList) {
        if (ctasbeanElement != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(ctasbeanElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Generic values go through the Object mapper with their own start and end, nested under the
    // field name written just before.
    if (object.headerText != null) {
      jsonGenerator.writeFieldName("headerText");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(object.headerText, jsonGenerator, true);
    }
    java.util.List<NewSwanContentResponse.SwanContentBean.MediaListBean> mediaItems = object.mediaList;
    if (mediaItems != null) {
      jsonGenerator.writeFieldName("mediaList");
      jsonGenerator.writeStartArray();
      for (NewSwanContentResponse.SwanContentBean.MediaListBean medialistbeanElement : mediaItems) {
        if (medialistbeanElement != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.serialize(medialistbeanElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.page != null) {
      jsonGenerator.writeFieldName("page");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(object.page, jsonGenerator, true);
    }
    if (object.person != null) {
      jsonGenerator.writeFieldName("person");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWSWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER.serialize(object.person, jsonGenerator, true);
    }
    if (object.posType != null) {
      jsonGenerator.writeStringField("posType", object.posType);
    }
    jsonGenerator.writeNumberField("position", object.position);
    if (object.publicUrl != null) {
      jsonGenerator.writeStringField("publicUrl", object.publicUrl);
    }
    jsonGenerator.writeBooleanField("sticky", object.sticky);
    if (object.supportText != null) {
      jsonGenerator.writeStringField("supportText", object.supportText);
    }
    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }
    if (object.templateType != null) {
      jsonGenerator.writeFieldName("templateType");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(object.templateType, jsonGenerator, true);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // Closes the object only when this call opened it, keeping the start and end writes paired.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
