package org.cyvirix.lib.filter.gpu.vignette;

import android.graphics.PointF;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its colour, centre and radii. */
public class VignetteColorFilter extends GPUImageFilter {
    private final float[] color;
    private final PointF center;
    private final float start;
    private final float end;

    public VignetteColorFilter(float[] color, PointF center, float start, float end) {
        this.color = color;
        this.center = new PointF(center.x, center.y);
        this.start = start;
        this.end = end;
    }
}
