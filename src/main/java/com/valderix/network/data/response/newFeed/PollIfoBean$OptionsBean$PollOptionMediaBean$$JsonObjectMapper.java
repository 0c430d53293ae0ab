/*
 * Converts a single media entry of a poll option between JSON and PollOptionMediaBean. parse steps
 * through the object's fields, and parseField copies each known one; all of them are strings
 * except the int duration. Unknown keys are ignored. serialize writes each string only when it is
 * non-null and always writes duration. A round trip therefore leaves missing strings absent and
 * turns a missing duration into 0.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PollIfoBean$OptionsBean$PollOptionMediaBean$$JsonObjectMapper extends JsonMapper<PollIfoBean.OptionsBean.PollOptionMediaBean> {
    @Override
    public PollIfoBean.OptionsBean.PollOptionMediaBean parse(JsonParser jsonParser) throws IOException {
        PollIfoBean.OptionsBean.PollOptionMediaBean object = new PollIfoBean.OptionsBean.PollOptionMediaBean();
        // Advances once when parsing starts before any token has been read.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null inside the media array, is skipped and gives the
        // caller a null entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Nested values under unknown keys are skipped here, so they never disturb the field
            // loop.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(PollIfoBean.OptionsBean.PollOptionMediaBean object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("absoluteMediaSrc".equals(fieldName)) {
            object.absoluteMediaSrc = jsonParser.getValueAsString(null);
        } else if ("absoluteRmp".equals(fieldName)) {
            object.absoluteRmp = jsonParser.getValueAsString(null);
        } else if ("downloadPath".equals(fieldName)) {
            object.downloadPath = jsonParser.getValueAsString(null);
        } else if ("duration".equals(fieldName)) {
            // A null or non-numeric duration becomes 0 through getValueAsInt.
            object.duration = jsonParser.getValueAsInt();
        } else if ("mediaSrc".equals(fieldName)) {
            object.mediaSrc = jsonParser.getValueAsString(null);
        } else if ("mediaType".equals(fieldName)) {
            object.mediaType = jsonParser.getValueAsString(null);
        } else if ("rmp".equals(fieldName)) {
            object.rmp = jsonParser.getValueAsString(null);
        } else if ("via".equals(fieldName)) {
            object.via = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(PollIfoBean.OptionsBean.PollOptionMediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When this is false, the caller has already opened the object and closes it itself; the
        // option mapper always passes true.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.absoluteMediaSrc != null) {
            jsonGenerator.writeStringField("absoluteMediaSrc", object.absoluteMediaSrc);
        }
        if (object.absoluteRmp != null) {
            jsonGenerator.writeStringField("absoluteRmp", object.absoluteRmp);
        }
        if (object.downloadPath != null) {
            jsonGenerator.writeStringField("downloadPath", object.downloadPath);
        }
        // Written unconditionally, so a bean with no duration still emits "duration":0.
        jsonGenerator.writeNumberField("duration", object.duration);
        if (object.mediaSrc != null) {
            jsonGenerator.writeStringField("mediaSrc", object.mediaSrc);
        }
        if (object.mediaType != null) {
            jsonGenerator.writeStringField("mediaType", object.mediaType);
        }
        if (object.rmp != null) {
            jsonGenerator.writeStringField("rmp", object.rmp);
        }
        if (object.via != null) {
            jsonGenerator.writeStringField("via", object.via);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
