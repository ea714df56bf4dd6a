/*
 * Wraps the GPU filter calls: it makes filters from a type through GPUFilterFactory, runs them
 * with GPUFilterExecutor on the calling thread or with AsyncGPUFilter in the background, and then
 * releases them. On the async path the filter is released inside the inner callback before the
 * caller's callback gets the bitmap. The synchronous methods release the filter after filterBitmap
 * returns, and applyFilterOptionalRelease passes its flag straight to
 * GPUFilterExecutor.releaseFilter.
 */
package org.cyvirix.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.cyvirix.lib.callback.BitmapCallback;
import org.cyvirix.lib.filter.gpu.AsyncGPUFilter;
import org.cyvirix.lib.filter.gpu.GPUFilterExecutor;
import org.cyvirix.lib.filter.gpu.GPUFilterFactory;
import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

public class InstaFilterHelper {
	public static void applyFilterAsync(final Bitmap source,
			final GPUImageFilter filter, final BitmapCallback callback) {
		AsyncGPUFilter.asyncFilter(source, filter, new BitmapCallback() {
			@Override
			public void onBitmapReady(Bitmap result) {
				// Release comes first, so when the caller's callback runs, this filter has already
				// been handed to releaseFilter with true.
				releaseFilter(filter);
				callback.onBitmapReady(result);
			}
		});
	}
	/**
	 * The filter made here is owned by applyFilterAsync, which releases it once the result
	 * arrives.
	 */
	public static void applyFilterTypeAsync(final Context context,
			final Bitmap source, GPUFilterType type,
			final BitmapCallback callback) {
		GPUImageFilter filter = createFilter(context, type);
		applyFilterAsync(source, filter, callback);

	}
	public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
		return GPUFilterFactory.createFilter(context, type);
	}

	public static Bitmap applyFilter(Bitmap source,
			GPUImageFilter filter) {
		// Passing true means the filter is released every time, the same as releaseFilter.
		return applyFilterOptionalRelease(source, filter, true);
	}

	public static Bitmap applyFilterOptionalRelease(Bitmap source,
			GPUImageFilter filter, boolean release) {
		Bitmap result = GPUFilterExecutor.filterBitmap(source, filter);
		// The release runs only after filterBitmap has returned its result, never before it.
		destroyFilter(filter, release);
		return result;
	}

	public static Bitmap applyFilterOnce(Context context,
			Bitmap source, GPUFilterType type) {
		GPUImageFilter filter = createFilter(context, type);
		// The filter is run without a release, so the release below is its only one.
		Bitmap result = GPUFilterExecutor.filterBitmap(source, filter);
		releaseFilter(filter);
		return result;
	}

	public static void releaseFilter(GPUImageFilter filter) {
		destroyFilter(filter, true);
	}

	public static void destroyFilter(GPUImageFilter filter, boolean release) {
		GPUFilterExecutor.releaseFilter(filter, release);
	}

}
