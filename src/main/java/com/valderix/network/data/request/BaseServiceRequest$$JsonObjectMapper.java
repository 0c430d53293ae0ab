/*
 * Converts BaseServiceRequest to and from JSON with a streaming Jackson parser and generator.
 * parse walks one JSON object field by field and hands each value to parseField, which fills the
 * matching field and ignores unknown names. serialize writes the non-null fields back, with the
 * "dynamic" map as a nested object of strings. Because parse starts from new BaseServiceRequest(),
 * fields missing from the input keep the constructor's defaults and session id.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.Map;

public final class BaseServiceRequest$$JsonObjectMapper extends JsonMapper<BaseServiceRequest> {

  @Override
  public BaseServiceRequest parse(JsonParser jsonParser) throws IOException {
    BaseServiceRequest instance = new BaseServiceRequest();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser that is
    // already positioned, as when nested, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the value. skipChildren jumps past any object or array
      // value that parseField did not consume, and does nothing for scalars or for a map already
      // read to its END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseServiceRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appVer".equals(fieldName)) {
      // getValueAsString(null) gives the text of a scalar (for example, 5 becomes "5") and null
      // for JSON null, objects or arrays.
      instance.appVer = jsonParser.getValueAsString(null);
    } else if ("authToken".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("deviceName".equals(fieldName)) {
      instance.deviceName = jsonParser.getValueAsString(null);
    } else if ("dynamic".equals(fieldName)) {
      // Any non-object value for "dynamic", JSON null included, sets map to null; inside the
      // object, null values are kept as null entries.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        Map<String, String> map1 = new java.util.HashMap<String, String>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                    String key0 = jsonParser.getText();
                    jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
            map1.put(key0,  null);
          } else {
            map1.put(key0,  jsonParser.getValueAsString(null));
          }
        }
        instance.map = map1;
      } else {
        instance.map = null;
      }
    } else if ("model".equals(fieldName)) {
      instance.model = jsonParser.getValueAsString(null);
    } else if ("os".equals(fieldName)) {
      instance.os = jsonParser.getValueAsString(null);
    } else if ("osVer".equals(fieldName)) {
      instance.osVer = jsonParser.getValueAsString(null);
    } else if ("qParams".equals(fieldName)) {
      instance.qParams = jsonParser.getValueAsString(null);
    } else if ("sid".equals(fieldName)) {
      instance.sid = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("tempSessionId".equals(fieldName)) {
      // The JSON key "tempSessionId" fills the field spelled tempSesionId.
      instance.tempSesionId = jsonParser.getValueAsString(null);
    } else if ("version".equals(fieldName)) {
      instance.version = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BaseServiceRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false for writeStartAndEnd lets a caller write these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as null, so parsing the output back leaves them
    // at their defaults.
    if (object.appVer != null) {
      jsonGenerator.writeStringField("appVer", object.appVer);
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("authToken", object.authToken);
    }
    if (object.deviceName != null) {
      jsonGenerator.writeStringField("deviceName", object.deviceName);
    }
    Map<String, String> lmap = object.map;
    if (lmap != null) {
      jsonGenerator.writeFieldName("dynamic");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry0 : lmap.entrySet()) {
        jsonGenerator.writeFieldName(entry0.getKey().toString());
      // Unlike null top-level fields, null map values are written as JSON null, which matches how
      // parseField reads them.
      if (entry0.getValue() != null) jsonGenerator.writeString(entry0.getValue()); else jsonGenerator.writeNull();
      }
      jsonGenerator.writeEndObject();
    }
    if (object.model != null) {
      jsonGenerator.writeStringField("model", object.model);
    }
    if (object.os != null) {
      jsonGenerator.writeStringField("os", object.os);
    }
    if (object.osVer != null) {
      jsonGenerator.writeStringField("osVer", object.osVer);
    }
    if (object.qParams != null) {
      jsonGenerator.writeStringField("qParams", object.qParams);
    }
    if (object.sid != null) {
      jsonGenerator.writeStringField("sid", object.sid);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.tempSesionId != null) {
      jsonGenerator.writeStringField("tempSessionId", object.tempSesionId);
    }
    if (object.version != null) {
      jsonGenerator.writeStringField("version", object.version);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
