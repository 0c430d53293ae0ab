/*
 * Converts Holidays to and from JSON with LoganSquare. parse walks one object's fields and hands
 * each to parseField, which fills holidaySROs and status here and passes every other key to the
 * BaseResponseModel mapper. serialize writes the same two fields, then lets the parent mapper
 * append its fields inside the same JSON object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Holidays$$JsonObjectMapper extends JsonMapper<Holidays> {
    private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
    private static final JsonMapper<HolidaySRO> HOLIDAY_SRO_MAPPER = LoganSquare.mapperFor(HolidaySRO.class);
    private static final JsonMapper<BaseResponseModel.Status> STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

    @Override
    public Holidays parse(JsonParser jsonParser) throws IOException {
        Holidays instance = new Holidays();
        // A fresh parser has no current token yet, so it is moved onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value, JSON null included, is skipped and yields null rather than an
        // empty Holidays.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips whatever part of a nested value parseField left unread, so the next nextToken
            // lands on a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Holidays instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("holidaySROs".equals(fieldName)) {
            // Anything other than an array, such as JSON null, clears the list instead of failing.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<HolidaySRO> collection1 = new ArrayList<HolidaySRO>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element goes through the HolidaySRO mapper, and whatever it returns,
                    // null included, is added to the list.
                    HolidaySRO mapped1 = HOLIDAY_SRO_MAPPER.parse(jsonParser);
                    collection1.add(mapped1);
                }
                instance.holidaySROs = collection1;

            }
            else {
                instance.holidaySROs = null;
            }
        } else if ("status".equals(fieldName)) {
            instance.status = STATUS_MAPPER.parse(jsonParser);
        }
        else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Holidays object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<HolidaySRO> collection = object.holidaySROs;
        if (collection != null) {
            jsonGenerator.writeFieldName("holidaySROs");
            jsonGenerator.writeStartArray();
            for (HolidaySRO holidaySro : collection) {
                // Null entries are dropped, so a list parsed with nulls serializes shorter.
                if (holidaySro != null) {
                    HOLIDAY_SRO_MAPPER.serialize(holidaySro, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.status != null) {
            jsonGenerator.writeFieldName("status");
            STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
        }

        // Passing false keeps the parent from opening or closing its own object, so its fields
        // land in this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
