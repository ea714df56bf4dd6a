package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): a multiply blend of the second input over the picture. */
public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
}
