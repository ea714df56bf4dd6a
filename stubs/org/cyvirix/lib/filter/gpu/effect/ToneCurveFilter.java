package org.cyvirix.lib.filter.gpu.effect;

import com.miribex.lib.filter.Curve;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps the curves it is given. */
public class ToneCurveFilter extends GPUImageFilter {
    /** One curve for all channels, or red, green and blue (as CurveFile reads them). */
    private Curve[] curves;

    public void setCurves(Curve[] curves) {
        this.curves = curves;
    }
}
