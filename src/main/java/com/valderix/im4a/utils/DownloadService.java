/*
 * Queues a file download with the system DownloadManager into the public Downloads directory and,
 * when asked, waits for it to finish and opens it in a viewer. onHandleIntent runs on the
 * IntentService worker thread and reads the url, fileName and showFileAfterDownload extras. It
 * then rejects names that resolve outside Downloads, enqueues the request and optionally calls
 * openFileAfterDownload. onHandleIntent sets mgr, downloadId, fileName and mimeType before that
 * poll reads them, so this order must hold.
 */
package com.valderix.im4a.utils;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DownloadService extends IntentService {



	public DownloadService() {
		super("DownloadService");
	}



	DownloadManager mgr;
	String fileName;
	String mimeType;
	boolean showFileAfterDownload=false;
	boolean downloading=true;
	long downloadId;

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			String urlToDownload = intent.getStringExtra("url");
			fileName = intent.getStringExtra("fileName");
			showFileAfterDownload = intent.getBooleanExtra("showFileAfterDownload", false);
			File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			downloadsDir.mkdirs();
			// A name such as "../x" canonicalises to a path outside Downloads and stops the
			// request; a null name skips this check.
			if (fileName != null && !isInsideDirectory(downloadsDir, fileName)) {
				Log.d("Download: ", "Invalid file name");
				return;
			}

			mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			Uri uri = Uri.parse(urlToDownload);

			DownloadManager.Request request = new DownloadManager.Request(uri);
			mimeType = RavenUtils.getMimeTypeFromFileName(fileName);
			request.setMimeType(mimeType);
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// Wi-Fi and mobile networks are allowed but roaming is not, and the file lands under
			// Downloads with the same name the check used.
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
					.setAllowedOverRoaming(false).setTitle(fileName)
					.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName);

			downloadId = mgr.enqueue(request);

			if(showFileAfterDownload){
				openFileAfterDownload();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static boolean isInsideDirectory(File baseDir, String name) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = new File(baseDir, name).getCanonicalPath();
		// The trailing separator stops a sibling directory whose path merely begins with the base
		// path from passing the prefix test.
		return targetPath.startsWith(basePath + File.separator);
	}

	// Polls the download manager until the download finishes, then opens the file
	private void openFileAfterDownload() {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		downloading = true;
		query.setFilterByStatus(DownloadManager.STATUS_PAUSED|DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING
				|DownloadManager.STATUS_SUCCESSFUL|DownloadManager.STATUS_FAILED);
		// Each pass queries the status again. Paused, pending and running downloads, or an empty
		// cursor, loop once more, and only SUCCESSFUL or FAILED end the wait.
		while(downloading) {
			Cursor c = mgr.query(query);
			if (c.moveToFirst()) {
				int status = c.getInt(c
						.getColumnIndex(DownloadManager.COLUMN_STATUS));
				switch (status) {
					case DownloadManager.STATUS_SUCCESSFUL:
						downloading = false;
						Log.d("Download: ","STATUS_SUCCESSFUL");
						File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
						Intent target = new Intent(Intent.ACTION_VIEW);
						target.setDataAndType(Uri.fromFile(file),mimeType);
						// NEW_TASK is required because the activity is started from a service
						// context.
						target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						try {

							startActivity(target);

						} catch (ActivityNotFoundException ex) {
							ex.printStackTrace();
						}
						c.close();
						return;
					case DownloadManager.STATUS_FAILED:
						Log.i("FLAG", "Fail");
						Log.d("Download: ","STATUS_FAILED");
						downloading = false;
						c.close();
						return;

				}
			}
			c.close();
		}
	}

}
