package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its temperature and tint. */
public class WhiteBalanceFilter extends GPUImageFilter {
    private final float temperature;
    private final float tint;

    public WhiteBalanceFilter() {
        this(5000.0f);
    }

    public WhiteBalanceFilter(float temperature) {
        this(temperature, 0.0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }
}
