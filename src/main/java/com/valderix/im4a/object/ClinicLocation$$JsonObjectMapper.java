/*
 * Converts ClinicLocation objects to and from JSON with the Jackson streaming API through
 * LoganSquare's JsonMapper contract. parse places the parser on an object and feeds each key and
 * value to parseField, which sets the matching field and hands the photos array to the shared
 * Photo mapper; unknown keys are skipped. serialize writes keys in alphabetical order, leaving out
 * null strings and a null photo list while always writing the two booleans. slotDuration has no
 * key here, so it is never read from or written to JSON.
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

public final class ClinicLocation$$JsonObjectMapper extends JsonMapper<ClinicLocation> {
  /**
   * Looked up once at class initialisation and reused for every photo element in both directions.
   */
  private static final JsonMapper<Photo> COM_VALDERIX_IM4A_OBJECT_PHOTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Photo.class);

  @Override
  public ClinicLocation parse(JsonParser jsonParser) throws IOException {
    ClinicLocation instance = new ClinicLocation();
    // Advances only when no token is current, so both a fresh parser and one already on this
    // object's START_OBJECT work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, returns null; skipChildren consumes an array so the
    // surrounding stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array the field handler left unread, as for an unknown key, so
      // the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicLocation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountCode".equals(fieldName)) {
      instance.accountCode = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("editable".equals(fieldName)) {
      // getValueAsBoolean returns false for null or values it cannot convert, so such input leaves
      // the flag false.
      instance.editable = jsonParser.getValueAsBoolean();
    } else if ("friendlyName".equals(fieldName)) {
      instance.friendlyName = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // Coordinates are kept as strings: a numeric JSON value is taken as its text, for example
      // 15.49 becomes "15.49", and serialize writes it back as a JSON string.
      instance.latitude = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("photos".equals(fieldName)) {
      // A non-array value such as null sets photos to null; array entries that are not objects
      // parse to null and are still appended.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Photo> list = new ArrayList<Photo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Photo item = COM_VALDERIX_IM4A_OBJECT_PHOTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.photos = list;
      } else {
        instance.photos = null;
      }
    } else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    } else if ("practiceStatement".equals(fieldName)) {
      instance.practiceStatement = jsonParser.getValueAsString(null);
    } else if ("slug".equals(fieldName)) {
      instance.slug = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    } else if ("webViewEnabled".equals(fieldName)) {
      instance.webViewEnabled = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ClinicLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.accountCode != null) {
      jsonGenerator.writeStringField("accountCode", object.accountCode);
    }

    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }

    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }

    // Booleans are primitives, so they are always written, as false when never set.
    jsonGenerator.writeBooleanField("editable", object.editable);
    if (object.friendlyName != null) {
      jsonGenerator.writeStringField("friendlyName", object.friendlyName);
    }

    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }

    if (object.latitude != null) {
      jsonGenerator.writeStringField("latitude", object.latitude);
    }

    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }

    if (object.longitude != null) {
      jsonGenerator.writeStringField("longitude", object.longitude);
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }

    List<Photo> lcom_valderix_im4a_object_Photo_COLLECTION = object.photos;
    if (lcom_valderix_im4a_object_Photo_COLLECTION != null) {
      jsonGenerator.writeFieldName("photos");
      jsonGenerator.writeStartArray();
      for (Photo lcom_valderix_im4a_object_Photo_element : lcom_valderix_im4a_object_Photo_COLLECTION) {
        // Null photos are dropped on output, so a list read with null entries writes back shorter.
        if (lcom_valderix_im4a_object_Photo_element != null) {
          COM_VALDERIX_IM4A_OBJECT_PHOTO__JSONOBJECTMAPPER.serialize(lcom_valderix_im4a_object_Photo_element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.pincode != null) {
      jsonGenerator.writeStringField("pincode", object.pincode);
    }

    if (object.practiceStatement != null) {
      jsonGenerator.writeStringField("practiceStatement", object.practiceStatement);
    }

    if (object.slug != null) {
      jsonGenerator.writeStringField("slug", object.slug);
    }

    if (object.state != null) {
      jsonGenerator.writeStringField("state", object.state);
    }

    jsonGenerator.writeBooleanField("webViewEnabled", object.webViewEnabled);
    // Closes the object only when this call opened it, matching the writeStartAndEnd check before
    // the fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
