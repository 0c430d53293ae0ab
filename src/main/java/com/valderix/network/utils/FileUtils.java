package com.valderix.network.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valderix.im4a.object.MediaSRO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Looks up files on the device through the media store.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The file path behind a content or file uri, or null when the media store doesn't know it.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * The media store id of the file at the given file uri, or null when it isn't indexed.
     */
    public static String getFileIdFromPath(Context context, Uri fileUri) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?",
                new String[]{fileUri.getPath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * Every PDF the media store lists, newest first, as PDF media with name, path and date added.
     */
    public static ArrayList<MediaSRO> getAllPdfFromDevice(Context context) {
        ArrayList<MediaSRO> pdfList = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.MediaColumns.MIME_TYPE + "=?", new String[]{"application/pdf"},
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaSRO mediaSRO = new MediaSRO();
                mediaSRO.setMediaPath(cursor.getString(0));
                mediaSRO.setName(cursor.getString(1));
                mediaSRO.setDateAdded(cursor.getLong(2));
                mediaSRO.setMediaType("PDF");
                mediaSRO.setMimeType("application/pdf");
                pdfList.add(mediaSRO);
            }
        }
        return pdfList;
    }

    /**
     * A byte count as text in the largest fitting unit, for example 1536 gives "1.5 KB".
     */
    public static String getReadableFileSize(int size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return String.format(Locale.US, "%.1f %s", size / Math.pow(1024, unit), units[unit]).replace(".0 ", " ");
    }
}
