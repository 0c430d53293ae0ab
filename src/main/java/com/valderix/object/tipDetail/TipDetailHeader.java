/*
 * Tip detail entry holding only a name, reported with type code 10006.
 */
package com.valderix.object.tipDetail;

public class TipDetailHeader extends BaseTipDetailModel {
    public String name;

    @Override
    public int getType() {
        return 10006;
    }
}
