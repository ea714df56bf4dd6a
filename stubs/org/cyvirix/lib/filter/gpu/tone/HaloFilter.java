package org.cyvirix.lib.filter.gpu.tone;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its strength. */
public class HaloFilter extends GPUImageFilter {
    private final float strength;

    public HaloFilter(float strength) {
        this.strength = strength;
    }
}
