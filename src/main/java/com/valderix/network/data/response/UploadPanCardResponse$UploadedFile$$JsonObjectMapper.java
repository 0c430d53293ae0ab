/*
 * Reads and writes the nested file object of the PAN card reply, which carries a single "url"
 * string; parseField ignores every other key and parse skips its value.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadPanCardResponse$UploadedFile$$JsonObjectMapper extends JsonMapper<UploadPanCardResponse.UploadedFile> {

  @Override
  public UploadPanCardResponse.UploadedFile parse(JsonParser jsonParser) throws IOException {
    UploadPanCardResponse.UploadedFile instance = new UploadPanCardResponse.UploadedFile();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Only an object is read, so "file": null returns null here and leaves
    // UploadPanCardResponse.file null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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
  public void parseField(UploadPanCardResponse.UploadedFile instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("url".equals(fieldName)) {
      // A number or boolean comes back as its text, e.g. 5 gives "5"; JSON null, an object or an
      // array gives null.
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UploadPanCardResponse.UploadedFile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null url is left out, so an instance without one serializes as {}.
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
