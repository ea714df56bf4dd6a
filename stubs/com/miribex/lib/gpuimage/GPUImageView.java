package com.miribex.lib.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for GPU rendering (no OpenGL here, README): the GL preview of the old GPU screens. It
 * shows the picture it is given as it is, and a capture of it is a copy of that picture.
 */
public class GPUImageView extends ImageView {
    private GPUImageFilter filter;
    private Bitmap image;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        setImageBitmap(image);
    }

    public void requestRender() {
        invalidate();
    }

    public Bitmap getBitmap() {
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, false);
    }
}
