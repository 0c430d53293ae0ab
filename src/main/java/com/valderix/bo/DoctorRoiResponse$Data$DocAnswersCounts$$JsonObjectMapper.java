/*
 * Maps one element of the docAnswersCounts array: parse reads keys up to the closing brace and
 * parseField fills the two int fields.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorRoiResponse$Data$DocAnswersCounts$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data.DocAnswersCounts> {

  @Override
  public DoctorRoiResponse.Data.DocAnswersCounts parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data.DocAnswersCounts instance = new DoctorRoiResponse.Data.DocAnswersCounts();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Inside the array, a null element lands here and comes back as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array that parseField left unread, keeping the loop in step.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorRoiResponse.Data.DocAnswersCounts instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("privateAns".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric text and converts "5" to 5; a fraction such
      // as 2.9 is cut to 2.
      instance.privateAns = jsonParser.getValueAsInt();
    } else if ("publicAns".equals(fieldName)) {
      instance.publicAns = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data.DocAnswersCounts object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both counts are always written, keys in alphabetical order, so a missing count is written
    // back as 0.
    jsonGenerator.writeNumberField("privateAns", object.privateAns);
    jsonGenerator.writeNumberField("publicAns", object.publicAns);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
