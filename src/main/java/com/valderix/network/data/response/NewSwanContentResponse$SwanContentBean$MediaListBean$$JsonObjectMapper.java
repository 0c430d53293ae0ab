/*
 * Converts MediaListBean to and from JSON with the Jackson streaming parser and generator, as a
 * LoganSquare mapper. parse walks one JSON object token by token and hands each key to parseField,
 * which stores the value on the bean. serialize writes the non-null fields back under the same
 * keys. The four Object-typed fields go through a shared generic mapper, and the ctas list goes
 * through the CtasBean mapper; both mappers are looked up once in static fields and reused by
 * every call.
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

public final class NewSwanContentResponse$SwanContentBean$MediaListBean$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse.SwanContentBean.MediaListBean> {
  /**
   * Resolved once when the class loads and shared by content, downloadPath, duration and subTitle,
   * so these fields accept whatever JSON value the library's Object mapper produces instead of a
   * fixed type.
   */
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<NewSwanContentResponse.SwanContentBean.CtasBean> CTAS_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSwanContentResponse.SwanContentBean.CtasBean.class);

  @Override
  public NewSwanContentResponse.SwanContentBean.MediaListBean parse(JsonParser jsonParser) throws IOException {
    NewSwanContentResponse.SwanContentBean.MediaListBean instance = new NewSwanContentResponse.SwanContentBean.MediaListBean();
    // parse can be entered before any token is read (top-level call) or already on START_OBJECT
    // (nested call from a list or parent), and advancing only when there is no current token
    // handles both cases.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, yields null instead of an empty bean;
    // skipChildren steps over a whole array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; the following nextToken moves onto its value before
    // parseField reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores unknown keys, so this skips their object or array value; after a known
      // nested value is parsed the parser sits on its end token, which skipChildren leaves as is.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewSwanContentResponse.SwanContentBean.MediaListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively; a key with no branch leaves the bean untouched.
    if ("content".equals(fieldName)) {
      instance.content = OBJECT_MAPPER.parse(jsonParser);
    } else if ("ctas".equals(fieldName)) {
      // Anything but an array, including null or a single object, sets ctas to null rather than an
      // empty list. A non-object element parses to null and is still added, so [{...}, null] gives
      // a two-entry list whose second entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean> collection1 = new ArrayList<NewSwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewSwanContentResponse.SwanContentBean.CtasBean _item = CTAS_BEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(_item);
        }
        instance.ctas = collection1;
      } else {
        instance.ctas = null;
      }
    } else if ("dl".equals(fieldName)) {
      // getValueAsString(null) returns text for scalars (a number 12 becomes "12") and null for
      // JSON null, objects and arrays.
      instance.dl = jsonParser.getValueAsString(null);
    } else if ("downloadPath".equals(fieldName)) {
      instance.downloadPath = OBJECT_MAPPER.parse(jsonParser);
    } else if ("duration".equals(fieldName)) {
      instance.duration = OBJECT_MAPPER.parse(jsonParser);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("st".equals(fieldName)) {
      instance.st = jsonParser.getValueAsString(null);
    } else if ("subTitle".equals(fieldName)) {
      instance.subTitle = OBJECT_MAPPER.parse(jsonParser);
    } else if ("t".equals(fieldName)) {
      instance.t = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(NewSwanContentResponse.SwanContentBean.MediaListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Object lmContent = object.content;
    // Null fields are left out rather than written as JSON null, so a parsed bean loses keys that
    // arrived as null when written again.
    if (lmContent != null) {
      jsonGenerator.writeFieldName("content");
      OBJECT_MAPPER.serialize(lmContent, jsonGenerator, true);
    }
    List<NewSwanContentResponse.SwanContentBean.CtasBean> lmCtas = object.ctas;
    if (lmCtas != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (NewSwanContentResponse.SwanContentBean.CtasBean element1 : lmCtas) {
        // Null entries are dropped, so a list parsed from [{...}, null] is written back as a
        // one-element array.
        if (element1 != null) {
          CTAS_BEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String lmDl = object.dl;
    if (lmDl != null) {
      jsonGenerator.writeStringField("dl", lmDl);
    }
    Object lmDownloadPath = object.downloadPath;
    if (lmDownloadPath != null) {
      jsonGenerator.writeFieldName("downloadPath");
      OBJECT_MAPPER.serialize(lmDownloadPath, jsonGenerator, true);
    }
    Object lmDuration = object.duration;
    if (lmDuration != null) {
      jsonGenerator.writeFieldName("duration");
      OBJECT_MAPPER.serialize(lmDuration, jsonGenerator, true);
    }
    String lmPath = object.path;
    if (lmPath != null) {
      jsonGenerator.writeStringField("path", lmPath);
    }
    String lmRmp = object.rmp;
    if (lmRmp != null) {
      jsonGenerator.writeStringField("rmp", lmRmp);
    }
    String lmSt = object.st;
    if (lmSt != null) {
      jsonGenerator.writeStringField("st", lmSt);
    }
    Object lmSubTitle = object.subTitle;
    if (lmSubTitle != null) {
      jsonGenerator.writeFieldName("subTitle");
      OBJECT_MAPPER.serialize(lmSubTitle, jsonGenerator, true);
    }
    String lmT = object.t;
    if (lmT != null) {
      jsonGenerator.writeStringField("t", lmT);
    }
    String lmType = object.type;
    if (lmType != null) {
      jsonGenerator.writeStringField("type", lmType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
