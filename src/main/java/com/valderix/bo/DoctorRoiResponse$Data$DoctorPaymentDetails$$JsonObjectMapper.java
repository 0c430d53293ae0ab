/*
 * Maps the doctorPaymentDetails block: a flag, four double amounts and a date kept as text. parse
 * walks the object's keys and parseField converts each value by its field's type; serialize writes
 * them back under the same keys.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorRoiResponse$Data$DoctorPaymentDetails$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data.DoctorPaymentDetails> {

  @Override
  public DoctorRoiResponse.Data.DoctorPaymentDetails parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data.DoctorPaymentDetails instance = new DoctorRoiResponse.Data.DoctorPaymentDetails();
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
  public void parseField(DoctorRoiResponse.Data.DoctorPaymentDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bankAccountAvailable".equals(fieldName)) {
      // true, "true" or a non-zero integer give true; false, null, 0 and other text give false.
      instance.bankAccountAvailable = jsonParser.getValueAsBoolean();
    } else if ("icAmount".equals(fieldName)) {
      // Accepts numbers or numeric strings, so "1250.50" gives 1250.5; null or unreadable text
      // gives 0.0.
      instance.icAmount = jsonParser.getValueAsDouble();
    } else if ("paymentDate".equals(fieldName)) {
      // Kept as the text sent, not parsed into a date; a numeric value is kept as its digits.
      instance.paymentDate = jsonParser.getValueAsString(null);
    } else if ("scAmount".equals(fieldName)) {
      instance.scAmount = jsonParser.getValueAsDouble();
    } else if ("totalAmount".equals(fieldName)) {
      instance.totalAmount = jsonParser.getValueAsDouble();
    } else if ("totalAmountCredited".equals(fieldName)) {
      instance.totalAmountCredited = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data.DoctorPaymentDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flag and all amounts are always written, so a missing amount comes back out as 0.0.
    jsonGenerator.writeBooleanField("bankAccountAvailable", object.bankAccountAvailable);
    jsonGenerator.writeNumberField("icAmount", object.icAmount);
    // Only the date is optional on output; a null date leaves the key out.
    if (object.paymentDate != null) {
      jsonGenerator.writeStringField("paymentDate", object.paymentDate);
    }
    jsonGenerator.writeNumberField("scAmount", object.scAmount);
    jsonGenerator.writeNumberField("totalAmount", object.totalAmount);
    jsonGenerator.writeNumberField("totalAmountCredited", object.totalAmountCredited);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
