package com.miribex.lib.file;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Singleton holding an SD-card cache folder; the write methods below all store into /.tmp via
 * cachDir(), not into cacheDir (/.cache).
 */
public class FileCache {


	private static FileCache _instance = null;
	private File cacheDir;

	/**
	 * Lazy creation with no locking, so the first call should come from a single thread.
	 */
	public static FileCache getInstance() {
		if (_instance == null) {
			_instance = new FileCache();
		}
		return _instance;
	}

	private FileCache() {

		// Find the dir at /.cache on the SD card, creating it if necessary
		cacheDir = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/.cache/");
		if (!cacheDir.exists()) {
			// Create the storage directory if it does not exist
			cacheDir.mkdir();
		}

	}

	/**
	 * mkdir() creates only the last level, so the path is returned even if creation fails.
	 */
	public static String cachDir() {
		// Find the dir at /.tmp on the SD card, creating it if necessary
		File destination = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/.tmp/");
		if (!destination.exists()) {
			// Create the storage directory if it does not exist
			destination.mkdir();
		}
		return destination.getAbsolutePath();
	}

	public String cacheJPG(String fileName, Bitmap bm) throws IOException {
		String file = cachDir() + "/" + fileName;
		// An existing file with the same name is truncated and overwritten.
		try (FileOutputStream fOut = new FileOutputStream(file)) {
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
		}
		return file;
	}

	public String cacheBytes(String fileName, byte[] bytes) throws IOException {
		String file = cachDir() + "/" + fileName;
		try (FileOutputStream fOut = new FileOutputStream(file)) {
			fOut.write(bytes);
			fOut.flush();
		}
		return file;
	}

	public String stPutPNG(String fileName, Bitmap bm) throws IOException {
		String file = cachDir() + "/" + fileName;
		try (FileOutputStream fOut = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect here.
			bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
		}
		return file;
	}

}
