/*
 * Reads and writes Contact objects as flat JSON objects with a Jackson streaming parser and
 * generator, as a LoganSquare JsonMapper. parse walks the object one field at a time and hands
 * each value to parseField, which matches the key against a fixed set of names and stores the
 * value on the Contact through its setters or its public clinicName field. serialize writes the
 * same keys back in alphabetical order, always emitting the numeric ones and dropping string ones
 * that are null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {
  @Override
  public Contact parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, but on non-object input it is dropped and
    // null is returned instead.
    Contact instance = new Contact();
    // A fresh parser has no current token yet, so one step is taken; a parser already positioned
    // on the object, as when this mapper reads a nested value, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, such as an array or a scalar, is skipped whole so the caller's parser stays
    // in step, and the result is null rather than an empty Contact.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name: the name is read, the parser is moved onto its value, and
    // the value is handed to parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this skips to its
      // matching end token so the next nextToken lands on the following field name; for scalar
      // values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Contact instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ageMonths".equals(fieldName)) {
      instance.setAgeMonths(jsonParser.getValueAsInt());
    } else if ("ageYears".equals(fieldName)) {
      instance.setAgeYears(jsonParser.getValueAsInt());
    } else if ("answerCount".equals(fieldName)) {
      instance.setAnswerCount(jsonParser.getValueAsInt());
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    } else if ("clinicName".equals(fieldName)) {
      // clinicName has no setter, so the public field is assigned directly.
      instance.clinicName = jsonParser.getValueAsString(null);
    } else if ("degrees".equals(fieldName)) {
      instance.setDegrees(jsonParser.getValueAsString(null));
    } else if ("doctorExperience".equals(fieldName)) {
      instance.setDoctorExperience(jsonParser.getValueAsInt());
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.getValueAsString(null));
    } else if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.getValueAsDouble());
    } else if ("heightUnit".equals(fieldName)) {
      instance.setHeightUnit(jsonParser.getValueAsString(null));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("nameInitials".equals(fieldName)) {
      instance.setNameInitials(jsonParser.getValueAsString(null));
    } else if ("namePrefix".equals(fieldName)) {
      instance.setNamePrefix(jsonParser.getValueAsString(null));
    } else if ("peopleHelped".equals(fieldName)) {
      instance.setPeopleHelped(jsonParser.getValueAsInt());
    } else if ("picUrl".equals(fieldName)) {
      instance.setPicUrl(jsonParser.getValueAsString(null));
    } else if ("speciality".equals(fieldName)) {
      instance.setSpeciality(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString(null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString(null));
    } else if ("weight".equals(fieldName)) {
      instance.setWeight(jsonParser.getValueAsDouble());
    } else if ("weightUnit".equals(fieldName)) {
      instance.setWeightUnit(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Contact object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an unset age, count, height or weight goes out as 0
    // and reads back as 0.
    jsonGenerator.writeNumberField("ageMonths", object.getAgeMonths());
    jsonGenerator.writeNumberField("ageYears", object.getAgeYears());
    jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
    // String fields are written only when non-null; parse leaves a missing key as null, so a null
    // survives the round trip.
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.clinicName != null) {
      jsonGenerator.writeStringField("clinicName", object.clinicName);
    }
    if (object.getDegrees() != null) {
      jsonGenerator.writeStringField("degrees", object.getDegrees());
    }
    jsonGenerator.writeNumberField("doctorExperience", object.getDoctorExperience());
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    if (object.getGender() != null) {
      jsonGenerator.writeStringField("gender", object.getGender());
    }
    jsonGenerator.writeNumberField("height", object.getHeight());
    if (object.getHeightUnit() != null) {
      jsonGenerator.writeStringField("heightUnit", object.getHeightUnit());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    if (object.getNameInitials() != null) {
      jsonGenerator.writeStringField("nameInitials", object.getNameInitials());
    }
    if (object.getNamePrefix() != null) {
      jsonGenerator.writeStringField("namePrefix", object.getNamePrefix());
    }
    jsonGenerator.writeNumberField("peopleHelped", object.getPeopleHelped());
    if (object.getPicUrl() != null) {
      jsonGenerator.writeStringField("picUrl", object.getPicUrl());
    }
    if (object.getSpeciality() != null) {
      jsonGenerator.writeStringField("speciality", object.getSpeciality());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }
    if (object.getUserName() != null) {
      jsonGenerator.writeStringField("userName", object.getUserName());
    }
    jsonGenerator.writeNumberField("weight", object.getWeight());
    if (object.getWeightUnit() != null) {
      jsonGenerator.writeStringField("weightUnit", object.getWeightUnit());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
