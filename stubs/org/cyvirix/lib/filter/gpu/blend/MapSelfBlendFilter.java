package org.cyvirix.lib.filter.gpu.blend;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): a map blend; keeps its map image (GPUImageFilter.setBitmap). */
public class MapSelfBlendFilter extends GPUImageFilter {
}
