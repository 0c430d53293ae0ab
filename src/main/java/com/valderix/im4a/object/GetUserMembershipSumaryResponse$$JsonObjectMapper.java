/*
 * Reads and writes the outer membership summary object. Its single known key, summary, holds an
 * object that is handed to the SummaryBean mapper. Any other key is read past and dropped.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetUserMembershipSumaryResponse$$JsonObjectMapper extends JsonMapper<GetUserMembershipSumaryResponse> {
  /**
   * Resolved once when the class loads and used by both parse and serialize.
   */
  private static final JsonMapper<GetUserMembershipSumaryResponse.SummaryBean> GETUSERMEMBERSHIPSUMARYRESPONSE_SUMMARYBEAN_MAPPER = LoganSquare.mapperFor(GetUserMembershipSumaryResponse.SummaryBean.class);

  @Override
  public GetUserMembershipSumaryResponse parse(JsonParser jsonParser) throws IOException {
    GetUserMembershipSumaryResponse instance = new GetUserMembershipSumaryResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null or any non-object at the top makes the whole result null, not just its
      // summary.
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
  public void parseField(GetUserMembershipSumaryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("summary".equals(fieldName)) {
      // A "summary": null value sets summary to null, and serialize then omits the key.
      instance.summary = GETUSERMEMBERSHIPSUMARYRESPONSE_SUMMARYBEAN_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetUserMembershipSumaryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.summary != null) {
      jsonGenerator.writeFieldName("summary");
      // true makes the nested mapper open and close the summary object itself.
      GETUSERMEMBERSHIPSUMARYRESPONSE_SUMMARYBEAN_MAPPER.serialize(object.summary, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
