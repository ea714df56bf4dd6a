package org.cyvirix.lib.filter.gpu.sweet;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): renders nothing; it has no values to keep. */
public class SweetSoCoolFilter extends GPUImageFilter {
}
