/*
 * Reads and writes SendAppointmentFeedbackRequest as JSON with Jackson's streaming API. parse
 * walks the object's fields and hands each one to parseField, which fills appCode and status and
 * passes any other name to the BaseServiceRequest mapper. serialize writes the two strings, then
 * the parent's fields, into the same object.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.request.BaseServiceRequest;

import java.io.IOException;

public final class SendAppointmentFeedbackRequest$$JsonObjectMapper extends JsonMapper<SendAppointmentFeedbackRequest> {
  /**
   * Looked up once; both parsing and writing delegate inherited fields to it.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SendAppointmentFeedbackRequest parse(JsonParser jsonParser) throws IOException {
    SendAppointmentFeedbackRequest instance = new SendAppointmentFeedbackRequest();
    // A fresh parser has no current token yet, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and yields null
    // instead of an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array the field left unread, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SendAppointmentFeedbackRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appCode".equals(fieldName)) {
      instance.appCode = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SendAppointmentFeedbackRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.appCode != null) {
      jsonGenerator.writeStringField("appCode", object.appCode);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    // false makes the parent add its fields to this object without opening one of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
