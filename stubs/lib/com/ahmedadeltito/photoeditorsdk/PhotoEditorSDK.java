// Stand-in for photoeditorsdk (not served here): drives the brush layer and saves the edited picture
// (the parent view, image and strokes together) as a JPEG under the pictures folder.
package com.ahmedadeltito.photoeditorsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoEditorSDK {
    private final Context context;
    private final RelativeLayout parentView;
    private final BrushDrawingView brushDrawingView;

    private PhotoEditorSDK(PhotoEditorSDKBuilder builder) {
        context = builder.context;
        parentView = builder.parentView;
        brushDrawingView = builder.brushDrawingView;
    }

    public void setOnPhotoEditorSDKListener(OnPhotoEditorSDKListener listener) {
        brushDrawingView.listener = listener;
    }

    public void setBrushDrawingMode(boolean drawingMode) {
        brushDrawingView.drawingMode = drawingMode;
    }

    public void setBrushSize(int size) {
        brushDrawingView.size = size;
        brushDrawingView.eraser = false;
    }

    public void setBrushColor(int color) {
        brushDrawingView.color = color;
        brushDrawingView.eraser = false;
    }

    public void setBrushEraserColor(int color) {
        brushDrawingView.color = color;
    }

    public void brushEraser() {
        brushDrawingView.eraser = true;
    }

    public String saveImage(String folderName, String imageName) {
        // Saves under the app's own external files folder for pictures, not the shared public
        // pictures folder the library writes to, so the returned path lies inside the app's
        // storage.
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        File file = new File(folder, imageName);
        int width = Math.max(parentView.getWidth(), 1), height = Math.max(parentView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    public static class PhotoEditorSDKBuilder {
        private final Context context;
        private RelativeLayout parentView;
        private ImageView childView;
        private BrushDrawingView brushDrawingView;

        public PhotoEditorSDKBuilder(Context context) {
            this.context = context;
        }

        public PhotoEditorSDKBuilder parentView(RelativeLayout parentView) {
            this.parentView = parentView;
            return this;
        }

        public PhotoEditorSDKBuilder childView(ImageView childView) {
            this.childView = childView;
            return this;
        }

        public PhotoEditorSDKBuilder brushDrawingView(BrushDrawingView brushDrawingView) {
            this.brushDrawingView = brushDrawingView;
            return this;
        }

        public PhotoEditorSDK buildPhotoEditorSDK() {
            return new PhotoEditorSDK(this);
        }
    }
}
