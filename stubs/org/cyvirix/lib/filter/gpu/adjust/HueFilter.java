package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its hue. */
public class HueFilter extends GPUImageFilter {
    private final float hue;

    public HueFilter() {
        this(0.0f);
    }

    public HueFilter(float hue) {
        this.hue = hue;
    }
}
