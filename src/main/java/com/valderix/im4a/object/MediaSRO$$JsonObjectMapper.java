/*
 * Converts a MediaSRO to and from JSON through its getters and setters, covering only duration,
 * mediaPath, mediaType, mimeType, rmp and source; name, dateAdded and selected are not read or
 * written here. parse steps through the object's fields and routes each value to parseField.
 * serialize always writes duration and writes each string only when it is non-null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MediaSRO$$JsonObjectMapper extends JsonMapper<MediaSRO> {

    @Override
    public MediaSRO parse(JsonParser jsonParser) throws IOException {
        MediaSRO instance = new MediaSRO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object returns null rather than an empty MediaSRO, after any
        // array's contents have been skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
          jsonParser.skipChildren();
            return null;
        }
        // skipChildren after each field steps over a nested object or array under a key that
        // parseField does not know, which keeps the loop aligned on the next field name.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MediaSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Duration falls back to 0 when the value is null or not numeric, and a JSON null on a
        // string key stores null.
        if ("duration".equals(fieldName)) {
            instance.setDuration(jsonParser.getValueAsInt());
        } else if ("mediaPath".equals(fieldName)) {
            instance.setMediaPath(jsonParser.getValueAsString(null));
        } else if ("mediaType".equals(fieldName)) {
            instance.setMediaType(jsonParser.getValueAsString(null));
        } else if ("mimeType".equals(fieldName)) {
            instance.setMimeType(jsonParser.getValueAsString(null));
        } else if ("rmp".equals(fieldName)) {
            instance.setRmp(jsonParser.getValueAsString(null));
        } else if ("source".equals(fieldName)) {
            instance.setSource(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(MediaSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("duration", object.getDuration());
        if (object.getMediaPath() != null) {
            jsonGenerator.writeStringField("mediaPath", object.getMediaPath());
        }
        if (object.getMediaType() != null) {
            jsonGenerator.writeStringField("mediaType", object.getMediaType());
        }
        if (object.getMimeType() != null) {
            jsonGenerator.writeStringField("mimeType", object.getMimeType());
        }
        if (object.getRmp() != null) {
            jsonGenerator.writeStringField("rmp", object.getRmp());
        }
        if (object.getSource() != null) {
            jsonGenerator.writeStringField("source", object.getSource());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
