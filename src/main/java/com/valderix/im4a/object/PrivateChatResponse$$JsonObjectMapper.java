/*
 * Converts PrivateChatResponse objects to and from JSON as a LoganSquare JsonMapper, using
 * Jackson's streaming parser and generator. parse walks one JSON object key by key and hands each
 * value to parseField. parseField calls the matching setter, or passes keys it does not match to
 * the BaseResponseModel mapper. Nested values (cRfApptSRO, messageDetails, status, closeDate) go
 * to the mappers held in the static fields, which are looked up once when the class loads.
 * serialize writes the same keys back, then lets the parent mapper add its fields inside the same
 * object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateChatResponse$$JsonObjectMapper extends JsonMapper<PrivateChatResponse> {
    /**
     * Mapper for the superclass. parseField falls back to it for keys not matched here, and
     * serialize calls it with writeStartAndEnd false so its fields land inside this object.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<PrivateChatResponse.CRfApptSRO> COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_CRFAPPTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrivateChatResponse.CRfApptSRO.class);
    private static final JsonMapper<MessageDetails> COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageDetails.class);
    /**
     * Mapper for plain Object, used for closeDate because that field is declared as Object and its
     * JSON shape is not fixed by this class.
     */
    private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
    private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

    /**
     * Returns null, after skipping the value, when the input is not an object. For example, a JSON
     * array or null at this position yields null, not an empty instance.
     */
    @Override
    public PrivateChatResponse parse(JsonParser jsonParser) throws IOException {
        PrivateChatResponse instance = new PrivateChatResponse();
        // A fresh parser has no current token yet, so it is advanced once. When another mapper
        // calls this mid-stream, the current token is already the value's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn reads a field name, steps onto its value and lets parseField consume it.
        // skipChildren then moves past any object or array left unread, so the next nextToken
        // lands on the following key. Duplicate keys are applied in order, and the last one wins.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys are matched exactly and case-sensitively. Keys not listed here go to the
     * BaseResponseModel mapper, and any structured value left unread is stepped over by
     * skipChildren in parse.
     */
    @Override
    public void parseField(PrivateChatResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("action".equals(fieldName)) {
            // getValueAsString(null) yields null for a JSON null or for an object or array value,
            // instead of throwing.
            instance.setAction(jsonParser.getValueAsString(null));
        } else if ("audioEnabled".equals(fieldName)) {
            // getValueAsBoolean gives false for null or unconvertible values, so after parsing, a
            // false flag and a null flag look the same.
            instance.setAudioEnabled(jsonParser.getValueAsBoolean());
        } else if ("cCode".equals(fieldName)) {
            instance.setCCode(jsonParser.getValueAsString(null));
        } else if ("cPaymentStatus".equals(fieldName)) {
            instance.setCPaymentStatus(jsonParser.getValueAsString(null));
        } else if ("cRfApptSRO".equals(fieldName)) {
            instance.setCRfApptSRO(COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_CRFAPPTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("cStatus".equals(fieldName)) {
            instance.setCStatus(jsonParser.getValueAsString(null));
        } else if ("closeDate".equals(fieldName)) {
            instance.setCloseDate(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
        } else if ("closedByUID".equals(fieldName)) {
            instance.setClosedByUID(jsonParser.getValueAsString(null));
        } else if ("consultType".equals(fieldName)) {
            instance.setConsultType(jsonParser.getValueAsString(null));
        } else if ("currencyType".equals(fieldName)) {
            instance.setCurrencyType(jsonParser.getValueAsString(null));
        } else if ("icEnabled".equals(fieldName)) {
            instance.setIcEnabled(jsonParser.getValueAsBoolean());
        } else if ("mCntToMrkRd".equals(fieldName)) {
            // getValueAsInt returns 0 when the value cannot be converted, such as a JSON null,
            // while numeric text such as "5" is parsed to 5.
            instance.setMCntToMrkRd(jsonParser.getValueAsInt());
        } else if ("messageDetails".equals(fieldName)) {
            instance.setMessageDetails(COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("packageName".equals(fieldName)) {
            instance.setPackageName(jsonParser.getValueAsString(null));
        } else if ("packageType".equals(fieldName)) {
            instance.setPackageType(jsonParser.getValueAsString(null));
        } else if ("payUrl".equals(fieldName)) {
            instance.setPayUrl(jsonParser.getValueAsString(null));
        } else if ("replyAllowed".equals(fieldName)) {
            instance.setReplyAllowed(jsonParser.getValueAsBoolean());
        } else if ("scheduleEnabled".equals(fieldName)) {
            instance.setScheduleEnabled(jsonParser.getValueAsBoolean());
        } else if ("status".equals(fieldName)) {
            instance.setStatus(COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("tIntrvlToMrkRead".equals(fieldName)) {
            instance.setTIntrvlToMrkRead(jsonParser.getValueAsInt());
        } else if ("tag".equals(fieldName)) {
            instance.setTag(jsonParser.getValueAsString(null));
        } else if ("totalCharges".equals(fieldName)) {
            // getValueAsDouble likewise falls back to 0.0 for null or unparsable text.
            instance.setTotalCharges(jsonParser.getValueAsDouble());
        } else if ("videoEnabled".equals(fieldName)) {
            instance.setVideoEnabled(jsonParser.getValueAsBoolean());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * With writeStartAndEnd false, a caller can embed these fields in an object it has already
     * opened. Null reference fields are left out entirely, but primitive fields are always
     * written. After a round trip, an input without audioEnabled therefore comes back as
     * "audioEnabled": false.
     */
    @Override
    public void serialize(PrivateChatResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAction() != null) {
            jsonGenerator.writeStringField("action", object.getAction());
        }
        jsonGenerator.writeBooleanField("audioEnabled", object.isAudioEnabled());
        if (object.getCCode() != null) {
            jsonGenerator.writeStringField("cCode", object.getCCode());
        }
        if (object.getCPaymentStatus() != null) {
            jsonGenerator.writeStringField("cPaymentStatus", object.getCPaymentStatus());
        }
        if (object.getCRfApptSRO() != null) {
            jsonGenerator.writeFieldName("cRfApptSRO");
            COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_CRFAPPTSRO__JSONOBJECTMAPPER.serialize(object.getCRfApptSRO(), jsonGenerator, true);
        }
        if (object.getCStatus() != null) {
            jsonGenerator.writeStringField("cStatus", object.getCStatus());
        }
        if (object.getCloseDate() != null) {
            jsonGenerator.writeFieldName("closeDate");
            COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getCloseDate(), jsonGenerator, true);
        }
        if (object.getClosedByUID() != null) {
            jsonGenerator.writeStringField("closedByUID", object.getClosedByUID());
        }
        if (object.getConsultType() != null) {
            jsonGenerator.writeStringField("consultType", object.getConsultType());
        }
        if (object.getCurrencyType() != null) {
            jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
        }
        jsonGenerator.writeBooleanField("icEnabled", object.isIcEnabled());
        jsonGenerator.writeNumberField("mCntToMrkRd", object.getMCntToMrkRd());
        if (object.getMessageDetails() != null) {
            jsonGenerator.writeFieldName("messageDetails");
            COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER.serialize(object.getMessageDetails(), jsonGenerator, true);
        }
        if (object.getPackageName() != null) {
            jsonGenerator.writeStringField("packageName", object.getPackageName());
        }
        if (object.getPackageType() != null) {
            jsonGenerator.writeStringField("packageType", object.getPackageType());
        }
        if (object.getPayUrl() != null) {
            jsonGenerator.writeStringField("payUrl", object.getPayUrl());
        }
        jsonGenerator.writeBooleanField("replyAllowed", object.isReplyAllowed());
        jsonGenerator.writeBooleanField("scheduleEnabled", object.isScheduleEnabled());
        if (object.getStatus() != null) {
            jsonGenerator.writeFieldName("status");
            COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("tIntrvlToMrkRead", object.getTIntrvlToMrkRead());
        if (object.getTag() != null) {
            jsonGenerator.writeStringField("tag", object.getTag());
        }
        jsonGenerator.writeNumberField("totalCharges", object.getTotalCharges());
        jsonGenerator.writeBooleanField("videoEnabled", object.isVideoEnabled());
        // Runs before writeEndObject so the BaseResponseModel fields are written inside this
        // object rather than after it.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
