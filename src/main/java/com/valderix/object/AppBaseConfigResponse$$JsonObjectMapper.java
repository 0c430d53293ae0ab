/*
 * Reads and writes AppBaseConfigResponse as JSON through LoganSquare, on top of a Jackson
 * streaming parser. parse checks that it is at an object, then hands each field name and value to
 * parseField, which matches the name against a fixed set and assigns the value; unknown names are
 * skipped. serialize writes the same names back. It leaves out null lists and objects, but it
 * always writes every boolean and number field. Nested SwanConfiguration, StaticResourceConfig and
 * Signature values go through their own mappers, which are looked up once into static fields.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.StaticResourceConfig;
import com.valderix.network.data.response.SwanConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for AppBaseConfigResponse.
 */
public final class AppBaseConfigResponse$$JsonObjectMapper extends JsonMapper<AppBaseConfigResponse> {
  /**
   * These fields are initialized when the class loads, so each nested mapper is resolved once and
   * shared by all parse and serialize calls.
   */
  private static final JsonMapper<SwanConfiguration> SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<StaticResourceConfig> STATICRESOURCECONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(StaticResourceConfig.class);
  private static final JsonMapper<AppBaseConfigResponse.Signature> APPBASECONFIGRESPONSE_SIGNATURE__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppBaseConfigResponse.Signature.class);

  @Override
  public AppBaseConfigResponse parse(JsonParser jsonParser) throws IOException {
    AppBaseConfigResponse instance = new AppBaseConfigResponse();
    // A fresh parser has no current token yet. When parse is called from inside another mapper,
    // the parser is already on the value's first token, so only the fresh case advances.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as null, a number or an array, gives null. skipChildren steps
    // over an array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name: read the name, step to its value, parse it, then skip.
    // Example: {"pcac":3} reads pcac, moves to 3 and sets pcac to 3.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, such as the whole object or array value of an
      // unknown field. For a scalar, or a value that was fully consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppBaseConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversationTags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null elements are dropped, so ["a",null,"b"] gives a list of a and b.
          String value = jsonParser.getValueAsString(null);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.conversationTags = collection;
      } else {
        // Any non-array value, JSON null included, sets the list to null rather than an empty
        // list.
        instance.conversationTags = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts on the element's own first token; an element that is not an
          // object comes back null and is left out.
          SwanConfiguration value = SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.swanConfiguration = collection;
      } else {
        instance.swanConfiguration = null;
      }
    } else if ("staticResourceConfig".equals(fieldName)) {
      // A non-object value gives null here, through the nested mapper's own start check.
      instance.staticResourceConfig = STATICRESOURCECONFIG__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("showEnquiry".equals(fieldName)) {
      // Jackson converts where it can: getValueAsBoolean and getValueAsInt return false and 0 for
      // values they cannot convert, such as null, instead of throwing.
      instance.showEnquiry = jsonParser.getValueAsBoolean();
    } else if ("scap".equals(fieldName)) {
      instance.scap = jsonParser.getValueAsBoolean();
    } else if ("enqIblc".equals(fieldName)) {
      instance.enqIblc = jsonParser.getValueAsInt();
    } else if ("enqIbpc".equals(fieldName)) {
      instance.enqIbpc = jsonParser.getValueAsInt();
    } else if ("pcac".equals(fieldName)) {
      instance.pcac = jsonParser.getValueAsInt();
    } else if ("pcuc".equals(fieldName)) {
      instance.pcuc = jsonParser.getValueAsInt();
    } else if ("bankDetailsAvailable".equals(fieldName)) {
      instance.bankDetailsAvailable = jsonParser.getValueAsBoolean();
    } else if ("unseenNotificationCount".equals(fieldName)) {
      instance.unseenNotificationCount = jsonParser.getValueAsInt();
    } else if ("unreadChatCount".equals(fieldName)) {
      instance.unreadChatCount = jsonParser.getValueAsInt();
    } else if ("colorConfig".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.colorConfig = collection;
      } else {
        instance.colorConfig = null;
      }
    } else if ("signature".equals(fieldName)) {
      instance.signature = APPBASECONFIGRESPONSE_SIGNATURE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AppBaseConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // false lets a caller that has already opened an object write these fields into it. Nested
    // values are always written with true, so they get their own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null lists and objects are left out entirely, and null elements inside a list are skipped,
    // so a list loses its nulls when written and read back.
    final List<String> lslocalconversationTags = object.conversationTags;
    if (lslocalconversationTags != null) {
      jsonGenerator.writeFieldName("conversationTags");
      jsonGenerator.writeStartArray();
      for (String element : lslocalconversationTags) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SwanConfiguration> lslocalswanConfiguration = object.swanConfiguration;
    if (lslocalswanConfiguration != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : lslocalswanConfiguration) {
        if (element != null) {
          SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.staticResourceConfig != null) {
      jsonGenerator.writeFieldName("staticResourceConfig");
      STATICRESOURCECONFIG__JSONOBJECTMAPPER.serialize(object.staticResourceConfig, jsonGenerator, true);
    }
    // Primitives have no null state, so these fields are always written. A response that lacked
    // them was parsed as false or 0 and is written back with those values.
    jsonGenerator.writeBooleanField("showEnquiry", object.showEnquiry);
    jsonGenerator.writeBooleanField("scap", object.scap);
    jsonGenerator.writeNumberField("enqIblc", object.enqIblc);
    jsonGenerator.writeNumberField("enqIbpc", object.enqIbpc);
    jsonGenerator.writeNumberField("pcac", object.pcac);
    jsonGenerator.writeNumberField("pcuc", object.pcuc);
    jsonGenerator.writeBooleanField("bankDetailsAvailable", object.bankDetailsAvailable);
    jsonGenerator.writeNumberField("unseenNotificationCount", object.unseenNotificationCount);
    jsonGenerator.writeNumberField("unreadChatCount", object.unreadChatCount);
    final List<String> lslocalcolorConfig = object.colorConfig;
    if (lslocalcolorConfig != null) {
      jsonGenerator.writeFieldName("colorConfig");
      jsonGenerator.writeStartArray();
      for (String element : lslocalcolorConfig) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.signature != null) {
      jsonGenerator.writeFieldName("signature");
      APPBASECONFIGRESPONSE_SIGNATURE__JSONOBJECTMAPPER.serialize(object.signature, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
