/*
 * Converts ProfileSRO objects to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare JsonMapper. parse walks one JSON object token by token and hands each field name to
 * parseField. parseField fills the matching ProfileSRO field and passes array elements to the
 * element mappers held in the static fields; serialize writes the fields back out with the same
 * mappers. parse and parseField share the parser's position: parseField is entered with the parser
 * on the field's value and must leave it on that value's last token, so the loop in parse can
 * advance to the next field name.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProfileSRO$$JsonObjectMapper extends JsonMapper<ProfileSRO> {
    /**
     * Element mappers are looked up from LoganSquare once, when the class loads, and shared by
     * parse and serialize for the nested lists, one per element type.
     */
    private static final JsonMapper<UserExperience> COM_VALDERIX_BO_USEREXPERIENCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserExperience.class);
    private static final JsonMapper<Availability> COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);
    private static final JsonMapper<UserEducation> COM_VALDERIX_BO_USEREDUCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserEducation.class);
    private static final JsonMapper<UserMembership> COM_VALDERIX_BO_USERMEMBERSHIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserMembership.class);
    private static final JsonMapper<UserClinicLocationMapping> COM_VALDERIX_BO_USERCLINICLOCATIONMAPPING__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserClinicLocationMapping.class);
    private static final JsonMapper<UserSubSpeciality> COM_VALDERIX_BO_USERSUBSPECIALITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSubSpeciality.class);

    /**
     * Returns a new ProfileSRO, or null when the value at the parser's position is not a JSON
     * object; for example the input [1,2] or the literal null yields null, with the value skipped.
     */
    public ProfileSRO parse(JsonParser jsonParser) throws IOException {
        ProfileSRO instance = new ProfileSRO();
        // A fresh parser has no current token until it is advanced, while a parser handed down by
        // an enclosing mapper already sits on the object's first token, so advancing only on null
        // supports both callers.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // skipChildren moves past a whole array or object so the caller's parser stays in step; on
        // a scalar it does nothing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the loop ends at the END_OBJECT matching the
        // START_OBJECT checked above because nested values are fully consumed inside the body.
        // Fields may arrive in any order, and a repeated name overwrites the earlier value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, which is where parseField expects the
            // parser.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // An object or array under a name parseField does not know would otherwise be read as
            // further fields, so skipChildren jumps to its end. After a known list field the
            // parser already sits on END_ARRAY, so this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Assigns one field by exact, case-sensitive name match and ignores all other names, which
     * leaves those fields at their defaults.
     */
    public void parseField(ProfileSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // getValueAsInt yields 0 when the value cannot be converted, such as a JSON null or an
            // object, so a null id and an absent id both end up as 0.
            instance.id = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            // getValueAsString(null) gives text for strings and other scalars, such as "12" for
            // the number 12, and null for a JSON null or a container.
            instance.name = jsonParser.getValueAsString(null);
        }
        else if("namePrefix".equals(fieldName)){
            instance.namePrefix=jsonParser.getValueAsString(null);
        }
        else if ("patientRecommendationCount".equals(fieldName)) {
            instance.patientRecommendationCount = jsonParser.getValueAsInt();
        } else if ("professionalSummary".equals(fieldName)) {
            instance.professionalSummary = jsonParser.getValueAsString(null);
        } else if ("profilePic".equals(fieldName)) {
            instance.profilePic = jsonParser.getValueAsString(null);
        } else if ("profilePicThumbnail".equals(fieldName)) {
            instance.profilePicThumbnail = jsonParser.getValueAsString(null);
        } else if ("shortUrl".equals(fieldName)) {
            instance.shortUrl = jsonParser.getValueAsString(null);
        } else if ("updated".equals(fieldName)) {
            // updated is read as a long because a value such as 1500000000000 exceeds the int
            // range used for the other numeric fields.
            instance.updated = jsonParser.getValueAsLong();
        } else if ("userClinicLocationMappings".equals(fieldName)) {
            // Only a JSON array builds a list; any other value, including null, sets the field to
            // null. An empty array [] therefore becomes an empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserClinicLocationMapping> list = new ArrayList();
                while (true) {
                    // Advances onto the next element or the closing bracket; the element mapper
                    // then consumes the whole element and leaves the parser on its last token for
                    // the next pass.
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    // list.add keeps whatever the element mapper returns, without filtering.
                    UserClinicLocationMapping object = COM_VALDERIX_BO_USERCLINICLOCATIONMAPPING__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.userClinicLocationMappings = list;
            } else {
                instance.userClinicLocationMappings = null;
            }
        } else if ("userEducations".equals(fieldName)) {
            // Same array handling as userClinicLocationMappings; only the element type and its
            // mapper change, here and in the list fields below.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserEducation> list = new ArrayList();
                while (true) {
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    UserEducation object = COM_VALDERIX_BO_USEREDUCATION__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.userEducations = list;
            } else {
                instance.userEducations = null;
            }
        } else if ("userExperiences".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserExperience> list = new ArrayList();
                while (true) {
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    UserExperience object = COM_VALDERIX_BO_USEREXPERIENCE__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.userExperiences = list;
            } else {
                instance.userExperiences = null;
            }
        } else if ("userMemberships".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserMembership> list = new ArrayList();
                while (true) {
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    UserMembership object = COM_VALDERIX_BO_USERMEMBERSHIP__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.userMemberships = list;
            } else {
                instance.userMemberships = null;
            }
        } else if ("userSubSpecialities".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserSubSpeciality> list = new ArrayList();
                while (true) {
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    UserSubSpeciality object = COM_VALDERIX_BO_USERSUBSPECIALITY__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.userSubSpecialities = list;
            } else {
                instance.userSubSpecialities = null;
            }
        } else if ("username".equals(fieldName)) {
            instance.username = jsonParser.getValueAsString(null);
        } else if ("videoAvailabilities".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Availability> list = new ArrayList();
                while (true) {
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    Availability object = COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(object);
                }
                instance.videoAvailabilities = list;
            } else {
                instance.videoAvailabilities = null;
            }
        } else if ("videoSlotDuration".equals(fieldName)) {
            instance.videoSlotDuration = jsonParser.getValueAsInt();
        }
    }

    /**
     * Writes the object's fields in a fixed alphabetical order. With writeStartAndEnd false no
     * braces are written, so the caller must already have opened an object and must close it.
     */
    public void serialize(ProfileSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are always written, so an unset id goes out as 0; String and list
        // fields are written only when non-null, and parse then leaves the missing ones null.
        jsonGenerator.writeNumberField("id", object.id);
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.namePrefix != null) {
            jsonGenerator.writeStringField("namePrefix", object.namePrefix);
        }
        jsonGenerator.writeNumberField("patientRecommendationCount", object.patientRecommendationCount);
        if (object.professionalSummary != null) {
            jsonGenerator.writeStringField("professionalSummary", object.professionalSummary);
        }
        if (object.profilePic != null) {
            jsonGenerator.writeStringField("profilePic", object.profilePic);
        }
        if (object.profilePicThumbnail != null) {
            jsonGenerator.writeStringField("profilePicThumbnail", object.profilePicThumbnail);
        }
        if (object.shortUrl != null) {
            jsonGenerator.writeStringField("shortUrl", object.shortUrl);
        }
        jsonGenerator.writeNumberField("updated", object.updated);
        List<UserClinicLocationMapping> list = object.userClinicLocationMappings;
        // A null list omits the key while an empty list writes [], and parse restores these as
        // null and as an empty list.
        if (list != null) {
            jsonGenerator.writeFieldName("userClinicLocationMappings");
            jsonGenerator.writeStartArray();
            for (UserClinicLocationMapping element : list) {
                // Null elements are dropped, so a list holding a, null, b serializes as two
                // entries and parses back with two.
                if (element != null) {
                    // true makes each element mapper write its own braces, since the array holds
                    // bare objects.
                    COM_VALDERIX_BO_USERCLINICLOCATIONMAPPING__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<UserEducation> list2 = object.userEducations;
        if (list2 != null) {
            jsonGenerator.writeFieldName("userEducations");
            jsonGenerator.writeStartArray();
            for (UserEducation element : list2) {
                if (element != null) {
                    COM_VALDERIX_BO_USEREDUCATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<UserExperience> list3 = object.userExperiences;
        if (list3 != null) {
            jsonGenerator.writeFieldName("userExperiences");
            jsonGenerator.writeStartArray();
            for (UserExperience element : list3) {
                if (element != null) {
                    COM_VALDERIX_BO_USEREXPERIENCE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<UserMembership> list4 = object.userMemberships;
        if (list4 != null) {
            jsonGenerator.writeFieldName("userMemberships");
            jsonGenerator.writeStartArray();
            for (UserMembership element : list4) {
                if (element != null) {
                    COM_VALDERIX_BO_USERMEMBERSHIP__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<UserSubSpeciality> list5 = object.userSubSpecialities;
        if (list5 != null) {
            jsonGenerator.writeFieldName("userSubSpecialities");
            jsonGenerator.writeStartArray();
            for (UserSubSpeciality element : list5) {
                if (element != null) {
                    COM_VALDERIX_BO_USERSUBSPECIALITY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.username != null) {
            jsonGenerator.writeStringField("username", object.username);
        }
        List<Availability> list6 = object.videoAvailabilities;
        if (list6 != null) {
            jsonGenerator.writeFieldName("videoAvailabilities");
            jsonGenerator.writeStartArray();
            for (Availability element : list6) {
                if (element != null) {
                    COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("videoSlotDuration", object.videoSlotDuration);
        // Closes the object only when this call opened it, matching the check at the top.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
