/*
 * Maps one PersonBean, six string fields, between a JSON object and the bean. parse checks that it
 * is at an object, then feeds each key to parseField, which sets the matching field and ignores
 * the rest. serialize writes each non-null field under the same key it is read from.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes SwanContentResponse.SwanContentBean.PersonBean. Unknown keys are skipped.
 */
public final class SwanContentResponse$SwanContentBean$PersonBean$$JsonObjectMapper extends JsonMapper<SwanContentResponse.SwanContentBean.PersonBean> {

  @Override
  public SwanContentResponse.SwanContentBean.PersonBean parse(JsonParser jsonParser) throws IOException {
    SwanContentResponse.SwanContentBean.PersonBean instance = new SwanContentResponse.SwanContentBean.PersonBean();
    // Advance first if the parser has no current token yet, as with a fresh parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null among them, gives null rather than an empty PersonBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole body of a value left unread, such as an object under an unknown key, so
      // the next nextToken lands on a key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanContentResponse.SwanContentBean.PersonBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("firstName".equals(fieldName)) {
      // Numbers and booleans come back as their text and JSON null as null, through
      // getValueAsString's null default.
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("picUrl".equals(fieldName)) {
      instance.picUrl = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("dl".equals(fieldName)) {
      instance.dl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SwanContentResponse.SwanContentBean.PersonBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field writes no key at all, so a later parse leaves it at its default null.
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.picUrl != null) {
      jsonGenerator.writeStringField("picUrl", object.picUrl);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.dl != null) {
      jsonGenerator.writeStringField("dl", object.dl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
