/*
 * Reads and writes the JSON form of an add-clinic request with LoganSquare over Jackson's
 * streaming parser and generator. Only the nested clinicLocationRequest object is handled here, by
 * the ClinicLocationRequest mapper. Every other field name, when reading and when writing, is
 * passed to the BaseServiceRequest mapper so the inherited fields share one JSON object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddClinicRequest$$JsonObjectMapper extends JsonMapper<AddClinicRequest> {
	/**
	 * Looked up once when the class loads and reused for every call; this is the mapper for the
	 * base class that AddClinicRequest extends.
	 */
	private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
	private static final JsonMapper<AddClinicRequest.ClinicLocationRequest> COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddClinicRequest.ClinicLocationRequest.class);

  @Override
  public AddClinicRequest parse(JsonParser jsonParser) throws IOException {
    AddClinicRequest instance = new AddClinicRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a field name, steps to its value and calls parseField. skipChildren then
    // passes over any object or array that parseField left unread, and does nothing when the
    // parser already sits on its end.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddClinicRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicLocationRequest".equals(fieldName)) {
      instance.clinicLocationRequest = COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddClinicRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.clinicLocationRequest != null) {
      jsonGenerator.writeFieldName("clinicLocationRequest");
      COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST__JSONOBJECTMAPPER.serialize(object.clinicLocationRequest, jsonGenerator, true);
    }
    // Passing false makes the parent write its fields into the object already opened here instead
    // of starting a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
