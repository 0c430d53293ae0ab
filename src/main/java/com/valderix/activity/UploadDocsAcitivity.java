/*
 * Lets the user pick an image, copies it to a cache file and previews it, and optionally collects
 * tags from AddTagsActivity. It then sends the path, patient id and tags in one request through
 * the injected ApiController. The upload button stays disabled from sending until a reply or an
 * error arrives. Replies are parsed from the raw string. A status code of 200 sets RESULT_OK and
 * closes the screen; any other code only shows the server message.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Uploads one document image for the patient passed as "patientId" (patient/uploadDocument), with
 * optional tags chosen on AddTagsActivity. Returns RESULT_OK once the server has it.
 */
public class UploadDocsAcitivity extends BaseActivity implements ApiDataReceiveCallback {

	/**
	 * These request codes tell the two results apart in onActivityResult.
	 */
	private static final int REQUEST_DOCUMENT = 1;
	private static final int REQUEST_TAGS = 2;

	ImageView imgVwDocument;
	TextView txtVwTags;
	View btnUpload;

	private ApiController apiController;
	private String mPatientId;
	private String mDocumentPath;
	/**
	 * Starts empty, so the tag screen gets an empty prefill and no tagNames parameter is sent
	 * until tags are chosen.
	 */
	private String mTags = "";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Upload Documents");
		mPatientId = getIntent().getStringExtra("patientId");
		// These lookups come after super.onCreate, which has to have set the layout already, since
		// this class never sets it itself.
		imgVwDocument = findViewById(R.id.imgVw_document);
		txtVwTags = findViewById(R.id.txtVw_tags);
		btnUpload = findViewById(R.id.btn_upload);

		imgVwDocument.setOnClickListener(v -> {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_DOCUMENT);
		});
		txtVwTags.setOnClickListener(v -> {
			Intent intent = new Intent(this, AddTagsActivity.class);
			intent.putExtra("Prefilled_Tag", mTags);
			startActivityForResult(intent, REQUEST_TAGS);
		});
		btnUpload.setOnClickListener(v -> uploadDocument());
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or tag edit leaves the earlier document and tags as they were.
		if (resultCode != Activity.RESULT_OK || data == null)
			return;
		if (requestCode == REQUEST_DOCUMENT && data.getData() != null) {
			// Each pick copies to a new file. If the copy fails, the path becomes null and
			// uploadDocument asks for a document again.
			mDocumentPath = copyToCache(data.getData());
			if (mDocumentPath != null)
				imgVwDocument.setImageBitmap(BitmapFactory.decodeFile(mDocumentPath));
		} else if (requestCode == REQUEST_TAGS) {
			// Surrounding spaces are dropped, so " fever " is shown and sent as "fever".
			mTags = data.getStringExtra("Tags").trim();
			txtVwTags.setText(mTags);
		}
	}

	/**
	 * The upload needs a file path, so the picked image is copied into the cache folder.
	 */
	private String copyToCache(Uri uri) {
		// The timestamp in the name, as in patient_document_1234.jpg, keeps successive picks from
		// overwriting each other.
		File file = new File(getCacheDir(), "patient_document_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8192-byte chunks until read returns -1 at the end of the stream.
			// Try-with-resources closes both streams on success and on failure.
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	void uploadDocument() {
		// This covers both the case of no pick yet and a failed copy, since both leave the path
		// null.
		if (TextUtils.isEmpty(mDocumentPath)) {
			RavenUtils.showToast(this, "Please choose a document");
			return;
		}
		RequestBuilder requestBuilder = new RequestBuilder(2051);
		Map<String, String> params = new ArrayMap<>();
		params.put("imagePath", mDocumentPath);
		params.put("patientId", mPatientId);
		if (!TextUtils.isEmpty(mTags))
			params.put("tagNames", mTags);
		requestBuilder.setExtraParameters(params);
		// Disabled before the call so repeated taps cannot send the same upload twice;
		// onDataReceived and onError turn it back on.
		btnUpload.setEnabled(false);
		apiController.hitApi(requestBuilder, this);
	}

	@Override public void onDataReceived(String response, int requestCode) {
		new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, result -> {
			// Re-enabled first, so a parse that yields null still leaves the user able to retry.
			btnUpload.setEnabled(true);
			if (result == null)
				return;
			RavenUtils.showToast(this, result.status.getMessage());
			// Only code 200 finishes; any other code shows its message and keeps the screen open
			// for another try.
			if (result.status.getCode() == 200) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		});
	}

	@Override public void onError(String error) {
		btnUpload.setEnabled(true);
		RavenUtils.showToast(this, error);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected int getMainLayout() {
		return R.layout.activity_upload_docs;
	}

	@Override public void injectComponent(ApplicationComponent applicationComponent) {
		apiController = applicationComponent.apiController();
	}

	@Override public void initializePresenter() {

	}
}
