package com.miribex.StyleInstaFrame.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/**
 * 显示图片的view,图片可以拖动，mask为不可见原图的遮罩层,更专注于拖动scroller的操作
 */
public class MaskScrollImageViewTouch extends ImageViewTouch {

    private static final String TAG = "MaskScrollImageViewTouch";
    private RectF mFrame = new RectF();
    private Paint mPaint;
    private Shader mBmpShader;
    private Bitmap mMask;

    private Path path;

    public MaskScrollImageViewTouch(Context context) {
        super(context);
        init();
    }

    public MaskScrollImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    protected void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
        // Sets only the flag; nothing shown reads it.
        setFitScreen(true);

        mPaint = new Paint();
        mPaint.setFilterBitmap(true);

        setBackgroundColor(Color.WHITE);
    }

    boolean isFitScreen = false;

    public void setFitScreen(boolean isFitScreen) {
        this.isFitScreen = isFitScreen;
    }

    private Shader createShader(Bitmap b) {
        return b == null ? null : new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    /**
     * The photo's shader follows the picture shown, and the mask is drawn with it.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        mBmpShader = createShader(bitmap);
        mPaint.setShader(mBmpShader);
        super.setImageBitmap(bitmap, matrix, minZoom, maxZoom);
    }

    /**
     * Returns the current image with mask
     */
    public Bitmap getDispalyImage(int width, int height) {
        // s maps view pixels to output pixels. For example, a 480 wide view exported at 960 gives
        // s = 2.
        int curWidth = getWidth();
        float s = (float) width / curWidth;
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Matrix m = new Matrix(getImageViewMatrix());
        m.postScale(s, s);
        c.drawARGB(0, 0, 0, 0);

        Matrix oldMatrix = new Matrix();
        // The shader's matrix is saved here and put back below, so that an export does not shift
        // what the view draws on screen.
        mBmpShader.getLocalMatrix(oldMatrix);
        if (mMask != null) {
            // The mask is scaled to the output width. The shader matrix is post-scaled by the
            // inverse, so that once the canvas is scaled the photo still lines up at s. The
            // photo shows through the mask's alpha.
            float scale = (float) width / mMask.getWidth();
            m.postScale(1 / scale, 1 / scale);
            mBmpShader.setLocalMatrix(m);

            c.scale(scale, scale);
            c.drawBitmap(mMask.extractAlpha(), 0, 0, mPaint);
        } else {
            // This assumes the drawable is a FastBitmapDrawable; any other drawable type throws
            // ClassCastException.
            FastBitmapDrawable d = (FastBitmapDrawable) getDrawable();
            Bitmap oriBmp = d.getBitmap();
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            c.drawBitmap(oriBmp, m, paint);
        }
        mBmpShader.setLocalMatrix(oldMatrix);
        return bmp;
    }

    public Bitmap getMask() {
        return mMask;
    }

    public void setMask(Bitmap mask) {
        // The old mask is only dropped as a reference, never recycled; the new one replaces it in
        // both cases.
        if (mMask != null) {
            if (!mMask.isRecycled()) {
                mMask = null;
            }
        }
        mMask = mask;
    }


    /**
     * Shows another picture of the same size with the current zoom, pan, rotation and flips kept.
     */
    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        setImageBitmap(bitmap, new Matrix(mSuppMatrix), getMinScale(), getMaxScale());
    }

    /**
     * Zooms about the view centre to scale (within the zoom limits) over durationMs, keeping the
     * picture where it was panned to.
     */
    public void zoomToWithoutCenter(float scale, final int durationMs) {
        final float from = getScale();
        final float to = Math.min(getMaxScale(), Math.max(getMinScale(), scale));
        final long start = SystemClock.uptimeMillis();
        final PointF center = getCenter();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) durationMs);
                postScale((from + (to - from) * t) / getScale(), center.x, center.y);
                if (t < 1f) {
                    mHandler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Mirrors the picture about the line through the view centre at rotation / 2 degrees:
     * 180 flips it left to right, 0 upside down.
     */
    public void reversal(float rotation) {
        PointF center = getCenter();
        mSuppMatrix.postScale(1, -1, center.x, center.y);
        mSuppMatrix.postRotate(rotation, center.x, center.y);
        setImageMatrix(getImageViewMatrix());
    }

    public void postRotation(float degrees) {
        PointF center = getCenter();
        mSuppMatrix.postRotate(degrees, center.x, center.y);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The zoom of a matrix that may also rotate or mirror the picture.
     */
    @Override
    protected float getScale(Matrix matrix) {
        return (float) Math.hypot(getValue(matrix, Matrix.MSCALE_X), getValue(matrix, Matrix.MSKEW_Y));
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
