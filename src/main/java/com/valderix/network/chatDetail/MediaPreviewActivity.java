/*
 * Shows a preview of one chat attachment before it is sent, and returns it with a typed caption to
 * the activity that launched it. A caller builds the launch intent with getStartIntent, which
 * stores the MediaSRO under the "mediaSRO" key. onCreate reads that extra back, and setUpView
 * picks how to display it from its media type. The send button puts the same object and the
 * caption text into the result with RESULT_OK and finishes. The cross button finishes without
 * setting a result.
 */
package com.valderix.network.chatDetail;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.component.MainComponent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class MediaPreviewActivity extends BaseActivity {

    // Views are bound by MediaPreviewActivity_ViewBinding
    ImageView imageCross;
    ImageView imageMedia;
    ImageView imageVideoIcon;
    EditText editMedia;
    FloatingActionButton floatingActionButton;
    ImageView imgVwPdf;
    CustomFontTextView txtVw_pdf;
    LinearLayout lnrLytPdf;

    /**
     * Set only in onCreate when the launch extras carry it; otherwise it stays null and setUpView
     * is never run.
     */
    private MediaSRO mediaSRO;

    public static Intent getStartIntent(Context context, MediaSRO mediaSRO) {
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtra("mediaSRO", mediaSRO);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_media_preview;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views must already be set once super.onCreate returns, because both branches
        // below use them immediately.
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without the extra nothing is loaded, and the send button and caption are hidden, so the
        // UI cannot return a result holding a null object.
        if (extras != null && extras.containsKey("mediaSRO")) {
            mediaSRO = extras.getParcelable("mediaSRO");
            setUpView();
        } else {
            floatingActionButton.setVisibility(View.GONE);
            editMedia.setVisibility(View.GONE);
        }
    }

    private void setUpView() {
        floatingActionButton.setVisibility(View.VISIBLE);
        editMedia.setVisibility(View.VISIBLE);
        lnrLytPdf.setVisibility(View.GONE);

        // Collects the one source loaded at the end. The image-from-file case loads directly and
        // leaves it null, and an unmatched media type loads nothing at all.
        Uri uri = null;
        // Media type matches ignore case, so "VIDEO" or "pdf" also select a branch.
        if ("video".equalsIgnoreCase(mediaSRO.getMediaType())) {
            // A non-empty rmp string wins. Otherwise source must hold a numeric MediaStore id: for
            // example "42" gives the external video content URI with /42 appended, and a
            // non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            } else
                uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(mediaSRO.getSource()));
            imageVideoIcon.setVisibility(View.VISIBLE);
            // The play icon is loaded into imageMedia first. The final uri load targets the same
            // view, and Picasso cancels an earlier request for that view, so the video source
            // replaces it.
            RequestCreator requestCreator = Picasso.with(this).load(R.drawable.ic_video_play);
            requestCreator.placeholder(R.drawable.ic_loading_healthfeed);
            requestCreator.fit().centerCrop().into(imageMedia);
        } else if ("image".equalsIgnoreCase(mediaSRO.getMediaType())) {
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            } else if (!TextUtils.isEmpty(mediaSRO.getMediaPath())) {
                // Local file fallback. It is loaded here without a placeholder because uri stays
                // null and the shared load below is skipped.
                RequestCreator requestCreator = Picasso.with(this).load(new File(mediaSRO.getMediaPath()));
                requestCreator.fit().centerCrop().into(imageMedia);
            }
            imageVideoIcon.setVisibility(View.GONE);

        } else if ("PDF".equalsIgnoreCase(mediaSRO.getMediaType())) {
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            }
            lnrLytPdf.setVisibility(View.VISIBLE);
            // The PDF row shows the file name; imageMedia only gets content if rmp was set.
            txtVw_pdf.setText(mediaSRO.getName());
            imageMedia.setVisibility(View.VISIBLE);
            imageVideoIcon.setVisibility(View.GONE);
        }
        if (uri != null) {
            RequestCreator requestCreator = Picasso.with(this).load(uri);
            requestCreator.placeholder(R.drawable.ic_loading_healthfeed);
            requestCreator.fit().centerCrop().into(imageMedia);
        }
    }

    public void onImageCrossClicked() {
        // Finishing without setResult hands RESULT_CANCELED to the caller.
        finish();
    }

    public void onImageMediaClicked() {

    }

    public void onFloatingActionButtonClicked() {
        Intent intent = new Intent();
        intent.putExtra("mediaSRO", mediaSRO);
        // An empty caption is sent as an empty string, not left out.
        intent.putExtra("caption", editMedia.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
