package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): a screen blend of the second input over the picture. */
public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
}
