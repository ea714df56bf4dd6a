package org.cyvirix.lib.filter.gpu.tone;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its colour balance. */
public class ColorBalanceFilter extends GPUImageFilter {
    private float[] shadows;
    private float[] midtones;
    private float[] highlights;
    private boolean preserveLuminosity;

    public ColorBalanceFilter() {
        this(new float[3], new float[3], new float[3]);
    }

    public ColorBalanceFilter(float[] shadows, float[] midtones, float[] highlights) {
        this(shadows, midtones, highlights, true);
    }

    /** Keeps copies: the factory goes on changing the arrays it passes. */
    public ColorBalanceFilter(float[] shadows, float[] midtones, float[] highlights, boolean preserveLuminosity) {
        this.shadows = shadows.clone();
        this.midtones = midtones.clone();
        this.highlights = highlights.clone();
        this.preserveLuminosity = preserveLuminosity;
    }

    public void setShadows(float[] shadows) {
        this.shadows = shadows.clone();
    }

    public void setHighlights(float[] highlights) {
        this.highlights = highlights.clone();
    }

    public void setPreserveLuminosity(boolean preserveLuminosity) {
        this.preserveLuminosity = preserveLuminosity;
    }
}
