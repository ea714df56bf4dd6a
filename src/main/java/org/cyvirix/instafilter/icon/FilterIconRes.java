/*
 * Serves a filter preview icon. It holds a source bitmap and a filter type, filters the source
 * asynchronously, and caches the result, so later requests return the cached bitmap until it is
 * recycled. For the FILTERED type, getIconBitmap returns the unfiltered source; other types load
 * from resources or from assets. setSrcBitmap must run before getAsyncIconBitmap.
 */
package org.cyvirix.instafilter.icon;

import android.graphics.Bitmap;

import org.cyvirix.instafilter.InstaFilterHelper;
import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.callback.BitmapCallback;
import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.cyvirix.lib.resource.WBImageRes;
import org.cyvirix.lib.resource.WBRes;

public class FilterIconRes extends WBImageRes {
	private GPUFilterType filterType = GPUFilterType.NOFILTER;
	private Bitmap sourceBitmap = null;
	private Bitmap filteredBitmap = null;

	@Override
	public void getAsyncIconBitmap(final BitmapCallback callback) {
		// A cached bitmap that has been recycled is thrown away, and the filter runs again.
		if(filteredBitmap!=null&&!filteredBitmap.isRecycled()){
			callback.onBitmapReady(filteredBitmap);
			return;
		}
		
		try{
			// Throws if no source was set with setSrcBitmap, and that exception is swallowed, so
			// the callback never fires in that case.
			synchronized(sourceBitmap){
			InstaFilterHelper.applyFilterTypeAsync(context, sourceBitmap,
					filterType, new BitmapCallback() {
						@Override
						public void onBitmapReady(Bitmap bitmap) {
							// The result is cached before the caller sees it, so a request that
							// arrives afterwards takes the cached path.
							filteredBitmap = bitmap;
							callback.onBitmapReady(filteredBitmap);
						}
					});
			}
		}catch (Throwable e) {
		}
	}

	@Override
	public Bitmap getIconBitmap() {
		if (this.getIconType() == WBRes.LocationType.FILTERED) {
			asyncIcon = true;
			// This returns the unfiltered source; the filtered version comes only through
			// getAsyncIconBitmap.
			return sourceBitmap;
		} else if (this.getIconType() == WBRes.LocationType.RES) {
			return BitmapUtil.loadFromResource(this.getResources(), this.getIconID());
		} else {
			return BitmapUtil.loadAssetBitmap(this.getResources(),
					this.getIconFileName());
		}
	}

	public GPUFilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(GPUFilterType filterType) {
		this.filterType = filterType;
	}

	public void setSrcBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
	}
}
