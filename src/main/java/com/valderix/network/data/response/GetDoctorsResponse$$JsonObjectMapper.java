/*
 * Converts GetDoctorsResponse to and from JSON. It reads a users array at the top level, a data
 * object that holds its own users array, and a status object, each through a mapper for that type,
 * while other keys reach the BaseResponseModel mapper. serialize writes users, data and status in
 * that order and the parent fields last.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GetDoctorsResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class GetDoctorsResponse$$JsonObjectMapper extends JsonMapper<GetDoctorsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Static mappers resolved once when the class loads and shared by all parse and serialize calls.
   */
  private static final JsonMapper<GetDoctorsResponse.Data> dataMapper = LoganSquare.mapperFor(GetDoctorsResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<Users> usersMapper = LoganSquare.mapperFor(Users.class);

  @Override
  public GetDoctorsResponse parse(JsonParser jsonParser) throws IOException {
    GetDoctorsResponse instance = new GetDoctorsResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetDoctorsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("users".equals(fieldName)) {
      // The top-level users list is filled only from an array; null or an object sets it to null.
      // It is separate from data.users, which the Data mapper fills, so a body with both keys sets
      // both lists.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Users> collection = new ArrayList<Users>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null entries in the array are kept as null in the list.
          collection.add(usersMapper.parse(jsonParser));
        }
        instance.users = collection;
      } else {
        instance.users = null;
      }
    } else if ("data".equals(fieldName)) {
      // A JSON null data value gives a null data field.
      instance.data = dataMapper.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetDoctorsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The list is read into a local once and iterated; null elements are skipped, so the written
    // array can be shorter than the list.
    List<Users> usersList = object.users;
    if (usersList != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Users element : usersList) {
        if (element != null) {
          usersMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Parent fields are appended after status, inside the same braces, because writeStartAndEnd is
    // false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
