/*
 * Shows one image in a full-screen, transparent, cancellable dialog and offers close, share and an
 * optional "send prescription" action. The constructors store the inputs and set up the window.
 * onCreate binds the views and either shows the bitmap it was given or loads the image from the
 * URL. onClick then dismisses the dialog, shares the shown image, or posts an
 * EventAddPrescriptionToChat on the default EventBus so another component can add the URL to a
 * chat.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;

import de.greenrobot.event.EventBus;

public class ImageDialog extends Dialog implements View.OnClickListener{


    /**
     * Displayed directly only when isLocal is true; in the remote path it is ignored and the image
     * comes from mPicURL instead.
     */
    private Bitmap mBitMap;
    /**
     * Source for the remote load, passed to the share intent, and carried by the prescription
     * event, so it matters even when isLocal is true.
     */
    private String mPicURL;
    private Context mContext;
    private boolean isLocal;
    private Button btn_share;
    private boolean isShareEnabled;
    private String shareMessage;
    private EventBus mEventBus;
    private Button btn_image_action;
    /**
     * Only the seven-argument constructor sets this; with the six-argument one it stays false, so
     * the action button is never shown or wired.
     */
    private boolean isFromPrescriptionUpload;
    private ImageView imgVw_chatImage;
    private ProgressBar progrBar_image;
    public ImageDialog(Context context, String url, Bitmap bimap,
                       boolean isLocal, boolean isShareEnabled,String shareMessage){
        super(context);
        // The field is still null while the constructor runs, so this always assigns the
        // process-wide default bus.
        if(mEventBus == null){
            mEventBus = EventBus.getDefault();
        }
        this.mContext = context;
        mPicURL  = url;
        this.isLocal = isLocal;
        this.mBitMap = bimap;
        this.isShareEnabled = isShareEnabled;
        this.shareMessage = shareMessage;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout content is visible over the full-screen
        // window set below.
        getWindow().setBackgroundDrawable(new  ColorDrawable(0));
        setContentView(R.layout.dialog_imageview);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCancelable(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }
    public ImageDialog(Context context, String url, Bitmap bimap,
                       boolean isLocal, boolean isShareEnabled,String shareMessage,boolean isFromPrescriptionUpload){
        super(context);
        if(mEventBus == null){
            mEventBus = EventBus.getDefault();
        }
        this.mContext = context;
        mPicURL  = url;
        this.isLocal = isLocal;
        this.mBitMap = bimap;
        this.isShareEnabled = isShareEnabled;
        this.shareMessage = shareMessage;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.isFromPrescriptionUpload = isFromPrescriptionUpload;
        getWindow().setBackgroundDrawable(new  ColorDrawable(0));
        setContentView(R.layout.dialog_imageview);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCancelable(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        btn_share = (Button) findViewById(R.id.btn_share);
        imgVw_chatImage = (ImageView) findViewById(R.id.imgVw_chatImage);
        progrBar_image = (ProgressBar) findViewById(R.id.progrBar_image);
        ImageView imgVw_cancel = (ImageView) findViewById(R.id.imgVw_cancel);
        btn_image_action = (Button) findViewById(R.id.btn_image_action);
        // The button starts disabled; it is enabled only by the remote-load path, so for a local
        // image it stays disabled.
        if(isFromPrescriptionUpload) {
            btn_image_action.setVisibility(View.VISIBLE);
            btn_image_action.setText(mContext.getResources().getString(R.string.str_send_prescription));
            btn_image_action.setOnClickListener(this);
            btn_image_action.setEnabled(false);
        }
        // The local path shows the image at once and leaves the share button's visibility as the
        // layout defines it; only the remote path sets it.
        if(isLocal){
            imgVw_chatImage.setVisibility(View.VISIBLE);
            progrBar_image.setVisibility(View.GONE);
            imgVw_chatImage.setImageBitmap(mBitMap);
        }else {
            downloadImageThroughPicasso();
        }
        imgVw_chatImage.setOnClickListener(this);
        imgVw_cancel.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Ion loads mPicURL into the image view. The completion callback shows the view and hides the
     * spinner whether or not the load failed, because it ignores the exception.
     */
    private void downloadImageThroughPicasso(){
        // The load is asynchronous, so the progress bar is hidden once it completes. The action
        // needs only the URL, so it is enabled at once.
        Ion.with(imgVw_chatImage).load(mPicURL).setCallback(new FutureCallback<ImageView>() {
            @Override
            public void onCompleted(Exception e, ImageView result) {
                imgVw_chatImage.setVisibility(View.VISIBLE);
                progrBar_image.setVisibility(View.GONE);
            }
        });
        // The share button's visibility depends on isShareEnabled only here, in the remote path.
        if(isShareEnabled){
            btn_share.setVisibility(View.VISIBLE);
        }else {
            btn_share.setVisibility(View.GONE);
        }
        if(isFromPrescriptionUpload){
            btn_image_action.setEnabled(true);
        }
    }

    /**
     * Returns the image the view is showing right now, or null if it shows none. A
     * BitmapDrawable's bitmap is returned as is. Any other drawable is drawn into a new ARGB_8888
     * bitmap. A drawable with no intrinsic size, such as a ColorDrawable (-1 × -1), falls back to
     * the view size, so in a 300×200 view it gives a 300×200 bitmap. If that size is also 0,
     * because the view is not laid out yet, it returns null.
     */
    private Bitmap getShownBitmap(){
        Drawable d = imgVw_chatImage.getDrawable();
        if(d == null) return null;
        if(d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : imgVw_chatImage.getWidth();
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : imgVw_chatImage.getHeight();
        if(w <= 0 || h <= 0) return null;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The drawable's bounds are saved and restored so that drawing into the temporary canvas
        // does not change how the view lays it out.
        Rect old = d.copyBounds();
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        d.setBounds(old);
        return b;
    }

    /**
     * Posted on the EventBus when the prescription action is confirmed. It holds only the image
     * URL, not the bitmap.
     */
    public static class EventAddPrescriptionToChat{

        private String prescriptionUrl;

        public EventAddPrescriptionToChat(String prescriptionUrl){
            this.prescriptionUrl = prescriptionUrl;
        }

        public String getPrescriptionUrl(){
            return prescriptionUrl;
        }

    }
    @Override
    public void onClick(View v) {
        // The three ids are tested in turn. A click on the image view itself has a listener but
        // matches no branch, so it does nothing.
        if(v.getId() == R.id.imgVw_cancel){
            dismiss();
        }else if(v.getId() == R.id.btn_share) {
            // Shares the bitmap currently shown in the image view. When the view shows no image,
            // only the message and the URL are shared.
            RavenUtils.openShareIntent(mContext, shareMessage, "","Share Tip",mPicURL,getShownBitmap());
        }else if(v.getId() == R.id.btn_image_action){
            dismiss();
            // The dialog closes even if the URL is empty or null; in that case no event is posted.
            if(!TextUtils.isEmpty(mPicURL)){
                EventAddPrescriptionToChat eventAddPrescriptionToChat = new EventAddPrescriptionToChat(mPicURL);
                if(mEventBus!=null) {
                    mEventBus.post(eventAddPrescriptionToChat);
                }
            }
        }
    }
}
