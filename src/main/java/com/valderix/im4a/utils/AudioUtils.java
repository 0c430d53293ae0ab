/*
 * Reads the duration of a local audio file through MediaPlayer and formats milliseconds as a
 * zero-padded minutes:seconds string. getAudioTime passes the player's duration to
 * getMMSSDUrationFormat, and returns "00:00" when opening or preparing the file throws one of the
 * caught exceptions.
 */
package com.valderix.im4a.utils;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class AudioUtils {

	/**
	 * The file is handed over by descriptor and prepared synchronously, so the call blocks until
	 * the duration is known; the finally block releases whatever is still held on every exit path.
	 */
	public static String getAudioTime(String url) {

		MediaPlayer mp = null;
		FileInputStream fs = null;
		try {

			File yourFile = new File(url);
			mp = new MediaPlayer();

			fs = new FileInputStream(yourFile);
			FileDescriptor fd = fs.getFD();
			mp.setDataSource(fd);
			mp.prepare();
			int length = mp.getDuration();
			String mmss = getMMSSDUrationFormat(length);
			mp.release();
			// Clearing mp keeps the finally block from releasing the player a second time.
			mp = null;
			fs.close();

			return mmss;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mp != null) {
				mp.release();
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return "00:00";
	}

	/***
	 * Returns the MM:SS format of the time in mili seconds
	 */
	public static String getMMSSDUrationFormat(long milliseconds) {

		int seconds;
		int minutes;

		// For 125000 ms there are 125 whole seconds, giving seconds 5 and minutes 2, so "02:05";
		// minutes are not capped, so 3600000 ms gives "60:00".
		seconds = (int) ((milliseconds / 1000) % 60);
		minutes = (int) ((milliseconds / 1000) / 60);

		String timeString;
		if (minutes < 10) {
			timeString = "0" + minutes;
		} else {
			timeString = String.valueOf(minutes);
		}

		if (seconds < 10) {
			timeString += ":0" + seconds;
		} else {
			timeString += ":" + String.valueOf(seconds);
		}

		return timeString;
	}

}
