/*
 * Reads and writes the object that holds the list of verification documents. parseField builds the
 * list under "userVerificationDocs" element by element through the UserVerificationDocs mapper,
 * and serialize writes it back as a JSON array; no other key is kept.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UploadedDocumentsResponse$Data$UploadedDocuments$$JsonObjectMapper extends JsonMapper<UploadedDocumentsResponse.Data.UploadedDocuments> {
  private static final JsonMapper<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS_USERVERIFICATIONDOCS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs.class);

  @Override
  public UploadedDocumentsResponse.Data.UploadedDocuments parse(JsonParser jsonParser) throws IOException {
    UploadedDocumentsResponse.Data.UploadedDocuments instance = new UploadedDocumentsResponse.Data.UploadedDocuments();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(UploadedDocumentsResponse.Data.UploadedDocuments instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userVerificationDocs".equals(fieldName)) {
      // Only an array becomes a list; null, an object or a scalar sets the field to null, and
      // parse then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // An empty array gives an empty list, not null, so [] stays distinct from a null value.
        ArrayList<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> collection = new ArrayList<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs>();
        // Each nextToken moves onto the next element's first token; the element mapper consumes an
        // object up to its END_OBJECT, so the loop stops only at the array's own END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, e.g. null in [null, {...}], is added as a null
          // entry, so the list keeps the array's length.
          collection.add(UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS_USERVERIFICATIONDOCS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.userVerificationDocs = collection;
      } else {
        instance.userVerificationDocs = null;
      }
    }
  }

  @Override
  public void serialize(UploadedDocumentsResponse.Data.UploadedDocuments object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> listuserVerificationDocs = object.userVerificationDocs;
    if (listuserVerificationDocs != null) {
      jsonGenerator.writeFieldName("userVerificationDocs");
      jsonGenerator.writeStartArray();
      for (UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs element : listuserVerificationDocs) {
        // Null entries are dropped, so a list read from [null, {...}] is written back as a
        // one-element array.
        if (element != null) {
          UPLOADEDDOCUMENTSRESPONSE_DATA_UPLOADEDDOCUMENTS_USERVERIFICATIONDOCS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
