// Stand-in for photoeditorsdk's listener (not served here).
package com.ahmedadeltito.photoeditorsdk;

public interface OnPhotoEditorSDKListener {
    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
