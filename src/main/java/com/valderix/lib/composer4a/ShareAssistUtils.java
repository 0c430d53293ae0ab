/*
 * Converts between lists and comma-separated strings: joining uses each item's toString, and
 * splitting yields fixed-size string lists.
 */
package com.valderix.lib.composer4a;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ShareAssistUtils {
    public static <T> String getCommaSeperatedStringFromList(ArrayList<T> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Splitting drops trailing empty pieces, so "a,b," gives [a, b], and items containing commas
     * do not survive a round trip.
     */
    public static List<String> getListFromCommaSeperatedString(String commaSeperatedString) {
        return Arrays.asList(commaSeperatedString.split(","));
    }
}
