/*
 * Converts a MessageDetails to and from JSON, handing nested objects and list elements to the
 * mappers LoganSquare supplies for their types. parse walks the top-level fields and passes each
 * one to parseField. parseField either reads a boolean, delegates a single nested object, or
 * builds an ArrayList by calling the element mapper once per array entry. serialize mirrors this:
 * it writes each list as an array and each nested object under its key, and it leaves out any list
 * or object that is null.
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

public final class MessageDetails$$JsonObjectMapper extends JsonMapper<MessageDetails> {

    /**
     * Element mappers are looked up once when the class loads and are then shared by every parse
     * and serialize call.
     */
    private static final JsonMapper<PatientRelative> COM_VALDERIX_IM4A_OBJECT_PATIENTRELATIVE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientRelative.class);
    private static final JsonMapper<Medication> COM_VALDERIX_IM4A_OBJECT_MEDICATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Medication.class);
    private static final JsonMapper<AllergySRO> COM_VALDERIX_IM4A_OBJECT_ALLERGYSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AllergySRO.class);
    private static final JsonMapper<PrivateMessage> COM_VALDERIX_IM4A_OBJECT_PRIVATEMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrivateMessage.class);
    private static final JsonMapper<Contact> COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contact.class);
    private static final JsonMapper<MedicalCondition> COM_VALDERIX_IM4A_OBJECT_MEDICALCONDITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicalCondition.class);

    @Override
    public MessageDetails parse(JsonParser jsonParser) throws IOException {
        MessageDetails instance = new MessageDetails();
        // A parser that has not started is advanced to its first token; otherwise parsing begins
        // at the current token, which lets this mapper read an object in the middle of a larger
        // document.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
          jsonParser.skipChildren();
            return null;
        }
        // skipChildren acts only when the parser still sits on the START_OBJECT or START_ARRAY of
        // a value, such as an unknown key's nested data. After a list is read, the parser is on
        // END_ARRAY and nothing is skipped.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MessageDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A JSON array becomes an ArrayList. Any other value, including null or an object, sets
        // the list to null, and an object is then skipped by parse. For example, "allergyList": []
        // gives an empty list, not null, while "allergyList": null gives null.
        if ("allergyList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AllergySRO> collection1 = new ArrayList<AllergySRO>();
                // Each nextToken moves onto the next element, and the element mapper's result is
                // added exactly as returned, so an entry the mapper turns into null stays in the
                // list as null. The loop stops at the closing bracket.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    AllergySRO item1 = COM_VALDERIX_IM4A_OBJECT_ALLERGYSRO__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.setAllergyList(collection1);
            } else {
                instance.setAllergyList(null);
            }
        } else if ("alreadyRated".equals(fieldName)) {
            instance.setAlreadyRated(jsonParser.getValueAsBoolean());
        } else if ("medicalConditionList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MedicalCondition> collection2 = new ArrayList<MedicalCondition>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    MedicalCondition item2 = COM_VALDERIX_IM4A_OBJECT_MEDICALCONDITION__JSONOBJECTMAPPER.parse(jsonParser);
                    collection2.add(item2);
                }
                instance.setMedicalConditionList(collection2);
            } else {
                instance.setMedicalConditionList(null);
            }
        } else if ("medicationList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Medication> collection3 = new ArrayList<Medication>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Medication item3 = COM_VALDERIX_IM4A_OBJECT_MEDICATION__JSONOBJECTMAPPER.parse(jsonParser);
                    collection3.add(item3);
                }
                instance.setMedicationList(collection3);
            } else {
                instance.setMedicationList(null);
            }
        } else if ("messages".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrivateMessage> collection4 = new ArrayList<PrivateMessage>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PrivateMessage item4 = COM_VALDERIX_IM4A_OBJECT_PRIVATEMESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection4.add(item4);
                }
                instance.setMessages(collection4);
            } else {
                instance.setMessages(null);
            }
        } else if ("patientRelative".equals(fieldName)) {
            // The nested mapper reads the value at the current token, and whatever it returns
            // replaces the field.
            instance.setPatientRelative(COM_VALDERIX_IM4A_OBJECT_PATIENTRELATIVE__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("with".equals(fieldName)) {
            instance.setWith(COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(MessageDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no key at all, while an empty list writes "allergyList": []. Null
        // elements are dropped, so a parsed list [a, null, b] is written back with two entries.
        List<AllergySRO> lperrorList1 = object.getAllergyList();
        if (lperrorList1 != null) {
            jsonGenerator.writeFieldName("allergyList");
            jsonGenerator.writeStartArray();
            for (AllergySRO item1 : lperrorList1) {
                if (item1 != null) {
                    COM_VALDERIX_IM4A_OBJECT_ALLERGYSRO__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // alreadyRated is always written, as false when it was never set.
        jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
        List<MedicalCondition> lperrorList2 = object.getMedicalConditionList();
        if (lperrorList2 != null) {
            jsonGenerator.writeFieldName("medicalConditionList");
            jsonGenerator.writeStartArray();
            for (MedicalCondition item2 : lperrorList2) {
                if (item2 != null) {
                    COM_VALDERIX_IM4A_OBJECT_MEDICALCONDITION__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<Medication> lperrorList3 = object.getMedicationList();
        if (lperrorList3 != null) {
            jsonGenerator.writeFieldName("medicationList");
            jsonGenerator.writeStartArray();
            for (Medication item3 : lperrorList3) {
                if (item3 != null) {
                    COM_VALDERIX_IM4A_OBJECT_MEDICATION__JSONOBJECTMAPPER.serialize(item3, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<PrivateMessage> lperrorList4 = object.getMessages();
        if (lperrorList4 != null) {
            jsonGenerator.writeFieldName("messages");
            jsonGenerator.writeStartArray();
            for (PrivateMessage item4 : lperrorList4) {
                if (item4 != null) {
                    COM_VALDERIX_IM4A_OBJECT_PRIVATEMESSAGE__JSONOBJECTMAPPER.serialize(item4, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Nested objects get their own braces, because the mapper is called with writeStartAndEnd
        // true right after the key.
        if (object.getPatientRelative() != null) {
            jsonGenerator.writeFieldName("patientRelative");
            COM_VALDERIX_IM4A_OBJECT_PATIENTRELATIVE__JSONOBJECTMAPPER.serialize(object.getPatientRelative(), jsonGenerator, true);
        }
        if (object.getWith() != null) {
            jsonGenerator.writeFieldName("with");
            COM_VALDERIX_IM4A_OBJECT_CONTACT__JSONOBJECTMAPPER.serialize(object.getWith(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
