/*
 * Maps a benefits entry, which has three text fields, between JSON and a BenefitsBean; the
 * ConfigBean mapper calls it once for each element of the benefits array. parse passes each key to
 * parseField, and serialize writes each field only when it is not null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetMembershipConfigResponse$ConfigBean$BenefitsBean$$JsonObjectMapper extends JsonMapper<GetMembershipConfigResponse.ConfigBean.BenefitsBean> {

  @Override
  public GetMembershipConfigResponse.ConfigBean.BenefitsBean parse(JsonParser jsonParser) throws IOException {
    GetMembershipConfigResponse.ConfigBean.BenefitsBean instance = new GetMembershipConfigResponse.ConfigBean.BenefitsBean();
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
  public void parseField(GetMembershipConfigResponse.ConfigBean.BenefitsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rewardPoints".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, an object or an array, and returns
      // the text of a number or boolean, so a value of 5 is stored as "5".
      instance.rewardPoints = jsonParser.getValueAsString(null);
    } else if ("redeemProducts".equals(fieldName)) {
      instance.redeemProducts = jsonParser.getValueAsString(null);
    } else if ("eventTickets".equals(fieldName)) {
      instance.eventTickets = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetMembershipConfigResponse.ConfigBean.BenefitsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Because null fields are skipped, a field that was absent or null on input is also absent on
    // output.
    if (object.rewardPoints != null) {
      jsonGenerator.writeStringField("rewardPoints", object.rewardPoints);
    }
    if (object.redeemProducts != null) {
      jsonGenerator.writeStringField("redeemProducts", object.redeemProducts);
    }
    if (object.eventTickets != null) {
      jsonGenerator.writeStringField("eventTickets", object.eventTickets);
    }
    // When writeStartAndEnd is false, only the fields are written, so a caller can place them
    // inside an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
