/*
 * Draws one sticker bitmap through the matrix its owner assigns. Outside path mode the bitmap is
 * drawn plain, or recolored with a tiled texture or a non-zero fill color that shows only where
 * the bitmap has pixels. In path mode it draws an overlay frame, a stroked outline around the
 * transformed width and height, or a cached blurred shadow. setBitmap shrinks large bitmaps to a
 * square limit outside path mode, and the shadow setters discard the cached shadow when it goes
 * stale.
 */
package org.cyvirix.lib.sticker.item;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import org.cyvirix.lib.border.res.BorderRes;

public class StickerRenderer {

	public int padding = 0;
	protected int alpha = 255;
	protected int baseWidth;
	protected int baseHeight;

	public float width, height;
	public Matrix matrix = new Matrix();
	/**
	 * One size feeds both limits, so setBitmap fits bitmaps inside a square of that side.
	 */
	public StickerRenderer(int pBaseWidth){
		this.paint.setDither(true);
		this.paint.setFilterBitmap(true);
		this.paint.setAntiAlias(true);
		this.baseWidth = pBaseWidth;
		this.baseHeight = pBaseWidth;
	}

	
	protected static float applyOverlay(final int width, final int height, final BorderRes border){
		border.getType();
		return 0;
	}

	/**
	 * Only Frame borders draw anything: their bitmap is stretched over the rectangle from (0,0) to
	 * (width,height).
	 */
	protected static void drawOverlay(final int width, final int height, final BorderRes border, final Canvas canvas, final Matrix matrix) {
		applyOverlay(width, height, border);
		RectF rect = new RectF(0, 0, width, height);
		BorderRes.BorderType type = border.getType();
		if (type == BorderRes.BorderType.Frame) {
			canvas.drawBitmap(border.getBitmap(), null, rect, null);
		}
	}
	
	protected Paint paint = new Paint();
	/**
	 * When fixed is set, getWidth and getHeight report these values instead of the bitmap's size.
	 */
	public int fixedWidth, fixedHeight;
	protected boolean fixed = false;
	private BorderRes overlay;
	private Bitmap bitmap;
	private Bitmap texture;
	private int fillColor = 0;
	private boolean pathMode = false;
	public float borderWidth;
	public int borderColor;
	private boolean showBorder = true;
	/**
	 * Shadow built by createShadow and reused across draws; it can be the sticker bitmap itself
	 * when createShadow returns its input, which is why each recycle checks it against bitmap
	 * first.
	 */
	Bitmap shadowCache; 
	private boolean shadow = false;
	private int shadowColor = 0xFF000000;
	public Bitmap createShadow(Bitmap pSrcBitmap, int wWidth, int wHeight, BlurMaskFilter shadowMaskFilter) {//添加图片描边功能
		// The result is 10 px larger on each side: a 100x80 source gives a 120x100 bitmap, with
		// the source drawn into (9,9)-(110,90) and its blurred alpha outline drawn over it. If the
		// renderer's own width or height is under 1, the source comes back unchanged.
		int wBorder = 10;
		if(getWidth() < 1|| getHeight() < 1){
		}else{
			Bitmap shadow = Bitmap.createBitmap(wWidth+wBorder*2 , wHeight+wBorder*2, Bitmap.Config.ARGB_8888);
			shadowPaint.setAntiAlias(true);
			shadowPaint.setFilterBitmap(true);
			shadowPaint.setMaskFilter(shadowMaskFilter);
			shadowPaint.setColor(shadowColor);
			Canvas temp = new Canvas(shadow);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			int[] offset = new int[] { pSrcBitmap.getWidth()/2, pSrcBitmap.getHeight()/2 };
			Bitmap bmp = pSrcBitmap.extractAlpha(shadowPaint, offset);
			if (pSrcBitmap != bmp && pSrcBitmap != pSrcBitmap && pSrcBitmap != null && !pSrcBitmap.isRecycled()){
				pSrcBitmap.recycle();
			}
			// The alpha mask is already blurred, so the filter is removed before drawing it; the
			// paint's color still tints the alpha-only bitmap with shadowColor.
			shadowPaint.setMaskFilter(null);
			RectF dst = new RectF(wBorder-1, wBorder-1, wWidth+wBorder, wHeight+wBorder);
			temp.drawBitmap(pSrcBitmap, null, dst, paint);
			temp.drawBitmap(bmp, 0, 0, shadowPaint);
			if (bmp != pSrcBitmap){
				bmp.recycle();
			}
			return shadow;
		}
		return pSrcBitmap;
	}
	
