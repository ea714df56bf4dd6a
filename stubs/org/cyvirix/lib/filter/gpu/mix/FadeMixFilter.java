package org.cyvirix.lib.filter.gpu.mix;

import org.cyvirix.lib.filter.gpu.effect.ToneCurveFilter;

/** Stands in for GPU rendering (no OpenGL here, README): a curve mixed over the input at the strength given to setMix(float). */
public class FadeMixFilter extends ToneCurveFilter {
}
