/*
 * Maps the "data" object of an education reply. Its single kept key, "userEducationSRO", is a list
 * of education entries, each parsed and written by the EducationDetails mapper. parse steps
 * through the keys, parseField builds the list, and serialize writes it back as an array.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.request.UpdateProfileRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EducationAddUpdateResponse$Data$$JsonObjectMapper extends JsonMapper<EducationAddUpdateResponse.Data> {
  private static final JsonMapper<UpdateProfileRequest.EducationDetails> UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UpdateProfileRequest.EducationDetails.class);

  @Override
  public EducationAddUpdateResponse.Data parse(JsonParser jsonParser) throws IOException {
    EducationAddUpdateResponse.Data instance = new EducationAddUpdateResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(EducationAddUpdateResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userEducationSRO".equals(fieldName)) {
      // Only an array builds a list. Any other value, JSON null or an object, sets the field to
      // null, and the parse loop then skips an object's contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UpdateProfileRequest.EducationDetails> collection = new ArrayList<UpdateProfileRequest.EducationDetails>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the element mapper at its opening token, and the result is
          // added as is, null included, so the list has one entry per array element.
          collection.add(UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.userEducationSRO = collection;
      } else {
        instance.userEducationSRO = null;
      }
    }
  }

  @Override
  public void serialize(EducationAddUpdateResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UpdateProfileRequest.EducationDetails> listuserEducationSRO = object.userEducationSRO;
    // A null list omits the key, while an empty list writes [].
    if (listuserEducationSRO != null) {
      jsonGenerator.writeFieldName("userEducationSRO");
      jsonGenerator.writeStartArray();
      for (UpdateProfileRequest.EducationDetails element : listuserEducationSRO) {
        // Null entries are skipped on output, so a list holding one entry and one null is written
        // back as a one-element array.
        if (element != null) {
          UPDATEPROFILEREQUEST_EDUCATIONDETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
