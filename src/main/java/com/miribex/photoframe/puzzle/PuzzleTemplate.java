/*
 * Holds a parsed puzzle layout: canvas width and height, photo count, background color, background
 * image and tile paths, plus ordered lists of photo, image and text pieces. PuzzleParser fills the
 * scalar fields as it meets their elements and appends each piece when it reaches that piece's
 * closing tag. The list getters hand out the internal lists themselves, so callers share the
 * template's contents and can change them.
 */
package com.miribex.photoframe.puzzle;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.io.FileLocation;

public class PuzzleTemplate {
    private FileLocation location = FileLocation.ASSERT;
    private String basePath = "";
    private int width = 0;
    private int height = 0;
    /**
     * Stays 1 unless a photoAmount element is read; the parser's photo frame derivation reads this
     * value, so it takes effect only if it is set before the photo pieces.
     */
    private int photoAmount = 1;
    /**
     * Opaque white in ARGB unless a backgroundColor element overrides it.
     */
    private int backgroundColor = 0xFFFFFFFF;
    private String backgroundImagePath = "";
    private String backgroundTile = "";
    /**
     * Each list keeps pieces in the order their closing tags were reached.
     */
    private List<PhotoPiece> photoPieces = new ArrayList<PhotoPiece>();
    private List<ImagePiece> imagePieces = new ArrayList<ImagePiece>();
    private List<TextStyle> textPieces = new ArrayList<TextStyle>();

    public PuzzleTemplate() {

    }

    public FileLocation getLocation() {
        return location;
    }

    public String getBasePath() {
        return basePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPhotoAmount() {
        return photoAmount;
    }

    public int getBackgroundColor() { return backgroundColor; }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public String getBackgroundTile() {
        return backgroundTile;
    }

    public List<PhotoPiece> getPhotoPieces() {
        return photoPieces;
    }

    public List<ImagePiece> getImagePieces() {
        return imagePieces;
    }

    public List<TextStyle> getTextPieces() {
        return textPieces;
    }

    public void setLocation(FileLocation location) {
        this.location = location;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoAmount(int photoAmount) {
        this.photoAmount = photoAmount;
    }

    public void setBasePath(String path) {
        basePath = path;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImagePath(String path) {
        backgroundImagePath = path;
    }

    public void setBackgroundTile(String path) {
        backgroundTile = path;
    }

    /**
     * Appends without checking for null or duplicates; the parser only passes a piece it created
     * and has not yet added.
     */
    public void addPhotoPiece(PhotoPiece photoPiece) {
        photoPieces.add(photoPiece);
    }

    public void addImagePiece(ImagePiece imagePiece) {
        imagePieces.add(imagePiece);
    }

    public void addTextPiece(TextStyle textStyle) {
        textPieces.add(textStyle);
    }

    public void setVersion(int version) {
        // Unsupport now
    }

    public void setResId(String id) {
        // Unsupport now
    }

    public void setName(String name) {
        // Unsupport now
    }

    public void setIconPath(String iconPath) {
        // Unsupport now
    }

    public void setFormatAmount(int amount) {
        // Unsupport now
    }

    public void setLoadFailed(boolean failed) {
        // Unsupport now
    }
}
