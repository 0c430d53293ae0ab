// Stand-in for android-transcoder (not served here). Re-encoding video is codec work this host
// doesn't have, so the stand-in copies the source unchanged to the output file on a background
// thread and reports the result to the listener on the main thread, as the library does.
package net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaTranscoder {
    private static final MediaTranscoder INSTANCE = new MediaTranscoder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MediaTranscoder getInstance() {
        return INSTANCE;
    }

    public void transcodeVideo(final FileDescriptor in, final String outPath, MediaFormatStrategy strategy,
                               final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(outPath)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = input.read(buffer)) > 0; )
                        output.write(buffer, 0, n);
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeFailed(e);
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTranscodeProgress(1.0);
                        listener.onTranscodeCompleted();
                    }
                });
            }
        }).start();
    }

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
