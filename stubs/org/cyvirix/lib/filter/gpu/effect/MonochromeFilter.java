package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its intensity and colour. */
public class MonochromeFilter extends GPUImageFilter {
    private final float intensity;
    private final float[] color;

    public MonochromeFilter(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color;
    }
}
