/*
 * Holds the data of a private chat response on top of BaseResponseModel, with each field bound
 * through @JsonField to a JSON key of the same name. The mapper classes read and write these
 * fields through the public getters and setters, so renaming an accessor here means changing the
 * matching call there. Reference fields default to null and are then left out when writing.
 * Primitive fields default to false, 0 or 0.0 and are always written. CRfApptSRO is the nested
 * object stored under cRfApptSRO.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PrivateChatResponse extends BaseResponseModel{

    @JsonField(name = "tag")
    private String tag;
    /**
     * Status resolves to BaseResponseModel.Status, inherited as a member type, and is parsed and
     * written by that type's own mapper.
     */
    @JsonField(name = "status")
    private Status status;
    @JsonField(name = "messageDetails")
    private MessageDetails messageDetails;
    @JsonField(name = "closedByUID")
    private String closedByUID;
    /**
     * Declared as Object, so the mapper hands it to LoganSquare's Object mapper, and the Java type
     * stored here depends on what the JSON holds.
     */
    @JsonField(name = "closeDate")
    private Object closeDate;
    @JsonField(name = "cStatus")
    private String cStatus;
    @JsonField(name = "cPaymentStatus")
    private String cPaymentStatus;
    @JsonField(name = "cCode")
    private String cCode;
    /**
     * A JSON null or unparsable value reads as 0.0, the same as a real zero.
     */
    @JsonField(name = "totalCharges")
    private double totalCharges;
    /**
     * This and the other boolean flags are always written on output, so after a round trip, false
     * cannot be told apart from an absent key.
     */
    @JsonField(name = "replyAllowed")
    private boolean replyAllowed;
    @JsonField(name = "videoEnabled")
    private boolean videoEnabled;
    @JsonField(name = "audioEnabled")
    private boolean audioEnabled;
    @JsonField(name = "packageName")
    private String packageName;
    @JsonField(name = "packageType")
    private String packageType;
    @JsonField(name = "consultType")
    private String consultType;
    @JsonField(name = "action")
    private String action;
    @JsonField(name = "currencyType")
    private String currencyType;
    /**
     * Read with getValueAsInt, so a JSON null or non-numeric text stores 0.
     */
    @JsonField(name = "mCntToMrkRd")
    private int mCntToMrkRd;
    @JsonField(name = "tIntrvlToMrkRead")
    private int tIntrvlToMrkRead;
    @JsonField(name = "cRfApptSRO")
    private CRfApptSRO cRfApptSRO;
    /**
     * Stays null when the key is absent, and is then omitted on output.
     */
    @JsonField(name = "payUrl")
    private String payUrl;
    @JsonField(name = "scheduleEnabled")
    private boolean scheduleEnabled;
    @JsonField(name = "icEnabled")
    private boolean icEnabled;

    /**
     * The getters and setters store and return values unchanged, with no checks. The mapper calls
     * a setter once for each matching key it reads.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public MessageDetails getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(MessageDetails messageDetails) {
        this.messageDetails = messageDetails;
    }

    public String getClosedByUID() {
        return closedByUID;
    }

    public void setClosedByUID(String closedByUID) {
        this.closedByUID = closedByUID;
    }

    public Object getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Object closeDate) {
        this.closeDate = closeDate;
    }

    public String getCStatus() {
        return cStatus;
    }

    public void setCStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public String getCPaymentStatus() {
        return cPaymentStatus;
    }

    public void setCPaymentStatus(String cPaymentStatus) {
        this.cPaymentStatus = cPaymentStatus;
    }

    public String getCCode() {
        return cCode;
    }

    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public double getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }

    public void setReplyAllowed(boolean replyAllowed) {
        this.replyAllowed = replyAllowed;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public int getMCntToMrkRd() {
        return mCntToMrkRd;
    }

    public void setMCntToMrkRd(int mCntToMrkRd) {
        this.mCntToMrkRd = mCntToMrkRd;
    }

    public int getTIntrvlToMrkRead() {
        return tIntrvlToMrkRead;
    }

    public void setTIntrvlToMrkRead(int tIntrvlToMrkRead) {
        this.tIntrvlToMrkRead = tIntrvlToMrkRead;
    }

    public CRfApptSRO getCRfApptSRO() {
        return cRfApptSRO;
    }

    public void setCRfApptSRO(CRfApptSRO cRfApptSRO) {
        this.cRfApptSRO = cRfApptSRO;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public boolean isScheduleEnabled() {
        return scheduleEnabled;
    }

    public void setScheduleEnabled(boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
    }

    public boolean isIcEnabled() {
        return icEnabled;
    }

    public void setIcEnabled(boolean icEnabled) {
        this.icEnabled = icEnabled;
    }

    /**
     * Static, so its mapper can create it with new PrivateChatResponse.CRfApptSRO() without an
     * outer instance.
     */
    @JsonObject
    public static class CRfApptSRO {
        @JsonField(name = "rfApptCode")
        private String rfApptCode;

        @JsonField(name = "rfApptMode")
        private String rfApptMode;

        @JsonField(name = "rfApptStatus")
        private String rfApptStatus;

        /**
         * The start and end values are kept as the longs found in the JSON, with no unit
         * conversion here. They read 0 when absent or null.
         */
        @JsonField(name = "rfApptStartDate")
        private long rfApptStartDate;

        @JsonField(name = "rfApptEndDate")
        private long rfApptEndDate;

        /**
         * Like the outer class, these accessors are what the CRfApptSRO mapper calls, and they
         * apply no checks.
         */
        public String getRfApptCode() {
            return rfApptCode;
        }

        public void setRfApptCode(String rfApptCode) {
            this.rfApptCode = rfApptCode;
        }

        public String getRfApptMode() {
            return rfApptMode;
        }

        public void setRfApptMode(String rfApptMode) {
            this.rfApptMode = rfApptMode;
        }

        public String getRfApptStatus() {
            return rfApptStatus;
        }

        public void setRfApptStatus(String rfApptStatus) {
            this.rfApptStatus = rfApptStatus;
        }

        public long getRfApptStartDate() {
            return rfApptStartDate;
        }

        public void setRfApptStartDate(long rfApptStartDate) {
            this.rfApptStartDate = rfApptStartDate;
        }

        public long getRfApptEndDate() {
            return rfApptEndDate;
        }

        public void setRfApptEndDate(long rfApptEndDate) {
            this.rfApptEndDate = rfApptEndDate;
        }
    }
}
