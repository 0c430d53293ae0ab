/*
 * Reads and writes GetDoctorsResponse.Data, the nested object under data whose one field is a
 * users array. Each user goes through the Users mapper; with no parent mapper, other keys inside
 * data are ignored and skipped by the parse loop.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GetDoctorsResponse.Data. Unknown keys are skipped.
 */
public final class GetDoctorsResponse$Data$$JsonObjectMapper extends JsonMapper<GetDoctorsResponse.Data> {
  private static final JsonMapper<Users> usersMapper = LoganSquare.mapperFor(Users.class);

  @Override
  public GetDoctorsResponse.Data parse(JsonParser jsonParser) throws IOException {
    GetDoctorsResponse.Data instance = new GetDoctorsResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // GetDoctorsResponse calls this with the parser on the data value, so a data of null returns
    // null here and leaves that data field null.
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
  public void parseField(GetDoctorsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("users".equals(fieldName)) {
      // An array fills a fresh list; any other value, null included, sets users to null, while a
      // missing key leaves it unset.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Users> collection = new ArrayList<Users>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(usersMapper.parse(jsonParser));
        }
        instance.users = collection;
      } else {
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(GetDoctorsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Users> usersList = object.users;
    // A null list writes no users key at all, whereas an empty list writes "users": [].
    if (usersList != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Users element : usersList) {
        // Null entries are skipped, so [u1, null, u2] is written as two users.
        if (element != null) {
          usersMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
