/*
 * Reads and writes the data object of the uploaded-documents reply; its one known key,
 * "uploadedDocuments", is passed to the UploadedDocuments mapper, and parse skips every other
 * key's value.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadedDocumentsResponse$Data$$JsonObjectMapper extends JsonMapper<UploadedDocumentsResponse.Data> {
  /**
   * Looked up once at class load and shared by every call.
   */
  private static final JsonMapper<UploadedDocumentsResponse.Data.UploadedDocuments> UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UploadedDocumentsResponse.Data.UploadedDocuments.class);

  @Override
  public UploadedDocumentsResponse.Data parse(JsonParser jsonParser) throws IOException {
    UploadedDocumentsResponse.Data instance = new UploadedDocumentsResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // For "data": null the caller stores null, so code reading data.uploadedDocuments must check
      // data first.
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
  public void parseField(UploadedDocumentsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("uploadedDocuments".equals(fieldName)) {
      // The nested parse starts on the value's START_OBJECT and ends on its END_OBJECT, so the
      // skipChildren in parse then does nothing.
      instance.uploadedDocuments = UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UploadedDocumentsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // When uploadedDocuments is null only the braces are written, e.g. {} for a Data with nothing
    // set.
    if (object.uploadedDocuments != null) {
      jsonGenerator.writeFieldName("uploadedDocuments");
      UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS__JSONOBJECTMAPPER.serialize(object.uploadedDocuments, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
