package org.cyvirix.lib.filter.gpu.vignette;

import android.graphics.PointF;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its centre, values and radii. */
public class VignetteFilter extends GPUImageFilter {
    protected final PointF center;
    protected final float inner;
    protected final float outer;
    protected final float start;
    protected final float end;

    /** inner applies inside radius start, outer beyond end. */
    public VignetteFilter(PointF center, float inner, float outer, float start, float end) {
        this.center = new PointF(center.x, center.y);
        this.inner = inner;
        this.outer = outer;
        this.start = start;
        this.end = end;
    }
}
