/*
 * Describes an image that is found either by resource ID or by asset path, chosen by locationType,
 * together with a fit type. getImageBitmap keeps no bitmap field and calls the loader on every
 * call, so each call loads the image again.
 */
package com.miribex.instafilter.resource;

import android.graphics.Bitmap;

import com.miribex.lib.bitmap.FilterBitmapDbUtil;

public class ImageRes extends TRes {

    public enum FitType {
        TITLE, SCALE
    };
    protected String imageFileName;
    protected int imageID;
    protected LocationType locationType;
    private FitType  fitType;

    public ImageRes(){
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String image) {
        this.imageFileName = image;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public void setImageLocationType( LocationType type) {
        this.locationType = type;
    }

    /**
     * Returns null when locationType is unset or is neither RES nor ASSERT; RES loads by imageID
     * and ASSERT loads by imageFileName.
     */
    public Bitmap getImageBitmap() {
        Bitmap bitmap = null;
        if (locationType != null){
            if (locationType == LocationType.RES){
                bitmap = FilterBitmapDbUtil.getImageFromResourceFile(res,imageID);
            }else if (locationType == LocationType.ASSERT){
                bitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,imageFileName);
            }
        }
        return bitmap;
    }

    public FitType getFitType() {
        return fitType;
    }

    /**
     * Stores the value that getFitType returns.
     */
    public void setScaleType(FitType fitType) {
        this.fitType = fitType;
    }

    @Override
    public String getType() {
        return "ImageRes";
    }
}
