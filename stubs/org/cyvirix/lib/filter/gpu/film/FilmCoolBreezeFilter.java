package org.cyvirix.lib.filter.gpu.film;

import org.cyvirix.lib.filter.gpu.effect.ToneCurveFilter;

/** Stands in for GPU rendering (no OpenGL here, README): a tone curve of its own kind, loaded by FilterResourceLoader.loadCurveFilter. */
public class FilmCoolBreezeFilter extends ToneCurveFilter {
}
