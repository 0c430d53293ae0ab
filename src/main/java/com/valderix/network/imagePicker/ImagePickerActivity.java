package com.valderix.network.imagePicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.MimeTypeMap;

import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MediaSRO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick up to maxCount images (and videos, with the "showVideoOption" extra) through
 * the system's content picker. Each pick is copied into the app's cache, and the list goes back as
 * the "media_list_extra" extra: the file's path, "IMAGE" or "VIDEO", its MIME type and name, and
 * the picked item's media id (or, without one, its address) as its source.
 */
public class ImagePickerActivity extends AppCompatActivity {

    public static Intent getStartIntent(Context context, int maxCount, int type) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getBooleanExtra("showVideoOption", false)) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                intent.setType("image/*");
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("maxCount", 1) > 1);
            startActivityForResult(intent, 10101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int maxCount = getIntent().getIntExtra("maxCount", 1);
        // Copying large videos takes long, so it runs off the main thread, which then sets the
        // result and closes the screen.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            ArrayList<MediaSRO> mediaSROs = new ArrayList<>();
            for (Uri uri : uris) {
                if (mediaSROs.size() >= maxCount) {
                    break;
                }
                MediaSRO mediaSRO = copyToCache(uri);
                if (mediaSRO != null) {
                    mediaSROs.add(mediaSRO);
                }
            }
            runOnUiThread(() -> {
                if (mediaSROs.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent result = new Intent();
                    result.putParcelableArrayListExtra("media_list_extra", mediaSROs);
                    setResult(RESULT_OK, result);
                }
                finish();
            });
        });
    }

    /**
     * Returns null when the picked content cannot be read.
     */
    private MediaSRO copyToCache(Uri uri) {
        String mimeType = getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String name = "media_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + (extension != null ? extension : "jpg");
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        MediaSRO mediaSRO = new MediaSRO();
        mediaSRO.setMediaPath(file.getAbsolutePath());
        mediaSRO.setMediaType(mimeType.startsWith("video") ? "VIDEO" : "IMAGE");
        mediaSRO.setMimeType(mimeType);
        mediaSRO.setName(name);
        // Callers read the source as the pick's media id: the picked address's last segment when it
        // is a number, alone or after a media type ("image:42"). A file name's digits are no id.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("(?:[a-z]+:)?(\\d+)").matcher(String.valueOf(uri.getLastPathSegment()));
        mediaSRO.setSource(id.matches() ? id.group(1) : uri.toString());
        return mediaSRO;
    }
}
