package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its opacity. */
public class OpacityFilter extends GPUImageFilter {
    private final float opacity;

    public OpacityFilter(float opacity) {
        this.opacity = opacity;
    }
}
