/*
 * Turns a JSON string into an instance of the given class through LoganSquare, printing the
 * IOException and returning null when parsing fails.
 */
package com.valderix.im4a.manager;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public abstract class ParsingManager {
    public static <T> T doParsing(Class<T> type, String response) {

        try {
            return LoganSquare.parse(response, type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
