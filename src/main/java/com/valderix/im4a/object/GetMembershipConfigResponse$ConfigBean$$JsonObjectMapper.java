/*
 * Converts the ConfigBean object and its four arrays: config and levels both hold level entries,
 * benefits holds benefit entries and infos holds text entries. Each element is read and written by
 * its own mapper, held in a static field. parse walks the object's keys and parseField builds a
 * fresh ArrayList for each array. serialize writes each non-null list back under the same key, in
 * the order config, levels, benefits, infos.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class GetMembershipConfigResponse$ConfigBean$$JsonObjectMapper extends JsonMapper<GetMembershipConfigResponse.ConfigBean> {
  /**
   * The three element mappers are looked up once when the class loads; the LevelsBean mapper
   * serves both the config list and the levels list.
   */
  private static final JsonMapper<GetMembershipConfigResponse.ConfigBean.LevelsBean> GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_LEVELSBEAN_MAPPER = LoganSquare.mapperFor(GetMembershipConfigResponse.ConfigBean.LevelsBean.class);
  private static final JsonMapper<GetMembershipConfigResponse.ConfigBean.BenefitsBean> GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_BENEFITSBEAN_MAPPER = LoganSquare.mapperFor(GetMembershipConfigResponse.ConfigBean.BenefitsBean.class);
  private static final JsonMapper<GetMembershipConfigResponse.ConfigBean.InfosBean> GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_INFOSBEAN_MAPPER = LoganSquare.mapperFor(GetMembershipConfigResponse.ConfigBean.InfosBean.class);

  @Override
  public GetMembershipConfigResponse.ConfigBean parse(JsonParser jsonParser) throws IOException {
    GetMembershipConfigResponse.ConfigBean instance = new GetMembershipConfigResponse.ConfigBean();
    // Advance only when the parser has not been started yet, as happens when this mapper is used
    // directly rather than from the outer configuration mapper.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as a JSON null or an array makes parse return null, after skipping
      // any array contents.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any unrecognised object or array value; the array branches below already
      // stop on END_ARRAY, where this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetMembershipConfigResponse.ConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("config".equals(fieldName)) {
      // Only a JSON array fills the list; any other value, including null or a single object, sets
      // the field to null rather than wrapping it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean> collection = new ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean>();
        // Each nextToken moves to the next element's first token, and the element mapper consumes
        // the element up to its closing brace. For example, [{"type":"a"},null] gives a list of
        // two whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_LEVELSBEAN_MAPPER.parse(jsonParser));
        }
        // Each occurrence of the key replaces the list, so if a key repeats, the last array wins.
        instance.config = collection;
      } else {
        instance.config = null;
      }
    } else if ("levels".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean> collection = new ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_LEVELSBEAN_MAPPER.parse(jsonParser));
        }
        instance.levels = collection;
      } else {
        instance.levels = null;
      }
    } else if ("benefits".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetMembershipConfigResponse.ConfigBean.BenefitsBean> collection = new ArrayList<GetMembershipConfigResponse.ConfigBean.BenefitsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_BENEFITSBEAN_MAPPER.parse(jsonParser));
        }
        instance.benefits = collection;
      } else {
        instance.benefits = null;
      }
    } else if ("infos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetMembershipConfigResponse.ConfigBean.InfosBean> collection = new ArrayList<GetMembershipConfigResponse.ConfigBean.InfosBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_INFOSBEAN_MAPPER.parse(jsonParser));
        }
        instance.infos = collection;
      } else {
        instance.infos = null;
      }
    }
  }

  @Override
  public void serialize(GetMembershipConfigResponse.ConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no key at all, while an empty list writes an empty array, so the two stay
    // distinct after a round trip.
    if (object.config != null) {
      jsonGenerator.writeFieldName("config");
      jsonGenerator.writeStartArray();
      // Null elements are left out, so the list [{"type":"a"},null] from the example above comes
      // back as a one-element array.
      for (GetMembershipConfigResponse.ConfigBean.LevelsBean element : object.config) {
        if (element != null) {
          GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_LEVELSBEAN_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.levels != null) {
      jsonGenerator.writeFieldName("levels");
      jsonGenerator.writeStartArray();
      for (GetMembershipConfigResponse.ConfigBean.LevelsBean element : object.levels) {
        if (element != null) {
          GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_LEVELSBEAN_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.benefits != null) {
      jsonGenerator.writeFieldName("benefits");
      jsonGenerator.writeStartArray();
      for (GetMembershipConfigResponse.ConfigBean.BenefitsBean element : object.benefits) {
        if (element != null) {
          GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_BENEFITSBEAN_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.infos != null) {
      jsonGenerator.writeFieldName("infos");
      jsonGenerator.writeStartArray();
      for (GetMembershipConfigResponse.ConfigBean.InfosBean element : object.infos) {
        if (element != null) {
          GETMEMBERSHIPCONFIGRESPONSE_CONFIGBEAN_INFOSBEAN_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
