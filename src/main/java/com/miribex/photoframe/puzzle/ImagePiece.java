/*
 * Carries one image layer of a puzzle template: an image path, a mask path and the frame
 * rectangles collected for it, filled in by PuzzleParser while it reads an imagePuzzle element.
 */
package com.miribex.photoframe.puzzle;

import java.util.ArrayList;
import java.util.List;

public class ImagePiece {
    private String imagePath = "";
    private String maskPath = "";
    /**
     * getFrameRects returns this list itself, so callers that add to it change this piece.
     */
    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public ImagePiece() {

    }

    public String getMaskPath() {
        return maskPath;
    }

    public List<FrameRect> getFrameRects() {
        return frameRects;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void addFrameRect(FrameRect rect) {
        frameRects.add(rect);
    }

    public void setMaskPath(String path) {
        maskPath = path;
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    public void setAlpha(double alpha) {
        // Unsupport now
    }

    public void setType(int type) {
        // Unsupport now
    }

    public void setBackgroundColor(int backgroundColor) {
        // Unsupport now
    }

    public void setWeatherColor(int weatherColor) {
        // Unsupport now
    }
}
