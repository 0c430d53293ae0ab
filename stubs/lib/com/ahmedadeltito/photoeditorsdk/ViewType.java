// Stand-in for photoeditorsdk's ViewType (not served here): what kind of edit is changing.
package com.ahmedadeltito.photoeditorsdk;

public enum ViewType {
    BRUSH_DRAWING
}
