/*
 * A LoganSquare mapper for AllExpenseTypes, a subclass of BaseResponseModel. parseField handles
 * clinicExpenseTypeSROs, data, status and updated itself, handing each nested object to the mapper
 * found for its type. It passes any other key to the BaseResponseModel mapper, so inherited fields
 * are filled too. serialize writes this class's fields, then calls the parent mapper with
 * writeStartAndEnd false, so inherited fields land in the same JSON object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AllExpenseTypes$$JsonObjectMapper extends JsonMapper<AllExpenseTypes> {
  /**
   * These mappers are looked up once, when the class loads, and are shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<ClinicExpenseTypeSRO> COM_VALDERIX_BO_CLINICEXPENSETYPESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicExpenseTypeSRO.class);
  private static final JsonMapper<AddPatientResponse.Data> COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddPatientResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public AllExpenseTypes parse(JsonParser jsonParser) throws IOException {
    AllExpenseTypes instance = new AllExpenseTypes();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object input, such as a JSON null, array or scalar, has its content skipped and
    // yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread after parseField, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllExpenseTypes instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicExpenseTypeSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClinicExpenseTypeSRO> collection1 = new ArrayList<ClinicExpenseTypeSRO>();
        // Each element goes through the item mapper, which returns null for a non-object element
        // such as a JSON null, so the list may hold nulls.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClinicExpenseTypeSRO item1;
          item1 = COM_VALDERIX_BO_CLINICEXPENSETYPESRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.clinicExpenseTypeSROs = collection1;
      } else {
        // A non-array value, including JSON null, replaces the field initializer's empty list with
        // null.
        instance.clinicExpenseTypeSROs = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("updated".equals(fieldName)) {
      // Jackson's getValueAsLong returns 0 for values it cannot convert, such as null or a
      // non-numeric string.
      instance.updated = jsonParser.getValueAsLong();
    } else {
      // Keys not matched above go to the parent mapper, so inherited fields are read from the same
      // object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AllExpenseTypes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClinicExpenseTypeSRO> lslistclinicExpenseTypeSROs = object.clinicExpenseTypeSROs;
    if (lslistclinicExpenseTypeSROs != null) {
      jsonGenerator.writeFieldName("clinicExpenseTypeSROs");
      jsonGenerator.writeStartArray();
      for (ClinicExpenseTypeSRO lslistclinicExpenseTypeSROsItem : lslistclinicExpenseTypeSROs) {
        // Null items are skipped on output, so a list holding nulls serializes shorter than it is.
        if (lslistclinicExpenseTypeSROsItem != null) {
          COM_VALDERIX_BO_CLINICEXPENSETYPESRO__JSONOBJECTMAPPER.serialize(lslistclinicExpenseTypeSROsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // updated is a primitive long, so this field is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("updated", object.updated);
    // With false, the parent mapper neither opens nor closes an object, so its fields join this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
