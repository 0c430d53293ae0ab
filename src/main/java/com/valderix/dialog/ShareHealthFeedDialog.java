/*
 * Presents a full-screen dialog anchored to the bottom that lists installed apps able to receive a
 * shared image, narrowed to a fixed set of labels, plus a final See More cell, and shares a health
 * tip to the chosen one. onCreate binds the grid and builds the sorted app list in mResInfo. When
 * no bitmap was passed but an image URL was, it also loads the image through Picasso into
 * mImageTarget. AppListAdapter shows mResInfo followed by the extra cell, and onItemClick uses the
 * same index rule: an index equal to the list size opens a general share flow, and any other index
 * sends a targeted ACTION_SEND. Text comes from getTwitterShareText or getSocialShareText, and the
 * image comes from getShareableImageIntent when a bitmap exists and storage write is permitted.
 */
package com.valderix.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.bo.HealthFeedResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHealthFeedDialog extends Dialog implements AdapterView.OnItemClickListener{

	private GridView grdVw_apps;
	private Context mContext;
	/**
	 * Filtered, label-sorted share targets; grid positions 0 to size-1 map directly onto this
	 * list.
	 */
	private List<ResolveInfo> mResInfo = new ArrayList<ResolveInfo>();
	private HealthFeedResponse.Data.TipFeedSRO mFeed;
	/**
	 * Image to attach; it may be null, and mImageTarget may fill it later once a download
	 * completes.
	 */
	private Bitmap mImageBitmap;
	private String mSource;
	private String mImageURL;

	/**
	 * Key/value attributes: StoryType is set during setup, and Source and Mode are set on each
	 * item click.
	 */
	private Map<String, String> localyticsMap = new HashMap<String, String>();

	/**
	 * Held in a final field so the target stays strongly referenced while Picasso, which keeps
	 * targets weakly, loads the image. A failed load leaves mImageBitmap null, so sharing falls
	 * back to text.
	 */
	private final Target mImageTarget = new Target() {
		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			mImageBitmap = bitmap;
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}
	};


	/**
	 * Window setup happens here because requestWindowFeature must precede setContentView, and both
	 * must run before the dialog is shown.
	 */
	public ShareHealthFeedDialog(Context context, HealthFeedResponse.Data.TipFeedSRO mFeed,Bitmap mImageBitmap,String mSource,String mImageURL) {
		super(context, R.style.full_screen_dialog);
		this.mFeed = mFeed;
		this.mContext = context;
		this.mImageBitmap = mImageBitmap;

		this.mSource = mSource;
		this.mImageURL = mImageURL;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_share_health_feed);
		this.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
		this.getWindow().setGravity(Gravity.BOTTOM);
		this.setCancelable(true);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure during setup is only logged, and the dialog still shows, possibly without its
		// app grid.
		try {
			setUIElements();
			fetchAllSharingApps();
			AppListAdapter mAdapter = new AppListAdapter(mContext);
			grdVw_apps.setAdapter(mAdapter);

			// Loads only when no bitmap was passed in; a share made before the load finishes goes
			// out without an image.
			if(mImageBitmap == null && !TextUtils.isEmpty(mImageURL)){
				Picasso.with(mContext).load(mImageURL).into(mImageTarget);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void setUIElements(){
		grdVw_apps = (GridView)findViewById(R.id.grdvw_share_apps);
		CustomFontTextView txtVw_title = (CustomFontTextView)findViewById(com.valderix.lib.composer4a.R.id.txtVw_title);
		txtVw_title.setText("Share Tip");
		localyticsMap.put("StoryType", "Health Tip");
		grdVw_apps.setOnItemClickListener(this);
	}


	private void fetchAllSharingApps(){
		// The query matches apps that accept image sends; extras play no part in intent
		// resolution.
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.putExtra(Intent.EXTRA_TEXT, "");
		mIntent.setType("image/*");
		mIntent.putExtra(Intent.EXTRA_SUBJECT, "");

		List<ResolveInfo> tempResInfo = mContext.getPackageManager().queryIntentActivities(mIntent, 0);
		List<ResolveInfo> primaryResInfo = new ArrayList<ResolveInfo>();
		for(int i = 0; i < tempResInfo.size(); i++){
			ActivityInfo info = tempResInfo.get(i).activityInfo;
			String appName = String.valueOf(info.loadLabel(mContext.getPackageManager()));
			Log.d("appName",appName);
			// The label comparison ignores case and must equal one of six fixed names exactly;
			// activities whose class name contains DMActivity are dropped even when their label
			// matches.
			if(appName.equalsIgnoreCase("Whatsapp")||appName.equalsIgnoreCase("Facebook")||appName.equalsIgnoreCase("Twitter")||
					appName.equalsIgnoreCase("Hangouts")||appName.equalsIgnoreCase("Gmail")||appName.equalsIgnoreCase("Messaging")){
				if(!info.name.contains("DMActivity")){
					primaryResInfo.add(tempResInfo.get(i));
				}
			}

		}
		// Entries are appended rather than replacing the list, which starts empty from its
		// initializer.
		mResInfo.addAll(primaryResInfo);
		// Sorted by visible label with String.compareTo, so the order is case-sensitive and
		// uppercase letters sort before lowercase.
		Collections.sort(mResInfo, new Comparator<ResolveInfo>() {
			@Override
			public int compare(ResolveInfo  s1, ResolveInfo s2) {
				return s1.activityInfo.loadLabel(mContext.getPackageManager()).toString()
						.compareTo(s2.activityInfo.loadLabel(mContext.getPackageManager()).toString());

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		try {
			dismiss();
			localyticsMap.put("Source", mSource);

			// An index equal to the list size is the See More cell that AppListAdapter.getCount
			// adds.
			if(position == mResInfo.size()){
				localyticsMap.put("Mode", "More");
				RavenUtils.openShareIntent(mContext,
						getSocialShareText(mFeed), "", 
						"Share Tip", "", mImageBitmap);

			}else{
				Intent mIntent = new Intent(Intent.ACTION_SEND);
				ResolveInfo info = mResInfo.get(position);
				String appName = String.valueOf(info.activityInfo.loadLabel(mContext.getPackageManager()));

				localyticsMap.put("Mode", appName);
				// Two labels get the 80-character text from getTwitterShareText: the first also
				// gets an image when one can be attached, and the second always goes as plain
				// text. Every other app gets the long text from getSocialShareText plus an image
				// when possible.
				if (appName.equalsIgnoreCase("Twitter")) {
					mIntent.putExtra(Intent.EXTRA_TEXT, getTwitterShareText(mFeed));
					mIntent = getShareableImageIntent(mIntent);
				} else if(appName.equalsIgnoreCase("FaceBook")){
					mIntent.putExtra(Intent.EXTRA_TEXT, getTwitterShareText(mFeed));
					mIntent.setType("text/plain");
				} else{
					mIntent.putExtra(Intent.EXTRA_TEXT, getSocialShareText(mFeed));
					mIntent = getShareableImageIntent(mIntent);
				}

				// Lets the chosen app read the MediaStore URI placed in EXTRA_STREAM.
				mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// Targets the exact activity the user tapped, so no system chooser appears.
				mIntent.setClassName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
				mIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				mContext.startActivity(mIntent);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Cuts the content to its first 80 characters plus "..." when it is longer, then appends a
	 * link built from permLink and a fixed tag. A 100-character tip becomes 83 characters before
	 * the link, and an 80-character one is kept whole.
	 */
	public String getTwitterShareText(HealthFeedResponse.Data.TipFeedSRO mFeed) {
		String strippedTitleText = mFeed.appContent;
		String url = "https://www.curapp.example"+mFeed.permLink;

		if (mFeed.appContent.length() > 80)
			strippedTitleText = mFeed.appContent.substring(0, 80) + "...";
		return strippedTitleText + " " + url + " -via @curapp";
	}

	private Intent getShareableImageIntent(Intent mIntent) {

		if(mImageBitmap == null){
			mIntent.setType("text/plain");
		}else {
			int permissionCheck = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if(permissionCheck == PermissionChecker.PERMISSION_GRANTED){
				String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mImageBitmap,"Image Description", null);
				Uri screenshotUri = Uri.parse(path);
				mIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				mIntent.setType("image/*");
			}else{
				mIntent.setType("text/plain");
			}
		}
		return mIntent;
	}

	public String getSocialShareText(HealthFeedResponse.Data.TipFeedSRO mFeed) {
		// Long form: the content, a blank line, an author line built from namePrefix and
		// doctorName, another blank line, then a fixed promotional line with a download link.
		String text = mFeed.appContent+"\n\nPosted by "+mFeed.namePrefix+" "+mFeed.doctorName+"\n\n"+
				"To access similar inspiring health tips or consult top doctors online at any time, download Curapp App: http://go.curapp.example/app-pz";
		return text;
	}

	private class AppListAdapter extends BaseAdapter {

		class ViewHolder {
			TextView appName;
			ImageView appIcon;
		}

		private LayoutInflater mInflater;

		public AppListAdapter(Context mContext) {
			mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			// One cell beyond the app list holds See More, so even zero matching apps still leave
			// that cell.
			return mResInfo.size()+1;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder docHolder;
			if (convertView == null) {
				docHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.row_app_share, null);
				docHolder.appName = (TextView) convertView.findViewById(com.valderix.im4a.R.id.txtVw_name);
				docHolder.appIcon = (ImageView)convertView.findViewById(R.id.imgVw_icon);
				convertView.setTag(docHolder);
			} else {
				docHolder = (ViewHolder) convertView.getTag();
			}
			try {
				int sdk = Build.VERSION.SDK_INT;
				// The last cell uses a bundled icon; setBackgroundDrawable is used below API 16
				// because setBackground exists only from that level.
				if(position == mResInfo.size()){
					docHolder.appName.setText("See More");    
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						docHolder.appIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_feed_share_more));
					} else {
						docHolder.appIcon.setBackground(mContext.getResources().getDrawable(R.drawable.ic_feed_share_more));
					}
				}else{
					// Label and icon are loaded from the package manager on every bind, not
					// cached.
					ResolveInfo info = mResInfo.get(position);
					String appName = String.valueOf(info.activityInfo.loadLabel(mContext.getPackageManager()));
					docHolder.appName.setText(appName);    
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						docHolder.appIcon.setBackgroundDrawable(info.activityInfo.loadIcon(mContext.getPackageManager()));
					} else {
						docHolder.appIcon.setBackground(info.activityInfo.loadIcon(mContext.getPackageManager()));
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return convertView;
		}
	}




}
