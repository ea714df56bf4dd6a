package org.cyvirix.lib.filter.gpu.vignette;

/** Stands in for GPU rendering (no OpenGL here, README): a vignette map blended over the input. */
public class VignetteMapBlendFilter extends VignetteMapFilter {
}
