/*
 * Converts MedicalDocumentSROs to and from JSON with LoganSquare. parse walks one object and sends
 * each key to parseField, which calls the matching setter, and serialize reads the values back out
 * through the getters.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MedicalDocumentSROs$$JsonObjectMapper extends JsonMapper<MedicalDocumentSROs> {
    @Override
    public MedicalDocumentSROs parse(JsonParser jsonParser) throws IOException {
        MedicalDocumentSROs instance = new MedicalDocumentSROs();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, JSON null included, is skipped and produces null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value left unread, such as an object under an unknown key, so the
            // loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MedicalDocumentSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys not listed here are ignored.
        if ("contentPath".equals(fieldName)) {
            // The value falls back to null when the token can't be read as text, such as JSON
            // null.
            instance.setContentPath(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            // Numbers that can't be converted become 0, and a missing key leaves the field at its
            // default, so an absent or null id reads as 0.
            instance.setId(jsonParser.getValueAsInt());
        } else if ("patientId".equals(fieldName)) {
            instance.setPatientId(jsonParser.getValueAsInt());
        } else if ("tagNames".equals(fieldName)) {
            instance.setTagNames(jsonParser.getValueAsString(null));
        } else if ("thumbnailPath".equals(fieldName)) {
            instance.setThumbnailPath(jsonParser.getValueAsString(null));
        } else if ("updated".equals(fieldName)) {
            instance.setUpdated(jsonParser.getValueAsLong());
        }
    }

    @Override
    public void serialize(MedicalDocumentSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null strings are omitted, but the three number fields are always written, so an unset id
        // appears as 0.
        if (object.getContentPath() != null) {
            jsonGenerator.writeStringField("contentPath", object.getContentPath());
        }
        jsonGenerator.writeNumberField("id", object.getId());
        jsonGenerator.writeNumberField("patientId", object.getPatientId());
        if (object.getTagNames() != null) {
            jsonGenerator.writeStringField("tagNames", object.getTagNames());
        }
        if (object.getThumbnailPath() != null) {
            jsonGenerator.writeStringField("thumbnailPath", object.getThumbnailPath());
        }
        jsonGenerator.writeNumberField("updated", object.getUpdated());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
