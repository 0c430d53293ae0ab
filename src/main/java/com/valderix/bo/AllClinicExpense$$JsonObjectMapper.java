/*
 * Converts an AllClinicExpense page to and from JSON for LoganSquare. parse reads one object and
 * sends each field to parseField. parseField builds the "clinicExpenseSRO" list element by element
 * with the ClinicExpenseSRO mapper, decodes "status", and hands other names to the
 * BaseResponseModel mapper. serialize reads the list and status through the getters, writes the
 * non-null ones, then lets the parent mapper add its fields to the same object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class AllClinicExpense$$JsonObjectMapper extends JsonMapper<AllClinicExpense> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Decodes and encodes each expense entry in the list.
   */
  private static final JsonMapper<ClinicExpenseSRO> COM_VALDERIX_BO_CLINICEXPENSESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicExpenseSRO.class);

  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public AllClinicExpense parse(JsonParser jsonParser) throws IOException {
    AllClinicExpense instance = new AllClinicExpense();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null for the whole page.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField returns, this skips any nested value it did not consume, so the loop
      // stays on field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllClinicExpense instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicExpenseSRO".equals(fieldName)) {
      // When the key is present, the parsed list replaces the empty list set by the field
      // initializer. A non-array value such as JSON null sets it to null, so "clinicExpenseSRO":
      // null leaves the field null, not empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClinicExpenseSRO> collection1 = new ArrayList<ClinicExpenseSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClinicExpenseSRO value1;
          // An element that is not an object comes back as null and is still added to the list.
          value1 = COM_VALDERIX_BO_CLINICEXPENSESRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.clinicExpenseSRO = collection1;
      } else {
        instance.clinicExpenseSRO = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Names other than the two above are offered to the parent mapper. Anything it ignores is
      // skipped in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AllClinicExpense object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Uses the getter and reads it once, so the null check and the loop see the same list.
    final List<ClinicExpenseSRO> lslocalclinicExpenseSRO = object.getClinicExpenseSRO();
    if (lslocalclinicExpenseSRO != null) {
      jsonGenerator.writeFieldName("clinicExpenseSRO");
      jsonGenerator.writeStartArray();
      for (ClinicExpenseSRO element1 : lslocalclinicExpenseSRO) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element1 != null) {
          COM_VALDERIX_BO_CLINICEXPENSESRO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    // Adds the parent's fields into the already opened object, after clinicExpenseSRO and status.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
