/*
 * Converts PatientRelative objects to and from JSON with Jackson's streaming parser and generator,
 * through LoganSquare's JsonMapper contract. parse walks one JSON object token by token and hands
 * each key, with the parser on its value, to parseField, which copies known keys into the matching
 * public fields. serialize writes the same fields back under the same keys. The parser must sit
 * on, or just before, a START_OBJECT token, and the key names in parseField and serialize must
 * stay in step with PatientRelative's fields.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Holds no fields of its own; each call works only on the parser, generator and object passed in.
 */
public final class PatientRelative$$JsonObjectMapper extends JsonMapper<PatientRelative> {

  @Override
  public PatientRelative parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so for non-object input it is simply dropped
    // and null is returned.
    PatientRelative instance = new PatientRelative();
    // A fresh parser has no current token yet; advancing once lets parse start either from a fresh
    // parser or from one already placed on the object's opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as an array or a scalar, is skipped whole so the caller's parser stays
    // aligned, and null is returned rather than an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn consumes one key: the loop's nextToken lands on FIELD_NAME, and the one inside the
    // loop moves onto that key's value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an array or nested object that parseField did not read, this jumps to its
      // closing token so the next nextToken reaches the following key; for scalars it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientRelative instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch and are ignored, leaving the field at its default.
    // getValueAsInt gives 0 for null or non-numeric values, and a numeric string such as "12"
    // becomes 12. getValueAsString(null) gives null for JSON null.
    if ("ageMonths".equals(fieldName)) {
      instance.ageMonths = jsonParser.getValueAsInt();
    } else if ("ageType".equals(fieldName)) {
      instance.ageType = jsonParser.getValueAsString(null);
    } else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsInt();
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("cityId".equals(fieldName)) {
      instance.cityId = jsonParser.getValueAsInt();
    } else if ("dateOfBirth".equals(fieldName)) {
      instance.dateOfBirth = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.getValueAsInt();
    } else if ("heightUnit".equals(fieldName)) {
      instance.heightUnit = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("localityId".equals(fieldName)) {
      instance.localityId = jsonParser.getValueAsString(null);
    } else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("occupation".equals(fieldName)) {
      instance.occupation = jsonParser.getValueAsString(null);
    } else if ("relation".equals(fieldName)) {
      instance.relation = jsonParser.getValueAsString(null);
    } else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsInt();
    } else if ("weightUnit".equals(fieldName)) {
      instance.weightUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PatientRelative object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these keys into an object it has already opened and will
    // close itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // int fields are always written, so a key missing from the source JSON comes back out as 0.
    // String fields are written only when non-null, so a null string round-trips as an absent key.
    jsonGenerator.writeNumberField("ageMonths", object.ageMonths);
    if (object.ageType != null) {
      jsonGenerator.writeStringField("ageType", object.ageType);
    }
    jsonGenerator.writeNumberField("ageYears", object.ageYears);
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    jsonGenerator.writeNumberField("cityId", object.cityId);
    if (object.dateOfBirth != null) {
      jsonGenerator.writeStringField("dateOfBirth", object.dateOfBirth);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    jsonGenerator.writeNumberField("height", object.height);
    if (object.heightUnit != null) {
      jsonGenerator.writeStringField("heightUnit", object.heightUnit);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.localityId != null) {
      jsonGenerator.writeStringField("localityId", object.localityId);
    }
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.occupation != null) {
      jsonGenerator.writeStringField("occupation", object.occupation);
    }
    if (object.relation != null) {
      jsonGenerator.writeStringField("relation", object.relation);
    }
    jsonGenerator.writeNumberField("weight", object.weight);
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("weightUnit", object.weightUnit);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
