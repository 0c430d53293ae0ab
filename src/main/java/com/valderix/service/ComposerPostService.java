/*
 * Posts composed tips in the background from one intent. It reads text, tips, pages, providers and
 * image paths from the extras and the selected contacts from ComposerActivity, then shrinks each
 * image into a temp file. Images upload one at a time, each success callback starting the next,
 * and the last one triggers tip creation with the collected content paths; without images, tips
 * are created at once when status text is present. The create response supplies tip ids, which are
 * then scheduled for the selected contacts in batches of up to 50. Instance fields carry this
 * state across the chained callbacks, and a progress broadcast marks each stage.
 */
package com.valderix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.lib.composer4a.ComposerActivity;
import com.valderix.lib.composer4a.ImageUtils;
import com.valderix.lib.composer4a.ScalingLogic;
import com.valderix.lib.composer4a.ShareAssistUtils;
import com.valderix.lib.composer4a.model.SharedContact;
import com.valderix.object.TipSRO;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComposerPostService extends IntentService
{
	/**
	 * Set from getBaseContext on each intent; uploadTipToServer reads the auth token through it
	 * and both request builders read the app version through it, so it is null until
	 * onHandleIntent has run.
	 */
	private Context context;

	private String statusUpdate;

	/**
	 * Index into mTempImageUrlToUploadList of the file being uploaded; reset to 0 when the chain
	 * finishes, fails or gets an unreadable response.
	 */
	private int imageUploadCounter;

	/**
	 * Temp files still to upload: handleImage appends to it, and each successful non-final upload
	 * removes its entry.
	 */
	private ArrayList<String> mImageUrlToUploadList = new ArrayList<String>();

	/**
	 * Snapshot of the upload list taken before the chain starts; uploads read it by index, so it
	 * must stay unchanged while the chain runs.
	 */
	private ArrayList<String> mTempImageUrlToUploadList = new ArrayList<String>();

	private ArrayList<TipSRO> selectedTips = null;

	private ArrayList<String> selectedPlatformPageIds;

	/**
	 * Filled from the create-tips response; its values become the tipIds sent by each schedule
	 * request.
	 */
	HashMap<String, Integer> tipIdToValueMap;

	private String contentPath;

	private boolean singleTipStrategy;

	/**
	 * Server content paths gathered in upload order; createTips attaches all of them to the first
	 * tip.
	 */
	private ArrayList<String> mImageContentPathList = new ArrayList<String>();

	private String frequency = null;

	private ArrayList<SharedContact> contacts;

	private String title = null;

	private String connectedProviders;

	private String tipType;

	/**
	 * Together with currentProgress this forms the progress broadcast; maxProgress comes from the
	 * intent's progressCount, or 0 when it is absent.
	 */
	private int maxProgress;

	private int currentProgress;

	public ComposerPostService()
	{
		// The string names the worker thread of this IntentService.
		super("DataForceService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		context = getBaseContext();
		publishImages(intent);
	}

	private void publishImages(Intent intent)
	{
		final String status = intent.getStringExtra("status");
		final String ctdProviders = intent.getStringExtra("connectedProviders");
		final String imageUrls = intent.getStringExtra("urls");
		final String patientMobileNumbers = intent.getStringExtra("patientMobileNumbers");
		final String contactMobileNumbers = intent.getStringExtra("contactMobileNumbers");
		this.frequency = intent.getStringExtra("frequency");
		this.tipType = intent.getStringExtra("tipType");
		this.title = intent.getStringExtra("title");
		// The counter is reset before the first broadcast, so each intent starts reporting at step
		// 1.
		maxProgress = intent.getIntExtra("progressCount", 0);
		currentProgress = 0;
		updateProgress();

		// A null selected_tips extra makes createTips post the status text as one tip instead of
		// one tip per selected tip.
		selectedTips = (ArrayList<TipSRO>) intent.getSerializableExtra("selected_tips");

		statusUpdate = status;

		// Only replaced when the extra is present, so otherwise the list keeps what an earlier
		// intent left; createTips clears it after use.
		if (intent.hasExtra("platform_pages"))
			selectedPlatformPageIds = (ArrayList<String>) intent.getSerializableExtra("platform_pages");

		// An empty provider string is stored as null so createTips falls back to its default
		// value.
		connectedProviders = StringUtils.isEmpty(ctdProviders) ? null : ctdProviders;

		// Contacts come from ComposerActivity's static selections: regular contacts first, then
		// patient contacts. Both are appended to a list started fresh for each intent.
		contacts = null;
		if (ComposerActivity.selectedContacts != null && ComposerActivity.selectedContacts.size() > 0)
		{
			if (contacts == null)
			{
				contacts = new ArrayList<>();
				contacts.addAll(ComposerActivity.selectedContacts);
			}
			else
				contacts.addAll(ComposerActivity.selectedContacts);
		}

		if(ComposerActivity.selectedPatientContacts != null && ComposerActivity.selectedPatientContacts.size() > 0)
		{
			if(contacts == null)
			{
				contacts = new ArrayList<>();
				contacts.addAll(ComposerActivity.selectedPatientContacts);
			}
			else
				contacts.addAll(ComposerActivity.selectedPatientContacts);
		}

		// Each path or URI is recompressed into a temp file; the upload list is replaced only when
		// at least one URL is given.
		if (!StringUtils.isEmpty(imageUrls))
		{
			final List<String> urlsForUpload = ShareAssistUtils.getListFromCommaSeperatedString(imageUrls);
			if (urlsForUpload.size() > 0)
			{
				this.mImageUrlToUploadList = new ArrayList<>();
				for (final String imageUrl : urlsForUpload)
				{
					handleImage(imageUrl);
				}
			}
		}
		// The snapshot must be taken before the first upload because uploads index into it. With
		// images, the chain's last response calls createTips; without images, tips are created
		// only when the status text is non-empty.
		if (mImageUrlToUploadList != null && mImageUrlToUploadList.size() > 0)
		{
			storeImageUrlsToTemp();
			uploadImagesToServer();
		}
		else if (!StringUtils.isEmpty(statusUpdate))
		{
			createTips();
		}
		publishData();
	}

	/**
	 * Example: with progressCount 5 the first call sends 1 of 5 and the next 2 of 5, because the
	 * counter is incremented before it is sent.
	 */
	private void updateProgress()
	{
		final Intent progressIntent = new Intent("com.valderix.updateprogress");
		progressIntent.putExtra("maxProgress", maxProgress);
		progressIntent.putExtra("progress", ++currentProgress);
		sendBroadcast(progressIntent);
	}

	private void publishData()
	{

	}

	private void storeImageUrlsToTemp()
	{
		mTempImageUrlToUploadList.addAll(mImageUrlToUploadList);
	}

	private void handleImage(String imagePath)
	{
		// A path naming an existing file is decoded from disk; anything else is parsed as a
		// content URI.
		final File imageFileForUpload = new File(imagePath);
		if (imageFileForUpload.exists())
		{
			final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			// The first pass reads only the dimensions, so inSampleSize can be chosen for 1440 by
			// 900 before the second pass decodes the pixels.
			bitmapOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imageFileForUpload.getAbsolutePath(), bitmapOptions);
			bitmapOptions.inSampleSize = Utils.calculateInSampleSize(bitmapOptions, 1440, 900);
			bitmapOptions.inJustDecodeBounds = false;
			final Bitmap sampledBitmap = BitmapFactory.decodeFile(imageFileForUpload.getAbsolutePath(), bitmapOptions);
			final String uploadPic = RavenUtils.saveTempImage(sampledBitmap);
			mImageUrlToUploadList.add(uploadPic);
		}
		else
		{
			// For a URI the full bitmap is loaded through the content resolver and then scaled to
			// fit 1440 by 900; a read failure is only logged and leaves the bitmap null.
			Bitmap imageIcon = null;
			final Uri imageUri = Uri.parse(imagePath);
			try
			{
				imageIcon = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
			}
			catch (final FileNotFoundException e1)
			{
				e1.printStackTrace();
			}
			catch (final IOException e1)
			{
				e1.printStackTrace();
			}
			if (imageIcon != null)
			{
				imageIcon = ImageUtils.createScaledBitmap(imageIcon, 1440, 900, ScalingLogic.FIT);
			}
			// The returned temp path is added whether or not decoding produced a bitmap.
			final String uploadPic = RavenUtils.saveTempImage(imageIcon);
			mImageUrlToUploadList.add(uploadPic);
		}
	}

	/**
	 * Uploads the single file at imageUploadCounter in the temp list. The next upload is started
	 * from the success callback, so files go strictly one after another. onError shows the error
	 * and resets the chain state, which ends the chain without creating tips.
	 */
	private void uploadImagesToServer()
	{
		try
		{
			final RequestBuilder uploadTipImages = new RequestBuilder(727);
			final HashMap<String, String> map = new HashMap<>();
			// Only the file at the current counter is sent; the following call picks the next
			// index.
			map.put("uploadedFile", mTempImageUrlToUploadList.get(imageUploadCounter));
			uploadTipImages.setExtraParameters(map);
			((Valderix) getApplication()).apiController.hitApi(uploadTipImages, new ApiDataReceiveCallback()
			{

				@Override
				public void onError(final String errorMessage)
				{
					RavenUtils.showToast(ComposerPostService.this, errorMessage);
					imageUploadCounter = 0;
					mImageUrlToUploadList.clear();
					mTempImageUrlToUploadList.clear();
					mImageContentPathList.clear();
				}

				@Override
				public void onDataReceived(final String responseString, final int requestFlag)
				{
					try
					{
						final JSONObject data = new JsonParser().verifyResponse(responseString);
						Utils.log(responseString);
						// Each content path is stored before handleUploadImageResponse runs, so
						// the final call to createTips sees every path.
						contentPath = data.getString("contentPath");
						mImageContentPathList.add(contentPath);
						updateProgress();

						handleUploadImageResponse(data);
					}
					catch (final Exception e)
					{
						RavenUtils.showToast(ComposerPostService.this, e.getMessage());
						// A response that verifyResponse rejects or that lacks contentPath resets
						// the counter and stops the chain, but leaves the lists as they are.
						imageUploadCounter = 0;
						e.printStackTrace();
					}
				}
			});
		}
		catch (final Exception e)
		{
		}
	}

	/**
	 * Advances the chain. Example with 3 files: counters 0 and 1 start the next upload, and
	 * counter 2 is the last, so it clears the lists, resets the counter and creates the tips.
	 */
	private void handleUploadImageResponse(final JSONObject data)
	{
		if (imageUploadCounter < mTempImageUrlToUploadList.size() - 1)
		{
			// Drops the file just uploaded from the remaining list, matching its first equal
			// entry, so that list holds only files not yet sent.
			for (int i = 0; i < mImageUrlToUploadList.size(); i++)
			{
				if (mTempImageUrlToUploadList.get(imageUploadCounter).equals(mImageUrlToUploadList.get(i)))
				{
					mImageUrlToUploadList.remove(i);
					break;
				}
			}
			imageUploadCounter++;
			uploadImagesToServer();
		}
		else
		{
			mImageUrlToUploadList.clear();
			mTempImageUrlToUploadList.clear();
			imageUploadCounter = 0;
			// The content paths are cleared only after createTips has copied them into its
			// parameters.
			createTips();
			mImageContentPathList.clear();
		}
	}

	/**
	 * Builds the form-style "tips[i].field" parameters and posts them. A failed request shows its
	 * error; other failures are only logged.
	 */
	private void createTips()
	{
		try
		{
			final String s = Valderix.BASE_URL + getResources().getString(R.string.api_create_tips);
			final Bundle params = new Bundle();
			params.putString("authToken", AppPreferences.getAuthToken(getBaseContext()));
			params.putString("source", "mobile");
			params.putString("model", "android");
			params.putString("os", Build.VERSION.RELEASE);
			try
			{
				params.putString("appVer", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}

			if (!TextUtils.isEmpty(tipType))
				params.putString("tipType", tipType);

			// Example: with no selected_tips and some status text, the tip gets tips[0].webContent
			// and tips[0].title. With two selected tips it gets tips[0] and tips[1], each with its
			// own content and tipBankId and the shared title.
			singleTipStrategy = selectedTips == null;

			if (!StringUtils.isEmpty(statusUpdate) || selectedTips != null)
			{
				if (singleTipStrategy)
				{
					params.putString(String.format("tips[%s].webContent", 0), statusUpdate);
					params.putString(String.format("tips[%s].title", 0), title);

				}
				else
				{
					for (int tipCount = 0; tipCount < selectedTips.size(); tipCount++)
					{
						params.putString(String.format("tips[%s].webContent", tipCount), selectedTips.get(tipCount).getAppContent());
						params.putString(String.format("tips[%s].tipBankId", tipCount), selectedTips.get(tipCount).getTipId());
						params.putString(String.format("tips[%s].title", tipCount), title);
					}
				}
			}
			// Image paths are attached only to the first tip: two uploads give tips[0].extURLs[0]
			// and tips[0].extURLs[1]. The one-image branch yields the same key the loop would.
			if (mImageContentPathList != null && mImageContentPathList.size() > 0)
			{
				if (mImageContentPathList.size() == 1)
				{
					params.putString(String.format("tips[%s].extURLs[%s]", 0, 0), mImageContentPathList.get(0));
				}
				else
				{
					for (int i = 0; i < mImageContentPathList.size(); i++)
					{
						params.putString(String.format("tips[%s].extURLs[%s]", 0, i), mImageContentPathList.get(i));
					}
				}
			}
			// The timeline entry is taken out so that only page ids are joined into fbPageId, and
			// the list is then cleared so a later intent without platform_pages does not send
			// these pages again.
			if (selectedPlatformPageIds != null && selectedPlatformPageIds.size() > 0)
			{
				if (selectedPlatformPageIds.contains("timeline"))
				{
					selectedPlatformPageIds.remove("timeline");
				}
				if (selectedPlatformPageIds.contains("timeline"))
				{
					selectedPlatformPageIds.remove("timeline");
				}
				final String selectedPageIds = ShareAssistUtils.getCommaSeperatedStringFromList(selectedPlatformPageIds);
				params.putString("fbPageId", selectedPageIds);
				selectedPlatformPageIds.clear();
			}
			// Only the tip bank gives a frequency; a tip of the doctor's own has none to send.
			if (!TextUtils.isEmpty(frequency))
				params.putString("frequency", frequency);

			// When no connected providers were passed, the fixed value 6 is sent instead.
			if (connectedProviders != null)
				params.putString("socialProviders", connectedProviders);
			else
				params.putString("socialProviders", String.valueOf(6));

			final RequestBuilder uploadTip = new RequestBuilder(849);

			uploadTip.setExtraParameters(RavenUtils.convertBundleToString(params));
			((Valderix) getApplication()).apiController.hitApi(uploadTip, new ApiDataReceiveCallback()
			{

				@Override
				public void onError(final String errorMessage)
				{
					RavenUtils.showToast(ComposerPostService.this, errorMessage);
				}

				@Override
				public void onDataReceived(final String responseString, final int requestFlag)
				{
					try
					{
						// The server message is shown through a Handler on the main looper; a
						// response without a status object skips the toast and processing goes on.
						final JSONObject jsonObject = new JSONObject(responseString);
						final JSONObject status = jsonObject.getJSONObject("status");
						final Handler rMobileHandler = new Handler(Looper.getMainLooper());
						rMobileHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								try
								{
									RavenUtils.showToast(getApplicationContext(), status.getString("message"));
								}
								catch (JSONException e)
								{
									e.printStackTrace();
								}
							}
						});

					}
					catch (Exception ex1)
					{

					}

					Utils.log(responseString);
					try
					{
						final JSONObject createdTipsData = new JsonParser().verifyResponse(responseString);
						// Jackson turns the verified response into the tip-id map that
						// uploadTipToServer later reads.
						tipIdToValueMap = new ObjectMapper().readValue(createdTipsData.toString(), HashMap.class);

						updateProgress();
						// Scheduling needs tip content and at least one contact; otherwise the
						// flow ends once the tips are created.
						if ((!StringUtils.isEmpty(statusUpdate) || selectedTips != null) && contacts != null && contacts.size() > 0)
						{
							sendLimitedTips();
						}
					}
					catch (final Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		catch (final Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Splits the contacts into consecutive batches of at most 50, sends one schedule request per
	 * batch and broadcasts progress after each. The inner loop advances numCount itself, and the
	 * outer increment steps past the last contact of a full batch. Example with 120 contacts:
	 * indexes 0 to 49 go out when limit_count reaches 49, then 50 to 99, then 100 to 119 when the
	 * list runs out.
	 */
	private void sendLimitedTips()
	{
		if(contacts != null && contacts.size() > 0){
			for (int numCount = 0; numCount < contacts.size(); numCount++)
			{
				final ArrayList<SharedContact> limitedMobileNumbers = new ArrayList<SharedContact>();
				for (int limit_count = 0; limit_count < 50; limit_count++)
				{

					final SharedContact contact = contacts.get(numCount);
					limitedMobileNumbers.add(contact);
					if (limit_count == 49)
					{
						uploadTipToServer(limitedMobileNumbers);
					}
					else
					{
						if (numCount + 1 < contacts.size())
						{
							numCount = numCount + 1;
						}
						else
						{
							uploadTipToServer(limitedMobileNumbers);
							break;
						}

					}
				}
				updateProgress();
			}
		}else{
			// With no contacts, a single schedule request goes out without contact parameters.
			uploadTipToServer(null);
		}
	}

	private void uploadTipToServer(final ArrayList<SharedContact> limitedMobileNumbers)
	{
		try
		{
			final String s = Valderix.BASE_URL + getResources().getString(R.string.api_schedule_tips);
			final Bundle params = new Bundle();
			params.putString("authToken", AppPreferences.getAuthToken(context));
			params.putString("source", "mobile");
			params.putString("model", "android");
			params.putString("os", Build.VERSION.RELEASE);
			// Only the tip bank gives a frequency; a tip of the doctor's own has none to send.
			if (!TextUtils.isEmpty(frequency))
				params.putString("frequency", frequency);
			try
			{
				params.putString("appVer", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			// Each created tip id becomes tipIds[n], numbered in HashMap iteration order, which
			// HashMap does not fix.
			if (tipIdToValueMap != null && tipIdToValueMap.size() > 0)
			{
				int tipCount = 0;
				for (final Map.Entry<String, Integer> entry : tipIdToValueMap.entrySet())
				{
					params.putString(String.format("tipIds[%s]", tipCount), String.valueOf(entry.getValue()));
					tipCount = tipCount + 1;
				}
			}

			// Contacts are numbered from 0 within each batch, and a blank name, email or phone is
			// left out rather than sent empty.
			if (limitedMobileNumbers != null && limitedMobileNumbers.size() > 0)
			{
				for (int i = 0; i < limitedMobileNumbers.size(); i++)
				{
					SharedContact contact = limitedMobileNumbers.get(i);
					if(!TextUtils.isEmpty(contact.getContactName()))
						params.putString(String.format("tipContactSRO[%s].firstName", i), contact.getContactName());
					if(!TextUtils.isEmpty(contact.getContactEmail()))
						params.putString(String.format("tipContactSRO[%s].email", i), contact.getContactEmail());
					if(!TextUtils.isEmpty(contact.getContactNumber()))
						params.putString(String.format("tipContactSRO[%s].phone", i), contact.getContactNumber());
				}
			}
			try
			{
				params.putString("appVer", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			final RequestBuilder scheduleTip = new RequestBuilder(791);

			scheduleTip.setExtraParameters(RavenUtils.convertBundleToString(params));
			((Valderix) getApplication()).apiController.hitApi(scheduleTip, new ApiDataReceiveCallback()
			{

				@Override
				public void onError(final String errorMessage)
				{

				}

				@Override
				public void onDataReceived(final String responseString, final int requestFlag)
				{
					try
					{
						final JSONObject data = new JSONObject(responseString);
						Utils.log(responseString);
						// A non-null lastScheduledDate is saved to preferences as the string form
						// of its long value.
						if (!data.isNull("lastScheduledDate"))
						{
							if (TextUtils.isEmpty(String.valueOf(data.getInt("lastScheduledDate"))))
							{
								return;
							}
							else
								AppPreferences.setLastSchduledTipDate(context, String.valueOf(data.getLong("lastScheduledDate")));
						}
					}
					catch (final Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		catch (final Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
}
