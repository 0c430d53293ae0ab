/*
 * Converts between JSON objects and PostedByBean using LoganSquare's streaming mapper contract.
 * parse checks that the input is an object, then hands each field name and its value token to
 * parseField, which assigns only the seven known names and ignores any others. serialize writes
 * those fields back, leaving out null strings and a null reference code but always writing both
 * booleans. The untyped reference-code value is read and written by one shared LoganSquare mapper
 * for Object.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostedByBean$$JsonObjectMapper extends JsonMapper<PostedByBean> {

  /**
   * Looked up once when the class loads and shared by parseField and serialize; it handles
   * whatever JSON shape the reference code has.
   */
  private static final JsonMapper<Object> NON_VALDERIX_USER_REFERENCE_CODE_OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public PostedByBean parse(JsonParser jsonParser) throws IOException {
    PostedByBean instance = new PostedByBean();
    // A parser that has not yet been advanced has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, gives null rather than a
    // bean; skipChildren consumes a whole array so the caller's parser ends past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested contents of an object or array value that parseField did not consume,
      // such as an unknown field, so the next loop step lands on a field name or the closing
      // brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostedByBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("followee".equals(fieldName)) {
      // getValueAsBoolean returns false for null or non-boolean values, so a present field always
      // overwrites the bean's default of true; for example "followee": null gives false.
      instance.followee =             jsonParser.getValueAsBoolean();

    } else if ("nonValderixUser".equals(fieldName)) {
      instance.nonValderixUser =             jsonParser.getValueAsBoolean();

    } else if ("nonValderixUserReferenceCode".equals(fieldName)) {
        instance.nonValderixUserReferenceCode =             NON_VALDERIX_USER_REFERENCE_CODE_OBJECT_MAPPER.parse(jsonParser);

    } else if ("personUid".equals(fieldName)) {
        instance.personUid = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
        instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
        instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PostedByBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }

      // Primitive booleans have no null state, so they are written every time, unlike the guarded
      // string fields.
      jsonGenerator.writeBooleanField("followee", object.followee);

      jsonGenerator.writeBooleanField("nonValderixUser", object.nonValderixUser);

    if (object.nonValderixUserReferenceCode != null) {
        jsonGenerator.writeFieldName("nonValderixUserReferenceCode");
        // Passing true makes the nested mapper write a complete value after the field name.
        NON_VALDERIX_USER_REFERENCE_CODE_OBJECT_MAPPER.serialize(object.nonValderixUserReferenceCode, jsonGenerator, true);
    }

    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }

    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }

    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
