package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its saturation. */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
