/*
 * Reads and writes NewFeedInteractionResponse as JSON by handing each nested field to its own
 * type's mapper. parse confirms the current value is an object and loops over its keys. parseField
 * routes each key to the mapper for that field's type, which leaves the parser on the value's last
 * token. serialize writes every non-null field under its key in the same order. Six mappers are
 * looked up once in static fields: comment and reply share the CommentBean one, and code uses the
 * plain Object mapper.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeed.CommentBean;

import java.io.IOException;

public final class NewFeedInteractionResponse$$JsonObjectMapper extends JsonMapper<NewFeedInteractionResponse> {
  /**
   * LoganSquare.mapperFor runs once per type when the class initialises, and every parse and
   * serialize call reuses the result.
   */
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);
  private static final JsonMapper<MetricActionBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICACTIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MetricActionBean.class);
  private static final JsonMapper<CommentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<MetricsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MetricsBean.class);

  @Override
  public NewFeedInteractionResponse parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse instance = new com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse();
    // The parser advances only if it has not moved yet. When a parent mapper calls this, the
    // parser already sits on the value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null makes the whole response null. skipChildren steps past an
    // array so the stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested bean mapper stops on its object's END_OBJECT, where skipChildren does nothing. It
      // only skips a value that parseField left unread, such as an unknown key holding an object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewFeedInteractionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A repeated key overwrites the earlier value. Each nested bean mapper returns null for a
    // non-object value, so "data": null leaves data null, exactly as if the key were absent.
    if ("code".equals(fieldName)) {
      instance.code = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("comment".equals(fieldName)) {
      instance.comment = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("metricAction".equals(fieldName)) {
      instance.metricAction = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICACTIONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("metrics".equals(fieldName)) {
      instance.metrics = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("reply".equals(fieldName)) {
      instance.reply = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sid = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(NewFeedInteractionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every field is a reference type and is omitted when null. A parsed response therefore
    // serializes back with only the keys that held non-null values, and each nested mapper writes
    // its own start and end after the field name.
    if (object.code != null) {
      jsonGenerator.writeFieldName("code");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.code, jsonGenerator, true);
    }
    if (object.comment != null) {
      jsonGenerator.writeFieldName("comment");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(object.comment, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.metricAction != null) {
      jsonGenerator.writeFieldName("metricAction");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICACTIONBEAN__JSONOBJECTMAPPER.serialize(object.metricAction, jsonGenerator, true);
    }
    if (object.metrics != null) {
      jsonGenerator.writeFieldName("metrics");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_METRICSBEAN__JSONOBJECTMAPPER.serialize(object.metrics, jsonGenerator, true);
    }
    if (object.reply != null) {
      jsonGenerator.writeFieldName("reply");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(object.reply, jsonGenerator, true);
    }
    if (object.sid != null) {
      jsonGenerator.writeStringField("sid", object.sid);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEEDINTERACTION_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
