/*
 * Tip detail entry wrapping a rich content string, reported with type code 10002.
 */
package com.valderix.object.tipDetail;

public class TipDetailWebContent extends BaseTipDetailModel {
    public String richContent;

    public TipDetailWebContent(String richContent) {
        this.richContent = richContent;
    }

    @Override
    public int getType() {
        return 10002;
    }
}
