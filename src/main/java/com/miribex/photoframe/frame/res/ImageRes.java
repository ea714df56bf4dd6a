/*
 * Base for frame image sources: subclasses supply a load source and a Bitmap factory, while this
 * class holds the fit type and drives Glide loading. loadInto sends getSource's result to an
 * ImageView, and getDefaultBitmap asks the subclass for a 540 by 540 bitmap.
 */
package com.miribex.photoframe.frame.res;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public abstract class ImageRes {

    public enum FitType {
        REPEAT,
        SCALE
    }

    private FitType fitType;

    public FitType getFitType() {
        return fitType;
    }

    public void setSource(String source) {
    }

    public abstract Bitmap createBitmap(Context context, int width, int height);

    public Bitmap getDefaultBitmap(Context context) {
        return createBitmap(context, defaultWidth, defaultHeight);
    }

    public boolean isAnimated(Context context) {
        return false;
    }

    private int defaultWidth = 540;
    private int defaultHeight = 540;
    // Used as the load size when the view has not been laid out yet
    private int fallbackWidth = 240;

    public void loadInto(Context context, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // Skips starting a Glide request for an Activity that is already closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Object source = getSource(context);
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(source);
        // A single override size makes the load square, so a view not yet laid out (width 0) loads
        // at 240 by 240; the placeholder shows until the image arrives.
        request = request
                .override(imageView.getWidth() > 0 ? imageView.getWidth() : fallbackWidth)
                .placeholder(R.drawable.bg_placeholder_dark);

        request.into(imageView);
    }

    protected abstract Object getSource(Context context);
}
