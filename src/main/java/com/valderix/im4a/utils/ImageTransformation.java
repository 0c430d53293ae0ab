/*
 * Builds a Picasso Transformation that scales a loaded bitmap to the target ImageView's current
 * width while keeping its aspect ratio, then re-encodes the result as JPEG at quality 80.
 */
package com.valderix.im4a.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public abstract class ImageTransformation {

	public static Transformation getTransformation(final ImageView imageView){
		return new Transformation() {

			@Override
			public Bitmap transform(Bitmap source) {

				try {

					int targetWidth = imageView.getWidth();

					int vertical = 0;
					Double heightScaleRatio = (double) source.getHeight()
							/ (double) source.getWidth();
					// An image at least 1.5 times taller than it is wide leaves vertical at 0 and
					// comes back unscaled; a 400×300 source in an 800-wide view becomes 800×600.
					if (heightScaleRatio < 1.5) {
						vertical = (int) (targetWidth * heightScaleRatio);
					}

					if (vertical > 0 && targetWidth > 0) {

						//Create scaled bitmap
						Bitmap temp = Bitmap.createScaledBitmap(source,targetWidth, vertical, false);

						//Compress it
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						temp.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
						ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
						Bitmap result = BitmapFactory.decodeStream(inputStream);

						// Picasso's Transformation contract expects the source to be recycled when
						// a different bitmap is returned.
						if (result != source) {
							source.recycle();
							temp.recycle();
						}

						return result;
					}
				} catch (Exception e) {
					e.printStackTrace();


				}

				return source;
			}

			@Override
			public String key() {
				// Putting the width in the key keeps Picasso's cache entries separate for each
				// view width.
				return "transformation desiredWidth" + imageView.getWidth();
			}
		};
	}
}
