package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its ARGB tint. */
public class ColorTintFilter extends GPUImageFilter {
    private final int color;

    public ColorTintFilter(int color) {
        this.color = color;
    }
}
