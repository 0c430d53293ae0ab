/*
 * Converts a HealthPackage to and from JSON with a streaming Jackson parser and generator, reading
 * and writing its public fields directly. parse walks the object's field names one at a time and
 * hands each value to parseField, which matches the name and stores the converted value. serialize
 * writes the fields back in a fixed alphabetical order. String fields that are null are left out
 * of the output, but every number and the boolean are always written, so a round trip turns an
 * absent string back into null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HealthPackage$$JsonObjectMapper extends JsonMapper<HealthPackage> {

    @Override
    public HealthPackage parse(JsonParser jsonParser) throws IOException {
        HealthPackage instance = new HealthPackage();
        // A parser that has not started yet has no current token, so it is advanced once. When
        // called mid-stream, the parser already sits on the value to read.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as an array or a literal null, gives null.
        // skipChildren first consumes an array's contents so that the caller's next nextToken
        // moves past it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
          jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, steps onto its value and parses it. skipChildren then
        // skips any object or array value that parseField did not consume, such as an unknown key
        // holding nested data.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HealthPackage instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown names fall through every branch and are ignored. Numeric fields use Jackson's
        // lenient conversion: a numeric string like "12" becomes 12, while null or unconvertible
        // text gives 0.
        if ("audioConsultCount".equals(fieldName)) {
            instance.audioConsultCount = jsonParser.getValueAsInt();
        } else if ("audioVideoDuration".equals(fieldName)) {
            instance.audioVideoDuration = jsonParser.getValueAsInt();
        } else if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString(null);
        } else if ("currencyType".equals(fieldName)) {
            instance.currencyType = jsonParser.getValueAsString(null);
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("price".equals(fieldName)) {
            instance.price = jsonParser.getValueAsDouble();
        } else if ("showOnWebsite".equals(fieldName)) {
            instance.showOnWebsite = jsonParser.getValueAsBoolean();
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString(null);
        } else if ("textConsultCount".equals(fieldName)) {
            instance.textConsultCount = jsonParser.getValueAsInt();
        } else if ("textConsultValidity".equals(fieldName)) {
            instance.textConsultValidity = jsonParser.getValueAsInt();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null);
        } else if ("validity".equals(fieldName)) {
            instance.validity = jsonParser.getValueAsInt();
        } else if ("videoConsultCount".equals(fieldName)) {
            instance.videoConsultCount = jsonParser.getValueAsInt();
        }
    }

    /**
     * When writeStartAndEnd is false, only the field entries are written, so a caller that has
     * already opened an object can embed them in it.
     */
    @Override
    public void serialize(HealthPackage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("audioConsultCount", object.audioConsultCount);
        jsonGenerator.writeNumberField("audioVideoDuration", object.audioVideoDuration);
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.currencyType != null) {
            jsonGenerator.writeStringField("currencyType", object.currencyType);
        }
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        jsonGenerator.writeNumberField("price", object.price);
        jsonGenerator.writeBooleanField("showOnWebsite", object.showOnWebsite);
        if (object.status != null) {
            jsonGenerator.writeStringField("status", object.status);
        }
        jsonGenerator.writeNumberField("textConsultCount", object.textConsultCount);
        jsonGenerator.writeNumberField("textConsultValidity", object.textConsultValidity);
        if (object.type != null) {
            jsonGenerator.writeStringField("type", object.type);
        }
        jsonGenerator.writeNumberField("validity", object.validity);
        jsonGenerator.writeNumberField("videoConsultCount", object.videoConsultCount);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
