/*
 * Maps MarkNotificationAsReadRequest to JSON. It handles pnCode itself and passes every other key
 * to the BaseServiceRequest mapper. parse walks one object through parseField, and serialize
 * writes pnCode when set and then the parent's fields. MarkWebinarViewRequest's mapper calls this
 * parseField and serialize directly, so its keys also pass through here.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class MarkNotificationAsReadRequest$$JsonObjectMapper extends JsonMapper<MarkNotificationAsReadRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public MarkNotificationAsReadRequest parse(JsonParser jsonParser) throws IOException {
    MarkNotificationAsReadRequest instance = new MarkNotificationAsReadRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, JSON null included, makes parse return null.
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
  public void parseField(MarkNotificationAsReadRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pnCode".equals(fieldName)) {
      // JSON null, objects and arrays give null; numbers and booleans come back as their text.
      instance.pnCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MarkNotificationAsReadRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.pnCode != null) {
      jsonGenerator.writeStringField("pnCode", object.pnCode);
    }
    // false keeps the parent's fields inside this object; the webinar mapper calls this method
    // with false too, so one object holds all three levels.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
