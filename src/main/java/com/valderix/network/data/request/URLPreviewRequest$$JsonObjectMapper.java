/*
 * Turns URLPreviewRequest into JSON and back, reading and writing its url field and relying on the
 * BaseServiceRequest mapper for the inherited ones. parse checks for an opening brace, then loops
 * key by key through parseField; serialize emits url first and the parent's fields after it.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes URLPreviewRequest. Unknown keys are skipped, or go to the parent mapper.
 */
public final class URLPreviewRequest$$JsonObjectMapper extends JsonMapper<URLPreviewRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public URLPreviewRequest parse(JsonParser jsonParser) throws IOException {
    URLPreviewRequest instance = new URLPreviewRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, which parseField expects to be the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(URLPreviewRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("url".equals(fieldName)) {
      // url is taken as text; a JSON null sets it to null, and an object or array value also
      // yields null and is then skipped by the loop in parse.
      instance.url = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(URLPreviewRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
