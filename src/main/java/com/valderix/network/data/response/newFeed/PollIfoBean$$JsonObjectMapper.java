/*
 * Converts a poll's JSON object to and from PollIfoBean using Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each one to parseField. parseField fills
 * the scalar fields directly and passes every element of the "options" array to the OptionsBean
 * mapper. serialize writes the same fields back and delegates option elements the same way. The
 * only state is the shared option mapper, so repeated calls do not affect each other.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PollIfoBean$$JsonObjectMapper extends JsonMapper<PollIfoBean> {
    /**
     * Looked up once when the class loads and reused for every option element, both when parsing
     * and when writing.
     */
    private static final JsonMapper<PollIfoBean.OptionsBean> optionsBeanMapper = LoganSquare.mapperFor(PollIfoBean.OptionsBean.class);

    @Override
    public PollIfoBean parse(JsonParser jsonParser) throws IOException {
        PollIfoBean object = new PollIfoBean();
        // On a fresh parser no token has been read yet, so it advances once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as JSON null or an array, is skipped whole and yields null instead
        // of a half-filled bean.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, so parseField sees the value token.
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Skips the rest of a nested object or array that parseField left unread, such as an
            // unknown key holding {...}, so the loop resumes at the next field name; it does
            // nothing after a scalar or a fully consumed array.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(PollIfoBean object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("endDate".equals(fieldName)) {
            object.endDate = jsonParser.getValueAsLong();
        } else if ("expired".equals(fieldName)) {
            object.expired = jsonParser.getValueAsBoolean();
        } else if ("options".equals(fieldName)) {
            // A non-array value, including JSON null, leaves options null rather than an empty
            // list. Elements that are not objects come back from the option mapper as null and are
            // still added.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PollIfoBean.OptionsBean> collection1 = new ArrayList<PollIfoBean.OptionsBean>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PollIfoBean.OptionsBean object1 = optionsBeanMapper.parse(jsonParser);
                    collection1.add(object1);
                }
                object.options = collection1;
            } else {
                object.options = null;
            }
        } else if ("pollEndDisplayString".equals(fieldName)) {
            object.pollEndDisplayString = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(PollIfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are always written, 0 and false included; references are omitted when
        // null.
        jsonGenerator.writeNumberField("endDate", object.endDate);
        jsonGenerator.writeBooleanField("expired", object.expired);
        List<PollIfoBean.OptionsBean> lslist = object.options;
        if (lslist != null) {
            jsonGenerator.writeFieldName("options");
            jsonGenerator.writeStartArray();
            for (PollIfoBean.OptionsBean lslistElement : lslist) {
                // Null elements are dropped, so a list [a, null] is written as a one-element
                // array.
                if (lslistElement != null) {
                    optionsBeanMapper.serialize(lslistElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.pollEndDisplayString != null) {
            jsonGenerator.writeStringField("pollEndDisplayString", object.pollEndDisplayString);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
