/*
 * Turns one MediaListBean into JSON and back: six string keys (t, st, dl, type, path, rmp) and a
 * ctas array whose elements go through the CtasBean mapper. Nothing is delegated to a parent, so
 * parseField drops any other key, and parse's skipChildren steps over that key's value if it is an
 * object or array. Writing mirrors reading and leaves out null strings and a null list.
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

/**
 * Reads and writes SwanContentResponse.SwanContentBean.MediaListBean. Unknown keys are skipped.
 */
public final class SwanContentResponse$SwanContentBean$MediaListBean$$JsonObjectMapper extends JsonMapper<SwanContentResponse.SwanContentBean.MediaListBean> {
  private static final JsonMapper<SwanContentResponse.SwanContentBean.CtasBean> ctasBeanMapper = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.CtasBean.class);

  @Override
  public SwanContentResponse.SwanContentBean.MediaListBean parse(JsonParser jsonParser) throws IOException {
    SwanContentResponse.SwanContentBean.MediaListBean instance = new SwanContentResponse.SwanContentBean.MediaListBean();
    // Step onto the first token when the parser has not been advanced yet, so the mapper works
    // both at a document root and inside a list.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null, returns null without filling any field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanContentResponse.SwanContentBean.MediaListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("t".equals(fieldName)) {
      // getValueAsString(null) yields the text of a string, number or boolean, and null for JSON
      // null, an object or an array.
      instance.t = jsonParser.getValueAsString(null);
    } else if ("st".equals(fieldName)) {
      instance.st = jsonParser.getValueAsString(null);
    } else if ("dl".equals(fieldName)) {
      instance.dl = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("ctas".equals(fieldName)) {
      // Only an array builds a list; any other value makes ctas null, including an object, which
      // parse then skips as a whole.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean.CtasBean> collection = new ArrayList<SwanContentResponse.SwanContentBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the CtasBean mapper. When the loop stops, the parser sits on
          // the closing bracket, where parse's skipChildren does nothing.
          collection.add(ctasBeanMapper.parse(jsonParser));
        }
        instance.ctas = collection;
      } else {
        instance.ctas = null;
      }
    }
  }

  @Override
  public void serialize(SwanContentResponse.SwanContentBean.MediaListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.t != null) {
      jsonGenerator.writeStringField("t", object.t);
    }
    if (object.st != null) {
      jsonGenerator.writeStringField("st", object.st);
    }
    if (object.dl != null) {
      jsonGenerator.writeStringField("dl", object.dl);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (object.rmp != null) {
      jsonGenerator.writeStringField("rmp", object.rmp);
    }
    List<SwanContentResponse.SwanContentBean.CtasBean> ctasList = object.ctas;
    if (ctasList != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (SwanContentResponse.SwanContentBean.CtasBean element : ctasList) {
        // Null entries are skipped, so the written array may be shorter than the list.
        if (element != null) {
          ctasBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
