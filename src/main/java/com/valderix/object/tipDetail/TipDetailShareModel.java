/*
 * Tip detail entry holding share targets, a thank count as text and whether the tip is thanked,
 * with type code 10009.
 */
package com.valderix.object.tipDetail;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class TipDetailShareModel extends BaseTipDetailModel {
    public List<ResolveInfo> primaryResInfo = new ArrayList<ResolveInfo>();
    public String thankCount;
    public boolean isThanked;

    /**
     * The argument replaces the empty list the field starts with, so passing null leaves
     * primaryResInfo null.
     */
    public TipDetailShareModel(List<ResolveInfo> primaryResInfo, String thankCount, boolean isThanked) {
        this.primaryResInfo = primaryResInfo;
        this.thankCount = thankCount;
        this.isThanked = isThanked;
    }

    @Override
    public int getType() {
        return 10009;
    }
}
