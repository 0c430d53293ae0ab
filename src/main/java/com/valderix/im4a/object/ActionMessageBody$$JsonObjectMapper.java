/*
 * Reads and writes ActionMessageBody as JSON with the Jackson streaming API, handing nested values
 * to the LoganSquare mappers for AmStrip, AmctaObject and HeaderStrip. parse walks one object's
 * keys and passes each value to parseField, which stores the keys it recognises and ignores the
 * rest. serialize writes only the non-null fields and calls the same child mappers for nested
 * objects, so the parse and serialize sides must agree on key names.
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

public final class ActionMessageBody$$JsonObjectMapper extends JsonMapper<ActionMessageBody> {
  /**
   * Child mappers are looked up once per class load and shared by every parse and serialize call.
   */
  private static final JsonMapper<AmctaObject> AMCTA_OBJECT_MAPPER = LoganSquare.mapperFor(AmctaObject.class);
  private static final JsonMapper<AmStrip> AM_STRIP_MAPPER = LoganSquare.mapperFor(AmStrip.class);
  private static final JsonMapper<HeaderStrip> HEADER_STRIP_MAPPER = LoganSquare.mapperFor(HeaderStrip.class);

  public ActionMessageBody parse(JsonParser jsonParser) throws IOException {
    ActionMessageBody instance = new ActionMessageBody();
    // A fresh parser has read no token yet, so it is advanced to the first one; a nested call
    // already sits on the value's token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String _key = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, _key, jsonParser);
      // Moves past any object or array that parseField left unread, e.g. an unknown key holding
      // {"x":1}, so the next nextToken lands on the following key. After a container parseField
      // consumed, the parser sits on its end token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ActionMessageBody instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amStrips".equals(fieldName)) {
      // A non-array value such as null sets amStrips to null, replacing the empty list the class
      // starts with. A null or non-object element is added as a null entry, so the list can hold
      // nulls.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AmStrip> collection1 = new ArrayList<AmStrip>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AmStrip item1;
          
          item1 = AM_STRIP_MAPPER.parse(jsonParser);
          

          
          collection1.add(item1);
        }
        instance.amStrips = collection1;
      } else {
        instance.amStrips = null;
      }
    } else if ("amType".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or an object or array value, while
      // numbers and booleans come back as their text.
      instance.amType = jsonParser.getValueAsString(null);
    } else if ("amctaObject".equals(fieldName)) {
      instance.amctaObject = AMCTA_OBJECT_MAPPER.parse(jsonParser);
    } else if ("ctaCode".equals(fieldName)) {
      instance.setCtaCode(jsonParser.getValueAsString(null));
    } else if ("headerStrip".equals(fieldName)) {
      instance.setHeaderStrip(HEADER_STRIP_MAPPER.parse(jsonParser));
    }
  }

  /**
   * Passing false lets a caller write these fields into an object it has already opened; the
   * nested calls here always pass true.
   */
  public void serialize(ActionMessageBody object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    List<AmStrip> lslist1 = object.amStrips;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("amStrips");
      jsonGenerator.writeStartArray();
      
      // Null entries are dropped, so a list parsed as [strip, null] is written back with one
      // element.
      for (AmStrip lslistitem1 : lslist1) {
        if (lslistitem1 != null) {
          AM_STRIP_MAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    String lslocalValue2 = object.amType;
    if (lslocalValue2 != null) {
      jsonGenerator.writeStringField("amType", lslocalValue2);
    }
    
    if (object.amctaObject != null) {
      jsonGenerator.writeFieldName("amctaObject");
      AMCTA_OBJECT_MAPPER.serialize(object.amctaObject, jsonGenerator, true);
    }
    
    // Null fields are left out rather than written as JSON null; reading the output back then
    // leaves amStrips as the default empty list, not null.
    if (object.getCtaCode() != null) {
      jsonGenerator.writeStringField("ctaCode", object.getCtaCode());
    }
    
    if (object.getHeaderStrip() != null) {
      jsonGenerator.writeFieldName("headerStrip");
      HEADER_STRIP_MAPPER.serialize(object.getHeaderStrip(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
