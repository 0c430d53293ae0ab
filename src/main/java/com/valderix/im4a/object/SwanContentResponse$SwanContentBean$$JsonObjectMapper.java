/*
 * Reads and writes the JSON form of a SwanContentBean using Jackson's streaming parser and
 * generator. parse walks the keys of one object and hands each value to parseField. Nested objects
 * and lists of objects go to the CtasBean, MediaListBean, PersonBean and ExtPixelsBean mappers,
 * and fields typed as Object go to LoganSquare's Object mapper. serialize writes the same keys in
 * a fixed order and leaves out null references. It always writes the three primitive fields, so
 * output from serialize sets all of them when it is parsed back.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SwanContentResponse$SwanContentBean$$JsonObjectMapper extends JsonMapper<SwanContentResponse.SwanContentBean> {
  /**
   * Each nested mapper is looked up from LoganSquare once, when the class is initialized, and
   * every parse and serialize call shares it. The CtasBean mapper serves all three lists: ctas,
   * footerCtas and headerCtas.
   */
  private static final JsonMapper<SwanContentResponse.SwanContentBean.ExtPixelsBean> COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.ExtPixelsBean.class);
  private static final JsonMapper<SwanContentResponse.SwanContentBean.PersonBean> COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.PersonBean.class);
  private static final JsonMapper<SwanContentResponse.SwanContentBean.MediaListBean> COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.MediaListBean.class);
  private static final JsonMapper<SwanContentResponse.SwanContentBean.CtasBean> COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.CtasBean.class);
  /**
   * Handles bgColor, headerText, page and templateType, which are declared as Object and so have
   * no bean-specific mapper.
   */
  private static final JsonMapper<Object> JAVA_LANG_OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public SwanContentResponse.SwanContentBean parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is thrown away when the input is not
    // an object.
    SwanContentResponse.SwanContentBean instance = new SwanContentResponse.SwanContentBean();
    // A fresh parser has no current token yet, so it is advanced once onto the first token. A
    // parser that an outer mapper already placed on a value, such as a list element, is left where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, a scalar or an array gives null here. skipChildren moves past a whole array so
    // the caller's next nextToken lands after it. For example, the element 5 in "ctas":[5] becomes
    // a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves onto a FIELD_NAME token, reads the key, then steps onto its value, because
    // parseField expects the parser to sit on the value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored the key and its value is an object or array, this discards that
      // value. After a nested mapper has consumed an object, the parser is on END_OBJECT, so this
      // does nothing. Unknown scalar values need nothing, because the next nextToken passes them.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanContentResponse.SwanContentBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adImpressionId".equals(fieldName)) {
      // With a null default, a JSON null, an object or an array gives null. Numbers and booleans
      // come back as their text, so 42 becomes "42".
      instance.adImpressionId = jsonParser.getValueAsString(null);
    } else if ("autoRedirect".equals(fieldName)) {
      // Jackson coerces the token to a boolean, and a JSON null or an unconvertible value gives
      // false.
      instance.autoRedirect = jsonParser.getValueAsBoolean();
    } else if ("bgColor".equals(fieldName)) {
      instance.bgColor = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("ctas".equals(fieldName)) {
      // Only a real array builds a list; null or any other value sets ctas to null. Each element
      // parse reads through the element's END_OBJECT, so the next nextToken lands on the following
      // element or on END_ARRAY.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean.CtasBean> list37 = new ArrayList<SwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanContentResponse.SwanContentBean.CtasBean item37;

          item37 = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          // Null results are kept. For example, [{"type":"x"}, null, 5] gives a list of three
          // entries, the last two of them null.
          list37.add(item37);
        }
        instance.ctas = list37;
      } else {
        instance.ctas = null;
      }
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("extPixels".equals(fieldName)) {
      // The JSON key extPixels fills the field extPixelsBean. A null or non-object value leaves it
      // null.
      instance.extPixelsBean = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("footerCtas".equals(fieldName)) {
      // Uses the same array rules as ctas: a non-array value gives null, and non-object elements
      // become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean.CtasBean> list38 = new ArrayList<SwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanContentResponse.SwanContentBean.CtasBean item38;

          item38 = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          list38.add(item38);
        }
        instance.footerCtas = list38;
      } else {
        instance.footerCtas = null;
      }
    } else if ("headerCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean.CtasBean> list39 = new ArrayList<SwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanContentResponse.SwanContentBean.CtasBean item39;

          item39 = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          list39.add(item39);
        }
        instance.headerCtas = list39;
      } else {
        instance.headerCtas = null;
      }
    } else if ("headerText".equals(fieldName)) {
      instance.headerText = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mediaList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean.MediaListBean> list40 = new ArrayList<SwanContentResponse.SwanContentBean.MediaListBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanContentResponse.SwanContentBean.MediaListBean item40;

          item40 = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          list40.add(item40);
        }
        instance.mediaList = list40;
      } else {
        instance.mediaList = null;
      }
    } else if ("page".equals(fieldName)) {
      instance.page = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("person".equals(fieldName)) {
      instance.person = COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    } else if ("position".equals(fieldName)) {
      // A JSON null or non-numeric text gives 0, and numeric text such as "12" gives 12.
      instance.position = jsonParser.getValueAsInt();
    } else if ("publicUrl".equals(fieldName)) {
      instance.publicUrl = jsonParser.getValueAsString(null);
    } else if ("sticky".equals(fieldName)) {
      instance.sticky = jsonParser.getValueAsBoolean();
    } else if ("supportText".equals(fieldName)) {
      instance.supportText = jsonParser.getValueAsString(null);
    } else if ("tag".equals(fieldName)) {
      instance.tag = jsonParser.getValueAsString(null);
    } else if ("templateType".equals(fieldName)) {
      instance.templateType = JAVA_LANG_OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SwanContentResponse.SwanContentBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lplocaladImpressionId = object.adImpressionId;
    if (lplocaladImpressionId != null) {
      jsonGenerator.writeStringField("adImpressionId", lplocaladImpressionId);
    }
    // Written even if it was never set, so parsing this output always assigns autoRedirect.
    jsonGenerator.writeBooleanField("autoRedirect", object.autoRedirect);
    Object lplocalbgColor = object.bgColor;
    if (lplocalbgColor != null) {
      jsonGenerator.writeFieldName("bgColor");
      // Passes true so the value after the field name is written as a complete object.
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lplocalbgColor, jsonGenerator, true);
    }
    String lplocalbody = object.body;
    if (lplocalbody != null) {
      jsonGenerator.writeStringField("body", lplocalbody);
    }
    String lplocalcode = object.code;
    if (lplocalcode != null) {
      jsonGenerator.writeStringField("code", lplocalcode);
    }
    // A null list leaves the key out entirely, while an empty list is written as [].
    List<SwanContentResponse.SwanContentBean.CtasBean> lplocalctas = object.ctas;
    if (lplocalctas != null) {
       {
        jsonGenerator.writeFieldName("ctas");
        jsonGenerator.writeStartArray();
        for (SwanContentResponse.SwanContentBean.CtasBean lplocalctasElement : lplocalctas) {
          // Null entries are dropped. A list parsed from [{"type":"x"}, null] is therefore written
          // back as a one-element array.
          if (lplocalctasElement != null) {
            COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(lplocalctasElement, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    String lplocaldeepLink = object.deepLink;
    if (lplocaldeepLink != null) {
      jsonGenerator.writeStringField("deepLink", lplocaldeepLink);
    }
    String lplocaldescription = object.description;
    if (lplocaldescription != null) {
      jsonGenerator.writeStringField("description", lplocaldescription);
    }
    // Written under the key extPixels, which parseField maps back to extPixelsBean.
    if (object.extPixelsBean != null) {
      jsonGenerator.writeFieldName("extPixels");
      COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_EXTPIXELSBEAN__JSONOBJECTMAPPER.serialize(object.extPixelsBean, jsonGenerator, true);
    }
    List<SwanContentResponse.SwanContentBean.CtasBean> lplocalfooterCtas = object.footerCtas;
    if (lplocalfooterCtas != null) {
       {
        jsonGenerator.writeFieldName("footerCtas");
        jsonGenerator.writeStartArray();
        for (SwanContentResponse.SwanContentBean.CtasBean lplocalfooterCtasElement : lplocalfooterCtas) {
          if (lplocalfooterCtasElement != null) {
            COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(lplocalfooterCtasElement, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    List<SwanContentResponse.SwanContentBean.CtasBean> lplocalheaderCtas = object.headerCtas;
    if (lplocalheaderCtas != null) {
       {
        jsonGenerator.writeFieldName("headerCtas");
        jsonGenerator.writeStartArray();
        for (SwanContentResponse.SwanContentBean.CtasBean lplocalheaderCtasElement : lplocalheaderCtas) {
          if (lplocalheaderCtasElement != null) {
            COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_CTASBEAN__JSONOBJECTMAPPER.serialize(lplocalheaderCtasElement, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    Object lplocalheaderText = object.headerText;
    if (lplocalheaderText != null) {
      jsonGenerator.writeFieldName("headerText");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lplocalheaderText, jsonGenerator, true);
    }
    List<SwanContentResponse.SwanContentBean.MediaListBean> lplocalmediaList = object.mediaList;
    if (lplocalmediaList != null) {
       {
        jsonGenerator.writeFieldName("mediaList");
        jsonGenerator.writeStartArray();
        for (SwanContentResponse.SwanContentBean.MediaListBean lplocalmediaListElement : lplocalmediaList) {
          if (lplocalmediaListElement != null) {
            COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.serialize(lplocalmediaListElement, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    Object lplocalpage = object.page;
    if (lplocalpage != null) {
      jsonGenerator.writeFieldName("page");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lplocalpage, jsonGenerator, true);
    }
    if (object.person != null) {
      jsonGenerator.writeFieldName("person");
      COM_VALDERIX_IM4A_OBJECT_SWANCONTENTRESPONSE_SWANCONTENTBEAN_PERSONBEAN__JSONOBJECTMAPPER.serialize(object.person, jsonGenerator, true);
    }
    String lplocalposType = object.posType;
    if (lplocalposType != null) {
      jsonGenerator.writeStringField("posType", lplocalposType);
    }
    // Always written as a number, even when unset. The JSON output therefore never lacks position,
    // even if the input it came from did.
    jsonGenerator.writeNumberField("position", object.position);
    String lplocalpublicUrl = object.publicUrl;
    if (lplocalpublicUrl != null) {
      jsonGenerator.writeStringField("publicUrl", lplocalpublicUrl);
    }
    // Like autoRedirect, sticky is written even when false.
    jsonGenerator.writeBooleanField("sticky", object.sticky);
    String lplocalsupportText = object.supportText;
    if (lplocalsupportText != null) {
      jsonGenerator.writeStringField("supportText", lplocalsupportText);
    }
    String lplocaltag = object.tag;
    if (lplocaltag != null) {
      jsonGenerator.writeStringField("tag", lplocaltag);
    }
    Object lplocaltemplateType = object.templateType;
    if (lplocaltemplateType != null) {
      jsonGenerator.writeFieldName("templateType");
      JAVA_LANG_OBJECT__JSONOBJECTMAPPER.serialize(lplocaltemplateType, jsonGenerator, true);
    }
    String lplocaltitle = object.title;
    if (lplocaltitle != null) {
      jsonGenerator.writeStringField("title", lplocaltitle);
    }
    String lplocaltype = object.type;
    if (lplocaltype != null) {
      jsonGenerator.writeStringField("type", lplocaltype);
    }
    // The object is closed only when this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
