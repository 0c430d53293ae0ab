/*
 * Reads and writes AmctaObject as JSON, delegating key/value pair elements to the LoganSquare
 * KeyValuePair mapper and handling the string fields inline. parse steps through the keys of one
 * object and hands each value to parseField; serialize writes the non-null fields through
 * AmctaObject's getters. The JSON key appUrl is stored in the url field in both directions.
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

public final class AmctaObject$$JsonObjectMapper extends JsonMapper<AmctaObject> {
  /**
   * Fetched once and shared by all parse and serialize calls of this mapper.
   */
  private static final JsonMapper<KeyValuePair> KEY_VALUE_PAIR_MAPPER = LoganSquare.mapperFor(KeyValuePair.class);

  public AmctaObject parse(JsonParser jsonParser) throws IOException {
    AmctaObject instance = new AmctaObject();
    // A fresh parser has read nothing, so it is advanced; a nested call from ActionMessageBody's
    // mapper is already on the value token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null is skipped and gives null, which the parent mapper
    // stores in amctaObject.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String _key = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, _key, jsonParser);
      // Skips any object or array an unrecognised key held, so the loop's next token is the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(AmctaObject instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("btnText".equals(fieldName)) {
      instance.btnText = jsonParser.getValueAsString(null);
    } else if ("keyValuePairs".equals(fieldName)) {
      // A non-array value sets keyValuePairs to null rather than keeping the default empty list;
      // null or non-object elements are stored as null entries.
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
    } else if ("nextCTABlockCode".equals(fieldName)) {
      instance.nextCTABlockCode = jsonParser.getValueAsString(null);
    } else if ("supportingText".equals(fieldName)) {
      instance.supportingText = jsonParser.getValueAsString(null);
    } else if ("appUrl".equals(fieldName)) {
      // The JSON key is appUrl but the value goes into url, matching the JsonField name on that
      // field.
      instance.url = jsonParser.getValueAsString(null);
    } else if ("urlType".equals(fieldName)) {
      instance.urlType = jsonParser.getValueAsString(null);
    }
  }

  /**
   * writeStartAndEnd false writes only the fields into an object the caller has already opened.
   */
  public void serialize(AmctaObject object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getBtnText() != null) {
      jsonGenerator.writeStringField("btnText", object.getBtnText());
    }
    
    List<KeyValuePair> lslist1 = object.getKeyValuePairs();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("keyValuePairs");
      jsonGenerator.writeStartArray();
      
      // Null entries are not written, so a list with nulls comes back shorter when parsed again.
      for (KeyValuePair lslistitem1 : lslist1) {
        if (lslistitem1 != null) {
          KEY_VALUE_PAIR_MAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getNextCTABlockCode() != null) {
      jsonGenerator.writeStringField("nextCTABlockCode", object.getNextCTABlockCode());
    }
    
    if (object.getSupportingText() != null) {
      jsonGenerator.writeStringField("supportingText", object.getSupportingText());
    }
    
    // url is written back under appUrl, so a parse and serialize round trip keeps the same key.
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("appUrl", object.getUrl());
    }
    
    if (object.getUrlType() != null) {
      jsonGenerator.writeStringField("urlType", object.getUrlType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
