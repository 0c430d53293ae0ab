/*
 * Maps AddKeywordResponse to and from JSON. parse walks the top-level fields and gives each one to
 * parseField. parseField reads "keyword" with the Keyword mapper and passes all other names to the
 * BaseResponseModel mapper. serialize writes keyword as a nested object and then the parent's
 * fields into the same object.
 */
package com.valderix.data.response;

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

@SuppressWarnings("unsafe,unchecked")
public final class AddKeywordResponse$$JsonObjectMapper extends JsonMapper<AddKeywordResponse> {
  /**
   * Fills and writes the inherited fields in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Looked up once and reused for each nested keyword object.
   */
  private static final JsonMapper<AddKeywordResponse.Keyword> COM_VALDERIX_DATA_RESPONSE_ADDKEYWORDRESPONSE_KEYWORD__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddKeywordResponse.Keyword.class);

  @Override
  public AddKeywordResponse parse(JsonParser jsonParser) throws IOException {
    AddKeywordResponse instance = new AddKeywordResponse();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Null, arrays and scalars are skipped and yield null instead of an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread nested value so the loop resumes at a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddKeywordResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("keyword".equals(fieldName)) {
      // A keyword value that is not an object leaves keyword null.
      instance.keyword = COM_VALDERIX_DATA_RESPONSE_ADDKEYWORDRESPONSE_KEYWORD__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddKeywordResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.keyword != null) {
      jsonGenerator.writeFieldName("keyword");
      // true wraps the keyword in its own braces; the parent below writes into this object
      // instead.
      COM_VALDERIX_DATA_RESPONSE_ADDKEYWORDRESPONSE_KEYWORD__JSONOBJECTMAPPER.serialize(object.keyword, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
