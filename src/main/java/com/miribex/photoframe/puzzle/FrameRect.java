/*
 * Holds an integer rectangle as left, top, width and height in public mutable fields, and converts
 * it to an Android Rect whose right and bottom edges are left+width and top+height.
 */
package com.miribex.photoframe.puzzle;

import android.graphics.Rect;

public class FrameRect {
    public int left = 0;
    public int top = 0;
    public int width = 0;
    public int height = 0;

    public FrameRect() {

    }

    public FrameRect(int left,int top,int width,int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public FrameRect clone()
    {
        return new FrameRect(left,top,width,height);
    }

    public int getRight()
    {
        return left + width;
    }

    public int getBottom()
    {
        return top + height;
    }

    public Rect toRect()
    {
        return new Rect(left,top,getRight(),getBottom());
    }
}
