/*
 * Shows a base picture with a filter overlay above it, and composes the two into one bitmap for
 * saving. setPictureImageBitmap owns the base bitmap. setFilter runs AsyncFilterProcess and keeps
 * its output in filtered. withMaskFilter first stores filtered through AsyncPutPng under the key
 * that BitmapIoCache reads back, then multiplies a mask asset over that image or over the base,
 * and keeps the result in shotFilter. getResultBitmap draws the overlay onto a copy of the base at
 * the alpha set by setFilterAlpha, recycling the base and the overlays.
 */
package com.miribex.instafilter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.instafilter.R;
import com.miribex.instafilter.resource.TRes;
import com.miribex.lib.bitmap.FilterBitmapDbUtil;
import com.miribex.lib.filter.MaskFilter;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;

public class MainView extends FrameLayout{
	Resources sysRes;
	ImageView img_pic;
	ImageView img_filter;
	
	Bitmap pic = null;			//底图
	Bitmap filtered = null;		//已滤镜处理的图像
	Bitmap shotFilter = null;		//已滤镜处理并完成，供保存使用的图像
	TRes currRes;				//当前滤镜资源
	String currType;
	int alpha = 0xFF;
	
	public MainView(Context context, AttributeSet attrs){
		super(context, attrs);
		sysRes = context.getResources();
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.filter_view_main, this,true);
		
