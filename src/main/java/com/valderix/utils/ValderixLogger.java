/*
 * Logging entry points whose method bodies are all empty, so calls record nothing; LOGGER_TAG is a
 * public, non-final field.
 */
package com.valderix.utils;

public abstract  class ValderixLogger {

    public static String LOGGER_TAG = "ValderixLogger";

    public static void d(String logMesssage) {
    }

    public static void d(String tag, String logMesssage) {
    }

    public static void i(String logMesssage) {
    }

    public static void i(String tag, String logMesssage) {
    }

    public static void e(String tag, String logMesssage) {
    }
}
