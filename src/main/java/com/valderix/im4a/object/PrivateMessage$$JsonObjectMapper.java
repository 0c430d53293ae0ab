/*
 * Converts between JSON objects and PrivateMessage, going through its getters and setters rather
 * than its fields. parse walks the object field by field and calls parseField for each name.
 * parseField sets the matching property and ignores unknown names, whose values parse then skips.
 * serialize always writes every primitive property, writes each string only when it is non-null,
 * and writes the mediaSROs array through the shared MediaSRO mapper. Properties without a JSON
 * name in PrivateMessage, such as messageSid or mediaPath, are neither read nor written here.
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

public final class PrivateMessage$$JsonObjectMapper extends JsonMapper<PrivateMessage> {
  private static final JsonMapper<MediaSRO> COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MediaSRO.class);

  @Override
  public PrivateMessage parse(JsonParser jsonParser) throws IOException {
    PrivateMessage instance = new PrivateMessage();
    // Advances a fresh parser to its first token. A parser already positioned by an outer mapper
    // is left unchanged.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole and returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread, including objects or arrays under unknown names, so
      // the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alreadyThanked".equals(fieldName)) {
      // Jackson's getValueAs methods coerce rather than throw. A value that cannot be read as a
      // boolean, int or long gives false or 0, and getValueAsString(null) gives null for a JSON
      // null, object or array.
      instance.setAlreadyThanked(jsonParser.getValueAsBoolean());
    } else if ("answerCount".equals(fieldName)) {
      instance.setAnswerCount(jsonParser.getValueAsInt());
    } else if ("body".equals(fieldName)) {
      instance.setBody(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("created".equals(fieldName)) {
      // A numeric string is parsed as well, so both "created": 42 and "created": "42" give 42.
      instance.setCreated(jsonParser.getValueAsLong());
    } else if ("deleted".equals(fieldName)) {
      instance.setDeleted(jsonParser.getValueAsBoolean());
    } else if ("editable".equals(fieldName)) {
      instance.setEditable(jsonParser.getValueAsBoolean());
    } else if ("fromPUID".equals(fieldName)) {
      instance.setFromPUID(jsonParser.getValueAsString(null));
    } else if ("fromType".equals(fieldName)) {
      instance.setFromType(jsonParser.getValueAsString(null));
    } else if ("valderixReply".equals(fieldName)) {
      instance.setValderixReply(jsonParser.getValueAsString(null));
    } else if ("mediaSROs".equals(fieldName)) {
      // Only an array builds the list; any other value sets mediaSROs to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<MediaSRO> list = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MediaSRO item;
          item = COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setMediaSROs(list);
      } else {
        instance.setMediaSROs(null);
      }
    } else if ("paid".equals(fieldName)) {
      instance.setPaid(jsonParser.getValueAsBoolean());
    } else if ("read".equals(fieldName)) {
      instance.setRead(jsonParser.getValueAsBoolean());
    } else if ("toPUID".equals(fieldName)) {
      instance.setToPUID(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("visibleToPatient".equals(fieldName)) {
      // A name matching none of the branches falls through without effect.
      instance.setVisibleToPatient(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(PrivateMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields are written in alphabetical order of their JSON names. parse matches by name, so the
    // order carries no meaning when reading.
    jsonGenerator.writeBooleanField("alreadyThanked", object.isAlreadyThanked());
    jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
    // A null string is left out rather than written as JSON null. Either way it reads back as
    // null.
    if (object.getBody() != null) {
      jsonGenerator.writeStringField("body", object.getBody());
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    jsonGenerator.writeNumberField("created", object.getCreated());
    jsonGenerator.writeBooleanField("deleted", object.isDeleted());
    jsonGenerator.writeBooleanField("editable", object.isEditable());
    if (object.getFromPUID() != null) {
      jsonGenerator.writeStringField("fromPUID", object.getFromPUID());
    }
    if (object.getFromType() != null) {
      jsonGenerator.writeStringField("fromType", object.getFromType());
    }
    if (object.getValderixReply() != null) {
      jsonGenerator.writeStringField("valderixReply", object.getValderixReply());
    }
    List<MediaSRO> lmediaSROs = object.getMediaSROs();
    if (lmediaSROs != null) {
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (MediaSRO element : lmediaSROs) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("paid", object.isPaid());
    jsonGenerator.writeBooleanField("read", object.isRead());
    if (object.getToPUID() != null) {
      jsonGenerator.writeStringField("toPUID", object.getToPUID());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    jsonGenerator.writeBooleanField("visibleToPatient", object.isVisibleToPatient());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
