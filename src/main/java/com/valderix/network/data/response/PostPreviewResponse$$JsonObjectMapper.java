/*
 * Converts between JSON and PostPreviewResponse with a streaming Jackson parser and generator.
 * parse walks one object key by key and hands each value to parseField. parseField fills the four
 * string fields and status itself and passes every other key to the BaseResponseModel mapper.
 * serialize writes the same keys, leaving out null ones, and then lets the parent mapper add its
 * fields inside the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

/**
 * Reads and writes PostPreviewResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class PostPreviewResponse$$JsonObjectMapper extends JsonMapper<PostPreviewResponse> {
  /**
   * Looked up once from LoganSquare and shared by all calls; it handles the keys this class does
   * not name, on both the parse and the serialize side.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Shared mapper for the nested status object, used in both directions.
   */
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PostPreviewResponse parse(JsonParser jsonParser) throws IOException {
    PostPreviewResponse instance = new PostPreviewResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser that an outer
    // mapper has already placed on this object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, gives null; skipChildren steps over an
    // array value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn starts on a FIELD_NAME token, and the loop ends at the closing brace of this
    // object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField always starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an object or array it did not read, this skips that whole
      // subtree so the next nextToken reaches a key; after a nested mapper has read its object, it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostPreviewResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value.
      instance.title = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("previewImage".equals(fieldName)) {
      instance.previewImage = jsonParser.getValueAsString(null);
    } else if ("viaSource".equals(fieldName)) {
      instance.viaSource = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      // status is read here, so the parent mapper never sees this key.
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Keys this class does not know go to the parent; whatever the parent does not read is
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostPreviewResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a subclass mapper writes into an object it has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a field missing on input stays missing on output.
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.previewImage != null) {
      jsonGenerator.writeStringField("previewImage", object.previewImage);
    }
    if (object.viaSource != null) {
      jsonGenerator.writeStringField("viaSource", object.viaSource);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      // true wraps the status fields in their own braces under the "status" key.
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Passing false puts the parent's fields into this same object rather than a nested one; they
    // come after this class's keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
