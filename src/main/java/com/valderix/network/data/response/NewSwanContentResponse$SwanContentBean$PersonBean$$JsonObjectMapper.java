/*
 * Converts PersonBean to and from JSON with the Jackson streaming parser and generator, as a
 * LoganSquare mapper. parse loops over one JSON object and passes each key and its value to
 * parseField; serialize writes the fields back under the same keys. Every field except disabled is
 * kept as a string whatever its JSON type, and disabled is read and written as a boolean. The JSON
 * key "type" is stored in the Java field typeX in both directions.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewSwanContentResponse$SwanContentBean$PersonBean$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse.SwanContentBean.PersonBean> {
  @Override
  public NewSwanContentResponse.SwanContentBean.PersonBean parse(JsonParser jsonParser) throws IOException {
    // The bean is created before the token check, so on non-object input it is simply discarded
    // and null is returned.
    NewSwanContentResponse.SwanContentBean.PersonBean instance = new NewSwanContentResponse.SwanContentBean.PersonBean();
    // A top-level call starts with no current token and must read the first one; a nested call
    // already stands on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, JSON null included, returns null; skipChildren consumes a whole array
    // so the surrounding stream stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which parseField expects as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array value of a key parseField ignored or read only as a scalar; on a
      // scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches keys exactly and case-sensitively, and keys with no branch leave the bean unchanged. A
   * repeated key overwrites the earlier value because fields are simply reassigned.
   */
  @Override
  public void parseField(NewSwanContentResponse.SwanContentBean.PersonBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ageMonths".equals(fieldName)) {
      // Numeric-looking values stay as text: 7 becomes "7", 7.5 becomes "7.5", while JSON null, an
      // object or an array gives null.
      instance.ageMonths = jsonParser.getValueAsString(null);
    } else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsString(null);
    } else if ("answerCount".equals(fieldName)) {
      instance.answerCount = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("clinicName".equals(fieldName)) {
      instance.clinicName = jsonParser.getValueAsString(null);
    } else if ("degrees".equals(fieldName)) {
      instance.degrees = jsonParser.getValueAsString(null);
    } else if ("disabled".equals(fieldName)) {
      // getValueAsBoolean() falls back to false for values it cannot convert: true gives true, an
      // integer gives true unless it is 0, the string "true" gives true, and "yes", null or an
      // object give false.
      instance.disabled = jsonParser.getValueAsBoolean();
    } else if ("distance".equals(fieldName)) {
      instance.distance = jsonParser.getValueAsString(null);
    } else if ("dl".equals(fieldName)) {
      instance.dl = jsonParser.getValueAsString(null);
    } else if ("doctorExperience".equals(fieldName)) {
      instance.doctorExperience = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.getValueAsString(null);
    } else if ("heightUnit".equals(fieldName)) {
      instance.heightUnit = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("peopleHelped".equals(fieldName)) {
      instance.peopleHelped = jsonParser.getValueAsString(null);
    } else if ("picUrl".equals(fieldName)) {
      instance.picUrl = jsonParser.getValueAsString(null);
    } else if ("popularityScore".equals(fieldName)) {
      instance.popularityScore = jsonParser.getValueAsString(null);
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("profileScore".equals(fieldName)) {
      instance.profileScore = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      // The JSON key and the field name differ here, so a rename must change this branch and the
      // matching write in serialize together.
      instance.typeX = jsonParser.getValueAsString(null);
    } else if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.getValueAsString(null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    } else if ("userRatings".equals(fieldName)) {
      instance.userRatings = jsonParser.getValueAsString(null);
    } else if ("votes".equals(fieldName)) {
      instance.votes = jsonParser.getValueAsString(null);
    } else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsString(null);
    } else if ("weightUnit".equals(fieldName)) {
      instance.weightUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(NewSwanContentResponse.SwanContentBean.PersonBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string field is written only when non-null, with writeStringField, so a value that
    // arrived as a number comes back quoted: "votes": 12 is parsed to "12" and written as
    // "votes":"12".
    String lmAgeMonths = object.ageMonths;
    if (lmAgeMonths != null) {
      jsonGenerator.writeStringField("ageMonths", lmAgeMonths);
    }
    String lmAgeYears = object.ageYears;
    if (lmAgeYears != null) {
      jsonGenerator.writeStringField("ageYears", lmAgeYears);
    }
    String lmAnswerCount = object.answerCount;
    if (lmAnswerCount != null) {
      jsonGenerator.writeStringField("answerCount", lmAnswerCount);
    }
    String lmCity = object.city;
    if (lmCity != null) {
      jsonGenerator.writeStringField("city", lmCity);
    }
    String lmClinicName = object.clinicName;
    if (lmClinicName != null) {
      jsonGenerator.writeStringField("clinicName", lmClinicName);
    }
    String lmDegrees = object.degrees;
    if (lmDegrees != null) {
      jsonGenerator.writeStringField("degrees", lmDegrees);
    }
    // disabled is written without a null check, so the output always has this key, even when the
    // parsed input lacked it.
    jsonGenerator.writeBooleanField("disabled", object.disabled);
    String lmDistance = object.distance;
    if (lmDistance != null) {
      jsonGenerator.writeStringField("distance", lmDistance);
    }
    String lmDl = object.dl;
    if (lmDl != null) {
      jsonGenerator.writeStringField("dl", lmDl);
    }
    String lmDoctorExperience = object.doctorExperience;
    if (lmDoctorExperience != null) {
      jsonGenerator.writeStringField("doctorExperience", lmDoctorExperience);
    }
    String lmFirstName = object.firstName;
    if (lmFirstName != null) {
      jsonGenerator.writeStringField("firstName", lmFirstName);
    }
    String lmGender = object.gender;
    if (lmGender != null) {
      jsonGenerator.writeStringField("gender", lmGender);
    }
    String lmHeight = object.height;
    if (lmHeight != null) {
      jsonGenerator.writeStringField("height", lmHeight);
    }
    String lmHeightUnit = object.heightUnit;
    if (lmHeightUnit != null) {
      jsonGenerator.writeStringField("heightUnit", lmHeightUnit);
    }
    String lmLastName = object.lastName;
    if (lmLastName != null) {
      jsonGenerator.writeStringField("lastName", lmLastName);
    }
    String lmNameInitials = object.nameInitials;
    if (lmNameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", lmNameInitials);
    }
    String lmNamePrefix = object.namePrefix;
    if (lmNamePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", lmNamePrefix);
    }
    String lmPeopleHelped = object.peopleHelped;
    if (lmPeopleHelped != null) {
      jsonGenerator.writeStringField("peopleHelped", lmPeopleHelped);
    }
    String lmPicUrl = object.picUrl;
    if (lmPicUrl != null) {
      jsonGenerator.writeStringField("picUrl", lmPicUrl);
    }
    String lmPopularityScore = object.popularityScore;
    if (lmPopularityScore != null) {
      jsonGenerator.writeStringField("popularityScore", lmPopularityScore);
    }
    String lmPreSlugUrl = object.preSlugUrl;
    if (lmPreSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", lmPreSlugUrl);
    }
    String lmProfileScore = object.profileScore;
    if (lmProfileScore != null) {
      jsonGenerator.writeStringField("profileScore", lmProfileScore);
    }
    String lmSpeciality = object.speciality;
    if (lmSpeciality != null) {
      jsonGenerator.writeStringField("speciality", lmSpeciality);
    }
    // Reads typeX but writes it under the key "type", the reverse of the mapping in parseField, so
    // the JSON round-trips under the same name.
    String lmType = object.typeX;
    if (lmType != null) {
      jsonGenerator.writeStringField("type", lmType);
    }
    String lmUid = object.uid;
    if (lmUid != null) {
      jsonGenerator.writeStringField("uid", lmUid);
    }
    String lmUserName = object.userName;
    if (lmUserName != null) {
      jsonGenerator.writeStringField("userName", lmUserName);
    }
    String lmUserRatings = object.userRatings;
    if (lmUserRatings != null) {
      jsonGenerator.writeStringField("userRatings", lmUserRatings);
    }
    String lmVotes = object.votes;
    if (lmVotes != null) {
      jsonGenerator.writeStringField("votes", lmVotes);
    }
    String lmWeight = object.weight;
    if (lmWeight != null) {
      jsonGenerator.writeStringField("weight", lmWeight);
    }
    String lmWeightUnit = object.weightUnit;
    if (lmWeightUnit != null) {
      jsonGenerator.writeStringField("weightUnit", lmWeightUnit);
    }
    // Must pair with the writeStartObject above; when the caller owns the object it closes it
    // after adding any fields of its own.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
