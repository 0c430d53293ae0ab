/*
 * Maps a level entry between JSON and a LevelsBean; the ConfigBean mapper uses it for elements of
 * both its config and levels arrays. parse reads the four text fields and the points number
 * through parseField. serialize writes the text fields when they are set and writes points every
 * time.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMembershipConfigResponse$ConfigBean$LevelsBean$$JsonObjectMapper extends JsonMapper<GetMembershipConfigResponse.ConfigBean.LevelsBean> {

  @Override
  public GetMembershipConfigResponse.ConfigBean.LevelsBean parse(JsonParser jsonParser) throws IOException {
    GetMembershipConfigResponse.ConfigBean.LevelsBean instance = new GetMembershipConfigResponse.ConfigBean.LevelsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null element returns null without touching the instance made above, which is then
      // discarded.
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
  public void parseField(GetMembershipConfigResponse.ConfigBean.LevelsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("color".equals(fieldName)) {
      instance.color = jsonParser.getValueAsString(null);
    } else if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("points".equals(fieldName)) {
      // An absent points key leaves the field at 0, and a numeric string such as "150" is
      // converted to 150; text that is not a number gives 0.
      instance.points = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetMembershipConfigResponse.ConfigBean.LevelsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.color != null) {
      jsonGenerator.writeStringField("color", object.color);
    }
    if (object.icon != null) {
      jsonGenerator.writeStringField("icon", object.icon);
    }
    // points is written even when it is 0, so an entry read without points is written back with
    // "points":0.
    jsonGenerator.writeNumberField("points", object.points);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