		img_pic = (ImageView) findViewById(R.id.img_pic);
		img_pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
		img_filter = (ImageView) findViewById(R.id.img_fg);
		img_filter.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		// Clears the cache entry that the mask pass and getResultBitmap read, so a stale image
		// left under this key is not picked up.
		BitmapIoCache.remove("FILTER_PROCESSED_BITMPA");
	}
	
	/**
	 * 清空资源
	 */
	public void clearResource(){
		img_filter.setImageBitmap(null);
		img_pic.setImageBitmap(null);
		if(filtered!=null && !filtered.isRecycled()){
			filtered.recycle();
		}
		if(shotFilter!=null && !shotFilter.isRecycled()){
			shotFilter.recycle();
		}
		BitmapIoCache.remove("FILTER_PROCESSED_BITMPA");
		
		filtered=null;
		shotFilter=null;
	}
	
	public void setPictureImageBitmap(Bitmap bmp){
		// A null bitmap is ignored and the current base is kept.
		if(bmp!=null){
			// The view lets go of the old bitmap first; the previous base is recycled only after
			// the new one is shown.
			img_pic.setImageBitmap(null);
			img_pic.setImageBitmap(bmp);
			
			if(pic!=null){
				pic.recycle();
				pic = null;
			}
			pic = bmp;
		}
	}
	
	public void resetBitmap(){
		img_pic.setImageBitmap(pic);
	}
	
	/**
	 * mask滤镜处理完成回调
	 */
	public interface OnMaskFilterProcessListener {
		void onMaskFilteProcessFinish();
	}
	public void withMaskFilter(final String filename,final OnMaskFilterProcessListener listener){	
		//先将已滤镜处理的图像存入缓存
		if(filtered!=null){
			// The mask pass runs only after the store finishes, so it can read the filtered image
			// back from the cache; the store's result flag is ignored.
			AsyncPutPng.asyncPutPng("FILTER_PROCESSED_BITMPA", filtered, false, new AsyncPutPng.OnPutPngListener() {
				@Override
				public void onPutPngProcessFinish(Boolean res) {
					withMaskFilterProcessImpl(filename);
					if(listener!=null) listener.onMaskFilteProcessFinish();
				}
			});
		}else {
			// With no filtered image, the mask is applied to the base at once and the listener is
			// called synchronously.
			withMaskFilterProcessImpl(filename);
			if(listener!=null) listener.onMaskFilteProcessFinish();
		}
	}
	
	private void withMaskFilterProcessImpl(String filename){
		Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(getResources(),filename);
		//滤镜处理
		Bitmap waitProcess = BitmapIoCache.getBitmap("FILTER_PROCESSED_BITMPA");
		// Falls back to the base picture when nothing is cached under the key.
		if(waitProcess == null){
			waitProcess  = pic;
		}
		Bitmap dst = null;
		// The mask is blended with MULTIPLY, which darkens the image wherever the mask is dark.
		dst = MaskFilter.filter(waitProcess ,iMaskBitmap,new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY), false, true);
		
		img_filter.setImageBitmap(null);
		if(filtered!=null && !filtered.isRecycled()){
			filtered.recycle();
		}
		filtered = null;
		// The image read from the cache is recycled once it has been used, but the base picture is
		// kept.
		if(waitProcess != pic && waitProcess != null && !waitProcess.isRecycled()) waitProcess.recycle();
		if(shotFilter != null && !shotFilter.isRecycled()){
			shotFilter.recycle();
		}
		shotFilter=null;
		img_filter.setImageBitmap(dst);
		// The masked result becomes both the overlay and shotFilter, which getResultBitmap prefers
		// over filtered.
		shotFilter = dst;
	}
	
	
	/**
	 * 滤镜资源处理
	 * @param res
	 * @param type
	 */
	public void setFilter(final TRes res,final String type,final AsyncFilterProcess.OnFilterProcessListener listener){
		if (res!=null){
			currRes = res;
			currType = type;
			// Dropping the earlier mask result makes getResultBitmap use this filter's output
			// instead.
			shotFilter = null;
			// The name "ori" clears the overlay, recycles filtered and notifies the listener at
			// once with null.
			if (res.getName() == "ori") {
				img_filter.setImageBitmap(null);
				if(filtered!=null){
					filtered.recycle();
				}
				filtered = null;
				if (listener!=null) listener.onFilteProcessFinish(null);
			}
			else {
				
				// The filtered bitmap arrives in the callback, but the caller's listener is always
				// passed null rather than the bitmap.
				AsyncFilterProcess.asyncFilterProcess(sysRes, pic, type, currRes, 
					new AsyncFilterProcess.OnFilterProcessListener() {
						@Override
						public void onFilteProcessFinish(Bitmap bmp) {
							img_filter.setImageBitmap(bmp);
							filtered = bmp;
							if (listener!=null)
							{
								listener.onFilteProcessFinish(null);
							}							
						}
					});
			}
		}
	}
	
	private void setAlpha(ImageView v, int alpha){
		// Below Jelly Bean the older ImageView.setAlpha(int) is used; from Jelly Bean on,
		// setImageAlpha is called through the annotated helper.
		if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN) v.setAlpha(alpha);
		else setImageAlpha16(v, alpha);
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setImageAlpha16(ImageView v, int alpha){
		v.setImageAlpha(alpha);
	}
	
	public void setFilterAlpha(int alpha){
		// The value is kept for getResultBitmap, which draws the overlay with the same alpha; 0xFF
		// is fully opaque.
		this.alpha = alpha;
		setAlpha(img_filter, alpha);
	}
	
	public Bitmap getResultBitmap(){
		// Requests a garbage collection before the full-size copy below is allocated.
		System.gc();
		Bitmap dst;
		// Without a base picture there is nothing to compose, and null is returned.
		if(pic==null) dst = null;
		else if((currRes!=null && currRes.getName() != "ori") || shotFilter != null) {
			// The copy is a mutable ARGB_8888 bitmap so that a Canvas can draw on it. The base is
			// then recycled and pic left null, so a new picture must be set before filtering
			// again.
			dst = pic.copy(Bitmap.Config.ARGB_8888, true);
			img_pic.setImageBitmap(null);
			pic.recycle();
			pic = null;
			Canvas dstCanvas = new Canvas(dst);
			
			Paint paint = new Paint();
			paint.setAlpha(alpha);
			
			// The overlay is chosen in this order: the mask result, then filtered, then the cached
			// image.
			Bitmap processBitmap = shotFilter;
			if(processBitmap == null) processBitmap = filtered;
			if(processBitmap == null) processBitmap = BitmapIoCache.getBitmap("FILTER_PROCESSED_BITMPA");
			// The overlay is drawn unscaled at the origin with the current alpha; while the filter
			// is still processing there is none, and the copy is returned unfiltered.
			if(processBitmap != null) dstCanvas.drawBitmap(processBitmap, 0, 0, paint);

			img_filter.setImageBitmap(null);
			// Fields that point at the overlay about to be recycled are nulled; filtered is
			// recycled separately only when it is a different, live bitmap.
			if(processBitmap == shotFilter) shotFilter = null;
			if(shotFilter == filtered) filtered = null;
			if(processBitmap != null && !processBitmap.isRecycled()) processBitmap.recycle();
			if(filtered !=null && !filtered.isRecycled()){
				filtered.recycle();
			}
			filtered = null;
		}else {
			//未应用滤镜，直接返回原图
			dst = pic;
		}
		return dst;
	}
}
