package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its exposure. */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
