package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its shadows and highlights. */
public class HighlightShadowFilter extends GPUImageFilter {
    private final float shadows;
    private final float highlights;

    public HighlightShadowFilter(float shadows) {
        this(shadows, 1.0f);
    }

    public HighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }
}
