/*
 * Lets the user view, replace or remove one signature image, kept both in the local database and
 * on the server. When the view is created, the cached signature is shown if there is one;
 * otherwise request 1034 fetches it. Replies to fetch (1034) and removal (1032) arrive as local
 * broadcasts, and the receiver for them is registered only between onResume and onPause. A picked
 * camera or gallery image is size-checked, compressed and previewed, and isImageToBeUploaded then
 * changes what both buttons do until the upload (request 116) succeeds or the pick is discarded.
 * Each of the three view states posts a toggle event on EventBus: true while an upload is pending
 * and false otherwise.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.activity.AddSignatureActivity;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.ImageUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.utils.AsyncHttpRequest;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for both buttons and as the callback target for the upload reply,
 * through two separate callback interfaces.
 */
public class AddSignatureFragment extends BaseFragment implements View.OnClickListener, AsyncHttpRequest.RequestListener, ApiDataReceiveCallback {

    @BindView(R.id.iv_signature_holder)
    ImageView ivSignatureHolder;
    @BindView(R.id.tv_signature_help)
    TextView tvSignatureHelp;
    @BindView(R.id.btn_remove_signature)
    Button btnRemoveSignature;
    @BindView(R.id.btn_add_signature)
    Button btnAddSignature;
    /**
     * Set in injectComponent and read without a null check in onViewCreated, so it must be
     * assigned before the view is created.
     */
    private DBAdapter db;
    /**
     * Set by callCamera to the empty MediaStore row the camera writes into, and by handleImage to
     * the picked image; a cancelled camera result deletes that row.
     */
    private Uri selectedImageUri;
    /**
     * Path of the compressed picked image that waits for upload. discardPendingImage sets it back
     * to null.
     */
    private String uploadSignaturePath;
    private AddSignatureActivity.EventToggleActionButton eventToggleActionButton;
    /**
     * One dialog per request kind, so each reply closes only its own: the receiver closes fetch
     * and remove, and every upload callback closes uploadSignatureDialog.
     */
    private ApiProgressDialog uploadSignatureDialog, removeSignatureDialog, fetchSignatureDialog;
    /**
     * The signature currently saved, or null when there is none. Discard and remove return to the
     * uploaded or empty state depending on it.
     */
    private SignatureDataItem mSignatureDataItem = null;
    /**
     * True while a picked image is previewed but not yet uploaded. In that state Remove discards
     * the pick and Add uploads it; it is cleared only after a successful upload reply or a
     * discard.
     */
    private boolean isImageToBeUploaded = false;
    private EventBus mEventBus;
    /**
     * Handles the fetch (1034) and remove (1032) replies. The action string is the request code
     * written as text.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent incomingIntent) {

            // The fetch branch needs a response extra, but the remove branch checks only the
            // action. A 1034 broadcast without a response extra therefore falls through to the
            // 1032 test and is ignored.
            if (incomingIntent.hasExtra("response") && incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1034))) {

                // Dismissed before parsing, so an empty or malformed reply still closes the
                // dialog.
                if (fetchSignatureDialog != null)
                    fetchSignatureDialog.dismiss();

                String response = incomingIntent.getStringExtra("response");
                if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1034))) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject data = new JSONObject(response);
                            // Only a reply that contains a signature object changes anything;
                            // otherwise the current view is left as it is.
                            if (data.has("signature")) {
                                JSONObject signatureObject = data.getJSONObject("signature");
                                if (signatureObject != null) {
                                    SignatureDataItem signatureDataItem = new SignatureDataItem(signatureObject);

                                    // A signature without an image URL is neither cached nor
                                    // shown, so the view keeps its current state.
                                    if (!TextUtils.isEmpty(signatureDataItem.getSignatureImageUrl())) {
                                        db.addSignaturePhoto(signatureDataItem);
                                        mSignatureDataItem = signatureDataItem;
                                        setupImageUploadedFlow();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; the dialog has already been dismissed
                            // above.
                            e.printStackTrace();
                        }
                    }
                }

            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1032))) {
                if (removeSignatureDialog != null) {
                    removeSignatureDialog.dismiss();
                }
                mSignatureDataItem = null;
                if (db != null) {
                    db.clearPreviouslyUploadedSignature();
                }
                // Passes false so that clearing the signature shows the empty state without firing
                // request 1034 again.
                setupNoImageUploadedFlow(false);
            }
        }

    };
    private SignatureFragmentListener signatureFragmentListener;

    public static AddSignatureFragment newInstance() {
        return new AddSignatureFragment();
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        // The database adapter comes from the injected component and is used to cache and clear
        // the signature.
        db = applicationComponent.dbAdapter();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventBus = EventBus.getDefault();
        // Dialogs are built once per fragment creation, and each is shown again for every request
        // of its kind.
        uploadSignatureDialog = new ApiProgressDialog(getActivity(), "Uploading Signature...", 0);
        removeSignatureDialog = new ApiProgressDialog(getActivity(), "Removing Signature...", 0);
        fetchSignatureDialog = new ApiProgressDialog(getActivity(), "Updating Signature Data...", 0);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_add_signature;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cached signature chooses the starting state. With none,
        // setupNoImageUploadedFlow(true) also asks the server for one.
        mSignatureDataItem = db.getUploadedSignature();
        if (view != null) {

            btnRemoveSignature.setOnClickListener(this);
            btnAddSignature.setOnClickListener(this);

            if (mSignatureDataItem != null) {
                setupImageUploadedFlow();
            } else {
                setupNoImageUploadedFlow(true);
            }
        }
    }

    /**
     * Shows the saved signature with Remove and Edit labels and hides the host's action button. If
     * the URL is empty, no image is loaded and the holder keeps whatever it showed before.
     */
    private void setupImageUploadedFlow() {
        /**
         * - If image exists :
         * ➖ Remove Signature Button
         * ✏ Edit Signature Button
         */

        if (mSignatureDataItem != null) {
            if (!TextUtils.isEmpty(mSignatureDataItem.getSignatureImageUrl())) {
                RavenUtils.loadImageThroughPicasso(getContext(), mSignatureDataItem.getSignatureImageUrl(), ivSignatureHolder, R.drawable.img_dp_add_signature);
            }
        }

        if (btnRemoveSignature != null) {
            btnRemoveSignature.setVisibility(View.VISIBLE);
            btnRemoveSignature.setText(getActivity().getResources().getString(R.string.text_remove_signature));
        }

        if (btnAddSignature != null) {
            btnAddSignature.setVisibility(View.VISIBLE);
            btnAddSignature.setText(getActivity().getResources().getString(R.string.text_edit_signature));
        }
        toggleActionButton(false);
    }

