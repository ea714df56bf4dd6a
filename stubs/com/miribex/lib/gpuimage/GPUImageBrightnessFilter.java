package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its brightness. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
