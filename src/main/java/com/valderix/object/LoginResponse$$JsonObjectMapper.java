/*
 * Reads and writes LoginResponse as JSON with LoganSquare's streaming Jackson API. parse walks the
 * object's fields and hands each to parseField, which fills the login fields, passes data and
 * status to their own mappers, and sends any other name to the BaseResponseModel mapper. serialize
 * writes the login fields first and then has the parent mapper add its fields inside the same pair
 * of braces.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {
  /**
   * Looked up once when the class loads; parseField and serialize both fall back to it for fields
   * declared on BaseResponseModel.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<LoginResponse.Data> COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(LoginResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public LoginResponse parse(JsonParser jsonParser) throws IOException {
    LoginResponse instance = new LoginResponse();
    // A fresh parser has no current token yet, while a parser passed in by an enclosing mapper
    // already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input other than an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto the value, which is where parseField expects the
      // parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an unread object or array, this skips to its
      // end so the next step lands on a field name; after a scalar or a fully parsed nested object
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("growAllowed".equals(fieldName)) {
      instance.growAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("networkAllowed".equals(fieldName)) {
      instance.networkAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("nuxPendingSteps".equals(fieldName)) {
      // Any value that is not an array, including JSON null, sets the list to null; a JSON null
      // inside the array is stored as a null element.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection18 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item18;
          item18 = jsonParser.getValueAsString(null);
          collection18.add(item18);
        }
        instance.nuxPendingSteps = collection18;
      } else {
        instance.nuxPendingSteps = null;
      }
    }
    else if ("showOnPatientWeb".equals(fieldName)) {
      instance.showOnPatientWeb = jsonParser.getValueAsBoolean();
    }
    else if ("skipWorkDetail".equals(fieldName)) {
      instance.skipWorkDetail = jsonParser.getValueAsBoolean();
    }
    else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("student".equals(fieldName)) {
      instance.student = jsonParser.getValueAsBoolean();
    }
    else {
      // Every name not listed above goes to the parent mapper, so a new LoginResponse field needs
      // its own branch here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    LoginResponse.Data data = object.data;
    if (data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_OBJECT_LOGINRESPONSE_DATA__JSONOBJECTMAPPER.serialize(data, jsonGenerator, true);
    }
    // Primitive booleans are always written, so a flag missing from the input comes back out as
    // false.
    jsonGenerator.writeBooleanField("growAllowed", object.growAllowed);
    jsonGenerator.writeBooleanField("networkAllowed", object.networkAllowed);
    List<String> lnuxPendingStepslist = object.nuxPendingSteps;
    if (lnuxPendingStepslist != null) {
      jsonGenerator.writeFieldName("nuxPendingSteps");
      jsonGenerator.writeStartArray();
      for (String lstringElement : lnuxPendingStepslist) {
        // Null elements are dropped, so a list of a, null, b is written as two strings and parses
        // back with two items.
        if (lstringElement != null) {
          jsonGenerator.writeString(lstringElement);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("showOnPatientWeb", object.showOnPatientWeb);
    jsonGenerator.writeBooleanField("skipWorkDetail", object.skipWorkDetail);
    BaseResponseModel.Status status = object.status;
    if (status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(status, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("student", object.student);
    // False tells the parent mapper not to open or close an object, so its fields land inside the
    // braces written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
