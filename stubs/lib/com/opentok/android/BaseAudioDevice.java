// Stand-in for OpenTok's BaseAudioDevice (its native runtime isn't served here): an audio device
// with no sound hardware, which keeps the chosen output mode.
package com.opentok.android;

public class BaseAudioDevice {
    private OutputMode outputMode = OutputMode.SpeakerPhone;

    public boolean setOutputMode(OutputMode mode) {
        outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    public enum OutputMode {
        SpeakerPhone,
        Handset
    }
}
