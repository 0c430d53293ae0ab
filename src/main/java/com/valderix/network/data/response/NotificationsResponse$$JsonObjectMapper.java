/*
 * Converts NotificationsResponse objects to and from JSON through Jackson streaming calls, acting
 * as the LoganSquare mapper for that class. parse walks the top-level object one field at a time
 * and hands each value to parseField. parseField fills the three fields declared on the subclass
 * and passes any other name to the BaseResponseModel mapper. List items and the status object go
 * to their own LoganSquare mappers. serialize writes the subclass fields, then asks the parent
 * mapper to add its fields inside the same JSON object.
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

public final class NotificationsResponse$$JsonObjectMapper extends JsonMapper<NotificationsResponse> {
  /**
   * Fields this mapper does not know are sent here in parseField, and serialize calls it to add
   * the inherited fields; the three mappers are looked up once per class load and shared by every
   * call.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<NotificationsResponse.PushNotifications> PUSHNOTIFICATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(NotificationsResponse.PushNotifications.class);

  private static final JsonMapper<BaseResponseModel.Status> STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public NotificationsResponse parse(JsonParser jsonParser) throws IOException {
    NotificationsResponse instance = new NotificationsResponse();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one; an empty stream still has none after this and is treated as a non-object below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value that is not an object, such as a JSON null or an array, yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave an unknown nested object or array unread; this skips it so the next
      // nextToken lands on a field name, and it does nothing after scalars or after a nested parse
      // that ended on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationsResponse instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("pushNotifications".equals(fieldName)) {
      // Only a real array builds a list; a JSON null or any other scalar in this slot sets the
      // field to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NotificationsResponse.PushNotifications> collection1 = new ArrayList<NotificationsResponse.PushNotifications>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NotificationsResponse.PushNotifications item;
          
          // An array element that is not an object comes back null from the item mapper and is
          // still added, so [{...}, null] gives a list of size 2.
          item = PUSHNOTIFICATIONS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item);
        }
        instance.pushNotifications = collection1;
      } else {
        instance.pushNotifications = null;
      }
    }
    else if ("status".equals(fieldName)) {
      instance.status = STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("unseenNotificationCount".equals(fieldName)) {
      instance.unseenNotificationCount = jsonParser.getValueAsInt();
    }
    else {
      // Names not matched above, including ones the parent does not know, are left to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NotificationsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<NotificationsResponse.PushNotifications> lcpushNotifications = object.pushNotifications;
    if (lcpushNotifications != null) {
      jsonGenerator.writeFieldName("pushNotifications");
      jsonGenerator.writeStartArray();

      for (NotificationsResponse.PushNotifications element : lcpushNotifications) {
        // Null elements are dropped, so the size-2 list from the parse example is written back as
        // a one-element array.
        if (element != null) {
          PUSHNOTIFICATIONS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Written even when 0 because the field is a primitive int; a missing or non-numeric value in
    // the input reads back as 0 through getValueAsInt.
    jsonGenerator.writeNumberField("unseenNotificationCount", object.unseenNotificationCount);
    // false stops the parent from opening or closing its own object, so its fields go into the
    // object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
