// Stand-in for android-transcoder's presets (not served here): the 720p strategy keeps its numbers.
package net.ypresto.androidtranscoder.format;

public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createAndroid720pStrategy(final int videoBitrate, final int audioBitrate,
                                                                final int audioChannels) {
        return new MediaFormatStrategy() {
            @Override
            public String toString() {
                return "720p " + videoBitrate + "/" + audioBitrate + "/" + audioChannels;
            }
        };
    }
}
