/*
 * Converts MyAnswersResponse to and from JSON for LoganSquare. It uses the Status and Answer
 * mappers for nested values and the BaseResponseModel mapper for the superclass's keys and output.
 * parse drives a key loop over one object, and parseField fills status and the answers list.
 * serialize writes status, then the answers array, then the parent's keys, all into the same
 * object.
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
 * Reads and writes MyAnswersResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class MyAnswersResponse$$JsonObjectMapper extends JsonMapper<MyAnswersResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<Answer> answerMapper = LoganSquare.mapperFor(Answer.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public MyAnswersResponse parse(JsonParser jsonParser) throws IOException {
    MyAnswersResponse instance = new MyAnswersResponse();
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
  public void parseField(MyAnswersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("answers".equals(fieldName)) {
      // Only a JSON array builds a list. A null, an object or a scalar sets answers to null, and
      // parse's skipChildren then steps over an object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Answer> collection = new ArrayList<Answer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the Answer mapper while the parser sits on it. A JSON null
          // element is not an object, so parse returns null and the list keeps a null entry; for
          // example, [{...}, null] gives two entries.
          collection.add(answerMapper.parse(jsonParser));
        }
        instance.answers = collection;
      } else {
        instance.answers = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MyAnswersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<Answer> answersList = object.answers;
    if (answersList != null) {
      jsonGenerator.writeFieldName("answers");
      jsonGenerator.writeStartArray();
      for (Answer element : answersList) {
        // Null entries are dropped here, so the two-entry list above serializes back as a
        // one-element array.
        if (element != null) {
          answerMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
