/*
 * Converts GetFollowersResponse to and from JSON using the LoganSquare and Jackson streaming APIs.
 * parse walks the object's keys and hands each value to parseField. parseField fills the two
 * Followees lists and the status, and passes any other key to the BaseResponseModel mapper.
 * serialize writes the lists and the status, then lets the parent mapper add its fields into the
 * same object. The three nested mappers are looked up once and shared by every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.profileDetail.Followees;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetFollowersResponse$$JsonObjectMapper extends JsonMapper<GetFollowersResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<Followees> followeesMapper = LoganSquare.mapperFor(Followees.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetFollowersResponse parse(JsonParser jsonParser) throws IOException {
    GetFollowersResponse instance = new GetFollowersResponse();
    // A fresh parser has no current token yet, so advance once and the check below sees the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null, is skipped and yields null rather than an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, moves to its value and parses it. skipChildren then drops
    // any nested object or array the handler left unread, which keeps the parser aligned for the
    // next key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetFollowersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("followees".equals(fieldName)) {
      // A non-array value, including JSON null, leaves the list null, while an empty array gives
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Followees> collection = new ArrayList<Followees>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Followees mapped = followeesMapper.parse(jsonParser);
          collection.add(mapped);
        }
        instance.followees = collection;
      } else {
        instance.followees = null;
      }
    } else if ("followers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Followees> collection = new ArrayList<Followees>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Followees mapped = followeesMapper.parse(jsonParser);
          collection.add(mapped);
        }
        instance.followers = collection;
      } else {
        instance.followers = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Keys not handled here fall through to the BaseResponseModel mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetFollowersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Followees> lslocalfollowees = object.followees;
    if (lslocalfollowees != null) {
      jsonGenerator.writeFieldName("followees");
      jsonGenerator.writeStartArray();
      // Null elements are left out, so a list holding nulls is written with fewer entries than it
      // has.
      for (Followees element : lslocalfollowees) {
        if (element != null) {
          followeesMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Followees> lslocalfollowers = object.followers;
    if (lslocalfollowers != null) {
      jsonGenerator.writeFieldName("followers");
      jsonGenerator.writeStartArray();
      for (Followees element : lslocalfollowers) {
        if (element != null) {
          followeesMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Passing false makes the parent append its fields inside the object opened above instead of
    // starting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
