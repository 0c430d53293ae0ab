package com.valderix.jsonparser;

/**
 * The parsing manager under this package's name: doParsing is
 * {@link com.valderix.im4a.manager.ParsingManager#doParsing(Class, String)}.
 */
public abstract class ParsingManager extends com.valderix.im4a.manager.ParsingManager {
}
