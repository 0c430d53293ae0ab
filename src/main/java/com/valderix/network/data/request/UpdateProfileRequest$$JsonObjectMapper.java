/*
 * Converts UpdateProfileRequest objects to and from JSON with Jackson's streaming parser and
 * generator, following LoganSquare's JsonMapper contract. parse walks one JSON object field by
 * field and hands each name to parseField. parseField fills the matching field, builds the two
 * lists by calling the nested mappers once per element, and passes any other name to the
 * BaseServiceRequest mapper. serialize writes this class's fields first, then lets the parent
 * mapper append its own fields inside the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UpdateProfileRequest$$JsonObjectMapper extends JsonMapper<UpdateProfileRequest> {
  /**
   * Looked up once when the class loads and shared by every call. It handles both names this class
   * does not recognise and the inherited fields on output.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  private static final JsonMapper<UpdateProfileRequest.PersonalDetail> COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_PERSONALDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UpdateProfileRequest.PersonalDetail.class);
  private static final JsonMapper<UpdateProfileRequest.SubSpecialities> COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_SUBSPECIALITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(UpdateProfileRequest.SubSpecialities.class);
  private static final JsonMapper<UpdateProfileRequest.EducationDetails> COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UpdateProfileRequest.EducationDetails.class);

  @Override
  public UpdateProfileRequest parse(JsonParser jsonParser) throws IOException {
    UpdateProfileRequest instance = new UpdateProfileRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or a number, is skipped whole and yields
    // null rather than an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME, and the value token is reached before parseField runs.
    // skipChildren then jumps past any object or array that parseField left unread, so the next
    // nextToken lands on the following name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateProfileRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("educationDetails".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UpdateProfileRequest.EducationDetails> list = new ArrayList<UpdateProfileRequest.EducationDetails>();
        // Each nextToken moves onto one element's first token, which the element mapper consumes
        // up to its END_OBJECT. A JSON null element makes that mapper return null, so [{...},null]
        // gives a two-entry list whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UpdateProfileRequest.EducationDetails item = COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.educationDetails = list;
      } else {
        // A non-array value, including JSON null, sets the list to null rather than keeping an
        // earlier one.
        instance.educationDetails = null;
      }
    } else if ("medRegNumber".equals(fieldName)) {
      instance.medRegNumber = jsonParser.getValueAsString(null);
    } else if ("mrnIssuingAuthority".equals(fieldName)) {
      instance.mrnIssuingAuthority = jsonParser.getValueAsString(null);
    } else if ("mrnYear".equals(fieldName)) {
      instance.mrnYear = jsonParser.getValueAsString(null);
    } else if ("personalDetail".equals(fieldName)) {
      instance.personalDetail = COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_PERSONALDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("specialityId".equals(fieldName)) {
      // Jackson's getValueAsInt yields 0 when the value cannot be read as an int, for example null
      // or a non-numeric string.
      instance.specialityId = jsonParser.getValueAsInt();
    } else if ("subSpecialities".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UpdateProfileRequest.SubSpecialities> list = new ArrayList<UpdateProfileRequest.SubSpecialities>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UpdateProfileRequest.SubSpecialities item = COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_SUBSPECIALITIES__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.subSpecialities = list;
      } else {
        instance.subSpecialities = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateProfileRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UpdateProfileRequest.EducationDetails> localEducationDetails = object.educationDetails;
    // Null references are left out of the output entirely instead of being written as JSON null.
    // The same holds for each string and object field below.
    if (localEducationDetails != null) {
      jsonGenerator.writeFieldName("educationDetails");
      jsonGenerator.writeStartArray();
      for (UpdateProfileRequest.EducationDetails element : localEducationDetails) {
        // Null list entries are dropped, so a list read as [a, null] is written back as [a].
        if (element != null) {
          COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String medRegNumber = object.medRegNumber;
    if (medRegNumber != null) {
      jsonGenerator.writeStringField("medRegNumber", medRegNumber);
    }
    String mrnIssuingAuthority = object.mrnIssuingAuthority;
    if (mrnIssuingAuthority != null) {
      jsonGenerator.writeStringField("mrnIssuingAuthority", mrnIssuingAuthority);
    }
    String mrnYear = object.mrnYear;
    if (mrnYear != null) {
      jsonGenerator.writeStringField("mrnYear", mrnYear);
    }
    if (object.personalDetail != null) {
      jsonGenerator.writeFieldName("personalDetail");
      COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_PERSONALDETAIL__JSONOBJECTMAPPER.serialize(object.personalDetail, jsonGenerator, true);
    }
    // specialityId is a primitive, so it is always written, with 0 when it was never set.
    jsonGenerator.writeNumberField("specialityId", object.specialityId);
    List<UpdateProfileRequest.SubSpecialities> localSubSpecialities = object.subSpecialities;
    if (localSubSpecialities != null) {
      jsonGenerator.writeFieldName("subSpecialities");
      jsonGenerator.writeStartArray();
      for (UpdateProfileRequest.SubSpecialities element : localSubSpecialities) {
        if (element != null) {
          COM_VALDERIX_NETWORK_DATA_REQUEST_UPDATEPROFILEREQUEST_SUBSPECIALITIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent's fields land in this same object after subSpecialities, with
    // no extra braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
