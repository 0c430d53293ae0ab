/*
 * Moves a tip's suggested title and text, plus a status block, between JSON and a
 * ComposerTipContentResponse. parse reads the object key by key. parseField fills status through
 * the shared Status mapper and reads title and text as strings. serialize writes the set fields
 * and then the parent's fields into the same object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

/**
 * Reads and writes ComposerTipContentResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class ComposerTipContentResponse$$JsonObjectMapper extends JsonMapper<ComposerTipContentResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public ComposerTipContentResponse parse(JsonParser jsonParser) throws IOException {
    ComposerTipContentResponse instance = new ComposerTipContentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A body that is not an object, such as JSON null or an array, gives null rather than an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array the key's handler did not read, so a nested value never has its
      // inner keys mistaken for this object's keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ComposerTipContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      // A JSON null title stays null, and a number is stored as its text.
      instance.title = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ComposerTipContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // A null title or text is left out of the output, not written as JSON null.
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
