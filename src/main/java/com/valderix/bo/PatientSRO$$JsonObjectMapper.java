/*
 * Turns a PatientSRO into a flat JSON object and back. parse walks the keys, and parseField
 * matches each against a fixed set of names, converting the value to text, long, int or boolean
 * and storing it through the matching setter; unknown keys are skipped. serialize writes text
 * fields only when non-null but always writes the four numeric and two boolean fields, so values
 * such as 0 or false reach the output.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for PatientSRO.
 */
public final class PatientSRO$$JsonObjectMapper extends JsonMapper<PatientSRO> {

  @Override
  public PatientSRO parse(JsonParser jsonParser) throws IOException {
    PatientSRO instance = new PatientSRO();
    // A fresh parser is advanced to its first token; a nested call from an enclosing mapper or
    // converter already sits on the value. Any non-object, such as JSON null, returns null.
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
      // After parseField reads a scalar, or for an unknown scalar key, this does nothing. For an
      // unknown key holding an object or array, it skips to the matching close so the loop resumes
      // at the next key. A known key given an object or array gets null or 0, and the nested value
      // is skipped here too.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // The id is read as text, so a numeric id such as 1024 is stored as "1024".
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    } else if ("landline".equals(fieldName)) {
      instance.setLandline(jsonParser.getValueAsString(null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.getValueAsString(null));
    } else if ("dateOfBirth".equals(fieldName)) {
      instance.setDateOfBirth(jsonParser.getValueAsString(null));
    } else if ("profilePic".equals(fieldName)) {
      instance.setProfilePic(jsonParser.getValueAsString(null));
    } else if ("referredBy".equals(fieldName)) {
      instance.setReferredBy(jsonParser.getValueAsString(null));
    } else if ("patientAge".equals(fieldName)) {
      instance.setPatientAge(jsonParser.getValueAsString(null));
    } else if ("credit".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or for text that is not a number, so a bad credit
      // value and an actual 0 look the same.
      instance.setCredit(jsonParser.getValueAsLong());
    } else if ("debit".equals(fieldName)) {
      instance.setDebit(jsonParser.getValueAsLong());
    } else if ("paymentDueDate".equals(fieldName)) {
      instance.setPaymentDueDate(jsonParser.getValueAsLong());
    } else if ("paymentDue".equals(fieldName)) {
      // paymentDue is read as an int; getValueAsInt converts numbers and numeric strings and
      // returns 0 otherwise.
      instance.setPaymentDue(jsonParser.getValueAsInt());
    } else if ("clinicLocationId".equals(fieldName)) {
      instance.setClinicLocationId(jsonParser.getValueAsString(null));
    } else if ("docRecoState".equals(fieldName)) {
      instance.setDocRecoState(jsonParser.getValueAsString(null));
    } else if ("cId".equals(fieldName)) {
      // Key matching is case-sensitive, so cId must arrive with exactly this casing.
      instance.setCId(jsonParser.getValueAsString(null));
    } else if ("shareDataEnabled".equals(fieldName)) {
      // getValueAsBoolean is true for JSON true, for a nonzero integer and for the string "true",
      // and false for anything else, null included.
      instance.setShareDataEnabled(jsonParser.getValueAsBoolean());
    } else if ("dndActive".equals(fieldName)) {
      instance.setDndActive(jsonParser.getValueAsBoolean());
    } else if ("preferredLang".equals(fieldName)) {
      instance.setPreferredLang(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PatientSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, into an object the caller opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getLandline() != null) {
      jsonGenerator.writeStringField("landline", object.getLandline());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getGender() != null) {
      jsonGenerator.writeStringField("gender", object.getGender());
    }
    if (object.getDateOfBirth() != null) {
      jsonGenerator.writeStringField("dateOfBirth", object.getDateOfBirth());
    }
    if (object.getProfilePic() != null) {
      jsonGenerator.writeStringField("profilePic", object.getProfilePic());
    }
    if (object.getReferredBy() != null) {
      jsonGenerator.writeStringField("referredBy", object.getReferredBy());
    }
    if (object.getPatientAge() != null) {
      jsonGenerator.writeStringField("patientAge", object.getPatientAge());
    }
    // Unlike the text fields above, these four numbers are written with no null check, so a value
    // of 0 is still emitted.
    jsonGenerator.writeNumberField("credit", object.getCredit());
    jsonGenerator.writeNumberField("debit", object.getDebit());
    jsonGenerator.writeNumberField("paymentDueDate", object.getPaymentDueDate());
    jsonGenerator.writeNumberField("paymentDue", object.getPaymentDue());
    if (object.getClinicLocationId() != null) {
      jsonGenerator.writeStringField("clinicLocationId", object.getClinicLocationId());
    }
    if (object.getDocRecoState() != null) {
      jsonGenerator.writeStringField("docRecoState", object.getDocRecoState());
    }
    if (object.getCId() != null) {
      jsonGenerator.writeStringField("cId", object.getCId());
    }
    // Both flags are always written, false included.
    jsonGenerator.writeBooleanField("shareDataEnabled", object.isShareDataEnabled());
    jsonGenerator.writeBooleanField("dndActive", object.isDndActive());
    if (object.getPreferredLang() != null) {
      jsonGenerator.writeStringField("preferredLang", object.getPreferredLang());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
