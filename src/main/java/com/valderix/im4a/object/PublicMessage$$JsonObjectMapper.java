/*
 * Converts PublicMessage objects to and from JSON with the LoganSquare and Jackson streaming APIs.
 * parse walks one JSON object key by key and hands each value to parseField. parseField matches
 * the key name, fills the matching public field, and passes nested objects and arrays to the
 * per-type mappers held in the static fields. serialize writes the fields back: primitives every
 * time, and strings, nested objects and lists only when they are non-null. Nested messages in
 * lastMessage and answers go through the PublicMessage mapper again, so whole trees of messages
 * are handled recursively. The three database-only fields of PublicMessage are never read or
 * written here.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublicMessage$$JsonObjectMapper extends JsonMapper<PublicMessage> {
  /**
   * Mappers for the nested types are looked up once, when the class loads, and shared by every
   * parse and serialize call. The PublicMessage entry serves the self-nested lastMessage and
   * answers fields.
   */
  private static final JsonMapper<PatientRelative> PATIENT_RELATIVE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientRelative.class);
  private static final JsonMapper<Medication> MEDICATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Medication.class);
  private static final JsonMapper<Topics> TOPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Topics.class);
  private static final JsonMapper<AllergySRO> ALLERGYSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AllergySRO.class);
  private static final JsonMapper<MediaSRO> MEDIASRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MediaSRO.class);
  private static final JsonMapper<Contact> CONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contact.class);
  private static final JsonMapper<PublicMessage> PUBLICMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublicMessage.class);
  private static final JsonMapper<MedicalCondition> MEDICALCONDITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicalCondition.class);

  /**
   * Returns null instead of an instance when the current value is not an object, such as JSON null
   * or an array. That value is skipped, so the caller's parser is left just past it.
   */
  @Override
  public PublicMessage parse(JsonParser jsonParser) throws IOException {
    PublicMessage instance = new PublicMessage();
    // A parser that has not been advanced yet has no current token. Stepping once lets this method
    // accept both a fresh parser and one already positioned on a value.
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        // skipChildren jumps over a whole array or object to its closing token and does nothing
        // for a scalar, so the caller continues after this value either way.
        jsonParser.skipChildren();
        return null;
    }
    // Each pass starts on a FIELD_NAME token: read the key, then advance onto its value before
    // dispatching. Keys may arrive in any order, and a key that matches no branch leaves the
    // instance unchanged.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume the value, as with an unknown key holding an object or
      // array, this skips the whole subtree. After a nested mapper or list loop the parser already
      // sits on a closing token, and skipChildren does nothing there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser on the value token for fieldName and assigns at most one field. The scalar
   * readers coerce instead of failing. getValueAsString(null) yields null for JSON null, objects
   * and arrays. The boolean, int and long readers yield false or 0 when the value cannot be
   * converted, so "answerCount": null gives 0.
   */
  @Override
  public void parseField(PublicMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalInfo".equals(fieldName)) {
      instance.additionalInfo = jsonParser.getValueAsString(null);
    } else if ("ainfCta".equals(fieldName)) {
      instance.ainfCta = jsonParser.getValueAsString(null);
    } else if ("allergyList".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null. An empty array gives an
      // empty list, so the two cases stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AllergySRO> collection = new ArrayList<AllergySRO>();
        // nextToken moves onto each element's first token. The loop ends when it meets the
        // END_ARRAY closing this list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AllergySRO value = ALLERGYSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.allergyList = collection;
      } else {
        instance.allergyList = null;
      }
    } else if ("alreadyAgreed".equals(fieldName)) {
      instance.alreadyAgreed = jsonParser.getValueAsBoolean();
    } else if ("alreadyAnswered".equals(fieldName)) {
      instance.alreadyAnswered = jsonParser.getValueAsBoolean();
    } else if ("alreadyRated".equals(fieldName)) {
      instance.alreadyRated = jsonParser.getValueAsBoolean();
    } else if ("alreadyThanked".equals(fieldName)) {
      instance.alreadyThanked = jsonParser.getValueAsBoolean();
    } else if ("anonymous".equals(fieldName)) {
      instance.anonymous = jsonParser.getValueAsBoolean();
    } else if ("answerCount".equals(fieldName)) {
      instance.answerCount = jsonParser.getValueAsInt();
    } else if ("answers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PublicMessage> collection = new ArrayList<PublicMessage>();
        // A JSON null element makes parse return null, and that null is still added to the list.
        // serialize later drops such elements.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PublicMessage value = PUBLICMESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.answers = collection;
      } else {
        instance.answers = null;
      }
    } else if ("autoInf".equals(fieldName)) {
      instance.autoInf = jsonParser.getValueAsBoolean();
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      // created and updated are read as long values. When the key is absent, a freshly created
      // instance keeps 0.
      instance.created = jsonParser.getValueAsLong();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsBoolean();
    } else if ("editable".equals(fieldName)) {
      instance.editable = jsonParser.getValueAsBoolean();
    } else if ("formattedUpdatedDate".equals(fieldName)) {
      instance.formattedUpdatedDate = jsonParser.getValueAsString(null);
    } else if ("from".equals(fieldName)) {
      // from and to share the Contact mapper, and whatever it returns, including null, replaces
      // the field.
      instance.from = CONTACT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("lastMessage".equals(fieldName)) {
      // The nested message is parsed by this same mapper type, so its own lastMessage and answers
      // recurse further. A JSON null here yields a null field.
      instance.lastMessage = PUBLICMESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("valderixReply".equals(fieldName)) {
      instance.valderixReply = jsonParser.getValueAsString(null);
    } else if ("mediaSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> collection = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MediaSRO value = MEDIASRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.mediaSROs = collection;
      } else {
        instance.mediaSROs = null;
      }
    } else if ("medicalConditionList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicalCondition> collection = new ArrayList<MedicalCondition>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicalCondition value = MEDICALCONDITION__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.medicalConditionList = collection;
      } else {
        instance.medicalConditionList = null;
      }
    } else if ("medicationList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Medication> collection = new ArrayList<Medication>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Medication value = MEDICATION__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.medicationList = collection;
      } else {
        instance.medicationList = null;
      }
    } else if ("paid".equals(fieldName)) {
      instance.paid = jsonParser.getValueAsBoolean();
    } else if ("patientRelative".equals(fieldName)) {
      instance.patientRelative = PATIENT_RELATIVE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("questionURL".equals(fieldName)) {
      instance.questionURL = jsonParser.getValueAsString(null);
    } else if ("read".equals(fieldName)) {
      instance.read = jsonParser.getValueAsBoolean();
    } else if ("thanksCount".equals(fieldName)) {
      instance.thanksCount = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("to".equals(fieldName)) {
      instance.to = CONTACT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("topics".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Topics> collection = new ArrayList<Topics>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Topics value = TOPICS__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.topics = collection;
      } else {
        instance.topics = null;
      }
    } else if ("tuCount".equals(fieldName)) {
      instance.tuCount = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("updated".equals(fieldName)) {
      instance.updated = jsonParser.getValueAsLong();
    } else if ("viewCount".equals(fieldName)) {
      instance.viewCount = jsonParser.getValueAsInt();
    } else if ("visibleToPatient".equals(fieldName)) {
      instance.visibleToPatient = jsonParser.getValueAsBoolean();
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so a caller can wrap them in its own
   * object braces. Nested values are always written with true, so each one becomes a complete
   * object.
   */
  @Override
  public void serialize(PublicMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Strings, nested objects and lists are left out entirely when null. A round trip therefore
    // restores null for them, because parse never sees the key.
    if (object.additionalInfo != null) {
      jsonGenerator.writeStringField("additionalInfo", object.additionalInfo);
    }
    if (object.ainfCta != null) {
      jsonGenerator.writeStringField("ainfCta", object.ainfCta);
    }
    // Null elements inside a list are dropped. A three-element list with one null comes back from
    // parse with two entries.
    List<AllergySRO> lslist = object.allergyList;
    if (lslist != null) {
      jsonGenerator.writeFieldName("allergyList");
      jsonGenerator.writeStartArray();
      for (AllergySRO lsElement : lslist) {
        if (lsElement != null) {
          ALLERGYSRO__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are written unconditionally, so defaults such as false and 0 appear in the
    // output. The accessors called here return the fields directly, giving the same values as
    // direct field reads.
    jsonGenerator.writeBooleanField("alreadyAgreed", object.alreadyAgreed());
    jsonGenerator.writeBooleanField("alreadyAnswered", object.alreadyAnswered());
    jsonGenerator.writeBooleanField("alreadyRated", object.alreadyRated);
    jsonGenerator.writeBooleanField("alreadyThanked", object.alreadyThanked);
    jsonGenerator.writeBooleanField("anonymous", object.anonymous);
    jsonGenerator.writeNumberField("answerCount", object.answerCount);
    List<PublicMessage> lslist2 = object.answers;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("answers");
      jsonGenerator.writeStartArray();
      for (PublicMessage lsElement : lslist2) {
        if (lsElement != null) {
          PUBLICMESSAGE__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("autoInf", object.autoInf);
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeBooleanField("deleted", object.deleted);
    jsonGenerator.writeBooleanField("editable", object.editable());
    if (object.formattedUpdatedDate != null) {
      jsonGenerator.writeStringField("formattedUpdatedDate", object.formattedUpdatedDate);
    }
    if (object.from != null) {
      jsonGenerator.writeFieldName("from");
      CONTACT__JSONOBJECTMAPPER.serialize(object.from, jsonGenerator, true);
    }
    if (object.lastMessage != null) {
      jsonGenerator.writeFieldName("lastMessage");
      PUBLICMESSAGE__JSONOBJECTMAPPER.serialize(object.lastMessage, jsonGenerator, true);
    }
    // Output key order carries no meaning for parse, which matches keys by name, so this field's
    // position among the others does not affect reading.
    if (object.valderixReply != null) {
      jsonGenerator.writeStringField("valderixReply", object.valderixReply);
    }
    List<MediaSRO> lslist3 = object.mediaSROs;
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (MediaSRO lsElement : lslist3) {
        if (lsElement != null) {
          MEDIASRO__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<MedicalCondition> lslist4 = object.medicalConditionList;
    if (lslist4 != null) {
      jsonGenerator.writeFieldName("medicalConditionList");
      jsonGenerator.writeStartArray();
      for (MedicalCondition lsElement : lslist4) {
        if (lsElement != null) {
          MEDICALCONDITION__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Medication> lslist5 = object.medicationList;
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("medicationList");
      jsonGenerator.writeStartArray();
      for (Medication lsElement : lslist5) {
        if (lsElement != null) {
          MEDICATION__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("paid", object.paid);
    if (object.patientRelative != null) {
      jsonGenerator.writeFieldName("patientRelative");
      PATIENT_RELATIVE__JSONOBJECTMAPPER.serialize(object.patientRelative, jsonGenerator, true);
    }
    if (object.questionURL != null) {
      jsonGenerator.writeStringField("questionURL", object.questionURL);
    }
    jsonGenerator.writeBooleanField("read", object.read);
    jsonGenerator.writeNumberField("thanksCount", object.thanksCount);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.to != null) {
      jsonGenerator.writeFieldName("to");
      CONTACT__JSONOBJECTMAPPER.serialize(object.to, jsonGenerator, true);
    }
    List<Topics> lslist6 = object.topics;
    if (lslist6 != null) {
      jsonGenerator.writeFieldName("topics");
      jsonGenerator.writeStartArray();
      for (Topics lsElement : lslist6) {
        if (lsElement != null) {
          TOPICS__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("tuCount", object.tuCount);
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    jsonGenerator.writeNumberField("updated", object.updated);
    jsonGenerator.writeNumberField("viewCount", object.viewCount);
    jsonGenerator.writeBooleanField("visibleToPatient", object.visibleToPatient);
    // Closes only the object that this call opened when writeStartAndEnd was true.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
