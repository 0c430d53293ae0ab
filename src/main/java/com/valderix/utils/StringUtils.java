package com.valderix.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    /**
     * @return true when the text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Shortens the text to at most maxLength characters followed by "..."; shorter text and null
     * come back unchanged.
     */
    public static String trim(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
