package com.miribex.lib.gpuimage;

/** Stands in for GPU rendering (no OpenGL here, README): the base of the filters of the old GPU screens; it runs no shader. */
public class GPUImageFilter {
}
