/*
 * Maps GetTagsByKeywordIdResponse to and from JSON. parse walks the top-level fields, and
 * parseField builds prescriptionTagList from an array, one PrescriptionTag per element, sending
 * every other name to the BaseResponseModel mapper. serialize writes the list as an array,
 * skipping null elements, then the parent's fields in the same object.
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
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class GetTagsByKeywordIdResponse$$JsonObjectMapper extends JsonMapper<GetTagsByKeywordIdResponse> {
  /**
   * Fills and writes the inherited fields in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Looked up once; parses and writes every tag in the array.
   */
  private static final JsonMapper<GetTagsByKeywordIdResponse.PrescriptionTag> COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetTagsByKeywordIdResponse.PrescriptionTag.class);

  @Override
  public GetTagsByKeywordIdResponse parse(JsonParser jsonParser) throws IOException {
    GetTagsByKeywordIdResponse instance = new GetTagsByKeywordIdResponse();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an array field the parser sits on END_ARRAY, which this leaves alone; it only skips
      // values still unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetTagsByKeywordIdResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("prescriptionTagList".equals(fieldName)) {
      // JSON null or any non-array value sets the list to null, not to an empty list, so callers
      // must check for null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetTagsByKeywordIdResponse.PrescriptionTag> collection1 = new ArrayList<GetTagsByKeywordIdResponse.PrescriptionTag>();
        // nextToken moves onto each element's first token; the tag mapper then consumes the
        // element and stops on its END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetTagsByKeywordIdResponse.PrescriptionTag value1;
          // A null or non-object element comes back as null and is still added, so [null, {...}]
          // gives a list of two with a null first entry.
          value1 = COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.prescriptionTagList = collection1;
      } else {
        instance.prescriptionTagList = null;
      }
    } else {
      // Every field other than the tag list, known or not, goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetTagsByKeywordIdResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Read into a local once, so the null check and the loop see the same list.
    final List<GetTagsByKeywordIdResponse.PrescriptionTag> lslocalprescriptionTagList = object.prescriptionTagList;
    if (lslocalprescriptionTagList != null) {
      jsonGenerator.writeFieldName("prescriptionTagList");
      jsonGenerator.writeStartArray();
      for (GetTagsByKeywordIdResponse.PrescriptionTag element1 : lslocalprescriptionTagList) {
        // Null entries are dropped on write, so [null, {...}] read in is written as a single tag.
        if (element1 != null) {
          COM_VALDERIX_DATA_RESPONSE_GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the parent add its fields to this object without opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
