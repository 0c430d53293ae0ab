/*
 * Reads and writes the nested object found under the cRfApptSRO key of a PrivateChatResponse. It
 * uses the same token walk as the outer mapper: parse loops over keys, parseField sets the five
 * known fields, and serialize writes them back. There is no parent fallback, so unknown keys set
 * nothing, and any nested value under them is skipped by parse.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateChatResponse$CRfApptSRO$$JsonObjectMapper extends JsonMapper<PrivateChatResponse.CRfApptSRO> {
    @Override
    public PrivateChatResponse.CRfApptSRO parse(JsonParser jsonParser) throws IOException {
        PrivateChatResponse.CRfApptSRO instance = new PrivateChatResponse.CRfApptSRO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as a JSON null under cRfApptSRO, makes this return null, and
        // the outer setter then stores null.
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
    public void parseField(PrivateChatResponse.CRfApptSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("rfApptCode".equals(fieldName)) {
            instance.setRfApptCode(jsonParser.getValueAsString(null));
        } else if ("rfApptEndDate".equals(fieldName)) {
            // getValueAsLong turns null or unparsable input into 0, the same value an absent key
            // leaves.
            instance.setRfApptEndDate(jsonParser.getValueAsLong());
        } else if ("rfApptMode".equals(fieldName)) {
            instance.setRfApptMode(jsonParser.getValueAsString(null));
        } else if ("rfApptStartDate".equals(fieldName)) {
            instance.setRfApptStartDate(jsonParser.getValueAsLong());
        } else if ("rfApptStatus".equals(fieldName)) {
            instance.setRfApptStatus(jsonParser.getValueAsString(null));
        }
    }

    /**
     * Both long fields are always written, as 0 if never set, whereas null strings are omitted.
     */
    @Override
    public void serialize(PrivateChatResponse.CRfApptSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getRfApptCode() != null) {
            jsonGenerator.writeStringField("rfApptCode", object.getRfApptCode());
        }
        jsonGenerator.writeNumberField("rfApptEndDate", object.getRfApptEndDate());
        if (object.getRfApptMode() != null) {
            jsonGenerator.writeStringField("rfApptMode", object.getRfApptMode());
        }
        jsonGenerator.writeNumberField("rfApptStartDate", object.getRfApptStartDate());
        if (object.getRfApptStatus() != null) {
            jsonGenerator.writeStringField("rfApptStatus", object.getRfApptStatus());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
