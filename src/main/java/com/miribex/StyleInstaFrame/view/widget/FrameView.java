/*
 * Builds a framed-photo editor view that stacks a touch-zoomable picture (img_pic) under a frame
 * overlay (img_frame), both inflated from R.layout.view_frame. Callers store the frame size, frame
 * resource and picture first, and then dataChangeShowNow loads the frame bitmap and shrinks the
 * resource's mask rectangle to place img_pic inside the frame. getOutputImage renders a square
 * export. It draws the picture crop from createPicImage at the mask offset, then the frame from
 * createFrameImage over it. mFrmBmp and picBitmap are owned here and are recycled whenever they
 * are replaced.
 */
package com.miribex.StyleInstaFrame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.TFrameRes;
import com.miribex.lib.bitmap.BitmapUtil;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import com.miribex.StyleInstaFrame.view.common.MaskScrollImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

public class FrameView extends FrameLayout{
	int finalRadius;
	public int backgroundColor = Color.WHITE;
	public boolean bgIsBitmap = false;
	Bitmap backgroundBitmap, foregroundBitmap;
	Bitmap mProcessedBitmap;
	
	/**
	 * Starts img_pic in FIT_IF_BIGGER; dataChangeShowNow later switches it to FIT_TO_SCREEN.
	 */
	public FrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_frame, this, true);
		img_pic = (MaskScrollImageViewTouch) findViewById(R.id.img_pic);
		img_pic.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
		img_frame = (ImageView) findViewById(R.id.img_frame);
	}
	

	/**
	 * The stored size is the divisor for the frame-to-layout ratio in dataChangeShowNow, so set it
	 * before that call.
	 */
	public void setFrameViewSize(int width,int height){
		ly_width = width;
		ly_height = height;
	}

	public void setFrameRes(TFrameRes res) {
		frameRes = res;
	}
	String picFilename;
	/**
	 * 设置图片，稍后显示
	 */
	public void setPicture(Bitmap picture) {
		// The old bitmap is detached from img_pic before being recycled so the view never draws a
		// recycled bitmap. Passing the same bitmap again keeps it, and nothing is shown until
		// dataChangeShowNow runs.
		if(picBitmap != picture  && picBitmap != null && !picBitmap.isRecycled()){
			img_pic.setImageBitmap(null);
			picBitmap.recycle();
		}
		picBitmap = picture;
	}

	public void setPictureWithStatKeeper(Bitmap picture){
		// The new picture reaches img_pic at once only when a different, unrecycled old bitmap
		// existed; otherwise it is just stored for dataChangeShowNow.
		if(picBitmap != picture  && picBitmap != null && !picBitmap.isRecycled()){
			img_pic.setImageBitmapWithStatKeep(picture);
			picBitmap.recycle();
		}
		picBitmap = picture;
	}
	
	public void setFrameBitmapNull(){
		// The view is cleared before recycling so it holds no reference to the recycled frame.
		img_frame.setImageBitmap(null);
		if (mFrmBmp != null && !mFrmBmp.isRecycled()){
			mFrmBmp.recycle();
		}
		mFrmBmp = null;
	}
	
	public void setFrameBitmapCurrent(){
		// Does nothing until setFrameRes has supplied a resource.
		if(frameRes != null){
			mFrmBmp = frameRes.getFrameBitmap();
			img_frame.setImageBitmap(mFrmBmp);
		}
	}

	/***
	 * 立即显示
	 */
	public void dataChangeShowNow(boolean iskeepStat) {
		
		// setFrameRes and setFrameViewSize must be called first, because frameRes is dereferenced
		// without a null check.
		setBackgroundColor(getResources().getColor(R.color.bottom_green));
		if (mFrmBmp != null && !mFrmBmp.isRecycled()){
			img_frame.setImageBitmap(null);
			mFrmBmp.recycle();
		}
		mFrmBmp = frameRes.getFrameBitmap();
		img_frame.setImageBitmap(mFrmBmp);
		int frmH =mFrmBmp.getHeight();
		int frmW = mFrmBmp.getWidth();
		// The larger of the two ratios is used so the whole frame fits the layout. For example, a
		// 960x960 frame in a 480x600 layout gives rateH 1.6 and rateW 2.0, so rate is 2.0.
		float rateH = (float)frmH/ly_height;
		float rateW = (float)frmW/ly_width;
		float rate = rateH;
		if(rateH>rateW){
			rate = rateH;
		}else{
			rate = rateW;
		}
		//**************************************以下用于设置MASK和画中区域大小
		Rect rect = frameRes.getMaskRect();

		// The mask rectangle is scaled by the same rate to give img_pic's margins and size. With
		// rate 2.0, a mask of 96,96,864,864 becomes margins of 48 and a 384x384 picture area.
		Rect rectScale = new Rect();
		rectScale.left = (int) (rect.left/rate);
		rectScale.right = (int) (rect.right/rate);
		rectScale.top = (int) (rect.top/rate);
		rectScale.bottom = (int) (rect.bottom/rate);
		LayoutParams lp = (LayoutParams) img_pic.getLayoutParams();
		lp.leftMargin = rectScale.left;
		lp.topMargin = rectScale.top;
		lp.width = rectScale.right - rectScale.left;
		lp.height = rectScale.bottom - rectScale.top;
		Bitmap maskBmp = frameRes.getMaskBitmap();
		// Without a mask bitmap, img_pic keeps whatever mask it had before.
		if(maskBmp != null){
			img_pic.setMask(maskBmp);
		}
		// Keeping state reuses the current transform; otherwise the bitmap is reset with a zoom
		// range of 0.1 to 3.0.
		if (iskeepStat) 
			img_pic.setImageBitmapWithStatKeep(picBitmap);
		else
			img_pic.setImageBitmap(picBitmap,null,0.1f,3.0f);
		img_pic.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
	}
	
	public void zoom(float scale){
		// The factor multiplies the current scale, so a scale of 1.5 zoomed by 2 targets 3.0.
		float oldScale = img_pic.getScale();
		float newScale = scale*oldScale;
		img_pic.zoomToWithoutCenter(newScale, 300);
	}
	public void reversal(float rotation) {
		img_pic.reversal(rotation);
	}
	
	public void postRotation(float rotation) {
		img_pic.postRotation(rotation);
	}
	
	public Bitmap createFrameImage(int squareside){
		// The frame bitmap is reloaded if it was cleared or recycled, so an export works after
		// setFrameBitmapNull.
		if (mFrmBmp == null || mFrmBmp.isRecycled()){
			setFrameBitmapCurrent();
		}
		Bitmap bitmap = BitmapUtil.sampeZoomFromBitmap(mFrmBmp, squareside);
		return bitmap;
	}
	
	MaskScrollImageViewTouch img_pic;
	ImageView img_frame;
	private Bitmap mFrmBmp;
	private TFrameRes frameRes;
	private Bitmap picBitmap;
	private int ly_width;
	private int ly_height;
	
	
	public Bitmap createPicImage(int squaresize){
		Rect rect = frameRes.getMaskRect();
		// Mask coordinates are scaled against 960 to the output size, and adding 0.5 rounds. For
		// example, squaresize 480 and rect.left 96 give 48.5, which becomes 48.
		int left = (int) ((float) squaresize * rect.left / 960.0f + 0.5f);
		int top = (int) ((float) squaresize * rect.top / 960.0f + 0.5f);
		int right = (int) ((float) squaresize * rect.right / 960.0f + 0.5f);
		int bottom = (int) ((float) squaresize * rect.bottom / 960.0f + 0.5f);
		//start to draw combine image
		Bitmap bitmap = Bitmap.createBitmap(right - left, bottom - top, 
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		// start to draw photo
		FastBitmapDrawable drawable = (FastBitmapDrawable) img_pic.getDrawable();
		Bitmap oriBmp = drawable.getBitmap();
		if (oriBmp != null){
			Matrix touchMatrix = img_pic.getImageViewMatrix();
			// The on-screen matrix is copied so the live view is untouched, then scaled from view
			// pixels to output pixels. A 480 px wide view exported at 960 gets a scale of 2.
			Matrix outMatrix = new Matrix();
			outMatrix.set(touchMatrix);
			float viewwidth = this.getWidth();
			float scale = squaresize/viewwidth;
			outMatrix.postScale(scale, scale);
		    canvas.drawBitmap(oriBmp, outMatrix, null);
		}
		
		return bitmap;
	}
	public Bitmap getOutputImage(int squaresize) {
		
		Paint paint = new Paint();

		// The output is always square, at squaresize by squaresize.
		int out_width = squaresize,out_height = out_width;
		Bitmap result = Bitmap.createBitmap(out_width, out_height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);

				// 获取掩码的比例
				Rect rect = frameRes.getMaskRect();
				int left = (int) ((float) squaresize * rect.left / 960.0f + 0.5f);
				int top = (int) ((float) squaresize * rect.top / 960.0f + 0.5f);
		// The photo is drawn first at the mask offset, and its temporary bitmap is recycled right
		// after drawing.
		Bitmap touchphoto = createPicImage(squaresize);
			Rect oldRect = new Rect();
			oldRect.left = left;
			oldRect.top = top;
			if (touchphoto != null) {
				canvas.drawBitmap(touchphoto, left, top, paint);
				if (!touchphoto.isRecycled()){
					touchphoto.recycle();
				}
			}
		//compose final
			Bitmap frmbmp = createFrameImage(squaresize);
			if (frmbmp != null) {
				canvas.drawBitmap(frmbmp, 0f, 0f, paint);
			}

		return result;
	}
	
}
