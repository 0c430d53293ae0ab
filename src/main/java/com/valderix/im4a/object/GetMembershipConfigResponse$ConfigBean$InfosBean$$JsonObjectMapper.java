/*
 * Maps an info entry, a title and a text, between JSON and an InfosBean for the infos array of the
 * membership configuration. parse loops over the keys and parseField stores the two known ones.
 * Every other key, with any nested content, is skipped.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMembershipConfigResponse$ConfigBean$InfosBean$$JsonObjectMapper extends JsonMapper<GetMembershipConfigResponse.ConfigBean.InfosBean> {

  @Override
  public GetMembershipConfigResponse.ConfigBean.InfosBean parse(JsonParser jsonParser) throws IOException {
    GetMembershipConfigResponse.ConfigBean.InfosBean instance = new GetMembershipConfigResponse.ConfigBean.InfosBean();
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
  public void parseField(GetMembershipConfigResponse.ConfigBean.InfosBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      // If title appears more than once, the last value is kept; a non-string scalar is stored as
      // its text.
      instance.title = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetMembershipConfigResponse.ConfigBean.InfosBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The braces are written here only when the caller asks for them; the ConfigBean mapper always
    // passes true for each element.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
