/*
 * Maps AddEditMedicineResponse to and from JSON. parse steps through the top-level object and
 * gives each field to parseField. parseField reads "items" with the Items mapper and sends every
 * other name to the BaseResponseModel mapper. serialize writes items as a nested object, then the
 * parent's fields, in one object.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class AddEditMedicineResponse$$JsonObjectMapper extends JsonMapper<AddEditMedicineResponse> {
  /**
   * Handles the inherited fields in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Looked up once and reused for every nested items object.
   */
  private static final JsonMapper<AddEditMedicineResponse.Items> COM_VALDERIX_DATA_RESPONSE_ADDEDITMEDICINERESPONSE_ITEMS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddEditMedicineResponse.Items.class);

  @Override
  public AddEditMedicineResponse parse(JsonParser jsonParser) throws IOException {
    AddEditMedicineResponse instance = new AddEditMedicineResponse();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as null or an array, is skipped and gives null instead of an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread nested value so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddEditMedicineResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("items".equals(fieldName)) {
      // The parser sits on the value's first token, so the Items mapper starts at its
      // START_OBJECT; a non-object value leaves items null.
      instance.items = COM_VALDERIX_DATA_RESPONSE_ADDEDITMEDICINERESPONSE_ITEMS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddEditMedicineResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.items != null) {
      jsonGenerator.writeFieldName("items");
      // true gives the nested object its own braces, unlike the parent call below, which writes
      // into this one.
      COM_VALDERIX_DATA_RESPONSE_ADDEDITMEDICINERESPONSE_ITEMS__JSONOBJECTMAPPER.serialize(object.items, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
