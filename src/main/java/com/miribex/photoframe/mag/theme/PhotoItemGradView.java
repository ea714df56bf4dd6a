/*
 * A plain GridView subclass with the two standard constructors, so a layout can name it and
 * listener methods can type their argument with it.
 */
package com.miribex.photoframe.mag.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of photo cells inside {@link PhotoSelectGradview}.
 */
public class PhotoItemGradView extends GridView {

    public PhotoItemGradView(Context context) {
        super(context);
    }

    public PhotoItemGradView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
