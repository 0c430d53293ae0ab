// Stand-in for android-transcoder's output format strategy (not served here).
package net.ypresto.androidtranscoder.format;

public interface MediaFormatStrategy {
}
