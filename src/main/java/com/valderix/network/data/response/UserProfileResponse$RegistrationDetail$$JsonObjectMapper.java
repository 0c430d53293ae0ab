/*
 * Reads and writes the JSON form of a registration detail with four fields, using the same parse
 * loop as the other mappers. parse positions on an object and calls parseField for each field, and
 * serialize writes the fields between optional braces. Names other than these four are not read,
 * and parse skips their values; there is no parent mapper to fall back on.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserProfileResponse$RegistrationDetail$$JsonObjectMapper extends JsonMapper<UserProfileResponse.RegistrationDetail> {
    @Override
    public UserProfileResponse.RegistrationDetail parse(JsonParser jsonParser) throws IOException {
        UserProfileResponse.RegistrationDetail instance = new UserProfileResponse.RegistrationDetail();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as null returns null, so the enclosing response's
        // registrationDetail stays null.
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
    public void parseField(UserProfileResponse.RegistrationDetail instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("editable".equals(fieldName)) {
            // Jackson's getValueAsBoolean returns true for JSON true and for a non-zero integer,
            // and false for null and most other values.
            instance.editable = jsonParser.getValueAsBoolean();
        } else if ("mrn".equals(fieldName)) {
            instance.mrn = jsonParser.getValueAsString(null);
        } else if ("mrnIssuingAuthority".equals(fieldName)) {
            instance.mrnIssuingAuthority = jsonParser.getValueAsString(null);
        } else if ("year".equals(fieldName)) {
            instance.year = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(UserProfileResponse.RegistrationDetail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // editable is a primitive, so it is always written, false included. The three strings are
        // written only when non-null.
        jsonGenerator.writeBooleanField("editable", object.editable);
        String mrn = object.mrn;
        if (mrn != null) {
            jsonGenerator.writeStringField("mrn", mrn);
        }
        String mrnIssuingAuthority = object.mrnIssuingAuthority;
        if (mrnIssuingAuthority != null) {
            jsonGenerator.writeStringField("mrnIssuingAuthority", mrnIssuingAuthority);
        }
        String year = object.year;
        if (year != null) {
            jsonGenerator.writeStringField("year", year);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
