/*
 * Converts PostForEditResponse to and from JSON, one field at a time, using a streaming Jackson
 * parser and generator. parse walks a single JSON object and hands each field name to parseField,
 * with the parser already on that field's value. parseField fills the matching public field, or
 * passes any name it does not know to the BaseResponseModel mapper. serialize writes the same
 * fields in a fixed order, then has the parent mapper add its fields inside the same braces.
 * Nested values go to per-type mappers, which are looked up once and kept in static fields shared
 * by every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.CreatePostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PostForEditResponse$$JsonObjectMapper extends JsonMapper<PostForEditResponse> {
  /**
   * Mapper for the superclass: it takes the field names this class does not match and writes the
   * inherited fields, so BaseResponseModel's properties are covered in both directions without
   * being repeated here.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<CreatePostRequest.Content> contentMapper = LoganSquare.mapperFor(CreatePostRequest.Content.class);
  private static final JsonMapper<GetDoctorsResponse.Data> dataMapper = LoganSquare.mapperFor(GetDoctorsResponse.Data.class);
  private static final JsonMapper<CreatePostRequest.Keywords> keywordsMapper = LoganSquare.mapperFor(CreatePostRequest.Keywords.class);
  private static final JsonMapper<CreatePostRequest.PostLocationSRO> postLocationSROMapper = LoganSquare.mapperFor(CreatePostRequest.PostLocationSRO.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<Users> usersMapper = LoganSquare.mapperFor(Users.class);

  @Override
  public PostForEditResponse parse(JsonParser jsonParser) throws IOException {
    PostForEditResponse instance = new PostForEditResponse();
    // A parser that has not been read yet has no current token, so it is moved forward once. A
    // parser already on the object's start token, as when a parent mapper calls in, stays where it
    // is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, gives null. skipChildren
    // moves past an array or object value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, steps onto its value and dispatches it. skipChildren
    // then consumes any object or array value that parseField left unread. After a value a nested
    // mapper has read, the parser sits on its closing token, and skipChildren does nothing there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostForEditResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("anonymous".equals(fieldName)) {
      // getValueAsBoolean gives false for JSON null or for a value it cannot convert.
      instance.anonymous = jsonParser.getValueAsBoolean();
    } else if ("content".equals(fieldName)) {
      instance.content = contentMapper.parse(jsonParser);
    } else if ("created".equals(fieldName)) {
      // getValueAsString(null) leaves created null when the value is JSON null, an object or an
      // array.
      instance.created = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else if ("keywords".equals(fieldName)) {
      ArrayList<CreatePostRequest.Keywords> collection54 = null;
      // Only an array produces a list; JSON null or any other value sets keywords to null, and an
      // empty array gives an empty list. Each element is parsed where it stands, so an element
      // that is not an object is stored as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection54 = new ArrayList<CreatePostRequest.Keywords>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CreatePostRequest.Keywords item54;

          item54 = keywordsMapper.parse(jsonParser);
          collection54.add(item54);
        }
      } else {
        collection54 = null;
      }
      instance.keywords = collection54;
    } else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else if ("postLocationSRO".equals(fieldName)) {
      instance.postLocationSRO = postLocationSROMapper.parse(jsonParser);
    } else if ("postType".equals(fieldName)) {
      instance.postType = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("taggedUsers".equals(fieldName)) {
      HashMap<String, Users> map55 = null;
      // Each key of the taggedUsers object becomes a map key. A JSON null value stores a null
      // entry without calling the Users mapper. A repeated key keeps its last value, because
      // HashMap.put replaces the earlier one.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        map55 = new HashMap<String, Users>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key55;
          Users value55;

          // On a FIELD_NAME token, getText returns the key itself.
          key55 = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            value55 = usersMapper.parse(jsonParser);
          } else {
            value55 = null;
          }
          map55.put(key55, value55);
        }
      } else {
        map55 = null;
      }
      instance.taggedUsers = map55;
    } else {
      // Unmatched names go to the superclass mapper, which handles inherited properties.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostForEditResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller writes the braces itself and wants these fields
    // merged into its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // anonymous is a primitive, so it is always written, as false when never set. Each
    // object-valued field below is left out when it is null.
    jsonGenerator.writeBooleanField("anonymous", object.anonymous);

    if (object.content != null) {
      jsonGenerator.writeFieldName("content");
      contentMapper.serialize(object.content, jsonGenerator, true);
    }

    if (object.created != null) {
      jsonGenerator.writeStringField("created", object.created);
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }

    List<CreatePostRequest.Keywords> lkeywords = object.keywords;
    if (lkeywords != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();

      // Null elements are left out, so a list [a, null, b] is written as a two-element array.
      for (CreatePostRequest.Keywords element : lkeywords) {
        if (element != null) {
          keywordsMapper.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }

    if (object.postLocationSRO != null) {
      jsonGenerator.writeFieldName("postLocationSRO");
      postLocationSROMapper.serialize(object.postLocationSRO, jsonGenerator, true);
    }

    if (object.postType != null) {
      jsonGenerator.writeStringField("postType", object.postType);
    }

    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }

    Map<String, Users> mtaggedUsers = object.taggedUsers;
    if (mtaggedUsers != null) {
      jsonGenerator.writeFieldName("taggedUsers");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, Users> entry : mtaggedUsers.entrySet()) {
        jsonGenerator.writeFieldName((entry.getKey()).toString());
        // Null map values are written as JSON null, unlike null list elements, so every key still
        // appears in the output.
        if (entry.getValue() != null) {
          usersMapper.serialize(entry.getValue(), jsonGenerator, true);
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }

    // Passing false makes the parent write only its fields, inside this object's braces and after
    // the fields above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
