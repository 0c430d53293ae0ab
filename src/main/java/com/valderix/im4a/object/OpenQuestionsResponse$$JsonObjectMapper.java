/*
 * Converts OpenQuestionsResponse to and from JSON for LoganSquare. parse runs one key loop over an
 * object. parseField fills status through the Status mapper and two lists, questions and
 * swanConfiguration, through the PublicMessage and SwanConfiguration mappers, and leaves any other
 * key to the BaseResponseModel mapper. serialize writes status and the two arrays, then the
 * parent's keys, all in one object.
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
 * Reads and writes OpenQuestionsResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class OpenQuestionsResponse$$JsonObjectMapper extends JsonMapper<OpenQuestionsResponse> {
  /**
   * All four mappers are fetched from LoganSquare once, at class initialization, and reused by
   * every parse and serialize.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PublicMessage> publicMessageMapper = LoganSquare.mapperFor(PublicMessage.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<SwanConfiguration> swanConfigurationMapper = LoganSquare.mapperFor(SwanConfiguration.class);

  @Override
  public OpenQuestionsResponse parse(JsonParser jsonParser) throws IOException {
    OpenQuestionsResponse instance = new OpenQuestionsResponse();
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
  public void parseField(OpenQuestionsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("questions".equals(fieldName)) {
      // A questions value that is not an array, including JSON null, leaves questions null rather
      // than an empty list. An empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PublicMessage> collection = new ArrayList<PublicMessage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts on each element's opening token and ends on its closing
          // brace, so the next nextToken moves to the following element or to the closing bracket.
          collection.add(publicMessageMapper.parse(jsonParser));
        }
        instance.questions = collection;
      } else {
        instance.questions = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      // The same rule as for questions applies: only an array becomes a list, and a JSON null
      // element becomes a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(swanConfigurationMapper.parse(jsonParser));
        }
        instance.swanConfiguration = collection;
      } else {
        instance.swanConfiguration = null;
      }
    } else {
      // A key matching none of the three goes to the parent mapper with the parser still on its
      // value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OpenQuestionsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<PublicMessage> questionsList = object.questions;
    if (questionsList != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (PublicMessage element : questionsList) {
        // Null entries are skipped, so a list holding nulls writes a shorter array than it holds.
        if (element != null) {
          publicMessageMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<SwanConfiguration> swanConfigurationList = object.swanConfiguration;
    if (swanConfigurationList != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : swanConfigurationList) {
        if (element != null) {
          swanConfigurationMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent mapper add its keys inside this object without writing its
    // own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
