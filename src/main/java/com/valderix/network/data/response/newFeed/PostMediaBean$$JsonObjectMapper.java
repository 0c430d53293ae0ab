/*
 * Converts a post's media entry between JSON and PostMediaBean. It mirrors the poll media mapper
 * field for field, except that downloadPath is declared as Object. parseField hands that value to
 * LoganSquare's mapper for Object, and serialize writes the field name and lets the same mapper
 * emit the value. startVideoFrom is neither read nor written here.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostMediaBean$$JsonObjectMapper extends JsonMapper<PostMediaBean> {
    /**
     * The mapper registered for java.lang.Object; it is used only for downloadPath, so that field
     * can hold a JSON value of any shape.
     */
    private static final JsonMapper<java.lang.Object> objectMapper = LoganSquare.mapperFor(java.lang.Object.class);

    @Override
    public PostMediaBean parse(JsonParser jsonParser) throws IOException {
        PostMediaBean object = new PostMediaBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Keeps the loop on field names when an unknown key holds an object or array.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(PostMediaBean object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("absoluteMediaSrc".equals(fieldName)) {
            object.absoluteMediaSrc = jsonParser.getValueAsString(null);
        } else if ("absoluteRmp".equals(fieldName)) {
            object.absoluteRmp = jsonParser.getValueAsString(null);
        } else if ("downloadPath".equals(fieldName)) {
            // Unlike the other keys, this value is not converted to a string; whatever the Object
            // mapper builds from it is stored.
            object.downloadPath = objectMapper.parse(jsonParser);
        } else if ("duration".equals(fieldName)) {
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
    public void serialize(PostMediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
            // The field name is written first because the Object mapper writes only the value.
            jsonGenerator.writeFieldName("downloadPath");
            objectMapper.serialize(object.downloadPath, jsonGenerator, true);
        }
        // duration is always written, 0 included.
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
