/*
 * Maps EnquiryAction for LoganSquare without touching any JSON: parse returns null without reading
 * the parser, and parseField and serialize do nothing, so no output is written for an action.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.valderix.domain.EnquiryAction;

import java.io.IOException;

public class Example$$JsonObjectMapper extends JsonMapper<EnquiryAction> {
    @Override
    public EnquiryAction parse(JsonParser jsonParser) throws IOException {
        return null;
    }

    @Override
    public void parseField(EnquiryAction instance, String fieldName, JsonParser jsonParser) throws IOException {

    }

    @Override
    public void serialize(EnquiryAction object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {

    }
}
