/*
 * Maps the Data block of the stats reply: two keys hold arrays that are rebuilt element by element
 * into lists, and three hold single objects, each handled by its own nested mapper. Unlike the
 * outer response, nothing is passed to a parent mapper, so keys other than these five are dropped.
 * serialize with writeStartAndEnd true yields a standalone object that parse can read back.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorRoiResponse$Data$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data> {
  /**
   * All five mappers are resolved once when the class loads and reused by every call.
   */
  private static final JsonMapper<DoctorRoiResponse.Data.DoctorMetricsDTO> DOCTORROIRESPONSE_DATA_DOCTORMETRICSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRoiResponse.Data.DoctorMetricsDTO.class);
  private static final JsonMapper<DoctorRoiResponse.Data.DoctorProfileOverview> DOCTORROIRESPONSE_DATA_DOCTORPROFILEOVERVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRoiResponse.Data.DoctorProfileOverview.class);
  private static final JsonMapper<DoctorRoiResponse.Data.DoctorPaymentDetails> DOCTORROIRESPONSE_DATA_DOCTORPAYMENTDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRoiResponse.Data.DoctorPaymentDetails.class);
  private static final JsonMapper<DoctorRoiResponse.Data.DoctorFeedbackStats> DOCTORROIRESPONSE_DATA_DOCTORFEEDBACKSTATS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRoiResponse.Data.DoctorFeedbackStats.class);
  private static final JsonMapper<DoctorRoiResponse.Data.DocAnswersCounts> DOCTORROIRESPONSE_DATA_DOCANSWERSCOUNTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorRoiResponse.Data.DocAnswersCounts.class);

  @Override
  public DoctorRoiResponse.Data parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data instance = new DoctorRoiResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Key order does not matter, and a key seen twice is read again, so its last value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorRoiResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("docAnswersCounts".equals(fieldName)) {
      // Only a real array builds a list; null, a number or an object sets the field to null, and
      // an object is then skipped by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorRoiResponse.Data.DocAnswersCounts> collection1 = new ArrayList<DoctorRoiResponse.Data.DocAnswersCounts>();
        // Each nextToken lands on an element's opening brace, which the nested parse consumes
        // through its closing brace, until the array's closing bracket ends the loop.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element is kept as a null entry, since the nested parse returns null for it:
          // [{"publicAns":3,"privateAns":1},null] gives a list of size 2.
          collection1.add(DOCTORROIRESPONSE_DATA_DOCANSWERSCOUNTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.docAnswersCounts = collection1;
      } else {
        // Setting null here also clears a list read from an earlier duplicate key.
        instance.docAnswersCounts = null;
      }
    } else if ("doctorFeedbackStats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorRoiResponse.Data.DoctorFeedbackStats> collection2 = new ArrayList<DoctorRoiResponse.Data.DoctorFeedbackStats>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(DOCTORROIRESPONSE_DATA_DOCTORFEEDBACKSTATS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.doctorFeedbackStats = collection2;
      } else {
        instance.doctorFeedbackStats = null;
      }
    } else if ("doctorMetricsDTO".equals(fieldName)) {
      // A missing key leaves the field null; a null or non-object value also gives null through
      // the nested parse.
      instance.doctorMetricsDTO = DOCTORROIRESPONSE_DATA_DOCTORMETRICSDTO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("doctorPaymentDetails".equals(fieldName)) {
      instance.doctorPaymentDetails = DOCTORROIRESPONSE_DATA_DOCTORPAYMENTDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("doctorProfileOverview".equals(fieldName)) {
      instance.doctorProfileOverview = DOCTORROIRESPONSE_DATA_DOCTORPROFILEOVERVIEW__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<DoctorRoiResponse.Data.DocAnswersCounts> ldocAnswersCounts = object.docAnswersCounts;
    // A null list is left out; an empty list is written as [].
    if (ldocAnswersCounts != null) {
      jsonGenerator.writeFieldName("docAnswersCounts");
      jsonGenerator.writeStartArray();
      for (DoctorRoiResponse.Data.DocAnswersCounts element : ldocAnswersCounts) {
        // Null elements are dropped, so the size-2 list above is written as a one-element array
        // and later entries move down a place.
        if (element != null) {
          // Each element gets its own braces, since it is an array item rather than fields merged
          // into this object.
          DOCTORROIRESPONSE_DATA_DOCANSWERSCOUNTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<DoctorRoiResponse.Data.DoctorFeedbackStats> ldoctorFeedbackStats = object.doctorFeedbackStats;
    if (ldoctorFeedbackStats != null) {
      jsonGenerator.writeFieldName("doctorFeedbackStats");
      jsonGenerator.writeStartArray();
      for (DoctorRoiResponse.Data.DoctorFeedbackStats element : ldoctorFeedbackStats) {
        if (element != null) {
          DOCTORROIRESPONSE_DATA_DOCTORFEEDBACKSTATS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Nested objects are written only when set, so an absent part stays absent on the next parse.
    if (object.doctorMetricsDTO != null) {
      jsonGenerator.writeFieldName("doctorMetricsDTO");
      DOCTORROIRESPONSE_DATA_DOCTORMETRICSDTO__JSONOBJECTMAPPER.serialize(object.doctorMetricsDTO, jsonGenerator, true);
    }
    if (object.doctorPaymentDetails != null) {
      jsonGenerator.writeFieldName("doctorPaymentDetails");
      DOCTORROIRESPONSE_DATA_DOCTORPAYMENTDETAILS__JSONOBJECTMAPPER.serialize(object.doctorPaymentDetails, jsonGenerator, true);
    }
    if (object.doctorProfileOverview != null) {
      jsonGenerator.writeFieldName("doctorProfileOverview");
      DOCTORROIRESPONSE_DATA_DOCTORPROFILEOVERVIEW__JSONOBJECTMAPPER.serialize(object.doctorProfileOverview, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
