package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its temperature and tint. */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;
    private final float tint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
