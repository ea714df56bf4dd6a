package org.cyvirix.lib.filter.gpu.effect;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its 3x3 kernel. */
public class ThreeByThreeConvolutionFilter extends GPUImageFilter {
    private float[] kernel;

    public void setKernel(float[] kernel) {
        this.kernel = kernel;
    }
}
