package org.cyvirix.lib.filter.gpu.vignette;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its values. */
public class VignetteFadeFilter extends GPUImageFilter {
    private final float[] values;

    public VignetteFadeFilter(float... values) {
        this.values = values;
    }
}
