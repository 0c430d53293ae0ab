package com.valderix.utils;

import com.valderix.object.TipSRO;

import java.util.Comparator;

/**
 * Orders tips so that the selected ones come first; otherwise the order is kept.
 */
public class TipComparator implements Comparator<TipSRO> {

    @Override
    public int compare(TipSRO first, TipSRO second) {
        return Boolean.compare(second.isTipSelected(), first.isTipSelected());
    }
}
