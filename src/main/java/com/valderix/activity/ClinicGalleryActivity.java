/*
 * Shows a clinic's photos in a swipeable pager and lets the user delete the one they tapped.
 * Extras give the clinic and a starting index. Tapping an image records it as the selected photo
 * and toggles a three-dots button, whose popup leads through a confirm dialog to a POST request.
 * The result comes back through onRequestCompleted, which removes the photo from the local
 * database and the in-memory list, rebuilds the pager and closes the screen once no photos remain.
 * mAsyncHttpRequest, mRequestProgressDialog and mPhoto are shared between these callbacks.
 */
package com.valderix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.ClinicPhotosAdapter;
import com.valderix.bo.ClinicPhotoUpload;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.im4a.R;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.Photo;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;
import com.valderix.widget.PopupMenuCompat;

public class ClinicGalleryActivity extends Activity implements AsyncHttpRequest.RequestListener, View.OnClickListener, DialogInterface.OnCancelListener, ClinicPhotosAdapter.OnPagerImageClick, ViewPager.OnPageChangeListener {
    private ClinicPhotosAdapter mClinicPhotosAdapter;
    private ClinicLocation mClinicLocation;
    /**
     * Photo last tapped in the pager; a confirmed delete sends its id, and a successful delete
     * removes it.
     */
    private Photo mPhoto;
    /**
     * Starting page from the index extra, read as 1-based and turned into a 0-based position in
     * initView.
     */
    private int mIndex;
    /**
     * Taken once from the photo list size at launch and handed to the adapter constructor.
     */
    private int mPhotoCount;
    private ViewPager mVpClinicPhotos;
    private MessageView mMessageView;
    private ImageView mIvThreeDotsMenu;
    private RequestProgressDialog mRequestProgressDialog;
    private AsyncHttpRequest mAsyncHttpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_gallery);
        getBundleData();
        init();
        initView();

    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mClinicLocation = bundle.getParcelable("clinicLocation");
            if (mClinicLocation != null)
                mPhotoCount = mClinicLocation.photos.size();
            // A missing index extra reads as 0.
            mIndex = bundle.getInt("index");
        }
    }

    private void init() {
        mVpClinicPhotos = (ViewPager) findViewById(R.id.vpClinicPhotos);
        // Page changes feed onPageScrollStateChanged, which hides the three-dots button on any
        // swipe.
        mVpClinicPhotos.setOnPageChangeListener(this);
        if (mClinicLocation != null) {
            mClinicPhotosAdapter = new ClinicPhotosAdapter(mPhotoCount, mClinicLocation.photos, this);
            mClinicPhotosAdapter.setOnPagerImageClick(this);
        }
    }

    private void initView() {
        mMessageView = (MessageView) findViewById(R.id.mvClinicGallery);
        mMessageView.register(this);
        mIvThreeDotsMenu = (ImageView)findViewById(R.id.ivThreeDotsMenu);
        mIvThreeDotsMenu.setOnClickListener(this);
        // The adapter exists only when the clinicLocation extra was present, and getCount is
        // called on it below, so this screen relies on that extra.
        mVpClinicPhotos.setAdapter(mClinicPhotosAdapter);
        if (mIndex != 0) {
            // Converts a 1-based index to a pager position: index 3 opens page 2, while 0 and 1
            // both open page 0.
            mIndex -= 1;
        }
        if (mClinicPhotosAdapter.getCount() != 0)
            mVpClinicPhotos.setCurrentItem(mIndex);

    }

    @Override
    public void onRequestCompleted(String responseString, int requestID) {
        // Clears any error message left by onRequestError before handling the new result.
        mMessageView.setVisibility(View.GONE);
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        ClinicPhotoUpload clinicPhotoUpload = ParsingManager.doParsing(ClinicPhotoUpload.class, responseString);
        if (clinicPhotoUpload != null) {
            // Only a status code of 200 counts as success; any other code shows the server's own
            // message as a centered toast.
            if (clinicPhotoUpload.getStatus().getCode() == 200) {
                switch (requestID) {
                    // 147 is the request ID given in deleteClinicPhotoFromServer, so this branch
                    // handles only delete results.
                    case 147:
                        ((Valderix) getApplication()).getComponent().dbAdapter().deleteClinicPhoto(mPhoto.id);
                        mClinicLocation.photos.remove(mPhoto);
                        mClinicPhotosAdapter.notifyDataSetChanged();
                        // Setting the adapter again after notifyDataSetChanged makes the pager
                        // rebuild its pages from the shortened list.
                        mVpClinicPhotos.setAdapter(mClinicPhotosAdapter);
                        // finish() does not return, so the lines below still run and the toast
                        // still shows while the screen closes.
                        if (mClinicPhotosAdapter.getCount() == 0)
                            finish();
                        mIvThreeDotsMenu.setVisibility(View.GONE);
                        Utils.showToast(this, "Clinic photo deleted successfully.");
                        break;
                }
            } else {
                Toast toast = Toast.makeText(this,
                        clinicPhotoUpload.getStatus().getMessage(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else {
            // Reached when the response cannot be parsed into ClinicPhotoUpload.
            Toast toast = Toast.makeText(this, "Please try after some time.",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();


        }
    }

    @Override
    public void onRequestError(Exception e, int requestID) {
        // Shows the exception's message in the message view; onRequestCompleted hides that view
        // again on the next result.
        mMessageView.setMessage(e.getMessage(), R.drawable.ic_app_icon);
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();

    }

    @Override
    public void onRequestStarted(int requestID) {
        // A new progress dialog is made for each request and kept in mRequestProgressDialog, so
        // the completion and error callbacks can dismiss it.
        mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.progress_dialog_in_progress), requestID);
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button's id comes from the network module's R class, not this app's.
            case com.valderix.network.R.id.basetab_button_back:
                finish();
                break;
            case R.id.ivThreeDotsMenu:
                showClinicPhotoPopUpMenu(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mMessageView.unRegister(this);
        // Any request still held in mAsyncHttpRequest is cancelled as the screen goes away.
        cancelAsyncTaskIfRunning();
        super.onDestroy();
    }

    private void deleteClinicPhotoFromServer(long photoID) {
        String url = Valderix.BASE_URL + this.getResources().getString(R.string.url_delete_clinic_photo);
        Bundle bundle = new Bundle();
        // The key for the auth token is itself read from a string resource, while the two IDs are
        // sent as decimal strings.
        bundle.putString(this.getString(R.string.auth_token),
                AppPreferences.getAuthToken(this));
        bundle.putString("clinicLocationId", mClinicLocation.id + "");
        bundle.putString("photoId", photoID + "");

        // Cancelling the previous request first means only the newest request is held in
        // mAsyncHttpRequest.
        cancelAsyncTaskIfRunning();

        mAsyncHttpRequest = new AsyncHttpRequest(this, url,
                bundle, 147, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();
    }


    private void cancelAsyncTaskIfRunning() {
        if (mAsyncHttpRequest != null)
            mAsyncHttpRequest.cancel(true);

    }

    /**
     * Backing out of the progress dialog lands here and does nothing else, so the request keeps
     * running until it completes or onDestroy cancels it.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }


    private void hideOrShowThreeDotsMenu() {
        // Any state other than VISIBLE, including INVISIBLE, switches the button to VISIBLE.
        if (mIvThreeDotsMenu.getVisibility() == View.VISIBLE)
            mIvThreeDotsMenu.setVisibility(View.GONE);
        else
            mIvThreeDotsMenu.setVisibility(View.VISIBLE);
    }

    private void showClinicPhotoPopUpMenu(View view) {
        PopupMenuCompat popupMenu = PopupMenuCompat.newInstance(this, view);
        popupMenu.inflate(R.menu.menu_clinic_delete_photo_image);
        popupMenu.setOnMenuItemClickListener(new PopupMenuCompat.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem itemId) {
                int id = itemId.getItemId();
                // Only the delete item acts, but every click is reported as handled.
                if (id == R.id.delete) {
                    showConfirmDialog();
                }
                return true;
            }
        });
        popupMenu.show();
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to delete the image?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // With no photo tapped yet there is nothing to delete, so Yes only closes the
                // dialog.
                if (mPhoto != null) {
                    deleteClinicPhotoFromServer(mPhoto.id);
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onImageClickListener(Photo photo) {
        // Each tap replaces the selected photo and flips the button, so a second tap on the same
        // photo hides it again.
        mPhoto = photo;
        hideOrShowThreeDotsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Hiding on every scroll-state change keeps the button from staying up for a photo that
        // has left the screen; the user must tap the new photo to bring it back.
        mIvThreeDotsMenu.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
