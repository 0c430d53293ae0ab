/*
 * Data holder for one chat summary, mapped to JSON by LoganSquare. Each @JsonField name is a key
 * that MinChat$$JsonObjectMapper reads and writes, so renaming one changes the wire format. When a
 * key is absent, the primitive fields keep false or 0 and the string fields keep null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class MinChat {
    @JsonField(name = "startTime")
    public long startTime;
    @JsonField(name = "unrdCnt")
    public int unrdCnt;
    @JsonField(name = "byType")
    public String byType;
    @JsonField(name = "tag")
    public String tag;
    @JsonField(name = "showTxt")
    public String showTxt;
    @JsonField(name = "cStatus")
    public String cStatus;
    @JsonField(name = "cCode")
    public String cCode;
    @JsonField(name = "timeDStr")
    public String timeDStr;
    @JsonField(name = "byName")
    public String byName;
    @JsonField(name = "actReq")
    public boolean actReq;
    @JsonField(name = "patientRelative")
    public String patientRelative;
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "mediaType")
    public String mediaType;
    @JsonField(name = "cType")
    public String cType;
}
