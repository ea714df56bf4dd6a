package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its contrast. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
