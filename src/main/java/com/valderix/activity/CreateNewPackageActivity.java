/*
 * Collects the details of a consultation package in a form, checks them, uploads any attached
 * images and then submits the package to the server. Saving runs as a chain driven by API
 * callbacks: each image path is sent alone with API type 100050, and each successful response
 * stores that image's media fields as indexed mediaDTOs entries in mRequestParams and triggers the
 * next upload. After the last image, one create request with API type 100040 sends those entries
 * together with the form values. Images can be attached only while the pay-online checkbox is
 * ticked, and unticking it discards them along with their stored media entries. The create
 * response shows the server's message and closes the screen.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.CreateNewPackageAdapter;
import com.valderix.bo.MediaSROResponse;
import com.valderix.control.HorizontalListView;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.R;
import com.valderix.utils.InternetUtil;
import com.valderix.utils.StringUtils;
import com.valderix.widget.ConsultationPaymentView;
import com.valderix.widget.ConsultationPriceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the listener for clicks, touches, spinner selections, checkbox changes,
 * image-delete taps from the adapter and API results, so each handler switches on the view id or
 * API type.
 */
public class CreateNewPackageActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, CreateNewPackageAdapter.CreateNewPackageInterface, View.OnTouchListener, ApiDataReceiveCallback {

    private HorizontalListView mHorizontalListView;
    /**
     * Paths of the compressed images in display order; position i here is the image whose upload
     * result is stored under mediaDTOs[i].
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private EditText mEdtPackageName;
    private EditText mEdtPackageDescription;
    private EditText mEdtValidityNumber;
    private ConsultationPaymentView mConsultationPaymentView;
    private ConsultationPriceView mConsultationPriceView;
    private Button mBtnAddImages;
    private TextView mTxvAddImagesDesc;
    private SwitchCompat mSwitchMedicineIncluded;
    private CheckBox mSwitchPatientPayOnline;
    private ArrayAdapter<String> mValidityAdapter;
    private TextView mTxvValidity;
    private Spinner mSpValidity;
    private TextView mTxvCallDuration;
    private Spinner mSpCallDuration;
    private ArrayAdapter<String> mCallDurationAdapter;
    private TextInputLayout mTilPackageName;
    private TextInputLayout mTilPackageDescription;
    private TextInputLayout mTilValidityNumber;
    private ScrollView mScrlLayout;
    private ProgressBar mProgressbar;
    /**
     * Holds the MediaStore entry created before the camera is launched so onActivityResult can use
     * it or delete it, and is later overwritten with the last handled image.
     */
    private Uri mSelectedImageUri;
    private CreateNewPackageAdapter mCreateNewPackageAdapter;
    /**
     * Shared by the upload and create steps: media entries build up here across uploads, and the
     * form fields are added just before the create request, so it ends up holding both.
     */
    Map<String, String> mRequestParams = new ArrayMap<>();
    /**
     * Number of images picked; handleImage, onImageDeleteBtnClick and onCheckedChanged keep it
     * equal to the size of mImageList.
     */
    private int mTotalNumberOfImages = 0;
    /**
     * Index of the next image to upload, which also equals the number already uploaded. It only
     * advances on a successful media response, so a failed upload is retried from the same image on
     * the next save.
     */
    private int mImagesUploadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_package);

        initHeaderView();

        mEdtPackageName = (EditText) findViewById(R.id.edt_package_name);
        mEdtPackageDescription = (EditText) findViewById(R.id.edt_package_desc);
        mEdtValidityNumber = (EditText) findViewById(R.id.edt_validity);
        mTilPackageName = (TextInputLayout) findViewById(R.id.til_package_name);
        mTilPackageDescription = (TextInputLayout) findViewById(R.id.til_package_desc);
        mTilValidityNumber = (TextInputLayout) findViewById(R.id.til_validity);
        mConsultationPaymentView = (ConsultationPaymentView) findViewById(R.id.consultation_payment_view);
        mConsultationPaymentView.setHeading(getString(R.string.consultations));
        mConsultationPriceView = (ConsultationPriceView) findViewById(R.id.consultation_price_view);
        mBtnAddImages = (Button) findViewById(R.id.btn_add_images);
        mTxvAddImagesDesc = (TextView) findViewById(R.id.txv_image_path);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        mSwitchPatientPayOnline = (CheckBox) findViewById(R.id.switch_patient_pay_online);
        mSwitchMedicineIncluded = (SwitchCompat) findViewById(R.id.switch_medicine_included);
        mProgressbar = (ProgressBar) findViewById(R.id.progress_save_package);
        mScrlLayout = (ScrollView) findViewById(R.id.scrl_layout);

        mHorizontalListView = (HorizontalListView) findViewById(R.id.horizontal_list_view);
        mCreateNewPackageAdapter = new CreateNewPackageAdapter(this, this);
        mHorizontalListView.setAdapter(mCreateNewPackageAdapter);

        mTxvValidity = (TextView) findViewById(R.id.txv_validity);
        mSpValidity = (Spinner) findViewById(R.id.sp_validity);

        mTxvCallDuration = (TextView) findViewById(R.id.txv_call_duration);
        mSpCallDuration = (Spinner) findViewById(R.id.sp_call_duration);
        // The call-duration listener is attached at creation, so its text view shows whichever
        // item the spinner reports as selected from the start.
        mSpCallDuration.setOnItemSelectedListener(this);
        mValidityAdapter = new ArrayAdapter<>(this, R.layout.list_item_simple_text_view, getResources().getStringArray(R.array.validity_array));
        mValidityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpValidity.setAdapter(mValidityAdapter);
        mCallDurationAdapter = new ArrayAdapter<>(this, R.layout.list_item_simple_text_view, getResources().getStringArray(R.array.call_duration_array));
        mCallDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpCallDuration.setAdapter(mCallDurationAdapter);

        mTxvValidity.setOnClickListener(this);
        mTxvCallDuration.setOnClickListener(this);

        // The touch listeners only hide the keyboard before the click listeners open the spinners.
        mTxvValidity.setOnTouchListener(this);
        mTxvCallDuration.setOnTouchListener(this);

        mBtnAddImages.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        mSwitchPatientPayOnline.setOnCheckedChangeListener(this);
    }

    private void initHeaderView() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Create Package");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RavenUtils.hideKeyboard(v, this);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.btn_edit:
                // The first save uploads image 0; if an upload fails, a later save continues from
                // mImagesUploadCount, and with no pending images it goes straight to the create
                // request.
                if (isDataValid()) {
                    if (InternetUtil.isInternetOn(this)) {
                        // The progress bar stays visible across the whole upload chain and is
                        // hidden by a failed response, onError or the create response.
                        mProgressbar.setVisibility(View.VISIBLE);
                        if (mImagesUploadCount < mTotalNumberOfImages)
                            hitMediaRequest();
                        else if (mImagesUploadCount >= mTotalNumberOfImages)
                            hitCreateNewPackageRequest();

                    } else RavenUtils.showToast(this, getString(R.string.network_error));
                }
                break;
            case R.id.basetab_button_back:
                showAlert();
                break;
            case R.id.btn_add_images:
                // Caps attachments at five; the permission check has to pass before the picker
                // dialog opens.
                if (mImageList != null && mImageList.size() < 5) {
                    CreateNewPackageActivityPermissionsDispatcher.openImagePickerDialogWithCheck(CreateNewPackageActivity.this);
                } else {
                    RavenUtils.showToast(this, getString(R.string.max_file_upload_limit_is_five));
                }
                break;
            case R.id.txv_validity:
                // The validity listener is attached only on the first tap, so selections the
                // spinner reports before that leave mTxvValidity unchanged.
                mSpValidity.setOnItemSelectedListener(this);
                mSpValidity.performClick();
                break;
            case R.id.txv_call_duration:
                mSpCallDuration.performClick();
                break;
            default:
                break;
        }
    }


    /**
     * Checks fields from top to bottom and stops at the first failure, clearing the error on the
     * field checked before it, so only one message shows at a time. The consultation counts need
     * at least one non-empty value and, unless the text count equals the unlimited string, at
     * least one nonzero value: text "0" with audio and video empty fails the second check. MRP is
     * always required, and the online price only when pay-online is ticked.
     */
    private boolean isDataValid() {
        if (StringUtils.isEmpty(mEdtPackageName.getText().toString().trim())) {
            mTilPackageName.setErrorEnabled(true);
            mTilPackageName.setError(getString(R.string.please_enter_a_package_name));
            RavenUtils.showToast(this, getString(R.string.please_enter_a_package_name));
            mEdtPackageName.requestFocus();
            // The first four checks cover fields near the top of the form, so scrolling to the top
            // brings the failing field into view.
            scrollOnView();
            return false;
        } else if (StringUtils.isEmpty(mEdtPackageDescription.getText().toString().trim())) {
            mTilPackageName.setErrorEnabled(false);
            mTilPackageDescription.setEnabled(true);
            mTilPackageDescription.setError(getString(R.string.please_enter_package_description));
            RavenUtils.showToast(this, getString(R.string.please_enter_package_description));
            mEdtPackageName.clearFocus();
            mEdtPackageDescription.requestFocus();
            scrollOnView();
            return false;
        } else if (StringUtils.isEmpty(mEdtValidityNumber.getText().toString().trim())) {
            mTilPackageDescription.setErrorEnabled(false);
            mTilValidityNumber.setErrorEnabled(true);
            mTilValidityNumber.setError(getString(R.string.please_Enter_a_package_validity));
            RavenUtils.showToast(this, getString(R.string.please_Enter_a_package_validity));
            mEdtPackageDescription.clearFocus();
            mEdtValidityNumber.requestFocus();
            scrollOnView();
            return false;
        } else if (mEdtValidityNumber.getText().toString().length() > 0 && Integer.valueOf(mEdtValidityNumber.getText().toString()) == 0) {
            mTilPackageDescription.setErrorEnabled(false);
            mTilValidityNumber.setErrorEnabled(true);
            mTilValidityNumber.setError(getString(R.string.validity_should_be_more_than_0));
            RavenUtils.showToast(this, getString(R.string.validity_should_be_more_than_0));
            mEdtPackageDescription.clearFocus();
            mEdtValidityNumber.requestFocus();
            scrollOnView();
            return false;
        } else if (StringUtils.isEmpty(mConsultationPaymentView.mEdtText.getText().toString().trim()) &&
                StringUtils.isEmpty(mConsultationPaymentView.mEdtAudio.getText().toString().trim()) &&
                StringUtils.isEmpty(mConsultationPaymentView.mEdtVideo.getText().toString().trim())) {
            mTilValidityNumber.setErrorEnabled(false);
            mConsultationPaymentView.mTilText.setErrorEnabled(true);
            mConsultationPaymentView.mTilText.setError(getString(R.string.please_enter_at_least_a_single_value));
            mEdtValidityNumber.clearFocus();
            mConsultationPaymentView.mEdtText.requestFocus();
            RavenUtils.showToast(this, getString(R.string.please_enter_at_least_a_single_value));
            return false;
        } else if (!mConsultationPaymentView.mEdtText.getText().toString().equalsIgnoreCase(getString(R.string.unlimited)) &&
                (mConsultationPaymentView.mEdtText.getText().toString().length() == 0 || Integer.valueOf(mConsultationPaymentView.mEdtText.getText().toString()) == 0) &&
                (mConsultationPaymentView.mEdtAudio.getText().toString().length() == 0 || Integer.valueOf(mConsultationPaymentView.mEdtAudio.getText().toString()) == 0) &&
                (mConsultationPaymentView.mEdtVideo.getText().toString().length() == 0 || Integer.valueOf(mConsultationPaymentView.mEdtVideo.getText().toString()) == 0)) {
            mTilValidityNumber.setErrorEnabled(false);
            mEdtValidityNumber.clearFocus();
            mConsultationPaymentView.mEdtText.requestFocus();
            RavenUtils.showToast(this, getString(R.string.please_enter_a_valid_consultation_count));
            return false;
        } else if (StringUtils.isEmpty(mConsultationPriceView.mEdtMrp.getText().toString().trim())) {
            mConsultationPaymentView.mTilText.setErrorEnabled(false);
            mConsultationPriceView.mTilMrp.setErrorEnabled(true);
            mConsultationPriceView.mTilMrp.setError(getString(R.string.please_enter_an_mrp));
            mConsultationPaymentView.mEdtText.clearFocus();
            mConsultationPriceView.mEdtMrp.requestFocus();
            RavenUtils.showToast(this, getString(R.string.please_enter_an_mrp));
            return false;
        } else if (mSwitchPatientPayOnline.isChecked() && StringUtils.isEmpty(mConsultationPriceView.mEdtOnlinePrice.getText().toString().trim())) {
            mConsultationPriceView.mTilMrp.setErrorEnabled(false);
            mConsultationPriceView.mTilOnlinePrice.setErrorEnabled(true);
            mConsultationPriceView.mTilOnlinePrice.setError(getString(R.string.please_enter_an_online_price));
            mConsultationPriceView.mEdtMrp.clearFocus();
            mConsultationPriceView.mEdtOnlinePrice.requestFocus();
            RavenUtils.showToast(this, getString(R.string.please_enter_an_online_price));
            return false;
        } else if (mSwitchPatientPayOnline.isChecked() && (mConsultationPriceView.mEdtOnlinePrice.getText().toString().length() > 0 && Integer.valueOf(mConsultationPriceView.mEdtOnlinePrice.getText().toString()) == 0)) {
            mConsultationPriceView.mTilMrp.setErrorEnabled(false);
            mConsultationPriceView.mTilOnlinePrice.setErrorEnabled(true);
            mConsultationPriceView.mTilOnlinePrice.setError(getString(R.string.online_price_cannot_be_zero));
            mConsultationPriceView.mEdtMrp.clearFocus();
            mConsultationPriceView.mEdtOnlinePrice.requestFocus();
            RavenUtils.showToast(this, getString(R.string.online_price_cannot_be_zero));
            return false;
        }
        return true;
    }

    private void scrollOnView() {
        // Posting puts the scroll after the focus change already requested on the main thread's
        // queue, so it runs once that change has been handled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mScrlLayout != null) {
                    mScrlLayout.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });
    }

    /**
     * Offers two options whose list positions map to the camera (0) and the gallery (1); each one
     * launches an activity whose result is handled in onActivityResult under request code 7 or 6.
     */
    public void openImagePickerDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);

        final CharSequence[] ops = {getString(R.string.take_photo), getString(R.string.choose_from_gallery)};
        builder.setItems(ops, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    callCamera();
                } else if (which == 1) {
                    callGallery();
                }
                dialog.dismiss();
            }

            private void callGallery() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, "Open Gallery"), 6);
            }

            // Creates an empty MediaStore image entry, titled with the current time, and asks the
            // camera to write into it, so the photo's Uri is known before the camera returns.
            private void callCamera() {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
                mSelectedImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mSelectedImageUri);
                startActivityForResult(intent, 7);
            }
        });

        builder.show();
    }

    /**
     * Shows a long toast saying the permission was refused.
     */
    public void onStoragePermissionDenied() {
        Toast.makeText(this, "Permission denied by the user", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // delegate the permission handling to the dispatcher
        CreateNewPackageActivityPermissionsDispatcher.onRequestPermissionsResult(CreateNewPackageActivity.this, requestCode, grantResults);
    }

    /**
     * Request code 6 is the gallery, whose chosen Uri comes back in the intent, and 7 is the
     * camera, which writes to mSelectedImageUri. If the camera is cancelled, the empty entry made
     * beforehand is deleted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6:
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        handleImage(selectedImageUri);
                    }
                    break;
                case 7:
                    handleImage(mSelectedImageUri);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 7 && mSelectedImageUri != null) {
            getContentResolver().delete(mSelectedImageUri, null, null);
        }
    }

    /**
     * Resolves the Uri to a file path, compresses the image and checks the size of the compressed
     * file. Integer division rounds down, so 5,120,000 bytes gives 5000 KB and is accepted, while
     * 5,121,024 bytes gives 5001 and is refused. Accepted images are appended to mImageList and
     * the adapter is refilled from it, which keeps both in the same order.
     */
    private void handleImage(Uri path) {
        if (path != null) {
            mSelectedImageUri = path;
            String imagePath = ChatUtil.getPath(CreateNewPackageActivity.this, mSelectedImageUri);
            String compressedImagePath = ChatUtil.compressImage(imagePath, false);
            File finalFile = new File(compressedImagePath);
            long fileSizeInKB = finalFile.length() / 1024;

            if (fileSizeInKB <= 5000) {
                mHorizontalListView.setVisibility(View.VISIBLE);
                mImageList.add(compressedImagePath);
                mTotalNumberOfImages++;
                mCreateNewPackageAdapter.clear();
                mCreateNewPackageAdapter.addAll(mImageList);
                mCreateNewPackageAdapter.notifyDataSetChanged();
            } else {
                RavenUtils.showToast(this, getString(R.string.max_file_upload_size_is_5mb));
            }
        }
    }

    /**
     * The back key and the action bar's up arrow both go through this confirmation instead of
     * closing at once.
     */
    @Override
    public void onBackPressed() {
        showAlert();
    }

    /**
     * Leaving discards everything entered; only Yes finishes the activity.
     */
    private void showAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to go back?")
                .setCancelable(true)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                CreateNewPackageActivity.this.finish();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_validity:
                // The text view, not the spinner, is what the create request reads for the
                // validity unit and the call duration.
                mTxvValidity.setText(mValidityAdapter.getItem(position));
                break;
            case R.id.sp_call_duration:
                mTxvCallDuration.setText(mCallDurationAdapter.getItem(position));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Keeps the indexed media entries aligned with mImageList after a removal. If the removed
     * image was already uploaded, entries above it move down one index and the top index is
     * dropped. With three uploaded (0, 1, 2) and position 0 removed, 1 goes to 0, 2 goes to 1,
     * index 2 is removed and the count becomes 2. An image that was not yet uploaded has no
     * entries, so only the local lists shrink.
     */
    @Override
    public void onImageDeleteBtnClick(int position) {
        mTotalNumberOfImages--;
        if (position < mImagesUploadCount) {
            String[] fields = {"mediaPath", "mediaType", "mimeType", "source"};
            for (String field : fields) {
                for (int i = position; i < mImagesUploadCount - 1; i++) {
                    mRequestParams.put("mediaDTOs[" + i + "]." + field, mRequestParams.get("mediaDTOs[" + (i + 1) + "]." + field));
                }
                mRequestParams.remove("mediaDTOs[" + (mImagesUploadCount - 1) + "]." + field);
            }
            mImagesUploadCount--;
        }
        // mImageList.remove returns the removed path, which is then removed from the adapter as
        // well.
        mCreateNewPackageAdapter.remove(mImageList.remove(position));
        mCreateNewPackageAdapter.notifyDataSetChanged();
        // Hides the strip once the last image is gone.
        if (mCreateNewPackageAdapter.getCount() <= 0)
            mHorizontalListView.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_patient_pay_online:
                // Unticking hides the online price and the image controls and discards every
                // picked image and every stored media entry, resetting both counters, so the next
                // save uploads nothing. Ticking only shows the controls again; images have to be
                // picked again.
                if (!isChecked) {
                    mConsultationPriceView.setMrpOnlineVisibility(View.VISIBLE, View.GONE);
                    mConsultationPriceView.setOnlineText("");
                    mBtnAddImages.setVisibility(View.GONE);
                    mTxvAddImagesDesc.setVisibility(View.GONE);
                    mHorizontalListView.setVisibility(View.GONE);
                    mCreateNewPackageAdapter.clear();
                    mImageList.clear();
                    for (int i = 0; i < mImagesUploadCount; i++) {
                        mRequestParams.remove("mediaDTOs[" + i + "].mediaPath");
                        mRequestParams.remove("mediaDTOs[" + i + "].mediaType");
                        mRequestParams.remove("mediaDTOs[" + i + "].mimeType");
                        mRequestParams.remove("mediaDTOs[" + i + "].source");
                    }
                    mTotalNumberOfImages = 0;
                    mImagesUploadCount = 0;
                } else {
                    mConsultationPriceView.setMrpOnlineVisibility(View.VISIBLE, View.VISIBLE);
                    mBtnAddImages.setVisibility(View.VISIBLE);
                    mTxvAddImagesDesc.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sends the image at index mImagesUploadCount, so it requires that index to be below
     * mImageList's size; the result arrives in onDataReceived under the same API type.
     */
    private void hitMediaRequest() {
        RequestBuilder builder = new RequestBuilder(100050);
        builder.setCachingAllowed();
        Map<String, String> mapParams = new ArrayMap<>();
        mapParams.put("imagePath", mImageList.get(mImagesUploadCount));
        builder.setExtraParameters(mapParams);
        ((Valderix) getApplication()).apiController.hitApi(builder, this);
    }

    /**
     * Form values are written into mRequestParams on every call, so a retried save sends the
     * current values next to the media entries already stored.
     */
    private void hitCreateNewPackageRequest() {
        RequestBuilder builder = new RequestBuilder(100040);

        mRequestParams.put("name", mEdtPackageName.getText().toString().trim());
        mRequestParams.put("description", mEdtPackageDescription.getText().toString().trim());
        // Turns the entered number into days according to the unit shown: Days is sent as typed,
        // Weeks is multiplied by 7 and Months by 30, and any other unit sends 0. For example, 3
        // with Weeks gives 21.
        mRequestParams.put("validityInDays", String.valueOf(mTxvValidity.getText().toString().equalsIgnoreCase("Days") ?
                mEdtValidityNumber.getText().toString().trim() : mTxvValidity.getText().toString().equalsIgnoreCase("Weeks") ?
                Integer.parseInt(mEdtValidityNumber.getText().toString().trim()) * 7 : mTxvValidity.getText().toString().equalsIgnoreCase("Months") ?
                Integer.parseInt(mEdtValidityNumber.getText().toString().trim()) * 30 : 0));
        // An empty text count is sent as 0 and the unlimited string as 1; the unlimitedText flag
        // below tells the two cases apart.
        mRequestParams.put("textConsultCount", mConsultationPaymentView.mEdtText.getText().toString().trim().equalsIgnoreCase("") ?
                "0" : mConsultationPaymentView.mEdtText.getText().toString().trim().equalsIgnoreCase(getString(R.string.unlimited)) ? "1" : mConsultationPaymentView.mEdtText.getText().toString().trim());
        mRequestParams.put("audioConsultCount", mConsultationPaymentView.mEdtAudio.getText().toString().trim().equalsIgnoreCase("") ? "0" : mConsultationPaymentView.mEdtAudio.getText().toString().trim());
        mRequestParams.put("videoConsultCount", mConsultationPaymentView.mEdtVideo.getText().toString().trim().equalsIgnoreCase("") ? "0" : mConsultationPaymentView.mEdtVideo.getText().toString().trim());
        mRequestParams.put("audioVideoDuration", mTxvCallDuration.getText().toString());
        mRequestParams.put("medicineIncluded", mSwitchMedicineIncluded.isChecked() ? "true" : "false");
        mRequestParams.put("showOnWebsite", mSwitchPatientPayOnline.isChecked() ? "true" : "false");
        mRequestParams.put("mrp", mConsultationPriceView.mEdtMrp.getText().toString().trim());
        // Without pay-online the online price is sent as 0 whatever the hidden field holds.
        mRequestParams.put("onlinePrice", mSwitchPatientPayOnline.isChecked() ? mConsultationPriceView.mEdtOnlinePrice.getText().toString().trim() : "0");
        mRequestParams.put("unlimitedText", mConsultationPaymentView.mEdtText.getText().toString().trim().equalsIgnoreCase(getString(R.string.unlimited)) ? "true" : "false");
        // These four values are fixed and do not come from the form.
        mRequestParams.put("editable", "true");
        mRequestParams.put("textConsultValidityDays", "7");
        mRequestParams.put("medicineDetail", "");
        mRequestParams.put("medicalTestDetail", "");
        builder.setExtraParameters(mRequestParams);
        ((Valderix) getApplication()).apiController.hitApi(builder, this);
    }

    @Override
    public void onDataReceived(String response, int apiType) {
        switch (apiType) {
            // The server's message is shown whether or not its code is 200, and the screen closes
            // even if the response cannot be parsed.
            case 100040:
                mProgressbar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject statusJsonObject = jsonObject.optJSONObject("status");
                    if (statusJsonObject.optInt("code") == 200) {
                        RavenUtils.showToast(CreateNewPackageActivity.this, statusJsonObject.optString("message"));
                    } else {
                        RavenUtils.showToast(CreateNewPackageActivity.this, statusJsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case 100050:
                // Each success stores the returned path, media type and MIME type under the
                // current index and then either uploads the next image or sends the create
                // request. A failed or unreadable response leaves the index where it was, so the
                // next save retries the same image.
                MediaSROResponse mediaSROResponse = ParsingManager.doParsing(MediaSROResponse.class, response);

                // images are uploaded one at a time; the package is created after the last one
                if (mediaSROResponse != null && mediaSROResponse.getStatus().getCode() == 200) {
                    mRequestParams.put("mediaDTOs[" + mImagesUploadCount + "].mediaPath", mediaSROResponse.getData().getMediaPath());
                    mRequestParams.put("mediaDTOs[" + mImagesUploadCount + "].mediaType", mediaSROResponse.getData().getMediaType());
                    mRequestParams.put("mediaDTOs[" + mImagesUploadCount + "].mimeType", mediaSROResponse.getData().getMimeType());
                    mRequestParams.put("mediaDTOs[" + mImagesUploadCount + "].source", "phx-android");
                    mImagesUploadCount++;
                    if (mTotalNumberOfImages > mImagesUploadCount) {
                        hitMediaRequest();
                    } else {
                        hitCreateNewPackageRequest();
                    }
                } else {
                    mProgressbar.setVisibility(View.GONE);
                    RavenUtils.showToast(this, mediaSROResponse != null ? mediaSROResponse.getStatus().getMessage() : getString(com.valderix.im4a.R.string.there_is_some_error_please_try_again_later));
                }
                break;
        }
    }

    /**
     * Only hides the progress and shows a generic toast; the upload index is left unchanged, so
     * the next save resumes the chain where it stopped.
     */
    @Override
    public void onError(String errorCode) {
        mProgressbar.setVisibility(View.GONE);
        RavenUtils.showToast(this, getString(com.valderix.im4a.R.string.there_is_some_error_please_try_again_later));
    }
}
