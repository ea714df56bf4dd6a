package org.cyvirix.lib.filter.gpu.vignette;

import android.graphics.PointF;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): a vignette through a map image (GPUImageFilter.setBitmap); keeps its centre and radii. */
public class VignetteMapFilter extends GPUImageFilter {
    private PointF center;
    private float start;
    private float end;

    public void setVignette(PointF center, float start, float end) {
        this.center = new PointF(center.x, center.y);
        this.start = start;
        this.end = end;
    }
}
