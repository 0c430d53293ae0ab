/*
 * Maps the summary object, which holds the current level, the next level and two point totals,
 * between JSON and a SummaryBean. parse reads the keys in any order, and parseField converts each
 * value to a string or an int. serialize writes type, name and nextType, then the two point
 * totals, then recentPointsTitle.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetUserMembershipSumaryResponse$SummaryBean$$JsonObjectMapper extends JsonMapper<GetUserMembershipSumaryResponse.SummaryBean> {

  @Override
  public GetUserMembershipSumaryResponse.SummaryBean parse(JsonParser jsonParser) throws IOException {
    GetUserMembershipSumaryResponse.SummaryBean instance = new GetUserMembershipSumaryResponse.SummaryBean();
    if (jsonParser.getCurrentToken() == null) {
      // The parser is advanced only if it has not read a token yet; when called from the outer
      // mapper, it already sits on this object's opening brace.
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
      // After a scalar value this leaves the parser in place, so the loop's next nextToken moves
      // on to the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetUserMembershipSumaryResponse.SummaryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("nextType".equals(fieldName)) {
      instance.nextType = jsonParser.getValueAsString(null);
    } else if ("totalPoints".equals(fieldName)) {
      // A missing or non-numeric total stays 0; a value of "1200" given as a string is read as
      // 1200.
      instance.totalPoints = jsonParser.getValueAsInt();
    } else if ("recentPoints".equals(fieldName)) {
      instance.recentPoints = jsonParser.getValueAsInt();
    } else if ("recentPointsTitle".equals(fieldName)) {
      instance.recentPointsTitle = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetUserMembershipSumaryResponse.SummaryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.nextType != null) {
      jsonGenerator.writeStringField("nextType", object.nextType);
    }
    // Both point fields are always written, so a summary read without them comes back with 0 for
    // each.
    jsonGenerator.writeNumberField("totalPoints", object.totalPoints);
    jsonGenerator.writeNumberField("recentPoints", object.recentPoints);
    if (object.recentPointsTitle != null) {
      jsonGenerator.writeStringField("recentPointsTitle", object.recentPointsTitle);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
