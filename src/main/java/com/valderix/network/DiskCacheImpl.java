package com.valderix.network;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Keeps the last server reply of a screen on disk under a key, so the screen can show it before a
 * fresh reply arrives. A key never written, or unreadable, reads as "".
 */
public class DiskCacheImpl {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File cacheDir;

    public DiskCacheImpl(Context context) {
        cacheDir = new File(context.getCacheDir(), "network_disk_cache");
    }

    public synchronized void put(String key, String value) {
        cacheDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, key))) {
            out.write(value == null ? new byte[0] : value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String get(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return "";
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            return "";
        }
        return new String(data, UTF_8);
    }
}
