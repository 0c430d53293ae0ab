/*
 * Reads and writes one verification document entry: five string keys, contentType, mimeType, path,
 * status and type, each copied as text, with other keys skipped. parse returns null for anything
 * but an object, and the list reader stores that as a null entry.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadedDocumentsResponse$Data$UploadedDocuments$UserVerificationDocs$$JsonObjectMapper extends JsonMapper<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> {

  @Override
  public UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs parse(JsonParser jsonParser) throws IOException {
    UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs instance = new UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs();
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

  /**
   * Matching is exact and case-sensitive, so "Status" is ignored; if a key appears twice the later
   * value wins, because each match overwrites the field.
   */
  @Override
  public void parseField(UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contentType".equals(fieldName)) {
      // getValueAsString(null) gives text for any scalar, e.g. true becomes "true", and null for
      // JSON null, an object or an array.
      instance.contentType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      // This status is a plain string taken from the entry itself, not the reply's Status object.
      instance.status = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in a fixed order that differs from the field order, and null fields are
    // left out, so an entry with only path set becomes {"path": ...}.
    if (object.contentType != null) {
      jsonGenerator.writeStringField("contentType", object.contentType);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
