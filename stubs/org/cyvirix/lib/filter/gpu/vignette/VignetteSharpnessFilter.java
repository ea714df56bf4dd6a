package org.cyvirix.lib.filter.gpu.vignette;

import android.graphics.PointF;

/** Stands in for GPU rendering (no OpenGL here, README): a vignette of its own kind. */
public class VignetteSharpnessFilter extends VignetteFilter {
    public VignetteSharpnessFilter(PointF center, float inner, float outer, float start, float end) {
        super(center, inner, outer, start, end);
    }
}
