package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its map image (GPUImageFilter.setBitmap). */
public class AlphaMapFilter extends GPUImageFilter {
}
