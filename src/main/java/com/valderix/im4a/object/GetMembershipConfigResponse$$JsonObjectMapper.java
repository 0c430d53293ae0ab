/*
 * Reads and writes the outer membership configuration object. Its only known key, config, holds a
 * nested object that is handed to the ConfigBean mapper. parseField ignores every other key, and
 * skipChildren then passes over it.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMembershipConfigResponse$$JsonObjectMapper extends JsonMapper<GetMembershipConfigResponse> {
  /**
   * Fetched once at class load; parse and serialize both hand the nested config object to it.
   */
  private static final JsonMapper<GetMembershipConfigResponse.ConfigBean> GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_MAPPER = LoganSquare.mapperFor(GetMembershipConfigResponse.ConfigBean.class);

  @Override
  public GetMembershipConfigResponse parse(JsonParser jsonParser) throws IOException {
    GetMembershipConfigResponse instance = new GetMembershipConfigResponse();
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
  public void parseField(GetMembershipConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("config".equals(fieldName)) {
      // The nested parse starts on the current START_OBJECT token and stops on its END_OBJECT, so
      // the skipChildren call that follows has nothing left to skip. A null value leaves config
      // null.
      instance.config = GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetMembershipConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.config != null) {
      jsonGenerator.writeFieldName("config");
      // Passing true makes the nested mapper write the braces around config's fields.
      GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_MAPPER.serialize(object.config, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
