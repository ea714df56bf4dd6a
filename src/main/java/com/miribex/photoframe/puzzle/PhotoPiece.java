/*
 * Carries one photo slot of a puzzle template: mask and inner mask paths, an optional background
 * image with its inner frame, a filter index and an ordered list of frame rectangles, all set by
 * PuzzleParser while it reads a photoPuzzle element.
 */
package com.miribex.photoframe.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PhotoPiece {
    private String maskPath = "";
    private String innerMaskPath = "";
    private String backgroundImagePath = "";
    private FrameRect backgroundImageInnerFrame = new FrameRect();
    private int filterIndex = 0;
    /**
     * Order matters: the parser treats index 0 as the base rect from which later rects may be
     * derived and grows it in place, and getFrameRects returns this list itself.
     */
    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public PhotoPiece() {

    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getInnerMaskPath() {
        return innerMaskPath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public FrameRect getBackgroundImageInnerFrame() {
        return backgroundImageInnerFrame;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public List<FrameRect> getFrameRects() {
        return frameRects;
    }

    public void setMaskPath(String path) {
        maskPath = path;
    }

    public void setInnerMaskPath(String path) {
        innerMaskPath = path;
    }

    public void setBackgroundImagePath(String path) {
        backgroundImagePath = path;
    }

    public void setBackgroundImageInnerFrame(FrameRect rect) {
        backgroundImageInnerFrame = rect;
    }

    public void setFilterIndex(int index) {
        filterIndex = index;
    }

    public void addFrameRect(FrameRect rect) {
        frameRects.add(rect);
    }
}
