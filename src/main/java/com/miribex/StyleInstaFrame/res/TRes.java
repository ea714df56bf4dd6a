package com.miribex.StyleInstaFrame.res;

import android.graphics.Bitmap;

/**
 * A named resource of the frame screens and where its icon is kept.
 */
public class TRes {
    /**
     * ASSERT is the only location this type knows.
     */
    public enum LocationType {
        ASSERT
    }

    /**
     * Both stay null until their setters are called.
     */
    private String name;
    private LocationType iconType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    /**
     * No icon here; subclasses that know their icon file load it.
     */
    public Bitmap getIconBitmap() {
        return null;
    }
}
