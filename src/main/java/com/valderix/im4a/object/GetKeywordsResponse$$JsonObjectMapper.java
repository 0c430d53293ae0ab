/*
 * Converts a keywords reply between JSON and GetKeywordsResponse. parseField fills status through
 * the Status mapper and builds the keywordSubscription list element by element through the
 * KeywordSubscription mapper. serialize writes status, then that list as an array, then lets the
 * base mapper add its fields inside the same object. The three mappers are looked up once, at
 * class load, and every call shares them.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GetKeywordsResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class GetKeywordsResponse$$JsonObjectMapper extends JsonMapper<GetKeywordsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetKeywordsResponse.KeywordSubscription> keywordSubscriptionMapper = LoganSquare.mapperFor(GetKeywordsResponse.KeywordSubscription.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetKeywordsResponse parse(JsonParser jsonParser) throws IOException {
    GetKeywordsResponse instance = new GetKeywordsResponse();
    // A parser that has not started has no current token, so it is moved to the first one; nested
    // calls start on their value.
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
      // Jumps over a nested object or array that parseField left unread. Once a value has been
      // parsed, the parser sits on its last token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetKeywordsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("keywordSubscription".equals(fieldName)) {
      // A keywordSubscription that is not an array, such as null, sets the list to null; [] gives
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetKeywordsResponse.KeywordSubscription> collection = new ArrayList<GetKeywordsResponse.KeywordSubscription>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element mapper result is added without a check, so a null result becomes a null
          // entry.
          collection.add(keywordSubscriptionMapper.parse(jsonParser));
        }
        instance.keywordSubscription = collection;
      } else {
        instance.keywordSubscription = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetKeywordsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<GetKeywordsResponse.KeywordSubscription> keywordSubscriptionList = object.keywordSubscription;
    if (keywordSubscriptionList != null) {
      jsonGenerator.writeFieldName("keywordSubscription");
      jsonGenerator.writeStartArray();
      for (GetKeywordsResponse.KeywordSubscription element : keywordSubscriptionList) {
        // Null entries are skipped on write, so a list of three with one null writes an array of
        // two.
        if (element != null) {
          keywordSubscriptionMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false means the base mapper writes into this object rather than opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
