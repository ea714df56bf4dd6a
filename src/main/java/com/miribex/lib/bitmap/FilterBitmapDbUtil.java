package com.miribex.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images the CPU filters blend with: null when the asset is missing or does not decode.
 */
public class FilterBitmapDbUtil {
	public static Bitmap getImageFromAssetsFile(Resources res, String fileName) {
		try (InputStream is = res.getAssets().open(fileName)) {
			// Null for data that does not decode. The stream is closed either way.
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap getImageFromResourceFile(Resources res, int resId) {
		// Null when the resource does not decode.
		return BitmapFactory.decodeResource(res, resId);
	}
}
