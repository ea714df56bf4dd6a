package com.miribex.lib.gpuimage;

import android.graphics.PointF;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its centre, colour and radii. */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private final PointF center;
    private final float[] color;
    private float start;
    private final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public void setVignetteStart(float start) {
        this.start = start;
    }
}
