/*
 * Reads and writes the JSON form of a person with four string fields, using LoganSquare's
 * JsonMapper contract over Jackson's streaming API. parse checks that it is on an object, then
 * feeds each field to parseField. serialize writes every non-null field, with braces only when
 * writeStartAndEnd is true.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Users$$JsonObjectMapper extends JsonMapper<Users> {
    @Override
    public Users parse(JsonParser jsonParser) throws IOException {
        Users instance = new Users();
        if(jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as null, is skipped and gives null instead of an empty Users.
        if(jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over a nested value under a name parseField did not match; scalar values are
            // unaffected.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Users instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("displayName".equals(fieldName)) {
            // getValueAsString(null) yields null for a JSON null, and also for an object or array
            // value.
            instance.displayName = jsonParser.getValueAsString(null);
        } else if ("personUid".equals(fieldName)) {
            instance.personUid = jsonParser.getValueAsString(null);
        } else if ("profilePicUrl".equals(fieldName)) {
            instance.profilePicUrl = jsonParser.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(Users object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if(writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        String displayName = object.displayName;
        // Null fields are left out, so a missing field and a null field both read back as null.
        if(displayName != null) {
            jsonGenerator.writeStringField("displayName", displayName);
        }
        String personUid = object.personUid;
        if(personUid != null) {
            jsonGenerator.writeStringField("personUid", personUid);
        }
        String profilePicUrl = object.profilePicUrl;
        if(profilePicUrl != null) {
            jsonGenerator.writeStringField("profilePicUrl", profilePicUrl);
        }
        String title = object.title;
        if(title != null) {
            jsonGenerator.writeStringField("title", title);
        }
        if(writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
