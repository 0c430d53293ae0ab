// Stand-in for OpenTok's BaseVideoRenderer (its native runtime isn't served here): only the
// style names that the app passes to setStyle.
package com.opentok.android;

public abstract class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
}
