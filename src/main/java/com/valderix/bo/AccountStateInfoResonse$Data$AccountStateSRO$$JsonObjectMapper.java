/*
 * Maps the accountStateSRO object of the account state response to and from AccountStateSRO. parse
 * drives the same key loop as the other mappers. parseField matches each key against a fixed chain
 * of names and converts the value with Jackson's coercing getters, so text, numbers and booleans
 * are accepted where a field expects one of the others. Three keys hold arrays that are read
 * element by element into new ArrayLists, and two hold nested objects handled by the mappers in
 * the static fields. serialize writes keys in the same order as the chain, always emitting
 * primitive fields and leaving out null strings, lists and objects.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.OperatingClinicLocationSROs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AccountStateInfoResonse$Data$AccountStateSRO$$JsonObjectMapper extends JsonMapper<AccountStateInfoResonse.Data.AccountStateSRO> {
  private static final JsonMapper<AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO> COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO_SUBSCRIPTIONSTATESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountStateInfoResonse.Data.AccountStateSRO.SubscriptionStateSRO.class);
  /**
   * Used for each element of operatingClinicLocationSROs, both when reading and when writing the
   * array.
   */
  private static final JsonMapper<OperatingClinicLocationSROs> COM_VALDERIX_IM4A_OBJECT_OPERATINGCLINICLOCATIONSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OperatingClinicLocationSROs.class);

  @Override
  public AccountStateInfoResonse.Data.AccountStateSRO parse(JsonParser jsonParser) throws IOException {
    AccountStateInfoResonse.Data.AccountStateSRO instance = new AccountStateInfoResonse.Data.AccountStateSRO();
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
      // Moves past any array or object value that parseField did not step through, such as an
      // unknown key holding an object, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AccountStateInfoResonse.Data.AccountStateSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key not named in this chain falls through every branch and its value is dropped; a key
    // that appears twice keeps the last value read.
    if ("clinicId".equals(fieldName)) {
      instance.clinicId = jsonParser.getValueAsString(null);
    } else if ("currencyType".equals(fieldName)) {
      instance.currencyType = jsonParser.getValueAsString(null);
    } else if ("defaultClinicLocationId".equals(fieldName)) {
      instance.defaultClinicLocationId = jsonParser.getValueAsString(null);
    } else if ("icEnabled".equals(fieldName)) {
      // getValueAsBoolean gives true for the literal true, a non-zero integer or the string
      // "true"; anything else, JSON null included, gives false, so a missing flag and an
      // unreadable one look the same.
      instance.icEnabled = jsonParser.getValueAsBoolean();
    } else if ("icEnabledVisible".equals(fieldName)) {
      instance.icEnabledVisible = jsonParser.getValueAsBoolean();
    } else if ("icssfpde".equals(fieldName)) {
      instance.icssfpde = jsonParser.getValueAsBoolean();
    } else if ("valderixCut".equals(fieldName)) {
      // getValueAsInt coerces numbers and numeric text to int and gives 0 for null or values it
      // cannot convert, so 250 stays 250 and null becomes 0; a number outside the int range makes
      // the parser throw.
      instance.valderixCut = jsonParser.getValueAsInt();
    } else if ("maxConsultationFee".equals(fieldName)) {
      instance.maxConsultationFee = jsonParser.getValueAsInt();
    } else if ("maxOperatingClsAllowed".equals(fieldName)) {
      instance.maxOperatingClsAllowed = jsonParser.getValueAsInt();
    } else if ("medicalRegistrationNumber".equals(fieldName)) {
      instance.medicalRegistrationNumber = jsonParser.getValueAsString(null);
    } else if ("mrnIssuingAuth".equals(fieldName)) {
      instance.mrnIssuingAuth = jsonParser.getValueAsString(null);
    } else if ("mrnRequired".equals(fieldName)) {
      instance.mrnRequired = jsonParser.getValueAsBoolean();
    } else if ("onlineFee".equals(fieldName)) {
      instance.onlineFee = jsonParser.getValueAsInt();
    } else if ("operatingClinicLocationSROs".equals(fieldName)) {
      // Only a real array is read; any other value, JSON null included, sets the list to null, and
      // an object in that place is skipped afterwards by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<OperatingClinicLocationSROs> collection1;
        for (collection1 = new ArrayList<OperatingClinicLocationSROs>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
          OperatingClinicLocationSROs item1;
          // The element mapper returns null for an element that is not an object, and that null is
          // still added, so the list length matches the array length.
          item1 = COM_VALDERIX_IM4A_OBJECT_OPERATINGCLINICLOCATIONSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.operatingClinicLocationSROs = collection1;
      } else {
        instance.operatingClinicLocationSROs = null;
      }
    } else if ("paid".equals(fieldName)) {
      instance.paid = jsonParser.getValueAsBoolean();
    } else if ("paymentFor".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection;
        for (collection = new ArrayList<String>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
          // A JSON null element becomes a null entry rather than being dropped.
          String item = jsonParser.getValueAsString(null);
          collection.add(item);
        }
        instance.paymentFor = collection;
      } else {
        instance.paymentFor = null;
      }
    } else if ("phxMyDocProfilePic".equals(fieldName)) {
      instance.phxMyDocProfilePic = jsonParser.getValueAsString(null);
    } else if ("phxMyDoctorCode".equals(fieldName)) {
      instance.phxMyDoctorCode = jsonParser.getValueAsString(null);
    } else if ("publicProfileCreated".equals(fieldName)) {
      instance.publicProfileCreated = jsonParser.getValueAsBoolean();
    } else if ("ravenNotificationSent".equals(fieldName)) {
      instance.ravenNotificationSent = jsonParser.getValueAsInt();
    } else if ("referCode".equals(fieldName)) {
      instance.referCode = jsonParser.getValueAsString(null);
    } else if ("referValue".equals(fieldName)) {
      // getValueAsDouble follows the same coercion as the int reads and gives 0.0 for null or
      // values it cannot convert.
      instance.referValue = jsonParser.getValueAsDouble();
    } else if ("scheduleEnabled".equals(fieldName)) {
      instance.scheduleEnabled = jsonParser.getValueAsBoolean();
    } else if ("subscriptionStateSRO".equals(fieldName)) {
      instance.subscriptionStateSRO = COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO_SUBSCRIPTIONSTATESRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("totalPatientCount".equals(fieldName)) {
      instance.totalPatientCount = jsonParser.getValueAsInt();
    } else if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    } else if ("userSpecialtyIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> collection3;
        for (collection3 = new ArrayList<Integer>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
          Integer item3;
          // A null element is kept as a null Integer because getValueAsInt would turn it into 0,
          // so [3, null, 7] is read as [3, null, 7].
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item3 = null;
          } else {
            item3 = jsonParser.getValueAsInt();
          }
          collection3.add(item3);
        }
        instance.userSpecialtyIds = collection3;
      } else {
        instance.userSpecialtyIds = null;
      }
    } else if ("userVerificationStatus".equals(fieldName)) {
      instance.userVerificationStatus = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else if ("writeDisabled".equals(fieldName)) {
      instance.writeDisabled = jsonParser.getValueAsBoolean();
    } else if ("xmppsynced".equals(fieldName)) {
      instance.xmppsynced = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(AccountStateInfoResonse.Data.AccountStateSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    String lslocalclinicId = object.clinicId;
    if (lslocalclinicId != null) {
      jsonGenerator.writeStringField("clinicId", lslocalclinicId);
    }

    String lslocalcurrencyType = object.currencyType;
    if (lslocalcurrencyType != null) {
      jsonGenerator.writeStringField("currencyType", lslocalcurrencyType);
    }

    String lslocaldefaultClinicLocationId = object.defaultClinicLocationId;
    if (lslocaldefaultClinicLocationId != null) {
      jsonGenerator.writeStringField("defaultClinicLocationId", lslocaldefaultClinicLocationId);
    }

    // Primitive fields are written on every call even when their key was absent on input, so an
    // object parsed from {} serializes with icEnabled false and every number as 0.
    jsonGenerator.writeBooleanField("icEnabled", object.icEnabled);

    jsonGenerator.writeBooleanField("icEnabledVisible", object.icEnabledVisible);

    jsonGenerator.writeBooleanField("icssfpde", object.icssfpde);

    jsonGenerator.writeNumberField("valderixCut", object.valderixCut);

    jsonGenerator.writeNumberField("maxConsultationFee", object.maxConsultationFee);

    jsonGenerator.writeNumberField("maxOperatingClsAllowed", object.maxOperatingClsAllowed);

    String lslocalmedicalRegistrationNumber = object.medicalRegistrationNumber;
    if (lslocalmedicalRegistrationNumber != null) {
      jsonGenerator.writeStringField("medicalRegistrationNumber", lslocalmedicalRegistrationNumber);
    }

    String lslocalmrnIssuingAuth = object.mrnIssuingAuth;
    if (lslocalmrnIssuingAuth != null) {
      jsonGenerator.writeStringField("mrnIssuingAuth", lslocalmrnIssuingAuth);
    }

    jsonGenerator.writeBooleanField("mrnRequired", object.mrnRequired);

    jsonGenerator.writeNumberField("onlineFee", object.onlineFee);


    List<OperatingClinicLocationSROs> lslocaloperatingClinicLocationSROs = object.operatingClinicLocationSROs;
    if (lslocaloperatingClinicLocationSROs != null) {
      jsonGenerator.writeFieldName("operatingClinicLocationSROs");
      jsonGenerator.writeStartArray();

      for (OperatingClinicLocationSROs item1 : lslocaloperatingClinicLocationSROs) {
        // Null elements are left out of the written array, so a list read as three entries with a
        // null in the middle is written back as two.
        if (item1 != null) {
          COM_VALDERIX_IM4A_OBJECT_OPERATINGCLINICLOCATIONSROS__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeBooleanField("paid", object.paid);


    List<String> lslocalpaymentFor = object.paymentFor;
    if (lslocalpaymentFor != null) {
      jsonGenerator.writeFieldName("paymentFor");
      jsonGenerator.writeStartArray();

      for (String item : lslocalpaymentFor) {
        if (item != null) {
          jsonGenerator.writeString(item);
        }
      }

      jsonGenerator.writeEndArray();
    }

    String lslocalphxMyDocProfilePic = object.phxMyDocProfilePic;
    if (lslocalphxMyDocProfilePic != null) {
      jsonGenerator.writeStringField("phxMyDocProfilePic", lslocalphxMyDocProfilePic);
    }

    String lslocalphxMyDoctorCode = object.phxMyDoctorCode;
    if (lslocalphxMyDoctorCode != null) {
      jsonGenerator.writeStringField("phxMyDoctorCode", lslocalphxMyDoctorCode);
    }

    jsonGenerator.writeBooleanField("publicProfileCreated", object.publicProfileCreated);

    jsonGenerator.writeNumberField("ravenNotificationSent", object.ravenNotificationSent);

    String lslocalreferCode = object.referCode;
    if (lslocalreferCode != null) {
      jsonGenerator.writeStringField("referCode", lslocalreferCode);
    }

    // referValue is written as a double, so a value read from 5 comes back as 5.0.
    jsonGenerator.writeNumberField("referValue", object.referValue);

    jsonGenerator.writeBooleanField("scheduleEnabled", object.scheduleEnabled);

    if (object.subscriptionStateSRO != null) {
      jsonGenerator.writeFieldName("subscriptionStateSRO");
      // The nested object goes through its own mapper with writeStartAndEnd true, so it gets its
      // own braces under the key just written.
      COM_VALDERIX_BO_ACCOUNTSTATEINFORESONSE_DATA_ACCOUNTSTATESRO_SUBSCRIPTIONSTATESRO__JSONOBJECTMAPPER.serialize(object.subscriptionStateSRO, jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("totalPatientCount", object.totalPatientCount);

    String lslocaluid = object.uid;
    if (lslocaluid != null) {
      jsonGenerator.writeStringField("uid", lslocaluid);
    }

    String lslocaluserId = object.userId;
    if (lslocaluserId != null) {
      jsonGenerator.writeStringField("userId", lslocaluserId);
    }


    List<Integer> lslocaluserSpecialtyIds = object.userSpecialtyIds;
    if (lslocaluserSpecialtyIds != null) {
      jsonGenerator.writeFieldName("userSpecialtyIds");
      jsonGenerator.writeStartArray();

      for (Integer item3 : lslocaluserSpecialtyIds) {
        // Null Integers are skipped here, so the [3, null, 7] read above is written back as [3,
        // 7]; writeNumber receives the unboxed int.
        if (item3 != null) {
          jsonGenerator.writeNumber(item3);
        }
      }

      jsonGenerator.writeEndArray();
    }

    String lslocaluserVerificationStatus = object.userVerificationStatus;
    if (lslocaluserVerificationStatus != null) {
      jsonGenerator.writeStringField("userVerificationStatus", lslocaluserVerificationStatus);
    }

    String lslocalusername = object.username;
    if (lslocalusername != null) {
      jsonGenerator.writeStringField("username", lslocalusername);
    }

    jsonGenerator.writeBooleanField("writeDisabled", object.writeDisabled);

    jsonGenerator.writeBooleanField("xmppsynced", object.xmppsynced);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
