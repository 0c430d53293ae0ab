// Stand-in for OpenTok's AudioDeviceManager (its native runtime isn't served here): hands out the
// one device-less audio device.
package com.opentok.android;

public class AudioDeviceManager {
    private static final BaseAudioDevice audioDevice = new BaseAudioDevice();

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
