/*
 * Maps the clinic location part of the request between JSON and ClinicLocationRequest. parse opens
 * the object and feeds each field name to parseField. parseField fills scalars straight from the
 * parser and hands the nested clinicLocation object and each userAvailablityDTOs element to their
 * own mappers. serialize writes the same names back in the same order. Names parseField does not
 * know are ignored, and parse returns null when the current token is not the start of an object,
 * such as a JSON null.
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

public final class AddClinicRequest$ClinicLocationRequest$$JsonObjectMapper extends JsonMapper<AddClinicRequest.ClinicLocationRequest> {
	/**
	 * Both nested mappers are fetched once and reused for every call.
	 */
	private static final JsonMapper<AddClinicRequest.ClinicLocationRequest.ClinicLocation> COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_CLINICLOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddClinicRequest.ClinicLocationRequest.ClinicLocation.class);
	private static final JsonMapper<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_USERAVAILABLITYDTOS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs.class);

  @Override
  public AddClinicRequest.ClinicLocationRequest parse(JsonParser jsonParser) throws IOException {
    AddClinicRequest.ClinicLocationRequest instance = new AddClinicRequest.ClinicLocationRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, for example a number or null, is skipped so the parser stays
    // in step with its caller.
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
  public void parseField(AddClinicRequest.ClinicLocationRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adrId".equals(fieldName)) {
      instance.adrId = jsonParser.getValueAsString(null);
    }
    else if ("clinicLocation".equals(fieldName)) {
      instance.clinicLocation = COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_CLINICLOCATION__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("consultationCharges".equals(fieldName)) {
      // getValueAsInt gives 0 when the value can't be read as an int, so a null or non-numeric
      // charge becomes 0; the booleans below fall back to false the same way.
      instance.consultationCharges = jsonParser.getValueAsInt();
    }
    else if ("instantAppointmentAllowed".equals(fieldName)) {
      instance.instantAppointmentAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    }
    else if ("showOnWebSite".equals(fieldName)) {
      instance.showOnWebSite = jsonParser.getValueAsBoolean();
    }
    else if ("timeSlotDuration".equals(fieldName)) {
      instance.timeSlotDuration = jsonParser.getValueAsInt();
    }
    else if ("uclmId".equals(fieldName)) {
      // Unlike the primitive fields, a JSON null here keeps uclmId null instead of turning it into
      // 0. serialize omits it when null, so absence survives a round trip.
      instance.uclmId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
    else if ("userAvailablityDTOs".equals(fieldName)) {
      // Each array element goes through the UserAvailablityDTOs mapper. An element that is not an
      // object comes back null and is still added, so [{...}, null] gives a two-entry list. Any
      // non-array value, null included, leaves the list null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> collection1 = new ArrayList<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs instance1 = COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_USERAVAILABLITYDTOS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.userAvailablityDTOs = collection1;
      } else {
        instance.userAvailablityDTOs = null;
      }
    }
  }

  @Override
  public void serialize(AddClinicRequest.ClinicLocationRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.adrId != null) {
      jsonGenerator.writeStringField("adrId", object.adrId);
    }

    if (object.clinicLocation != null) {
      jsonGenerator.writeFieldName("clinicLocation");
      COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_CLINICLOCATION__JSONOBJECTMAPPER.serialize(object.clinicLocation, jsonGenerator, true);
    }
    // Primitive fields are always written, even at their default 0 or false, while null references
    // are left out of the output.
    jsonGenerator.writeNumberField("consultationCharges", object.consultationCharges);
    jsonGenerator.writeBooleanField("instantAppointmentAllowed", object.instantAppointmentAllowed);
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    jsonGenerator.writeBooleanField("showOnWebSite", object.showOnWebSite);
    jsonGenerator.writeNumberField("timeSlotDuration", object.timeSlotDuration);
    if (object.uclmId != null) {
      jsonGenerator.writeNumberField(
              "uclmId",
              object.uclmId
      );
    }

    List<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> lstUserAvailability = object.userAvailablityDTOs;
    if (lstUserAvailability != null) {
      jsonGenerator.writeFieldName("userAvailablityDTOs");
      jsonGenerator.writeStartArray();

      // Null entries are skipped, so a list of three with one null writes an array of two.
      for (AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs element : lstUserAvailability) {
        if (element != null) {
          COM_VALDERIX_NETWORK_DATA_REQUEST_ADDCLINICREQUEST_CLINICLOCATIONREQUEST_USERAVAILABLITYDTOS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
