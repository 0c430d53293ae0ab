/*
 * Converts ClinicExpenseSRO to and from JSON using Jackson's streaming parser and generator, and
 * plugs into LoganSquare as its JsonMapper. parse walks one JSON object token by token. For each
 * key it hands parseField the parser positioned on that key's value, and parseField copies known
 * keys into the matching public field. serialize writes the fields back under the same keys. It
 * always emits the numbers and booleans but leaves out any string field that is null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClinicExpenseSRO$$JsonObjectMapper extends JsonMapper<ClinicExpenseSRO> {
  @Override
  public ClinicExpenseSRO parse(JsonParser jsonParser) throws IOException {
    ClinicExpenseSRO instance = new ClinicExpenseSRO();
    // A fresh parser has no current token yet, so it is advanced once. A caller that already put
    // the parser on the object's opening token skips this step.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input other than an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField reads the value and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array, this skips what remains of it, so the next loop turn
      // lands on the next key; for scalars it does nothing. Values of unknown keys, ignored by
      // parseField, are passed over the same way.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicExpenseSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Values are coerced rather than type-checked. A JSON null or a non-numeric string gives 0 for
    // the number fields and false for the booleans, and string fields get null. A key not listed
    // here leaves the instance untouched.
    if ("amount".equals(fieldName)) {
      instance.amount = jsonParser.getValueAsDouble();
    } else if ("clId".equals(fieldName)) {
      instance.clId = jsonParser.getValueAsInt();
    } else if ("clinicExpenseType".equals(fieldName)) {
      instance.clinicExpenseType = jsonParser.getValueAsString(null);
    } else if ("clinicExpenseTypeId".equals(fieldName)) {
      instance.clinicExpenseTypeId = jsonParser.getValueAsInt();
    } else if ("currencyType".equals(fieldName)) {
      instance.currencyType = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("editable".equals(fieldName)) {
      instance.editable = jsonParser.getValueAsBoolean();
    } else if ("expenseDate".equals(fieldName)) {
      instance.expenseDate = jsonParser.getValueAsLong();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("patientId".equals(fieldName)) {
      instance.patientId = jsonParser.getValueAsString(null);
    } else if ("patientName".equals(fieldName)) {
      instance.patientName = jsonParser.getValueAsString(null);
    } else if ("visitEditable".equals(fieldName)) {
      instance.visitEditable = jsonParser.getValueAsBoolean();
    } else if ("visitId".equals(fieldName)) {
      instance.visitId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClinicExpenseSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written, so the caller must already have
    // opened an object and must close it afterwards.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("amount", object.amount);
    jsonGenerator.writeNumberField("clId", object.clId);
    // A null string is left out rather than written as JSON null. Parsing that output leaves the
    // field null again, so the round trip keeps the value.
    if (object.clinicExpenseType != null) {
      jsonGenerator.writeStringField("clinicExpenseType", object.clinicExpenseType);
    }
    jsonGenerator.writeNumberField("clinicExpenseTypeId", object.clinicExpenseTypeId);
    if (object.currencyType != null) {
      jsonGenerator.writeStringField("currencyType", object.currencyType);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    jsonGenerator.writeBooleanField("editable", object.editable);
    jsonGenerator.writeNumberField("expenseDate", object.expenseDate);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.patientId != null) {
      jsonGenerator.writeStringField("patientId", object.patientId);
    }
    if (object.patientName != null) {
      jsonGenerator.writeStringField("patientName", object.patientName);
    }
    jsonGenerator.writeBooleanField("visitEditable", object.visitEditable);
    if (object.visitId != null) {
      jsonGenerator.writeStringField("visitId", object.visitId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
