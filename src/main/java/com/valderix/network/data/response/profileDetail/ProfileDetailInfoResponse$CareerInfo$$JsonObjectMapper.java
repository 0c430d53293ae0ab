/*
 * Maps the CareerInfo object of a profile detail reply. It holds a speciality, a primary clinic, a
 * contact block, an about text, four counts and ten lists: memberships of plain strings and the
 * rest of nested objects. parse walks the keys, and parseField dispatches on each name, delegating
 * nested objects to shared per-type mappers; serialize writes the same keys in a fixed order.
 * Followers and followees both use the Followees mapper. Languages and PrimaryClinic entries carry
 * no fields, so they survive a round trip only as empty objects.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProfileDetailInfoResponse$CareerInfo$$JsonObjectMapper extends JsonMapper<ProfileDetailInfoResponse.CareerInfo> {
  /**
   * Mappers are fetched once when the class loads and reused for every call;
   * FOLLOWEES__JSONOBJECTMAPPER serves both the followers and followees lists.
   */
  private static final JsonMapper<Speciality> SPECIALITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Speciality.class);
  private static final JsonMapper<SubSpecialities> SUBSPECIALITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubSpecialities.class);
  private static final JsonMapper<PrimaryClinic> PRIMARYCLINIC__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrimaryClinic.class);
  private static final JsonMapper<AwardsAndHonors> AWARDSANDHONORS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AwardsAndHonors.class);
  private static final JsonMapper<Experiences> EXPERIENCES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Experiences.class);
  private static final JsonMapper<Registrations> REGISTRATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Registrations.class);
  private static final JsonMapper<Educations> EDUCATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Educations.class);
  private static final JsonMapper<Followees> FOLLOWEES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Followees.class);
  private static final JsonMapper<ContactInfo> CONTACTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactInfo.class);
  private static final JsonMapper<DoctorRecos> DOCTORRECOS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRecos.class);
  private static final JsonMapper<Languages> LANGUAGES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Languages.class);

  @Override
  public ProfileDetailInfoResponse.CareerInfo parse(JsonParser jsonParser) throws IOException {
    ProfileDetailInfoResponse.CareerInfo instance = new ProfileDetailInfoResponse.CareerInfo();
    // A null current token means this mapper was called at the start of a stream rather than
    // mid-document, so the first token is read before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null, returns null instead of an empty CareerInfo.
    // skipChildren moves past an array value so the caller's parser is left on its last token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // parseField is entered with the parser on the value's first token and, for nested values,
      // must leave it on their closing token.
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested object or array parseField did not consume, such as the value of an
      // unknown key. After a consumed value the parser sits on a closing token, where this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileDetailInfoResponse.CareerInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared by exact name, one per branch; a key that matches none falls through with
    // its value unread.
    if ("speciality".equals(fieldName)) {
      // Nested single objects are handed to their mapper at the value's first token, and the field
      // takes whatever that mapper returns.
      instance.speciality = SPECIALITY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("subSpecialities".equals(fieldName)) {
      // Every list key follows this pattern. An array yields a new ArrayList, and any other value,
      // JSON null included, sets the list to null rather than keeping an earlier value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubSpecialities> collection = new ArrayList<SubSpecialities>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The loop's nextToken lands on each element's first token, and whatever the element
          // mapper returns is added, null included.
          collection.add(SUBSPECIALITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.subSpecialities = collection;
      } else {
        instance.subSpecialities = null;
      }
    } else if ("about".equals(fieldName)) {
      // getValueAsString(null) keeps JSON null as null and turns a number like 3 into "3".
      instance.about = jsonParser.getValueAsString(null);
    } else if ("followeesCount".equals(fieldName)) {
      // The counts use getValueAsInt, so JSON null or non-numeric text reads as 0, while the text
      // "42" reads as 42. A missing key leaves the default 0.
      instance.followeesCount = jsonParser.getValueAsInt();
    } else if ("followersCount".equals(fieldName)) {
      instance.followersCount = jsonParser.getValueAsInt();
    } else if ("postCount".equals(fieldName)) {
      instance.postCount = jsonParser.getValueAsInt();
    } else if ("d2dRecoCount".equals(fieldName)) {
      instance.d2dRecoCount = jsonParser.getValueAsInt();
    } else if ("primaryClinic".equals(fieldName)) {
      instance.primaryClinic = PRIMARYCLINIC__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("awardsAndHonors".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AwardsAndHonors> collection = new ArrayList<AwardsAndHonors>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(AWARDSANDHONORS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.awardsAndHonors = collection;
      } else {
        instance.awardsAndHonors = null;
      }
    } else if ("memberships".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Memberships are read as text: a JSON null element is stored as null, and a number such
          // as 7 as the text "7".
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.memberships = collection;
      } else {
        instance.memberships = null;
      }
    } else if ("experiences".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Experiences> collection = new ArrayList<Experiences>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(EXPERIENCES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.experiences = collection;
      } else {
        instance.experiences = null;
      }
    } else if ("registrations".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Registrations> collection = new ArrayList<Registrations>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(REGISTRATIONS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.registrations = collection;
      } else {
        instance.registrations = null;
      }
    } else if ("educations".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Educations> collection = new ArrayList<Educations>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(EDUCATIONS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.educations = collection;
      } else {
        instance.educations = null;
      }
    } else if ("followers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // Followers share the Followees element type and mapper with the followees list below.
        ArrayList<Followees> collection = new ArrayList<Followees>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(FOLLOWEES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.followers = collection;
      } else {
        instance.followers = null;
      }
    } else if ("followees".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Followees> collection = new ArrayList<Followees>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(FOLLOWEES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.followees = collection;
      } else {
        instance.followees = null;
      }
    } else if ("contactInfo".equals(fieldName)) {
      // Like speciality, contactInfo is replaced by whatever its mapper returns for the value.
      instance.contactInfo = CONTACTINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("doctorRecos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorRecos> collection = new ArrayList<DoctorRecos>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(DOCTORRECOS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.doctorRecos = collection;
      } else {
        instance.doctorRecos = null;
      }
    } else if ("languages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Languages> collection = new ArrayList<Languages>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Languages entries carry no fields, so each object element becomes an empty Languages
          // instance, and any non-object element, such as null, becomes null.
          collection.add(LANGUAGES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.languages = collection;
      } else {
        instance.languages = null;
      }
    }
  }

  @Override
  public void serialize(ProfileDetailInfoResponse.CareerInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has already
    // opened, and the caller closes it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every nested object and list is written only when non-null. A field that parsed as null,
    // from JSON null or a missing key, is left out of the output entirely.
    if (object.speciality != null) {
      jsonGenerator.writeFieldName("speciality");
      SPECIALITY__JSONOBJECTMAPPER.serialize(object.speciality, jsonGenerator, true);
    }
    // The list is read into a local once, so the null check and the loop see the same reference.
    final List<SubSpecialities> lslocalsubSpecialities = object.subSpecialities;
    if (lslocalsubSpecialities != null) {
      jsonGenerator.writeFieldName("subSpecialities");
      jsonGenerator.writeStartArray();
      for (SubSpecialities element1 : lslocalsubSpecialities) {
        // Null elements are dropped, so a list holding one entry and one null is written back as a
        // one-element array; every list below does the same.
        if (element1 != null) {
          SUBSPECIALITIES__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.about != null) {
      jsonGenerator.writeStringField("about", object.about);
    }
    // The four counts are always written, so a reply that lacked one comes back out with that
    // count as 0.
    jsonGenerator.writeNumberField("followeesCount", object.followeesCount);
    jsonGenerator.writeNumberField("followersCount", object.followersCount);
    jsonGenerator.writeNumberField("postCount", object.postCount);
    jsonGenerator.writeNumberField("d2dRecoCount", object.d2dRecoCount);
    if (object.primaryClinic != null) {
      jsonGenerator.writeFieldName("primaryClinic");
      // An empty PrimaryClinic has no fields, so this writes {} for it.
      PRIMARYCLINIC__JSONOBJECTMAPPER.serialize(object.primaryClinic, jsonGenerator, true);
    }
    final List<AwardsAndHonors> lslocalawardsAndHonors = object.awardsAndHonors;
    if (lslocalawardsAndHonors != null) {
      jsonGenerator.writeFieldName("awardsAndHonors");
      jsonGenerator.writeStartArray();
      for (AwardsAndHonors element1 : lslocalawardsAndHonors) {
        if (element1 != null) {
          AWARDSANDHONORS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // An empty memberships list still writes the key with [], as only a null list omits it.
    final List<String> lslocalmemberships = object.memberships;
    if (lslocalmemberships != null) {
      jsonGenerator.writeFieldName("memberships");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocalmemberships) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<Experiences> lslocalexperiences = object.experiences;
    if (lslocalexperiences != null) {
      jsonGenerator.writeFieldName("experiences");
      jsonGenerator.writeStartArray();
      for (Experiences element1 : lslocalexperiences) {
        if (element1 != null) {
          EXPERIENCES__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<Registrations> lslocalregistrations = object.registrations;
    if (lslocalregistrations != null) {
      jsonGenerator.writeFieldName("registrations");
      jsonGenerator.writeStartArray();
      for (Registrations element1 : lslocalregistrations) {
        if (element1 != null) {
          REGISTRATIONS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<Educations> lslocaleducations = object.educations;
    if (lslocaleducations != null) {
      jsonGenerator.writeFieldName("educations");
      jsonGenerator.writeStartArray();
      for (Educations element1 : lslocaleducations) {
        if (element1 != null) {
          EDUCATIONS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written under the key "followers" with the same element mapper as "followees", matching how
    // parseField filled it.
    final List<Followees> lslocalfollowers = object.followers;
    if (lslocalfollowers != null) {
      jsonGenerator.writeFieldName("followers");
      jsonGenerator.writeStartArray();
      for (Followees element1 : lslocalfollowers) {
        if (element1 != null) {
          FOLLOWEES__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<Followees> lslocalfollowees = object.followees;
    if (lslocalfollowees != null) {
      jsonGenerator.writeFieldName("followees");
      jsonGenerator.writeStartArray();
      for (Followees element1 : lslocalfollowees) {
        if (element1 != null) {
          FOLLOWEES__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.contactInfo != null) {
      jsonGenerator.writeFieldName("contactInfo");
      CONTACTINFO__JSONOBJECTMAPPER.serialize(object.contactInfo, jsonGenerator, true);
    }
    final List<DoctorRecos> lslocaldoctorRecos = object.doctorRecos;
    if (lslocaldoctorRecos != null) {
      jsonGenerator.writeFieldName("doctorRecos");
      jsonGenerator.writeStartArray();
      for (DoctorRecos element1 : lslocaldoctorRecos) {
        if (element1 != null) {
          DOCTORRECOS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<Languages> lslocallanguages = object.languages;
    if (lslocallanguages != null) {
      jsonGenerator.writeFieldName("languages");
      jsonGenerator.writeStartArray();
      for (Languages element1 : lslocallanguages) {
        if (element1 != null) {
          LANGUAGES__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Closes the object only when this call opened it, matching the check at the top.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