    /**
     * Empty state: Remove is hidden, Add gets its add label and the image is cleared. Only
     * onViewCreated passes true to also fetch from the server; removal and discard pass false so
     * they do not fetch again.
     */
    private void setupNoImageUploadedFlow(boolean isSignatureToBeFetchedFromAPI) {
        /**
         * - If image doesn't exist :
         * ➕ Add Signature Button
         **/

        if (isSignatureToBeFetchedFromAPI)
            fetchSignatureFromServer();
        toggleActionButton(false);

        if (btnRemoveSignature != null) {
            btnRemoveSignature.setVisibility(View.GONE);
        }

        if (btnAddSignature != null) {
            btnAddSignature.setText(getActivity().getResources().getString(R.string.text_add_signature));
        }


        if (ivSignatureHolder != null) {
            ivSignatureHolder.setImageDrawable(null);
        }
    }


    /*
     *   - Prefill cached image AUTOMATICALLY
     *   - If you clicked EDIT & picked up an image, and then you clicked REMOVE to discard the image :
     *       - Reset view to precached image state
     *   - If you picked up an image and submitted it successfully :
     *       - Reset view to uploaded image state
     *   - On clicking ADD SIGNATURE :
     *       - Show dialog box with CAMERA and GALLERY
     *   - On submission of any picked image :
     *       - Reset view to uploaded image state
     *   - On clicking REMOVE SIGNATURE
     *       - Remove server call is fired
     *       - Reset view to no image state
     * */


