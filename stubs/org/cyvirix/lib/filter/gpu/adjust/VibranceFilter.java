package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its vibrance. */
public class VibranceFilter extends GPUImageFilter {
    private final float vibrance;

    public VibranceFilter(float vibrance) {
        this.vibrance = vibrance;
    }
}
