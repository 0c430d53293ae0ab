/*
 * Reads and writes AmStrip as JSON, using the LoganSquare mappers for AmLine and KeyValuePair for
 * nested values and handling string fields, string lists and one boolean inline. parse loops over
 * the keys of one object and hands each value to parseField, which ignores unknown keys. serialize
 * reads mostly through AmStrip's getters and writes every field except mandatory only when it is
 * non-null.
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

public final class AmStrip$$JsonObjectMapper extends JsonMapper<AmStrip> {
  /**
   * Both child mappers are fetched once and shared; AM_LINE_MAPPER serves the single amLine as
   * well as each amLines element.
   */
  private static final JsonMapper<KeyValuePair> KEY_VALUE_PAIR_MAPPER = LoganSquare.mapperFor(KeyValuePair.class);
  private static final JsonMapper<AmLine> AM_LINE_MAPPER = LoganSquare.mapperFor(AmLine.class);

  public AmStrip parse(JsonParser jsonParser) throws IOException {
    AmStrip instance = new AmStrip();
    // A fresh parser has no current token, so it is advanced once; nested calls arrive already
    // positioned on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as null or a string, is skipped and returns null, which
    // the callers' list loops store as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String _key = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, _key, jsonParser);
      // Skips an unread container under an unknown key; after a fully read array or object the
      // parser rests on its end token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(AmStrip instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amLine".equals(fieldName)) {
      instance.amLine = AM_LINE_MAPPER.parse(jsonParser);
    } else if ("amLines".equals(fieldName)) {
      // A non-array value sets amLines to null instead of keeping the default empty list; null or
      // non-object elements become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AmLine> collection2 = new ArrayList<AmLine>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AmLine item2;
          
          item2 = AM_LINE_MAPPER.parse(jsonParser);
          

          
          collection2.add(item2);
        }
        instance.amLines = collection2;
      } else {
        instance.amLines = null;
      }
    } else if ("defValue".equals(fieldName)) {
      instance.defValue = jsonParser.getValueAsString(null);
    } else if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("inputType".equals(fieldName)) {
      instance.inputType = jsonParser.getValueAsString(null);
    } else if ("keyValuePairs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<KeyValuePair> collection1 = new ArrayList<KeyValuePair>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          KeyValuePair item1;
          
          item1 = KEY_VALUE_PAIR_MAPPER.parse(jsonParser);
          

          
          collection1.add(item1);
        }
        instance.keyValuePairs = collection1;
      } else {
        instance.keyValuePairs = null;
      }
    } else if ("mandatory".equals(fieldName)) {
      // getValueAsBoolean falls back to false when the value can't be read as a boolean, so a JSON
      // null or an unreadable string leaves mandatory false, the same as an absent key.
      instance.mandatory = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("values".equals(fieldName)) {
      // Each element is read with getValueAsString(null), so ["a", null, 3] becomes "a", null,
      // "3".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection3 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item3;
          
          item3 = jsonParser.getValueAsString(null);
          

          
          collection3.add(item3);
        }
        instance.values = collection3;
      } else {
        instance.values = null;
      }
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, for a caller that has already opened
   * the enclosing object.
   */
  public void serialize(AmStrip object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.amLine != null) {
      jsonGenerator.writeFieldName("amLine");
      AM_LINE_MAPPER.serialize(object.amLine, jsonGenerator, true);
    }
    
    // Reads through getAmLines, so whatever that getter returns decides what is written.
    List<AmLine> lslist2 = object.getAmLines();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("amLines");
      jsonGenerator.writeStartArray();
      
      for (AmLine lslistitem2 : lslist2) {
        if (lslistitem2 != null) {
          AM_LINE_MAPPER.serialize(lslistitem2, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getDefValue() != null) {
      jsonGenerator.writeStringField("defValue", object.getDefValue());
    }
    
    if (object.getDesc() != null) {
      jsonGenerator.writeStringField("desc", object.getDesc());
    }
    
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
    }
    
    if (object.getInputType() != null) {
      jsonGenerator.writeStringField("inputType", object.getInputType());
    }
    
    List<KeyValuePair> lslist1 = object.getKeyValuePairs();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("keyValuePairs");
      jsonGenerator.writeStartArray();
      
      for (KeyValuePair lslistitem1 : lslist1) {
        if (lslistitem1 != null) {
          KEY_VALUE_PAIR_MAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    // Written on every call even when false, since a primitive has no null to leave out.
    jsonGenerator.writeBooleanField("mandatory", object.isMandatory());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    
    List<String> lslist3 = object.getValues();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      
      // Null strings are dropped from the array, so ["a", null] is written back as ["a"].
      for (String lslistitem3 : lslist3) {
        if (lslistitem3 != null) {
          jsonGenerator.writeString(lslistitem3);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
