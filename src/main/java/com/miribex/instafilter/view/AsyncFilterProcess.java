/*
 * Applies one filter to a bitmap as an async task and hands the result to a listener. The static
 * entry point builds a task, stores the resources, source bitmap, type and filter resource with
 * setData, sets the listener, and then executes it. doInBackground picks a filter from the type
 * and the resource name. onPostExecute passes the bitmap to the listener, or null when no branch
 * matched.
 */
package com.miribex.instafilter.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.miribex.instafilter.filter.art.ClassicSketch;
import com.miribex.instafilter.filter.art.ColorSketch;
import com.miribex.instafilter.filter.art.Kraft;
import com.miribex.instafilter.filter.art.OldMovie;
import com.miribex.instafilter.filter.art.OldPhoto;
import com.miribex.instafilter.filter.art.Sketch;
import com.miribex.instafilter.filter.curve.CommonCurve;
import com.miribex.instafilter.resource.CurveFilterRes;
import com.miribex.instafilter.resource.MaskRes;
import com.miribex.instafilter.resource.TRes;
import com.miribex.lib.async.OurAsyncTask;
import com.miribex.lib.filter.MaskFilter;

public class AsyncFilterProcess  extends OurAsyncTask<String, Void, Bitmap> {
	private Resources resource;
	private Bitmap pic;
	private String type;
	private TRes res;
	
	OnFilterProcessListener listener;
	
    public static void asyncFilterProcess(Resources resource, Bitmap bitmap,String type,TRes res,
    		final OnFilterProcessListener listener) {
    	AsyncFilterProcess loader = new AsyncFilterProcess();
    	loader.setData(resource, bitmap,type,res);
        loader.setOnFilterProcessListener(listener);
        loader.execute();
	}
    
	public void setData(Resources resource, Bitmap bitmap,String type,TRes res){
		this.resource = resource;
		this.pic = bitmap;
		this.type = type;
		this.res = res;
	}
	public void setOnFilterProcessListener(final OnFilterProcessListener listener){
		this.listener = listener;
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap dst = null;
		if (type != "Art"){
			// Names that begin with an underscore take the curve path, so the resource must then
			// be a CurveFilterRes or the cast throws ClassCastException.
			if(res.getName()
					.startsWith("_")){//曲线滤镜
				CurveFilterRes cRes = (CurveFilterRes)res;
				dst = CommonCurve.filter(resource, pic , cRes.crvTimes , cRes.acvFile, cRes.lenFiles,cRes.gray);	
			}else{//mask滤镜
				// Any other name takes the mask path, so the resource must be a MaskRes, and the
				// mask image and blend mode both come from it.
				MaskRes mMaskRes = (MaskRes)res;
				dst = MaskFilter.filter(pic ,mMaskRes.getImageBitmap(),mMaskRes.getMaskMode(), false, false);
			}
		} else if(type == "Art") {
			// Each art name selects a filter class and its pair of asset images. A name that
			// matches none of them leaves dst null.
			if(res.getName() == "art1") {
				dst = Sketch.filter(resource, pic ,
						"art/art1_1.jpg","art/art1_2.jpg");
			}
			
			if(res.getName() == "art2") {
				dst = ClassicSketch.filter(resource, pic ,
						"art/art2_1.jpg","art/art2_2.jpg");
			}
			
			if(res.getName() == "art3") {
				dst = ColorSketch.filter(resource, pic ,
						"art/art3_1.jpg","art/art3_2.jpg");
			}
			
			if(res.getName() == "art4") {
				dst = Kraft.filter(resource, pic ,
						"art/art4_1.jpg","art/art4_2.jpg");
			}
			
			if(res.getName() == "art5") {
				dst = OldPhoto.filter(resource, pic ,
						"art/art5_1.jpg","art/art5_2.jpg");
			}
			
			if(res.getName() == "art6") {
				dst = OldMovie.filter(resource, pic ,
						"art/art6_1.jpg","art/art6_2.jpg");
			}
		}	
		return dst;
	}
	
	@Override
	protected void onPostExecute(Bitmap result){
		// The listener is optional; without one the result bitmap is simply dropped.
		if(listener!=null){
			listener.onFilteProcessFinish(result);
		}
	}
	
	public interface OnFilterProcessListener{
		void onFilteProcessFinish(Bitmap result);
	}
}