    private void setupImageToBeUploadedFlow(String imagePath) {
        /**
         * - If image is being uploaded :
         * ➖ Remove Signature Button
         * ➕ Add Signature Button
         */

        toggleActionButton(true);
        // This is the only state that shows the host's action button (toggleActionButton(true)).
        // The preview decodes at half resolution and is then scaled by ImageUtils with FIT logic
        // toward 800x600; for example, a 3200x2400 file decodes to 1600x1200 before scaling.
        if (ivSignatureHolder != null) {
            if (!TextUtils.isEmpty(imagePath)) {
                try {
                    File imageFile = new File(imagePath);
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmOptions);
                    int REQ_WIDTH = 800;
                    int REQ_HEIGHT = 600;
                    bitmap = ImageUtils.createScaledBitmap(bitmap, REQ_WIDTH, REQ_HEIGHT, ImageUtils.ScalingLogic.FIT);
                    ivSignatureHolder.setImageBitmap(bitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (btnRemoveSignature != null) {
            btnRemoveSignature.setVisibility(View.VISIBLE);
            btnRemoveSignature.setText(getActivity().getResources().getString(R.string.text_remove_signature));
        }

        if (btnAddSignature != null) {
            // With Add relabelled to Upload, a second tap on it sends the previewed file through
            // onClick.
            btnAddSignature.setText(getActivity().getResources().getString(R.string.text_upload_signature));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Replies broadcast while the fragment is paused
        // are not delivered to this receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalBroadCastManager();
    }

    private void registerLocalBroadCastManager() {
        // The action strings match the codes passed to RequestBuilder in fetchSignatureFromServer
        // and removeCurrentSignatureFromServer.
        IntentFilter intentFilter = new IntentFilter(String.valueOf(1034));
        intentFilter.addAction(String.valueOf(1032));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    @Override
    public void onClick(View tappedView) {
        int tappedViewId = tappedView.getId();

        // Both buttons change meaning with isImageToBeUploaded. Remove either discards the pending
        // pick or deletes the server signature; Add either uploads the pending file or opens the
        // picker.
        if (tappedViewId == btnRemoveSignature.getId()) {
            // Unlike discardPendingImage, this path leaves uploadSignaturePath set; the next pick
            // overwrites it.
            if (isImageToBeUploaded) {
                // Clear up the view components and revert to cached image state
                isImageToBeUploaded = false;
                if (mSignatureDataItem != null) {
                    setupImageUploadedFlow();
                } else {
                    setupNoImageUploadedFlow(false);
                }
            } else {
                removeCurrentSignatureFromServer();
            }
        } else if (tappedViewId == btnAddSignature.getId()) {
            if (isImageToBeUploaded) {
                // If the path is empty, the tap does nothing and the pending flag stays set.
                if (!TextUtils.isEmpty(uploadSignaturePath)) {
                    addSignatureToServer(uploadSignaturePath);
                }
            } else {
                // The dispatcher opens the dialog right away, or only after the user grants the
                // permissions.
                AddSignatureFragmentPermissionsDispatcher.openImagePickerDialogWithCheck(this);
            }
        }
    }

    /**
     * Fires request 1034 with caching allowed and the shared extra parameters. The receiver
     * registered for action 1034 handles the reply and dismisses the dialog.
     */
    private void fetchSignatureFromServer() {
        if (fetchSignatureDialog != null) {
            fetchSignatureDialog.show();
        }
        ImRegister.RavenRegisterInterface mImRegister;
        RequestBuilder request = new RequestBuilder(1034);
        request.setCachingAllowed();
        mImRegister = ImRegister.getAppInstance();
        Map<String, String> params = mImRegister.getExtraParametersRequiredForApi();
        request.setExtraParameters(params);
        if (mImRegister != null)
            mImRegister.getAppDataFromApi(PublicMessage.class, request, null);
    }

    private void addSignatureToServer(String signatureFilePath) {
        // Request 116 sends fixed crop fields: x=1, y=1, and a 250x250 size. The path passed in
        // was already compressed in handleImage; the network ImageUtils compresses it again and
        // sends that result as uploadedFile.
        RequestBuilder request = new RequestBuilder(116);
        String filename = com.valderix.network.utils.ImageUtils.compressImage(getActivity(), signatureFilePath);

        Map<String, String> params = new ArrayMap<>();

        params.put("uploadedFile", filename);
        params.put("x", "1");
        params.put("y", "1");
        params.put("height", "250");
        params.put("width", "250");

        request.setExtraParameters(params);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(request, AddSignatureFragment.this);

        // onRequestStarted also shows this dialog, and every reply or error callback dismisses it.
        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.show();
        }

    }

    /**
     * Request 1032 with the same shared parameters as the fetch. The receiver's 1032 branch clears
     * the local signature without reading the reply body.
     */
    private void removeCurrentSignatureFromServer() {

        if (removeSignatureDialog != null) {
            removeSignatureDialog.show();
        }

        ImRegister.RavenRegisterInterface mImRegister;
        RequestBuilder request = new RequestBuilder(1032);
        request.setCachingAllowed();
        mImRegister = ImRegister.getAppInstance();
        Map<String, String> params = mImRegister.getExtraParametersRequiredForApi();
        request.setExtraParameters(params);
        if (mImRegister != null)
            mImRegister.getAppDataFromApi(PublicMessage.class, request, null);
    }


    /**
     * Item 0 starts the camera and item 1 the gallery; the dialog is dismissed after either
     * choice.
     */
    public void openImagePickerDialog() {
        AlertDialog.Builder getImageFrom = new AlertDialog.Builder(getActivity());
        getImageFrom.setTitle("Select Image");
        final CharSequence[] opsChars = {"Take Picture", "Open Gallery"};
        getImageFrom.setItems(opsChars, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (which == 0) {
                    callCamera();
                } else if (which == 1) {
                    callGallery();
                }
                dialog.dismiss();
            }
        });
        getImageFrom.show();
    }

    public void callGallery() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_PICK);
        // Request code 6 marks a gallery result in onActivityResult.
        startActivityForResult(Intent.createChooser(pickPhoto, "Open Gallery"), 6);
    }