	Paint borderPaint = new Paint();
	BlurMaskFilter shadowFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
	Paint shadowPaint = new Paint();

	public void draw(Canvas canvas) {
		Bitmap bitmap = getBitmap();
		if (!pathMode){
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		    if ((this.texture != null) && (!this.texture.isRecycled())) {
		        // A texture takes priority over fillColor. Filling the buffer opaque first makes
		        // the SRC_IN copy reproduce the sticker exactly; the second SRC_IN pass then
		        // paints the tiled texture only where the sticker has alpha, keeping its shape.
		        Bitmap paintBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		        Rect imgRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		        Canvas paintCanvas = new Canvas(paintBitmap);
		        paintCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		        Paint paint1 = new Paint();
		        paint1.setAntiAlias(true);
		        paintCanvas.drawPaint(paint1);
		        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		        paintCanvas.drawBitmap(bitmap, imgRect, imgRect, paint1);
		        if (this.texture != null){
		        	try{
		        		BitmapShader shader = new BitmapShader(this.texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		                paint1.setShader(shader);
		                paintCanvas.translate(0, 0);
		                paintCanvas.drawRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint1);
		        	}catch(Exception e){
		        		e.printStackTrace();
		        	}
		        }
		        canvas.drawBitmap(paintBitmap, this.matrix, this.paint);
		    }else if(this.fillColor != 0){
		    	Bitmap paintBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		        try{
			        Rect imgRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			        Canvas paintCanvas = new Canvas(paintBitmap);
			        paintCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			        Paint paint1 = new Paint();
			        paint1.setAntiAlias(true);
			        paintCanvas.drawPaint(paint1);
			        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			        paintCanvas.drawBitmap(bitmap, imgRect, imgRect, paint1);
			        paint1.setColor(this.fillColor);
			        paintCanvas.translate(0, 0);
			        paintCanvas.drawRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint1);
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
		        canvas.drawBitmap(paintBitmap, this.matrix, this.paint);
		    }else{
		    	if (bitmap != null && !bitmap.isRecycled()){
			    	canvas.drawBitmap(bitmap, this.matrix, this.paint);
		    	}
		    }
		}else{
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// The outline uses the public width and height fields rather than the bitmap's size,
			// mapped through the same matrix as the bitmap.
			Path path = new Path();
		    path.moveTo(0, 0);
		    path.lineTo(width, 0);
		    path.lineTo(width, height);
		    path.lineTo(0, height);
		    path.close();
		    path.transform(this.matrix);
		    borderPaint.setAntiAlias(true);
		    borderPaint.setFilterBitmap(true);
		    float[] dst = new float[8];
		    dst[0] = 0;
		    dst[1] = 0;
		    dst[2] = width;
		    dst[3] = 0;
		    dst[4] = width;
		    dst[5] = height;
		    dst[6] = 0;
		    dst[7] = height;
		    matrix.mapPoints(dst);
		    synchronized (bitmap) {
		    	if (bitmap != null && !bitmap.isRecycled()){
		    		if (!this.shadow){
				        if (this.shadowCache != null && this.shadowCache != bitmap && !this.shadowCache.isRecycled()) {
					    	this.shadowCache.recycle();
					    	this.shadowCache = null;
						}
					    if (this.overlay != null) {
					    	canvas.drawBitmap(bitmap, matrix, paint);
					    	drawOverlay(bitmap.getWidth(), bitmap.getHeight(), overlay, canvas, this.matrix);
					    } else {
					        borderPaint.setStyle(Paint.Style.STROKE);
					        // Half the border width plus one pixel: borderWidth 4 gives a 3 px
					        // stroke.
					        borderPaint.setStrokeWidth(borderWidth*0.5f+1);
					        borderPaint.setColor(borderColor);
					        if (showBorder){
						        canvas.drawPath(path, borderPaint);
					        }
					        // The outline path is drawn under the bitmap and the four edges again
					        // on top, so the border stays visible where the image covers it.
					        canvas.drawBitmap(bitmap, matrix, paint);
					        if (showBorder){
					        	borderPaint.setStyle(Paint.Style.STROKE);
						        borderPaint.setStrokeWidth(borderWidth*0.5f+1);
						        canvas.drawLine(dst[0], dst[1], dst[2], dst[3], borderPaint);
						        canvas.drawLine(dst[2], dst[3], dst[4], dst[5], borderPaint);
						        canvas.drawLine(dst[0], dst[1], dst[6], dst[7], borderPaint);
						        canvas.drawLine(dst[6], dst[7], dst[4], dst[5], borderPaint);
					        }
					    }
		    		}else{
				    	// Built once and reused until setBitmap or a shadow setter clears it;
				    	// drawn with the sticker matrix, so the enlarged shadow's top-left corner,
				    	// not the image's, lands at the sticker's origin.
				    	if (this.shadowCache == null){
				    		this.shadowCache = createShadow(bitmap, bitmap.getWidth(), bitmap.getHeight(), this.shadowFilter);
						}
				    	canvas.drawBitmap(this.shadowCache, this.matrix, this.paint);
		    		}
		    	}
		    }
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getHeight() {
		Bitmap wBitmap = getBitmap();
		// A fixed size wins even when no bitmap is set; otherwise a missing bitmap gives 0.
		int height = wBitmap != null ? wBitmap.getHeight() : 0;
		return fixed ? fixedHeight : height;
	}
	
	public boolean isPathMode(){
		return pathMode;
	}

	public int getWidth() {
		Bitmap wBitmap = getBitmap();
		int width = wBitmap != null ? wBitmap.getWidth() : 0;
		return fixed ? fixedWidth : width;
	}

	public boolean isFixed() {
		return fixed;
	}

	public void setBitmap(final Bitmap bitmap) {
		// A null or recycled bitmap is ignored and the current one kept.
		if (bitmap != null && !bitmap.isRecycled()) {
			if (this.pathMode){
			    // In path mode the bitmap is stored as given and a stale shadow built from the old
			    // one is freed.
			    if (this.shadowCache != null && this.shadowCache != this.bitmap && !this.shadowCache.isRecycled()) {
			      this.shadowCache.recycle();
			      this.shadowCache = null;
			    }
			    this.bitmap = bitmap;
			}else{
				// Kept as is only when both sides are under the limit; otherwise it is scaled by
				// the larger side ratio, keeping its aspect. With a limit of 500, a 1000x400
				// bitmap gives ratios 2.0 and 0.8 and becomes 500x200.
				if(bitmap.getWidth() < baseWidth && bitmap.getHeight() < baseHeight){
					this.bitmap = bitmap;
				}else{
					//비교
					float wRatio = (float)bitmap.getWidth()/baseWidth;
					float hRatio = (float)bitmap.getHeight()/baseHeight;
					float calculateRatio = wRatio;
					if(!(wRatio > hRatio)){
						calculateRatio = hRatio;
					}
					
					int width = (int)(bitmap.getWidth()/calculateRatio);
					int height = (int)(bitmap.getHeight()/calculateRatio);
					this.bitmap = Bitmap.createScaledBitmap(bitmap, width<1 ? 1 : width, height<1 ? 1 : height, false);
					// The input is recycled whenever a new scaled copy was made, so callers must
					// not draw it afterwards.
					if(bitmap != this.bitmap) bitmap.recycle();
				}
			}
		}
	}
	
	public void setShadowEnabled(boolean enabled){
		Bitmap bitmap = getBitmap();
		shadow = enabled;
		// Enabling only sets the flag; the shadow is built lazily by the next path-mode draw.
		if (!enabled){
		    if (this.shadowCache != null && this.shadowCache != bitmap && !this.shadowCache.isRecycled()) {
		    	this.shadowCache.recycle();
			}
		    this.shadowCache = null;
		}
	}
	
	public void setShadowWithColor(boolean enabled, int color){
		Bitmap bitmap = getBitmap();
		shadow = enabled;
		// The cache is dropped on disable or when the color changes, since it was painted with the
		// old color; the new color is stored only afterwards so this comparison sees the old one.
		if (!enabled || (enabled && this.shadowColor != color)){
			if (this.shadowCache != null && this.shadowCache != bitmap && !this.shadowCache.isRecycled()) {
				this.shadowCache.recycle();
			}
			this.shadowCache = null;
		}
		this.shadowColor = color;
	}
}
