package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its tone map image (GPUImageFilter.setBitmap). */
public class ToneCurveMapFilter extends GPUImageFilter {
}
