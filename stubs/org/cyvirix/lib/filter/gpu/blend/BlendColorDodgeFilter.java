package org.cyvirix.lib.filter.gpu.blend;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): a two-input blend; keeps its second input (GPUImageFilter.setBitmap). */
public class BlendColorDodgeFilter extends GPUImageFilter {
}
