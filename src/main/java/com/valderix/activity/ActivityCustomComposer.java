/*
 * Builds a composer screen on top of ComposerActivity that takes in shared content and deep links
 * and then hands the post off. Content shared into the activity is rebroadcast locally so the
 * composer can preselect it. A deep link with a tipType fetches tip content (request 416) to
 * prefill the title and text. Local broadcasts, listened for only while the activity is resumed,
 * let the composer open tip selection, clear the chosen tips, or start ComposerPostService and
 * finish. A second flow chains requests: image uploads, then tip creation (code 5), then sharing
 * to mobile numbers in batches of 50 (code 2).
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.bo.ComposerTipContentResponse;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.lib.composer4a.ComposerActivity;
import com.valderix.lib.composer4a.ShareAssistUtils;
import com.valderix.lib.composer4a.callbacks.ComposerRegister;
import com.valderix.object.TipSRO;
import com.valderix.service.ComposerPostService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.ValderixLogger;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class ActivityCustomComposer extends ComposerActivity implements AsyncHttpRequest.RequestListener, ComposerRegister.AppRegisterInterface, ApiDataReceiveCallback {

    /**
     * Server content paths, one added per successful image upload response; createTips sends them
     * all as extURLs of tip 0.
     */
    private ArrayList<String> mImageContentPathList = new ArrayList<String>();
    /**
     * Upload list that shrinks as images are sent; handleUploadImageResponse removes the first
     * matching path after each upload and clears the list after the last.
     */
    private ArrayList<String> mImageUrlToUploadList = null;
    /**
     * Fixed upload order; imageUploadCounter indexes into it to pick the next file to send.
     */
    private ArrayList<String> mTempImageUrlToUploadList = new ArrayList<String>();
    /**
     * Recipients for sendLimitedTips, which splits them into requests of at most 50 numbers each.
     */
    private ArrayList<String> contactMobileNumbers = new ArrayList<String>();
    /**
     * Index into mTempImageUrlToUploadList of the image being uploaded; reset to 0 when the chain
     * ends or fails.
     */
    private int imageUploadCounter = 0;
    /**
     * Free text used as the single tip's webContent when no bank tips are selected.
     */
    private String statusUpdate = null;
    private String connectedProviders = null;
    private Context mContext;
    private ProgressDialog uploadTipDialog;
    /**
     * Parsed from the tip creation response; its values are sent as tipIds when sharing.
     */
    private HashMap<String, Integer> tipIdToValueMap;
    /**
     * Tips chosen in ActivityTipBankSelection; null means no bank tips, which forces the
     * single-tip strategy in createTips.
     */
    private ArrayList<TipSRO> selectedTips = null;
    /**
     * Once createTips sees no selected tips it sets this to true, and no shown code sets it back
     * to false.
     */
    boolean singleTipStrategy = false;
    private String frequency = null;
    private String title = null;
    /**
     * Reply channel taken from the TIP_CLICK broadcast; onActivityResult reports the selected tip
     * count through it.
     */
    private Messenger messenger = null;
    DBAdapter db;
    private ApiController apiController;
    private ProgressDialog progressDialog;
    /**
     * Taken from the deep link and passed on to ComposerPostService when posting.
     */
    private String tipType;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so this activity is already registered as
        // the app callback while ComposerActivity.onCreate runs.
        ComposerRegister.registerApp(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        ((Valderix) getApplicationContext()).getComponent().inject(this);
        apiController = ((Valderix) getApplicationContext()).getComponent().apiController();
        // A share can carry both a stream and text; each one is rebroadcast on its own.
        if (getIntent().hasExtra(Intent.EXTRA_STREAM))
            sendBroadcastForPreselectedExtraContent(0);
        if (getIntent().hasExtra(Intent.EXTRA_TEXT) && !TextUtils.isEmpty(getIntent().getStringExtra(Intent.EXTRA_TEXT)))
            sendBroadcastForPreselectedExtraContent(1);
        // The help image is broadcast only on the first launch; the preference is set right away
        // so later launches skip it.
        if (!AppPreferences.getIsComposerHelpShown(mContext)) {
            sendBroadCastToShowImage();
            AppPreferences.setIsComposerHelpShown(true, mContext);
        }
        // The last scheduled tip date is logged only in non-production builds.
        if (!Valderix.PRODUCTION && !TextUtils.isEmpty(AppPreferences.getLastSchduledTipDate(mContext)))
            ValderixLogger.d("scheduled date", String.valueOf(AppPreferences.getLastSchduledTipDate(mContext)));
        // The dialog must exist before loadDataFromDeepLink, because callTipContentApi shows it at
        // once.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        loadDataFromDeepLink();
    }

    /**
     * Handles only ACTION_VIEW intents with a data string; for any other launch this does nothing.
     */
    private void loadDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            try {
                if (data.startsWith("valderix:")) {
                    data = data.replace("valderix:", "https:");
                }
                HttpUrl httpUrl = HttpUrl.parse(data);
                if (httpUrl != null) {
                    String ic = httpUrl.queryParameter("ic");
                    tipType = httpUrl.queryParameter("tipType");
                    // The literal text "null" is treated the same as a missing parameter, both
                    // here and for ic.
                    if (!TextUtils.isEmpty(tipType) && !tipType.equalsIgnoreCase("null")) {
                        callTipContentApi(tipType, ic);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void callTipContentApi(String tipType, String ic) {
        // The result comes back through onDataReceived, which parses it only when the type is 416.
        RequestBuilder fetchTipContent = new RequestBuilder(416);
        Map<String, String> map = new ArrayMap<>();
        map.put("tipType", tipType);
        if (!TextUtils.isEmpty(ic) && !ic.equalsIgnoreCase("null"))
            map.put("ic", ic);
        fetchTipContent.setExtraParameters(map);
        apiController.hitApi(fetchTipContent, this);
        // The dialog is not cancelable. It is hidden once the response is parsed or the request
        // fails.
        showProgressDialog();
    }

    /**
     * A type of 0 forwards EXTRA_STREAM images, 1 forwards EXTRA_TEXT, and any other value sends
     * nothing.
     */
    private void sendBroadcastForPreselectedExtraContent(int type) {
        Intent sendExtraContentIntent = null;
        if (type == 0) {
            sendExtraContentIntent = new Intent("com.valderix.core.broadcast.preselected_images");
            // A single shared item comes as one Uri and is sent as a string under imageUri. A
            // multi-share comes as a list, and each Uri is resolved to a file path through
            // ChatUtil.getPath and sent under imageUris.
            if (getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM) == null) {
                if (getIntent().getParcelableExtra(Intent.EXTRA_STREAM) != null)
                    sendExtraContentIntent.putExtra("imageUri", ((Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM)).toString());
            } else {
                ArrayList<String> selectedImagePaths = new ArrayList<>();
                for (Parcelable parcelable : getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
                    selectedImagePaths.add(ChatUtil.getPath(mContext, (Uri) parcelable));
                }
                sendExtraContentIntent.putExtra("imageUris", selectedImagePaths);
            }
        } else if (type == 1) {
            sendExtraContentIntent = new Intent("com.valderix.core.broadcast_preselected_text");
            sendExtraContentIntent.putExtra("preselected_text", getIntent().getStringExtra(Intent.EXTRA_TEXT));
            // The subject goes along only when it is present and not empty.
            if (getIntent().hasExtra(Intent.EXTRA_SUBJECT) && !TextUtils.isEmpty(getIntent().getStringExtra(Intent.EXTRA_SUBJECT)))
                sendExtraContentIntent.putExtra("preselected_text_subject", getIntent().getStringExtra(Intent.EXTRA_SUBJECT));
        }
        if (sendExtraContentIntent != null)
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendExtraContentIntent);
    }

    private void sendBroadCastToShowImage() {
        Intent sendBroadcastToShowComposeHelp = new Intent("com.valderix.core.show_compose_help");
        // The keyboard is hidden before the help image broadcast goes out.
        Utils.hideKeyboard(getCurrentFocus(), mContext);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendBroadcastToShowComposeHelp);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> ArrayList<T> getAppData(Class<T> data) {
        // The patient contacts from the database are returned for any requested class through an
        // unchecked cast; null is returned when the database gives none.
        if (db.getPatientContactSROs() != null)
            return (ArrayList<T>) db.getPatientContactSROs();
        return null;
    }

    @Override
    public void onRequestError(Exception e, int requestCode) {

    }

    /**
     * Sends one share request (code 2) with every created tip id and up to 50 patient mobiles,
     * indexed as tipIds[n] and patientMobiles[n].
     */
    private void uploadTipToServer(ArrayList<String> limitedMobileNumbers) {
        String url = Valderix.BASE_URL + getResources().getString(R.string.dummy_chat_share);
        Bundle params = new Bundle();
        params.putString("authToken", AppPreferences.getAuthToken(mContext));
        if (tipIdToValueMap != null && tipIdToValueMap.size() > 0) {
            // Each entry is removed from the map through the iterator once its value is written
            // into the params.
            Iterator<Map.Entry<String, Integer>> tipsIterator = tipIdToValueMap.entrySet().iterator();
            int tipCount = 0;
            while (tipsIterator.hasNext()) {
                Map.Entry<String, Integer> pairs = tipsIterator.next();
                params.putString(String.format("tipIds[%s]", tipCount), String.valueOf(pairs.getValue()));
                tipCount++;
                tipsIterator.remove();
            }
        }
        if (limitedMobileNumbers != null && limitedMobileNumbers.size() > 0)
            for (int i = 0; i < limitedMobileNumbers.size(); i++) {
                params.putString(String.format("patientMobiles[%s]", i), limitedMobileNumbers.get(i));
            }

        AsyncHttpRequest mShareDataRequest = new AsyncHttpRequest(mContext, url, params, 2, AsyncHttpRequest.Type.POST);
        mShareDataRequest.setRequestListener(this);
        mShareDataRequest.execute();
    }

    /**
     * Builds the tip creation request (code 5); its response is handled in onRequestCompleted,
     * which then starts the sharing.
     */
    private void createTips() {
        String url = Valderix.BASE_URL + getResources().getString(R.string.dummy_creat_tip);
        Bundle params = new Bundle();
        params.putString("authToken", AppPreferences.getAuthToken(mContext));
        if (selectedTips == null)
            singleTipStrategy = true;
        // With no selected tips, statusUpdate becomes tips[0].webContent. Otherwise each selected
        // tip's app content goes into tips[i].webContent, in list order.
        if (!StringUtils.isEmpty(statusUpdate) || selectedTips != null) {
            if (singleTipStrategy)
                params.putString(String.format("tips[%s].webContent", 0), statusUpdate);
            else {
                for (int tipCount = 0; tipCount < selectedTips.size(); tipCount++) {
                    params.putString(String.format("tips[%s].webContent", tipCount), selectedTips.get(tipCount).getAppContent());
                }
            }
        }
        if (mImageContentPathList != null && mImageContentPathList.size() > 0) {
            // Both branches produce the keys tips[0].extURLs[i], so every image is attached to the
            // first tip.
            if (mImageContentPathList.size() == 1) {
                params.putString(String.format("tips[%s].extURLs[%s]", 0, 0), mImageContentPathList.get(0));
            } else {
                for (int i = 0; i < mImageContentPathList.size(); i++) {
                    params.putString(String.format("tips[%s].extURLs[%s]", 0, i), mImageContentPathList.get(i));
                }
            }
        }
        params.putString("frequency", frequency);
        params.putString("title", title);
        // When no providers are connected, socialProviders is sent as 6.
        if (connectedProviders != null) {
            params.putString("socialProviders", connectedProviders);
        } else
            params.putString("socialProviders", String.valueOf(6));
        AsyncHttpRequest mCreatTipsRequest = new AsyncHttpRequest(mContext, url, params, 5, AsyncHttpRequest.Type.POST);
        mCreatTipsRequest.setRequestListener(this);
        mCreatTipsRequest.execute();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onRequestStarted(int requestCode) {
        // Only the image upload (3) and tip creation (5) codes open the "Uploading Tip..." dialog,
        // and only when none is already showing. The dialog is not cancelable, so later handlers
        // must dismiss it.
        if (uploadTipDialog == null || !uploadTipDialog.isShowing()) {
            if (requestCode == 3 || requestCode == 5) {
                // The holo dark theme constructor is used only from HONEYCOMB on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    uploadTipDialog = new RequestProgressDialog(mContext, "Uploading Tip...", 0,
                            ProgressDialog.THEME_HOLO_DARK);
                } else {
                    uploadTipDialog = new RequestProgressDialog(mContext, "Uploading Tip...", 0);
                }
                uploadTipDialog.setCancelable(false);
                uploadTipDialog.show();
            }
        }
    }

    private void startTipSelection() {
        Intent intent = new Intent(ActivityCustomComposer.this,
                ActivityTipBankSelection.class);
        if (selectedTips != null)
            intent.putExtra("selected_tips", selectedTips);
        // Request code 4 is matched in onActivityResult. The current selection is passed in so the
        // picker can start from it.
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from any other request, or a canceled pick, are passed straight to super without
        // changing state.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            frequency = data.getStringExtra("frequency");
            title = data.getStringExtra("title");
            selectedTips = (ArrayList<TipSRO>) data.getSerializableExtra("selected_tips");
            int dataCount = selectedTips.size();
            // The broadcast sender is told how many tips were picked, through a Bundle holding
            // dataCount and arg1 set to RESULT_OK. If the send fails with RemoteException, it is
            // ignored.
            if (messenger != null) {
                Message msg = Message.obtain();
                int result = Activity.RESULT_OK;
                Bundle bundleData = new Bundle();
                bundleData.putInt("dataCount", dataCount);
                msg.setData(bundleData);
                msg.arg1 = result;
                try {
                    messenger.send(msg);
                } catch (RemoteException e) {
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the image at imageUploadCounter through request 727. A successful response records
     * its contentPath and moves to the next step through handleUploadImageResponse.
     */
    private void uploadImagesToServer() {
        RequestBuilder uploadTipImages = new RequestBuilder(727);
        HashMap<String, String> map = new HashMap<>();
        map.put("uploadedFile", mTempImageUrlToUploadList.get(imageUploadCounter));
        ((Valderix) getApplication()).apiController.hitApi(uploadTipImages, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                org.json.JSONObject data = null;
                try {
                    data = new JsonParser().verifyResponse(response);
                    String contentPath = data.getString("contentPath");
                    mImageContentPathList.add(contentPath);
                    handleUploadImageResponse(data);
                } catch (Exception e) {
                    if (uploadTipDialog != null && uploadTipDialog.isShowing())
                        uploadTipDialog.dismiss();
                    Utils.showToast(mContext, "Unable to upload tip.Please try again.");
                    // After a failure, the counter is reset so a retry starts again at the first
                    // image.
                    imageUploadCounter = 0;
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onRequestCompleted(String response, int requestCode) {
        org.json.JSONObject data = null;
        switch (requestCode) {
            // Code 2 is a share batch. Success shows a toast and finishes the activity, and the
            // upload dialog is dismissed in either case.
            case 2:
                try {
                    new JsonParser().verifyResponse(response);
                    Utils.showToast(mContext, "Tip was uploaded successfully.");
                    finish();
                } catch (Exception e) {
                    Utils.showToast(mContext, "Unable to upload tip.Please try again.");
                    e.printStackTrace();
                }
                if (uploadTipDialog != null && uploadTipDialog.isShowing())
                    uploadTipDialog.dismiss();
                break;
            // Code 3 handles an image upload exactly as the callback in uploadImagesToServer does.
            case 3:
                try {
                    data = new JsonParser().verifyResponse(response);
                    String contentPath = data.getString("contentPath");
                    mImageContentPathList.add(contentPath);
                    handleUploadImageResponse(data);
                } catch (Exception e) {
                    if (uploadTipDialog != null && uploadTipDialog.isShowing())
                        uploadTipDialog.dismiss();
                    Utils.showToast(mContext, "Unable to upload tip.Please try again.");
                    imageUploadCounter = 0;
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    org.json.JSONObject createdTipsData = new JsonParser().verifyResponse(response);
                    // Jackson reads the verified JSON object into a raw HashMap of tip keys to id
                    // values.
                    tipIdToValueMap = new ObjectMapper().readValue(createdTipsData.toString(), HashMap.class);
                    // Sharing runs only when there is tip content and at least one mobile number.
                    // Otherwise creation alone counts as success and the screen closes.
                    if ((!StringUtils.isEmpty(statusUpdate) || selectedTips != null) && contactMobileNumbers != null && contactMobileNumbers.size() > 0) {
                        sendLimitedTips();
                    } else {
                        if (uploadTipDialog != null && uploadTipDialog.isShowing())
                            uploadTipDialog.dismiss();
                        Utils.showToast(mContext, "Tip was uploaded successfully.");
                        finish();
                    }
                } catch (Exception e) {
                    if (uploadTipDialog != null && uploadTipDialog.isShowing())
                        uploadTipDialog.dismiss();
                    Utils.showToast(mContext, "There was an error.Please try again.");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Moves the chain on after each image. For 3 images the counter goes 0, 1, 2; after the third
     * response 2 is not below 3 - 1, so the list is cleared, the counter resets and createTips
     * runs.
     */
    private void handleUploadImageResponse(org.json.JSONObject data) {
        if (imageUploadCounter < mTempImageUrlToUploadList.size() - 1) {
            for (int i = 0; i < mImageUrlToUploadList.size(); i++) {
                if (mTempImageUrlToUploadList.get(imageUploadCounter).equals(mImageUrlToUploadList.get(i))) {
                    mImageUrlToUploadList.remove(i);
                    break;
                }
            }
            imageUploadCounter++;
            uploadImagesToServer();
        } else {
            mImageUrlToUploadList.clear();
            imageUploadCounter = 0;
            createTips();
        }
    }

    /**
     * One receiver for all the composer's local broadcasts; actions that match none of the
     * branches below are ignored.
     */
    private BroadcastReceiver onReceiveProviderAuthorized = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(
                    "com.valderix.core.broadcast.post_click")) {
                Intent postIntent = new Intent(mContext,
                        ComposerPostService.class);
                postIntent.putExtra("frequency", frequency);
                // Selected tips go to the service only when at least one is chosen.
                if (selectedTips != null && selectedTips.size() > 0)
                    postIntent.putExtra("selected_tips", selectedTips);

                String status = intent.getStringExtra("status");
                String ctdProviders = intent.getStringExtra("connectedProviders");
                String imageUrls = intent.getStringExtra("urls");
                // This local title comes from the broadcast and hides the title field, so the
                // service gets the composer's title rather than the one from tip selection.
                String title = intent.getStringExtra("title");
                postIntent.putExtra("status", status);
                postIntent.putExtra("title", title);
                postIntent.putExtra("urls", imageUrls);
                // progressCount is the number of image URLs plus one step per started group of 50
                // contacts, plus one. For example, 2 URLs and 120 contacts give 2 + ceil(120/50) =
                // 5, so 6 is sent.
                int count = 0;
                postIntent.putExtra("connectedProviders", ctdProviders);
                if (!StringUtils.isEmpty(imageUrls)) {
                    List<String> urls = ShareAssistUtils.getListFromCommaSeperatedString(imageUrls);
                    count += urls.size();
                }
                if (selectedContacts != null || selectedPatientContacts != null) {
                    int totalContactCount = 0;
                    if (selectedContacts != null && selectedContacts.size() > 0)
                        totalContactCount += selectedContacts.size();
                    if (selectedPatientContacts != null && selectedPatientContacts.size() > 0)
                        totalContactCount += selectedPatientContacts.size();
                    count += (int) (Math.ceil(((double) totalContactCount) / 50));
                }
                postIntent.putExtra("progressCount", count + 1);
                postIntent.putExtra("tipType", tipType);
                startService(postIntent);
                // The launching intent is sent back with the same progressCount, so the caller can
                // track the service's progress before this activity finishes.
                Intent resultIntent = getIntent();
                resultIntent.putExtra("progressCount", count + 1);
                ((Activity) mContext).setResult(Activity.RESULT_OK, resultIntent);
                ((Activity) mContext).finish();
            } else if (intent.getAction().equalsIgnoreCase("com.valderix.core.Broadcast.TIP_CLICK")) {
                // The messenger is kept so that onActivityResult can report the selection count
                // back.
                if (intent.hasExtra("com.valderix.core..EXTRA_MESSENGER")) {
                    Bundle extras = intent.getExtras();
                    ValderixLogger.d("received", "messenger");
                    messenger = (Messenger) extras.get("com.valderix.core..EXTRA_MESSENGER");
                }
                startTipSelection();
            } else if (intent.getAction().equalsIgnoreCase("com.valderix.core.broadcast.remove_data")) {
                // Dropping the selection makes the next createTips fall back to the single status
                // update.
                if (selectedTips != null) {
                    selectedTips.clear();
                    selectedTips = null;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver listens only between onResume and onPause, so broadcasts sent while the
        // activity is in the background never reach it.
        IntentFilter intentFilter = new IntentFilter(
                "com.valderix.core.broadcast.provider_authorized");
        intentFilter
                .addAction("com.valderix.core.broadcast.post_click");
        intentFilter.addAction("com.valderix.core.Broadcast.TIP_CLICK");
        intentFilter.addAction("com.valderix.core.broadcast.remove_data");
        intentFilter.addAction("com.valderix.core.broadcast.facebook_page_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                onReceiveProviderAuthorized, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                onReceiveProviderAuthorized);
    }

    /**
     * Splits contactMobileNumbers into groups of 50, one share request per group. With 120
     * numbers, the inner loop sends indexes 0 to 49 and 50 to 99 when it reaches 49, then sends
     * 100 to 119 when it reaches the last number, for 3 requests.
     */
    private void sendLimitedTips() {
        if (contactMobileNumbers != null && contactMobileNumbers.size() > 0) {
            int limit_count;
            for (int numCount = 0; numCount < contactMobileNumbers.size(); numCount++) {
                ArrayList<String> limitedMobileNumbers = new ArrayList<String>();
                for (limit_count = 0; limit_count < 50; limit_count++) {
                    String mobileNumber = contactMobileNumbers.get(numCount);
                    limitedMobileNumbers.add(mobileNumber);
                    // At the 50th number the group is sent without moving numCount, so the outer
                    // loop's increment starts the next group at the following number.
                    if (limit_count == 49) {
                        uploadTipToServer(limitedMobileNumbers);
                    } else {
                        if (numCount + 1 >= contactMobileNumbers.size()) {
                            uploadTipToServer(limitedMobileNumbers);
                            break;
                        } else
                            numCount++;
                    }
                }
            }
        } else {
            // Only reached when there are no numbers; it sends a single request with no
            // patientMobiles.
            uploadTipToServer(null);
        }
    }

    @Override
    public Bitmap getComposerHelpImage() {
        // decodeResource returns null when the drawable can't be decoded, and the composer then
        // gets null.
        Bitmap helpImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.composer_help);
        if (helpImage != null) {
            ValderixLogger.d("composer", "image bitmap was returned");
            return helpImage;
        }
        return null;
    }

    @Override
    public void onDataReceived(String response, int type) {
        if (type == 416)
            parseTipContentResponse(response);
    }

    private void parseTipContentResponse(String response) {
        new ParsingExecutor<>()
                .execute(ComposerTipContentResponse.class, response,
                new ParsingExecutor.ParsingCallback<ComposerTipContentResponse>() {
            @Override
            public void onParsingCompleted(final ComposerTipContentResponse result) {
                // Only a 200 status fills the title and text and preselects contacts. The
                // progress dialog is hidden for any status.
                hideProgressDialog();
                // The status code is read without a null check, so result and result.status must
                // be set whenever parsing completes.
                if (result.status.code == 200) {
                    tvTitle.setText(result.title);
                    mEtStatusUpdate.setText(result.text);
                    selectContactsAndPatients();
                }
            }
        });
    }

    @Override
    public void onError(String error) {
        // Any API error for this activity's requests clears the blocking dialog, so the screen
        // stays usable.
        hideProgressDialog();
    }

    /**
     * Both helpers skip the call while the dialog is not yet created in onCreate.
     */
    private void showProgressDialog() {
        if (progressDialog != null)
            progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
