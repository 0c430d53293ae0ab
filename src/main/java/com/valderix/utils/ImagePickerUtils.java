/*
 * Lets the user take a photo or pick one from the gallery, then hands back a local file path.
 * show() offers both choices, and each choice launches an activity for result with its own request
 * code. The host must forward its onActivityResult here so the result can be matched by that code.
 * The camera path creates a MediaStore entry up front and keeps its URI in a field until the
 * result arrives.
 */
package com.valderix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;

import java.io.File;
import java.util.Date;

public class ImagePickerUtils {
    private Activity mActivity;
    private Fragment mFragment;

    /**
     * Holds the MediaStore entry created for a camera capture between launching the camera and
     * handling its result; it is cleared only when the capture is abandoned.
     */
    private Uri selectedImageUri;
    private OnImageSelectListener mOnImageSelectListener;

    public ImagePickerUtils(Activity activity, OnImageSelectListener listener) {
        mActivity = activity;
        mOnImageSelectListener = listener;
    }

    /**
     * Item index 0 is the camera and 1 is the gallery; the dialog is dismissed after either
     * choice.
     */
    public void show() {
        AlertDialog.Builder getImageFrom = new AlertDialog.Builder(mActivity);
        getImageFrom.setTitle("Select Image");
        final CharSequence[] opsChars = {"Take Picture", "Open Gallery"};
        getImageFrom.setItems(opsChars, (dialog, which) -> {
            if (which == 0) {
                selectImageFromCamera();
            } else if (which == 1) {
                selectImageFromGallery();
            }
            dialog.dismiss();
        });
        getImageFrom.show();
    }

    private void selectImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Results go to the held fragment when there is one, else to the activity, so whichever of
        // them receives the result must call onActivityResult below.
        if (mFragment != null) {
            mFragment.startActivityForResult(galleryIntent, 10031);
        } else {
            mActivity.startActivityForResult(galleryIntent, 10031);
        }
    }

    private void selectImageFromCamera() {
        try {
            ContentValues values = new ContentValues();
            // An empty image row is inserted first so the camera writes its full-size output to a
            // known URI passed as EXTRA_OUTPUT; any failure is only printed and no camera is
            // launched.
            values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
            selectedImageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);

            if (mFragment != null) {
                mFragment.startActivityForResult(intent, 10021);
            } else {
                mActivity.startActivityForResult(intent, 10021);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes other than 10021 and 10031 are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10021:
                // The captured file is resolved to a path and compressed; the camera callback gets
                // a null file name plus the content URI.
                if (resultCode == Activity.RESULT_OK && selectedImageUri != null) {
                    String mCameraImagePath = ChatUtil.compressImage(ChatUtil.getPath(mActivity, selectedImageUri), true);
                    if (mOnImageSelectListener != null) {
                        mOnImageSelectListener.onCameraImageSelect(mCameraImagePath, null, selectedImageUri);
                    }
                } else {
                    // On cancel the row inserted beforehand is deleted so no empty gallery entry
                    // remains, then the user is told nothing was picked.
                    if (selectedImageUri != null) {
                        mActivity.getContentResolver().delete(selectedImageUri, null, null);
                        selectedImageUri = null;
                    }
                    RavenUtils.showToast(mActivity, mActivity.getString(R.string.you_have_not_pick_any_image));
                }
                break;
            case 10031:

                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Uri gallerySelectedImageUri = data.getData();
                        String mImagePath = (ChatUtil.getPath(mActivity, gallerySelectedImageUri));
                        String mFileName = null;

                        // The name is the last path element, e.g. /sdcard/DCIM/a.jpg gives a.jpg;
                        // an unresolved path leaves both values null in the callback.
                        if (mImagePath != null) {
                            File mFile = new File(mImagePath);
                            mFileName = mFile.getName();
                        }

                        if (mOnImageSelectListener != null) {
                            mOnImageSelectListener.onGalleryImageSelect(mImagePath, mFileName);
                        }
                    } else {
                        RavenUtils.showToast(mActivity, mActivity.getString(R.string.you_have_not_pick_any_image));
                    }
                } catch (Exception e) {
                    RavenUtils.showToast(mActivity, mActivity.getString(R.string.please_try_again_later));
                }

                break;
        }
    }

    public interface OnImageSelectListener {
        void onCameraImageSelect(String imagePath, String fileName, Uri imageUri);

        void onGalleryImageSelect(String imagePath, String fileName);
    }
}
