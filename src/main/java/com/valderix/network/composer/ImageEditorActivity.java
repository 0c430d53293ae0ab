/*
 * Opens an image named by a MediaSRO passed in the start intent, lets the user draw on it, and
 * returns an updated MediaSRO as the activity result. onCreate loads the image and builds a
 * PhotoEditorSDK over the bound parent, image and drawing views, with brush drawing switched on.
 * The radio-button handlers then change the brush color or size, and the undo handler switches the
 * brush to an eraser. The Done menu item starts disabled and is enabled by the editor's
 * view-change callback; while it is enabled, back asks before leaving. Done saves the drawn image
 * to a new JPEG, points the MediaSRO at it, and finishes with RESULT_OK.
 */
package com.valderix.network.composer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.ahmedadeltito.photoeditorsdk.BrushDrawingView;
import com.ahmedadeltito.photoeditorsdk.OnPhotoEditorSDKListener;
import com.ahmedadeltito.photoeditorsdk.PhotoEditorSDK;
import com.ahmedadeltito.photoeditorsdk.ViewType;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageEditorActivity extends BaseActivity implements OnPhotoEditorSDKListener {

    @BindView(R.id.imageVw_selected_pic)
    ImageView imageVwSelectedPic;
    @BindView(R.id.drawing_view)
    BrushDrawingView drawingView;
    @BindView(R.id.frmLyt_selected_pic)
    RelativeLayout frmLytSelectedPic;
    @BindView(R.id.button_undo)
    Button buttonUndo;
    @BindView(R.id.txtVw_marker)
    BaselineGridTextView txtVwMarker;
    @BindView(R.id.radio_eight)
    RadioButton radioEight;
    @BindView(R.id.radio_sixteen)
    RadioButton radioSixteen;
    @BindView(R.id.radio_twenty_four)
    RadioButton radioTwentyFour;
    @BindView(R.id.radio_thirty_two)
    RadioButton radioThirtyTwo;
    @BindView(R.id.radio_marker_size)
    RadioGroup radioMarkerSize;
    @BindView(R.id.txtVw_color)
    BaselineGridTextView txtVwColor;
    @BindView(R.id.radio_red)
    RadioButton radioRed;
    @BindView(R.id.radio_black)
    RadioButton radioBlack;
    @BindView(R.id.radio_colors)
    RadioGroup radioColors;
    @BindView(R.id.recyclerVw_attached_items)
    RecyclerView recyclerVwAttachedItems;
    /**
     * Built in onCreate and used by every brush handler, so those handlers rely on onCreate having
     * run first.
     */
    private PhotoEditorSDK photoEditorSDK;
    private ActionBar supportActionBar;
    private MediaSRO mediaSRO;
    /**
     * Pixel sizes for the four brush size buttons. Nothing in this class sets them;
     * ImageEditorActivity_ViewBinding fills them from the margin_eight, margin_sixteen,
     * margin_twentyFour and margin_thirtyTwo dimensions.
     */
    int eightDp, sixteenDp, twentyFourDp, thirtyTwoDp;
    int valderixRed;
    /**
     * Holds the darkest_grey color resource, read in onCreate.
     */
    int black;
    /**
     * Null until onCreateOptionsMenu runs; its enabled state is how the activity tracks whether
     * the image has been edited.
     */
    private MenuItem doneItem;

    /**
     * Stores the media under the "mediaSRO" key that onCreate reads back. No "position" extra is
     * added here, so the result carries -1 unless a caller adds one.
     */
    public static Intent getStartIntent(Context context, MediaSRO mediaSRO) {
        Intent startQuestionActivity = new Intent(context, ImageEditorActivity.class);
        startQuestionActivity.putExtra("mediaSRO", mediaSRO);
        return startQuestionActivity;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_image_editor;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Edit Image");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        mediaSRO = getIntent().getParcelableExtra("mediaSRO");
        valderixRed = getResources().getColor(R.color.valderix_red);
        black = getResources().getColor(R.color.darkest_grey);

        // A start intent without the "mediaSRO" extra makes onCreate throw, since setImageToView
        // and the Done handler both read the media.
        if (mediaSRO == null) {
            throw new IllegalStateException("Media cannot null");
        }

        setImageToView();
        PhotoEditorSDK.PhotoEditorSDKBuilder builder = new PhotoEditorSDK.PhotoEditorSDKBuilder(this); // Parameter is the activity.
        builder.parentView(frmLytSelectedPic); // add parent view
        builder.childView(imageVwSelectedPic); // add the desired image view
        builder.brushDrawingView(drawingView);
        // The editor ties the drawing view to the image view and its parent. Brush drawing mode is
        // switched on at once, so touches draw strokes with no further setup.
        photoEditorSDK = builder.buildPhotoEditorSDK(); // build photo editor sdk
        photoEditorSDK.setOnPhotoEditorSDKListener(this);
        photoEditorSDK.setBrushDrawingMode(true);
    }

    private void setImageToView() {
        RavenUtils.loadLocalImageThroughPicasso(this, new File(mediaSRO.getMediaPath()), imageVwSelectedPic, R.drawable.ic_loading_healthfeed);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_image_editor, menu);
        // Disabled until onStartViewChangeListener fires, so Done cannot save an image that has
        // not been touched.
        doneItem = menu.findItem(R.id.action_done);
        doneItem.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_done) {
            // The pattern yields names of the form IMG_ plus an eight-digit date, an underscore, a
            // six-digit time and .jpg, so two saves in the same second get the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageName = "IMG_" + timeStamp + ".jpg";
            Intent returnIntent = new Intent();
            // The path of the saved file becomes the MediaSRO's media path. Passed through
            // FileUtils.getFileIdFromPath as a file Uri, it also gives the MediaSRO's source.
            String path = photoEditorSDK.saveImage("Valderix/Valderix Images", imageName);
            mediaSRO.setSource(FileUtils.getFileIdFromPath(this, Uri.fromFile(new File(path))));
            mediaSRO.setMediaPath(path);
            returnIntent.putExtra("mediaSRO", mediaSRO);
            // Echoes back the "position" extra from the start intent, or -1 if it is absent, so
            // the caller can match the result to the item it sent.
            returnIntent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Only an edited image (Done enabled) triggers the confirmation. "Yes" finishes
            // without saving, and "No" just cancels the dialog.
            if (doneItem.isEnabled()) {
                AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
                alertDialogBuilder.setMessage("Do you want to leave without saving changes?");
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                alertDialogBuilder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertBottomDialog alertDialog = alertDialogBuilder.build();
                alertDialog.show();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each radio handler acts only when checked is true. Choosing a button in a RadioGroup also
     * fires the listener with false for the button being unchecked, and that call would otherwise
     * apply its value too.
     */
    @OnCheckedChanged(R.id.radio_black)
    void onBlackColorSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushColor(black);
    }

    @OnCheckedChanged(R.id.radio_red)
    void onRedColorSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushColor(valderixRed);
    }

    @OnCheckedChanged(R.id.radio_eight)
    void onEightSizeSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushSize(eightDp);
    }

    @OnCheckedChanged(R.id.radio_sixteen)
    void onSixteenSizeSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushSize(sixteenDp);
    }

    @OnCheckedChanged(R.id.radio_twenty_four)
    void onTwentyFourSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushSize(twentyFourDp);
    }

    @OnCheckedChanged(R.id.radio_thirty_two)
    void onThirtyTwoSelected(boolean checked) {
        if (checked)
            photoEditorSDK.setBrushSize(thirtyTwoDp);
    }

    /**
     * Wired as a checked-change handler. On checking, it sets the eraser color to
     * transparent_black_20 first and then switches the brush to eraser mode.
     */
    @OnCheckedChanged(R.id.button_undo)
    void onUndoClicked(boolean checked) {
        if (checked) {
            photoEditorSDK.setBrushEraserColor(getResources().getColor(R.color.transparent_black_20));
            photoEditorSDK.brushEraser();
        }
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        // Any view-change start enables Done, and nothing here disables it again, so one edit is
        // enough to allow saving and to turn on the back confirmation.
        doneItem.setEnabled(true);
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }
}
