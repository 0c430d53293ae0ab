/*
 * Reads and writes the JSON form of a user profile response through LoganSquare's JsonMapper
 * contract on top of Jackson's streaming parser and generator. parse walks one JSON object and
 * hands each field's value to parseField. parseField fills the matching field, or passes unknown
 * names to the BaseResponseModel mapper, so inherited fields land on the same instance. serialize
 * writes this class's non-null fields and then lets the parent mapper add its own fields into the
 * same object. Nested objects and list elements go to static mappers that are looked up once when
 * the class loads.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.UpdateProfileRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserProfileResponse$$JsonObjectMapper extends JsonMapper<UserProfileResponse> {
    /**
     * Mapper for the superclass. It is used for unknown field names and with writeStartAndEnd
     * false, so BaseResponseModel's fields share this object's braces instead of being nested.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<SpecialityResponse.Speciality> specialityMapper = LoganSquare.mapperFor(SpecialityResponse.Speciality.class);
    private static final JsonMapper<UpdateProfileRequest.PersonalDetail> personalDetailMapper = LoganSquare.mapperFor(UpdateProfileRequest.PersonalDetail.class);
    private static final JsonMapper<UpdateProfileRequest.SubSpecialities> subSpecialitiesMapper = LoganSquare.mapperFor(UpdateProfileRequest.SubSpecialities.class);
    private static final JsonMapper<UpdateProfileRequest.EducationDetails> educationDetailsMapper = LoganSquare.mapperFor(UpdateProfileRequest.EducationDetails.class);
    private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
    private static final JsonMapper<UserProfileResponse.RegistrationDetail> registrationDetailMapper = LoganSquare.mapperFor(UserProfileResponse.RegistrationDetail.class);

    @Override
    public UserProfileResponse parse(JsonParser jsonParser) throws IOException {
        UserProfileResponse instance = new UserProfileResponse();
        // A parser that has not been advanced has no current token. Stepping once lets this method
        // accept both a fresh parser and one already on the object start.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as JSON null or an array, is skipped in full and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, so parseField sees the value's first token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // skipChildren only acts when the current token opens an object or array. It discards
            // the value of a field parseField ignored, and leaves alone values already read to
            // their closing token. Without it, an unknown nested value would be read as fields of
            // this object.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserProfileResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("educationDetails".equals(fieldName)) {
            // Only a JSON array fills the list; any other value, null included, leaves the field
            // null rather than empty. Each element is parsed by educationDetailsMapper in turn
            // until END_ARRAY is reached.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UpdateProfileRequest.EducationDetails> educationDetailsList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UpdateProfileRequest.EducationDetails educationDetails = educationDetailsMapper.parse(jsonParser);
                    educationDetailsList.add(educationDetails);
                }
                instance.educationDetails = educationDetailsList;
            } else {
                instance.educationDetails = null;
            }
        } else if ("nuxPendingSteps".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> nuxPendingStepsList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // getValueAsString(null) gives the text of a scalar and null for a JSON null
                    // or a nested value. So a list such as ["a", null] keeps a null entry.
                    String nuxPendingStep = jsonParser.getValueAsString(null);
                    nuxPendingStepsList.add(nuxPendingStep);
                }
                instance.nuxPendingSteps = nuxPendingStepsList;
            } else {
                instance.nuxPendingSteps = null;
            }
        } else if ("personalDetail".equals(fieldName)) {

            instance.personalDetail = personalDetailMapper.parse(jsonParser);
        } else if ("registrationDetail".equals(fieldName)) {
            instance.registrationDetail = registrationDetailMapper.parse(jsonParser);
        } else if ("speciality".equals(fieldName)) {
            instance.speciality = specialityMapper.parse(jsonParser);
        } else if ("status".equals(fieldName)) {
            instance.status = statusMapper.parse(jsonParser);
        } else if ("subSpecialities".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UpdateProfileRequest.SubSpecialities> subSpecialitiesList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UpdateProfileRequest.SubSpecialities subSpeciality = subSpecialitiesMapper.parse(jsonParser);
                    subSpecialitiesList.add(subSpeciality);
                }
                instance.subSpecialities = subSpecialitiesList;
            } else {
                instance.subSpecialities = null;
            }
        } else {
            // Names not matched above go to the parent mapper. Names it does not know stay unread,
            // and the skipChildren in parse steps past them.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UserProfileResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false the caller owns the braces. This is how one mapper's fields
        // are embedded in an object another has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<UpdateProfileRequest.EducationDetails> educationDetailsList = object.educationDetails;
        // A null list is omitted entirely, while an empty list is written as []. Null elements are
        // dropped, so [x, null] is written as [x] and reads back with one element.
        if (educationDetailsList != null) {
            jsonGenerator.writeFieldName("educationDetails");
            jsonGenerator.writeStartArray();
            for (UpdateProfileRequest.EducationDetails educationDetails : educationDetailsList) {
                if (educationDetails != null) {
                    educationDetailsMapper.serialize(educationDetails, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<String> nuxPendingStepsList = object.nuxPendingSteps;
        if (nuxPendingStepsList != null) {
            jsonGenerator.writeFieldName("nuxPendingSteps");
            jsonGenerator.writeStartArray();
            for (String nuxPendingStep : nuxPendingStepsList) {
                if (nuxPendingStep != null) {
                    jsonGenerator.writeString(nuxPendingStep);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Each nested object is written only when non-null, so a missing field and a null field
        // both read back as null.
        if (object.personalDetail != null) {
            jsonGenerator.writeFieldName("personalDetail");
            personalDetailMapper.serialize(object.personalDetail, jsonGenerator, true);
        }
        if (object.registrationDetail != null) {
            jsonGenerator.writeFieldName("registrationDetail");
            registrationDetailMapper.serialize(object.registrationDetail, jsonGenerator, true);
        }
        if (object.speciality != null) {
            jsonGenerator.writeFieldName("speciality");
            specialityMapper.serialize(object.speciality, jsonGenerator, true);
        }
        if (object.status != null) {
            jsonGenerator.writeFieldName("status");
            statusMapper.serialize(object.status, jsonGenerator, true);
        }
        List<UpdateProfileRequest.SubSpecialities> subSpecialitiesList = object.subSpecialities;
        if (subSpecialitiesList != null) {
            jsonGenerator.writeFieldName("subSpecialities");
            jsonGenerator.writeStartArray();
            for (UpdateProfileRequest.SubSpecialities subSpeciality : subSpecialitiesList) {
                if (subSpeciality != null) {
                    subSpecialitiesMapper.serialize(subSpeciality, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Appends the inherited fields inside the object opened above, so it must run before
        // writeEndObject.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
