/*
 * Converts PendingNuxStepsResponse objects to and from JSON for LoganSquare, using Jackson
 * streaming calls. parse checks that the input starts with an object. It then reads field by field
 * and passes each value to parseField, which sets the flags, strings, list and status declared on
 * the subclass. It passes any other name to the BaseResponseModel mapper. serialize writes the
 * subclass fields in alphabetical order. It then calls the parent mapper with writeStartAndEnd
 * false so the inherited fields go into the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class PendingNuxStepsResponse$$JsonObjectMapper extends JsonMapper<PendingNuxStepsResponse> {
  /**
   * Receives every field name parseField does not match and writes the inherited fields during
   * serialize; both mappers are resolved once and shared.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<BaseResponseModel.Status> STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PendingNuxStepsResponse parse(JsonParser jsonParser) throws IOException {
    PendingNuxStepsResponse instance = new PendingNuxStepsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object at the top level, including an empty stream, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value the field handlers did not read, so the loop stays in step
      // with the field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PendingNuxStepsResponse instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("growAllowed".equals(fieldName)) {
      // The boolean fields all use lenient conversion: a nonzero number or the string "true"
      // counts as true, and missing, null or other values leave or set false.
      instance.growAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("networkAllowed".equals(fieldName)) {
      instance.networkAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("networkVerifiedStatus".equals(fieldName)) {
      instance.networkVerifiedStatus = jsonParser.getValueAsString(null);
    }
    else if ("nuxPendingSteps".equals(fieldName)) {
      // A JSON null here sets the list to null, while [] gives an empty list; callers need to
      // handle both.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          
          // Null entries stay in the list: ["a", null, "b"] parses to three elements.
          item = jsonParser.getValueAsString(null);
          collection1.add(item);
        }
        instance.nuxPendingSteps = collection1;
      } else {
        instance.nuxPendingSteps = null;
      }
    }
    else if ("showOnPatientWeb".equals(fieldName)) {
      instance.showOnPatientWeb = jsonParser.getValueAsBoolean();
    }
    else if ("skipWorkDetail".equals(fieldName)) {
      instance.skipWorkDetail = jsonParser.getValueAsBoolean();
    }
    else if ("status".equals(fieldName)) {
      instance.status = STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("student".equals(fieldName)) {
      instance.student = jsonParser.getValueAsBoolean();
    }
    else {
      // Unrecognized names go to the parent, and the skipChildren in parse covers whatever the
      // parent leaves unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PendingNuxStepsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every boolean is written whether or not it appeared in the input, so a round trip adds false
    // values that were absent.
    jsonGenerator.writeBooleanField("growAllowed", object.growAllowed);
    jsonGenerator.writeBooleanField("networkAllowed", object.networkAllowed);
    if (object.networkVerifiedStatus != null) {
      jsonGenerator.writeStringField("networkVerifiedStatus", object.networkVerifiedStatus);
    }
    java.util.List<String> lcnuxPendingSteps = object.nuxPendingSteps;
    if (lcnuxPendingSteps != null) {
      jsonGenerator.writeFieldName("nuxPendingSteps");
      jsonGenerator.writeStartArray();

      for (String element : lcnuxPendingSteps) {
        // Null entries are skipped, so the three-element list ["a", null, "b"] is written as
        // ["a","b"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }

      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeBooleanField("showOnPatientWeb", object.showOnPatientWeb);
    jsonGenerator.writeBooleanField("skipWorkDetail", object.skipWorkDetail);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("student", object.student);
    // Must come before the closing writeEndObject, since the parent's fields are written into the
    // object still open here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