    /*
     * For starting Camera click Action
     */
    public void callCamera() {
        Intent captureImageFromCamera;
        ContentValues values = new ContentValues();
        // The timestamp title only names the new MediaStore row.
        values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
        // An empty MediaStore row is created first and its URI is given as EXTRA_OUTPUT, so the
        // camera writes the photo into it.
        selectedImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        captureImageFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
        // Request code 7 marks a camera result, which is read back through selectedImageUri.
        startActivityForResult(captureImageFromCamera, 7);
    }

    /**
     * Called by the dispatcher when the camera or storage permission is refused.
     */
    public void onStoragePermissionDenied() {
        Toast.makeText(getActivity(), "Permission denied by the user", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including those with unknown request codes,
        // except a cancelled camera, whose empty image entry is deleted.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    // A gallery result without a data intent is dropped without any message.
                    if (data != null) {
                        Uri uri = data.getData();
                        handleImage(uri);
                    }
                    break;
                case 7:
                    // The camera result carries no URI of its own, so the row created in
                    // callCamera is used.
                    handleImage(selectedImageUri);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else if (requestCode == 7 && selectedImageUri != null) {
            getActivity().getContentResolver().delete(selectedImageUri, null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can open the picker if its own request was
        // granted.
        AddSignatureFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The pending flag is set before any check, so it stays true when the path is empty. A file
     * that is too large or fails to load is discarded.
     */
    private void handleImage(Uri uri) {
        isImageToBeUploaded = true;
        selectedImageUri = uri;
        try {
            uploadSignaturePath = ChatUtil.getPath(getActivity(), uri);

            if (!TextUtils.isEmpty(uploadSignaturePath)) {
                File imageFile = new File(uploadSignaturePath);
                // Size in whole megabytes, rounded down by integer division. A 5.9 MB file gives 5
                // and is accepted; only files of 6 MB or more are rejected.
                int maxResults = Integer.parseInt(String.valueOf(imageFile.length() / (1024 * 1024)));

                if (maxResults > 5) {
                    Toast.makeText(getActivity(), "Maximum file upload maxResults limit is 5 MB. Please upload file of maxResults lesser than 5MB.", Toast.LENGTH_SHORT).show();
                    discardPendingImage();
                } else {
                    // The compressed copy replaces the path, so the preview and the later upload
                    // both use it.
                    uploadSignaturePath = ChatUtil.compressImage(uploadSignaturePath, false);
                    setupImageToBeUploadedFlow(uploadSignaturePath);
                }

            } else {
                // The view does not change here, yet onClick now treats Remove as discard and Add
                // as upload, which does nothing while the path is empty.
                RavenUtils.showToast(getActivity(), "There was some error with the image.Please try again later.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            discardPendingImage();
            RavenUtils.showToast(getActivity(), "There was some error with the image.Please try again later.");
        }
    }

    /**
     * Returns to whichever saved state exists, without fetching from the server again.
     */
    private void discardPendingImage() {
        isImageToBeUploaded = false;
        uploadSignaturePath = null;
        if (mSignatureDataItem != null) {
            setupImageUploadedFlow();
        } else {
            setupNoImageUploadedFlow(false);
        }
    }

    /**
     * Reuses one event object and updates its flag before each post. Nothing is posted until
     * onCreate has set mEventBus.
     */
    private void toggleActionButton(boolean isVisible) {
        if (eventToggleActionButton == null) {
            eventToggleActionButton = new AddSignatureActivity.EventToggleActionButton();
        }
        eventToggleActionButton.setIsVisible(isVisible);
        if (mEventBus != null)
            mEventBus.post(eventToggleActionButton);
    }


    /**
     * Handles upload replies identified by code 151. It builds a SignatureDataItem from url and
     * thumbnail_url of the first files entry, caches it and shows the uploaded state.
     */
    @Override
    public void onRequestCompleted(String response, int requestCode) {
        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.dismiss();
        }
        if (requestCode == 151) {
            try {
                JsonParser.getInstance().verifyResponse(response);
                JSONObject data = new JSONObject(response);
                if (!data.isNull("files")) {
                    JSONArray filesList = data.getJSONArray("files");
                    if (filesList != null && filesList.length() > 0) {
                        JSONObject uploadedFile = filesList.getJSONObject(0);

                        if (uploadedFile != null) {

                            SignatureDataItem singaSignatureDataItem = new SignatureDataItem();

                            if (uploadedFile.has("url") && !uploadedFile.isNull("url"))
                                singaSignatureDataItem.setSignatureImageUrl(uploadedFile.getString("url"));

                            if (uploadedFile.has("thumbnail_url") && !uploadedFile.isNull("thumbnail_url"))
                                singaSignatureDataItem.setSignatureThumbnailUrl(uploadedFile.getString("thumbnail_url"));


                            mSignatureDataItem = singaSignatureDataItem;
                            db.addSignaturePhoto(singaSignatureDataItem);

                            isImageToBeUploaded = false;

                            // Successfully added signature
                            signatureFragmentListener.onSuccessfullyAdded();
                            setupImageUploadedFlow();
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure, from verifyResponse or from parsing, is only logged.
                // isImageToBeUploaded stays true, so Upload can be tapped again.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestError(Exception e, int requestCode) {

        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.dismiss();
        }
        if (getActivity() != null)
            RavenUtils.showToast(getActivity(), e.getMessage());
    }

    @Override
    public void onRequestStarted(int requestCode) {
        // Shows the same upload dialog that addSignatureToServer shows.
        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.show();
        }
    }

    @Override
    public void onDataReceived(String response, int type) {
        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.dismiss();
        }
        if (type == 116) {
            try {
                JsonParser.getInstance().verifyResponse(response);
                JSONObject data = new JSONObject(response);
                if (!data.isNull("files")) {
                    JSONArray filesList = data.getJSONArray("files");
                    if (filesList != null && filesList.length() > 0) {
                        JSONObject uploadedFile = filesList.getJSONObject(0);
                        if (uploadedFile != null) {

                            SignatureDataItem singaSignatureDataItem = new SignatureDataItem();

                            if (uploadedFile.has("url") && !uploadedFile.isNull("url"))
                                singaSignatureDataItem.setSignatureImageUrl(uploadedFile.getString("url"));

                            if (uploadedFile.has("thumbnail_url") && !uploadedFile.isNull("thumbnail_url"))
                                singaSignatureDataItem.setSignatureThumbnailUrl(uploadedFile.getString("thumbnail_url"));


                            mSignatureDataItem = singaSignatureDataItem;
                            db.addSignaturePhoto(singaSignatureDataItem);

                            isImageToBeUploaded = false;

                            // Successfully added signature
                            signatureFragmentListener.onSuccessfullyAdded();
                            setupImageUploadedFlow();
                        }
                    }
                }
            } catch (Exception ex) {
                // As in onRequestCompleted, a failure here leaves the pending upload in place.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        if (uploadSignatureDialog != null) {
            uploadSignatureDialog.dismiss();
        }
    }

    /**
     * A host activity that implements SignatureFragmentListener is told after each successful
     * upload; any other host leaves the field null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SignatureFragmentListener) {
            this.signatureFragmentListener = (SignatureFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to its host after detaching.
        this.signatureFragmentListener = null;
    }

    public interface SignatureFragmentListener {
        void onSuccessfullyAdded();
    }

    /**
     * Holds the image and thumbnail URLs, filled from three sources with different key names. The
     * fetch reply uses imageUrl and thumbnailUrl, the database cursor uses signature_photo_url and
     * signature_thumbnail_url, and the upload reply goes through the setters with url and
     * thumbnail_url.
     */
    public static class SignatureDataItem {
        private String signatureThumbnailUrl, signatureImageUrl;

        public SignatureDataItem() {
        }

        public SignatureDataItem(JSONObject response) {
            try {

                // A missing or null key leaves its field null, and the receiver then treats the
                // item as having no signature.
                if (response.has("imageUrl") && !response.isNull("imageUrl"))
                    this.setSignatureImageUrl(response.getString("imageUrl"));
                if (response.has("thumbnailUrl") && !response.isNull("thumbnailUrl"))
                    this.setSignatureThumbnailUrl(response.getString("thumbnailUrl"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public SignatureDataItem(Cursor signatureCursor) {
            // Reads the cursor's current row, so the caller must position the cursor before
            // passing it in.
            if (signatureCursor != null) {
                this.setSignatureImageUrl(signatureCursor.getString(signatureCursor.getColumnIndex("signature_photo_url")));
                this.setSignatureThumbnailUrl(signatureCursor.getString(signatureCursor.getColumnIndex("signature_thumbnail_url")));
            }
        }

        public String getSignatureImageUrl() {
            return signatureImageUrl;
        }

        void setSignatureImageUrl(String signatureImageUrl) {
            this.signatureImageUrl = signatureImageUrl;
        }

        public String getSignatureThumbnailUrl() {
            return signatureThumbnailUrl;
        }

        void setSignatureThumbnailUrl(String signatureThumbnailUrl) {
            this.signatureThumbnailUrl = signatureThumbnailUrl;
        }
    }
}
