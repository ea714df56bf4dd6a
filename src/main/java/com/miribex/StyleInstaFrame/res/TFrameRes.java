/*
 * Describes one frame resource: asset paths for its icon, frame image and optional mask, each
 * paired with a location type, plus a mask rectangle. The bitmap getters load through the stored
 * context only when the matching type is ASSERT and return null for any other type, so callers
 * must set both the path and the type before asking for a bitmap.
 */
package com.miribex.StyleInstaFrame.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.miribex.lib.bitmap.BitmapDbUtil;

public class TFrameRes extends TRes {
    Context context;
    public static final int RES_ASSERT = 1;
    private String frameUrl;
    private String iconUrl;
    private String maskUrl;
    private LocationType frameType;
    private LocationType maskType;
    private Rect maskRect;

    public TFrameRes(Context context) {
        this.context = context;
    }

    /**
     * The icon's location type comes from the parent class, while the frame and mask types are
     * held in this class.
     */
    @Override
    public Bitmap getIconBitmap() {
        Bitmap bitmap = null;
        if (getIconType() == LocationType.ASSERT) {
            bitmap = BitmapDbUtil.getImageFromAssetsFile(context, iconUrl);
        }
        return bitmap;
    }

    /**
     * A null mask path means the frame has no mask, so null comes back without touching the
     * assets; a set path still needs the ASSERT mask type to load anything.
     */
    public Bitmap getMaskBitmap() {
        Bitmap bitmap = null;
        if (maskUrl == null) {
            bitmap = null;
        } else {
            if (maskType == LocationType.ASSERT) {
                bitmap = BitmapDbUtil.getImageFromAssetsFile(context, maskUrl);
            }
        }
        return bitmap;
    }

    /**
     * Returns null when frameType was never set, since a null type does not match ASSERT.
     */
    public Bitmap getFrameBitmap() {
        Bitmap bitmap = null;
        if (frameType == LocationType.ASSERT) {
            bitmap = BitmapDbUtil.getImageFromAssetsFile(context, frameUrl);
        }
        return bitmap;
    }


    public Rect getMaskRect() {

        return maskRect;
    }

    public void setMaskRect(Rect maskRect) {

        this.maskRect = maskRect;
    }

    /**
     * Builds a new 612 by 612 rectangle at the origin on each call, independent of the frame
     * bitmap's real size, so a caller may change the returned object without affecting later
     * calls.
     */
    public Rect getBoundRect() {
        Rect boundRect = new Rect();
        boundRect.left = 0;
        boundRect.top = 0;
        boundRect.right = 612;
        boundRect.bottom = 612;


        return boundRect;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public void setMaskUrl(String maskUrl) {
        this.maskUrl = maskUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public LocationType getFrameType() {
        return frameType;
    }

    public void setFrameType(LocationType frameType) {
        this.frameType = frameType;
    }

    public LocationType getMaskType() {
        return maskType;
    }

    public void setMaskType(LocationType maskType) {
        this.maskType = maskType;
    }


}
