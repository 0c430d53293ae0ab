/*
 * Converts Answer objects to and from JSON with the Jackson streaming API through LoganSquare's
 * JsonMapper contract. parse checks that the stream is at an object, then walks its keys and
 * passes each value to parseField. parseField fills the matching Answer field and hands nested
 * contacts, the parent message and media items to the shared mappers. serialize writes keys in
 * alphabetical order, leaving out null references but always writing the primitive counts,
 * timestamps and flag. Unknown keys are read past and ignored.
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

public final class Answer$$JsonObjectMapper extends JsonMapper<Answer> {
  /**
   * Nested mappers are looked up once when this class is initialised and shared by every call;
   * from and to both use the contact mapper.
   */
  private static final JsonMapper<MediaSRO> COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MediaSRO.class);
  private static final JsonMapper<Contact> COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contact.class);
  private static final JsonMapper<PublicMessage> COM_VALDERIX_IM4A_OBJECT_PUBLICMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublicMessage.class);

  @Override
  public Answer parse(JsonParser jsonParser) throws IOException {
    Answer instance = new Answer();
    // A fresh parser has no current token yet, so it is advanced once; a parser already placed by
    // an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value yields null rather than an empty Answer;
    // skipChildren consumes an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField leaves an object or array unread, as for an unknown key, skipChildren
      // jumps to its end so the next nextToken lands on the following key. A value a nested mapper
      // already read leaves the parser on its closing token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Answer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("body".equals(fieldName)) {
      // With a null default, getValueAsString gives null for a JSON null, object or array, and the
      // text form of numbers and booleans.
      instance.body = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("editable".equals(fieldName)) {
      instance.editable = jsonParser.getValueAsBoolean();
    } else if ("from".equals(fieldName)) {
      instance.from = COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("valderixReply".equals(fieldName)) {
      instance.valderixReply = jsonParser.getValueAsString(null);
    } else if ("messageMediaSet".equals(fieldName)) {
      // Anything other than an array, JSON null included, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> list = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, such as null, parses to null and is still added, so
          // the list can hold null entries.
          MediaSRO item = COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.messageMediaSet = list;
      } else {
        instance.messageMediaSet = null;
      }
    } else if ("parentMessage".equals(fieldName)) {
      instance.parentMessage = COM_VALDERIX_IM4A_OBJECT_PUBLICMESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("thanksCount".equals(fieldName)) {
      instance.thanksCount = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("to".equals(fieldName)) {
      instance.to = COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tuCount".equals(fieldName)) {
      instance.tuCount = jsonParser.getValueAsInt();
    } else if ("updated".equals(fieldName)) {
      instance.updated = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Answer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it already opened; nested
    // objects are always written with true so each gets its own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }

    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }

    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeBooleanField("editable", object.editable);
    if (object.from != null) {
      jsonGenerator.writeFieldName("from");
      COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.serialize(object.from, jsonGenerator, true);
    }

    if (object.valderixReply != null) {
      jsonGenerator.writeStringField("valderixReply", object.valderixReply);
    }

    List<MediaSRO> lcom_valderix_im4a_object_MediaSRO_COLLECTION = object.messageMediaSet;
    if (lcom_valderix_im4a_object_MediaSRO_COLLECTION != null) {
      jsonGenerator.writeFieldName("messageMediaSet");
      jsonGenerator.writeStartArray();
      for (MediaSRO lcom_valderix_im4a_object_MediaSRO_element : lcom_valderix_im4a_object_MediaSRO_COLLECTION) {
        // Null elements are skipped, so a list parsed with null entries writes back shorter.
        if (lcom_valderix_im4a_object_MediaSRO_element != null) {
          COM_VALDERIX_IM4A_OBJECT_MEDIASRO__JSONOBJECTMAPPER.serialize(lcom_valderix_im4a_object_MediaSRO_element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.parentMessage != null) {
      jsonGenerator.writeFieldName("parentMessage");
      COM_VALDERIX_IM4A_OBJECT_PUBLICMESSAGE__JSONOBJECTMAPPER.serialize(object.parentMessage, jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("thanksCount", object.thanksCount);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }

    if (object.to != null) {
      jsonGenerator.writeFieldName("to");
      COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.serialize(object.to, jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("tuCount", object.tuCount);
    jsonGenerator.writeNumberField("updated", object.updated);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
