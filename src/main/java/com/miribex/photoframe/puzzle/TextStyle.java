/*
 * Holds the settings for one piece of text: its content, label, hint, font name, suffix and
 * source, size, color, boldness, alignment, line spacing, scale, shadow, outline, padding and
 * offsets. It also keeps a growing list of FrameRect entries. Every value is plain mutable state
 * set through setters, with no validation, and the field initializers supply the defaults. The
 * default font source "Assets" is the value FontLoader treats as a bundled font; any other source
 * makes FontLoader look in its download cache.
 */
package com.miribex.photoframe.puzzle;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class TextStyle {

    private String text = "";
    private String label = "";
    private String hint = "";
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white, the same value as Color.WHITE.
     */
    private int shadowColor = -1;
    private int padding;
    private float offsetX, offsetY;
    private int outlineWidth = 0;

    private Paint.Align alignment = Paint.Align.LEFT;
    private int maxLines = 0;
    private String fontName = "default";
    private String fontSuffix = ".ttf";
    private String fontSource = "Assets";

    private float textSize = 10.0f;
    private float lineSpacing = 1.0f;
    private float scale = 1.0f;
    private int color = Color.WHITE;
    private boolean bold = false;

    /**
     * Starts empty and only grows: the class has addFrameRect but no remove or clear method.
     */
    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public Paint.Align getAlignment() {
        return alignment;
    }

    public void setAlignment(Paint.Align alignment) {
        this.alignment = alignment;

    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;

    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;

    }

    public String getFontSource() {
        return fontSource;
    }

    public void setFontSource(String fontSource) {
        this.fontSource = fontSource;

    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller also change this style.
     */
    public List<FrameRect> getFrameRects() {
        return frameRects;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setEditable(boolean editable) {
        // intentionally does nothing
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Both offsets are only ever set together; there are no separate setters.
     */
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getFontSuffix() {
        return fontSuffix;
    }

    public void setFontSuffix(String fontSuffix) {
        this.fontSuffix = fontSuffix;
    }

    public void addFrameRect(FrameRect rect) {
        // Appends without checks, so duplicates and null entries are kept in insertion order.
        this.frameRects.add(rect);
    }
}
