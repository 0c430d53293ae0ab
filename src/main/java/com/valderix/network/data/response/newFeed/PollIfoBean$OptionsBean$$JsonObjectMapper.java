/*
 * Converts one poll option between JSON and PollIfoBean.OptionsBean, following the same flow as
 * the poll mapper one level down. parse loops over the fields, and parseField stores the strings,
 * ints and boolean directly. It passes every element of "pollOptionMedia" to the media mapper.
 * serialize writes the fields back and delegates media items the same way. The poll mapper calls
 * parse once per array element, and calls serialize with writeStartAndEnd set to true, so each
 * option becomes its own JSON object.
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

public final class PollIfoBean$OptionsBean$$JsonObjectMapper extends JsonMapper<PollIfoBean.OptionsBean> {
    /**
     * Shared by every media item this mapper parses or writes.
     */
    private static final JsonMapper<PollIfoBean.OptionsBean.PollOptionMediaBean> pollOptionMediaBeanMapper = LoganSquare.mapperFor(PollIfoBean.OptionsBean.PollOptionMediaBean.class);

    @Override
    public PollIfoBean.OptionsBean parse(JsonParser jsonParser) throws IOException {
        PollIfoBean.OptionsBean object = new PollIfoBean.OptionsBean();
        // Advances onto the first token when parsing starts before anything has been read.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for a non-object value; the poll mapper adds that null to its list as it
        // is.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Discards whatever part of a nested value parseField did not consume, keeping the
            // loop aligned on field names.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(PollIfoBean.OptionsBean object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("barColor".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null and the text of a number or
            // boolean, so "votePercentage": 42 is stored as "42".
            object.barColor = jsonParser.getValueAsString(null);
        } else if ("displayName".equals(fieldName)) {
            object.displayName = jsonParser.getValueAsString(null);
        } else if ("optionIndex".equals(fieldName)) {
            // getValueAsInt falls back to 0 when the value is null or not numeric; a numeric
            // string such as "3" is converted to 3.
            object.optionIndex = jsonParser.getValueAsInt();
        } else if ("pollOptionMedia".equals(fieldName)) {
            // Only a JSON array builds a list; any other value sets pollOptionMedia to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PollIfoBean.OptionsBean.PollOptionMediaBean> collection1 = new ArrayList<PollIfoBean.OptionsBean.PollOptionMediaBean>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PollIfoBean.OptionsBean.PollOptionMediaBean object1 = pollOptionMediaBeanMapper.parse(jsonParser);
                    collection1.add(object1);
                }
                object.pollOptionMedia = collection1;
            } else {
                object.pollOptionMedia = null;
            }
        } else if ("selected".equals(fieldName)) {
            object.selected = jsonParser.getValueAsBoolean();
        } else if ("voteCount".equals(fieldName)) {
            object.voteCount = jsonParser.getValueAsInt();
        } else if ("votePercentage".equals(fieldName)) {
            object.votePercentage = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(PollIfoBean.OptionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // barColor, displayName and votePercentage are left out when null, while optionIndex,
        // selected and voteCount are always written.
        if (object.barColor != null) {
            jsonGenerator.writeStringField("barColor", object.barColor);
        }
        if (object.displayName != null) {
            jsonGenerator.writeStringField("displayName", object.displayName);
        }
        jsonGenerator.writeNumberField("optionIndex", object.optionIndex);
        List<PollIfoBean.OptionsBean.PollOptionMediaBean> lslist = object.pollOptionMedia;
        if (lslist != null) {
            jsonGenerator.writeFieldName("pollOptionMedia");
            jsonGenerator.writeStartArray();
            for (PollIfoBean.OptionsBean.PollOptionMediaBean lslistElement : lslist) {
                // Null media entries are skipped, which shortens the written array.
                if (lslistElement != null) {
                    pollOptionMediaBeanMapper.serialize(lslistElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("selected", object.selected);
        jsonGenerator.writeNumberField("voteCount", object.voteCount);
        if (object.votePercentage != null) {
            jsonGenerator.writeStringField("votePercentage", object.votePercentage);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
