/*
 * An image resource that also carries the blend mode used to lay it over a photo.
 */
package com.miribex.instafilter.resource;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public  class MaskRes extends ImageRes {

    public enum MaskMode{
        MULTIPLY,SCREEN
    };

    private MaskMode  mode;


    /**
     * Maps SCREEN to a screen xfermode and every other value, null included, to MULTIPLY, building
     * a new object on each call.
     */
    public  PorterDuffXfermode getMaskMode() {
        return (mode==MaskMode.SCREEN)? (new PorterDuffXfermode(PorterDuff.Mode.SCREEN)):(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    public MaskMode getMode() {
        return mode;
    }

    public void setMaskMode(MaskRes.MaskMode mode) {
        this.mode = mode;
    }
}
