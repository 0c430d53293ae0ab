/*
 * Reads and writes CancelledApptSRO as JSON with the Jackson streaming API under LoganSquare.
 * parse steps through one JSON object's members and passes each name and value to parseField,
 * which sets the matching member and ignores names it does not know. serialize emits the members
 * in the same alphabetical order. Members typed as Object (status, sid, cCode, pUID, dUID) go
 * through LoganSquare's generic Object mapper in both directions, so their JSON shape is not fixed
 * here. Primitive members are always written, while strings and Object members are written only
 * when non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CancelledApptSRO$$JsonObjectMapper extends JsonMapper<CancelledApptSRO> {
  

  /**
   * Shared by every Object-typed member for both parsing and writing, and looked up once when the
   * class loads.
   */
  private final static JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  
  @Override
  public CancelledApptSRO parse(JsonParser jsonParser) throws IOException {
    CancelledApptSRO instance = new CancelledApptSRO();
    // Steps onto the first token only for a fresh parser. A nested call already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null, returns null after skipping any nested
    // content.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances from the name to the value token that parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array that parseField left unread, such as the value of an unknown key.
      // This makes the next nextToken land on the following name or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CancelledApptSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ageDispStr".equals(fieldName)) {
      instance.setAgeDispStr(jsonParser.getValueAsString(null));
    } else if ("ageMonths".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric text; a numeric string such as "7" gives 7.
      instance.setAgeMonths(jsonParser.getValueAsInt());
    } else if ("ageYears".equals(fieldName)) {
      instance.setAgeYears(jsonParser.getValueAsInt());
    } else if ("appId".equals(fieldName)) {
      // appId and patientId are longs, and a missing key leaves them at 0.
      instance.setAppId(jsonParser.getValueAsLong());
    } else if ("appointmentMode".equals(fieldName)) {
      instance.setAppointmentMode(jsonParser.getValueAsString(null));
    } else if ("cCode".equals(fieldName)) {
      // The value may be of any JSON type and is stored as whatever the Object mapper returns.
      instance.setCCode(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("cancelled".equals(fieldName)) {
      // cancelled, clId, start and end have no setters, so their public fields are assigned
      // directly. getValueAsBoolean gives false for null or values it cannot read as a boolean.
      instance.cancelled = jsonParser.getValueAsBoolean();
    } else if ("clId".equals(fieldName)) {
      instance.clId = jsonParser.getValueAsInt();
    } else if ("customPatientId".equals(fieldName)) {
      instance.setCustomPatientId(jsonParser.getValueAsString(null));
    } else if ("dUID".equals(fieldName)) {
      instance.setDUID(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("dob".equals(fieldName)) {
      instance.setDob(jsonParser.getValueAsLong());
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsLong();
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.getValueAsString(null));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("pUID".equals(fieldName)) {
      instance.setPUID(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("patientId".equals(fieldName)) {
      instance.setPatientId(jsonParser.getValueAsLong());
    } else if ("patientName".equals(fieldName)) {
      instance.setPatientName(jsonParser.getValueAsString(null));
    } else if ("rfAppCode".equals(fieldName)) {
      instance.setRfAppCode(jsonParser.getValueAsString(null));
    } else if ("sid".equals(fieldName)) {
      instance.setSid(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsLong();
    } else if ("status".equals(fieldName)) {
      instance.setStatus(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CancelledApptSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these members into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getAgeDispStr() != null) {
      jsonGenerator.writeStringField("ageDispStr", object.getAgeDispStr());
    }

    // ageMonths, ageYears and appId are primitives, so they are written even when never set, as 0.
    jsonGenerator.writeNumberField("ageMonths", object.getAgeMonths());
    jsonGenerator.writeNumberField("ageYears", object.getAgeYears());
    jsonGenerator.writeNumberField("appId", object.getAppId());    
    if (object.getAppointmentMode() != null) {
      jsonGenerator.writeStringField("appointmentMode", object.getAppointmentMode());
    }
    
    if (object.getCCode() != null) {
      // The key is written first, and then the Object mapper writes the value that follows it.
      jsonGenerator.writeFieldName("cCode");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getCCode(), jsonGenerator, true);
    }

    // cancelled and clId are always present in the output, as false and 0 when unset.
    jsonGenerator.writeBooleanField("cancelled", object.cancelled);
    jsonGenerator.writeNumberField("clId", object.clId);    
    if (object.getCustomPatientId() != null) {
      jsonGenerator.writeStringField("customPatientId", object.getCustomPatientId());
    }
    
    if (object.getDUID() != null) {
      jsonGenerator.writeFieldName("dUID");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getDUID(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("dob", object.getDob());
    jsonGenerator.writeNumberField("end", object.end);    
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    
    if (object.getGender() != null) {
      jsonGenerator.writeStringField("gender", object.getGender());
    }
    
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    
    if (object.getPUID() != null) {
      jsonGenerator.writeFieldName("pUID");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getPUID(), jsonGenerator, true);
    }

    // patientId is a long and is always written, unlike the string customPatientId above it.
    jsonGenerator.writeNumberField("patientId", object.getPatientId());    
    if (object.getPatientName() != null) {
      jsonGenerator.writeStringField("patientName", object.getPatientName());
    }
    
    if (object.getRfAppCode() != null) {
      jsonGenerator.writeStringField("rfAppCode", object.getRfAppCode());
    }
    
    if (object.getSid() != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getSid(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("start", object.start);    
    if (object.getStatus() != null) {
      jsonGenerator.writeFieldName("status");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
