/*
 * Converts SignUpResponse to and from JSON with LoganSquare over a Jackson stream. parse checks
 * for an opening brace, then for each field advances to the value and calls parseField. parseField
 * fills the matching field or passes unknown names to the BaseResponseModel mapper. serialize
 * writes this class's fields in alphabetical order, then has the parent mapper add its own fields
 * into the same object. Fields absent from the input keep their Java defaults: false for flags and
 * null for the rest.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SignUpResponse$$JsonObjectMapper extends JsonMapper<SignUpResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SignUpResponse parse(JsonParser jsonParser) throws IOException {
    SignUpResponse instance = new SignUpResponse();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and the
    // method returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes whatever part of a nested value parseField left unread, which keeps the loop
      // aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SignUpResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountAlreadyExists".equals(fieldName)) {
      // Jackson's getValueAsBoolean does not throw on non-boolean tokens, and a JSON null reads as
      // false.
      instance.accountAlreadyExists = jsonParser.getValueAsBoolean();
    } else if ("authToken".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or for a value that is not a scalar,
      // such as an object.
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("growAllowed".equals(fieldName)) {
      instance.growAllowed = jsonParser.getValueAsBoolean();
    } else if ("networkAllowed".equals(fieldName)) {
      instance.networkAllowed = jsonParser.getValueAsBoolean();
    } else if ("nuxPendingSteps".equals(fieldName)) {
      // Only an array becomes a list; a JSON null or a scalar leaves nuxPendingSteps null. Each
      // element is read as a string, so ["a", null, 3] becomes ["a", null, "3"].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);
          list.add(item);
        }
        instance.nuxPendingSteps = list;
      } else {
        instance.nuxPendingSteps = null;
      }
    } else if ("showOnPatientWeb".equals(fieldName)) {
      instance.showOnPatientWeb = jsonParser.getValueAsBoolean();
    } else if ("skipWorkDetail".equals(fieldName)) {
      instance.skipWorkDetail = jsonParser.getValueAsBoolean();
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("student".equals(fieldName)) {
      instance.student = jsonParser.getValueAsBoolean();
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    } else if ("userMobile".equals(fieldName)) {
      instance.userMobile = jsonParser.getValueAsString(null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SignUpResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Flags are always written, so false values appear explicitly, while null strings and objects
    // are left out.
    jsonGenerator.writeBooleanField("accountAlreadyExists", object.accountAlreadyExists);
    if (object.authToken != null) {
      jsonGenerator.writeStringField("authToken", object.authToken);
    }
    jsonGenerator.writeBooleanField("growAllowed", object.growAllowed);
    jsonGenerator.writeBooleanField("networkAllowed", object.networkAllowed);
    List<String> pendingSteps = object.nuxPendingSteps;
    if (pendingSteps != null) {
      jsonGenerator.writeFieldName("nuxPendingSteps");
      jsonGenerator.writeStartArray();
      // Null entries are dropped on output: a list ["a", null] is written as ["a"], so the null
      // does not survive a round trip.
      for (String step : pendingSteps) {
        if (step != null) {
          jsonGenerator.writeString(step);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("showOnPatientWeb", object.showOnPatientWeb);
    jsonGenerator.writeBooleanField("skipWorkDetail", object.skipWorkDetail);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("student", object.student);
    if (object.userId != null) {
      jsonGenerator.writeStringField("userId", object.userId);
    }
    if (object.userMobile != null) {
      jsonGenerator.writeStringField("userMobile", object.userMobile);
    }
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    // Passing false keeps the parent from emitting its own braces, so the inherited fields join
    // this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
