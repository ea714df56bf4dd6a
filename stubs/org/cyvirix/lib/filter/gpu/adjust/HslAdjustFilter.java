package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps the adjustment of each colour. */
public class HslAdjustFilter extends GPUImageFilter {
    /** Per colour (red, yellow, green, blue): hue, saturation, lightness and optionally a range. */
    private final float[][] adjustments = new float[4][];

    public void setRed(float... values) {
        adjustments[0] = values;
    }

    public void setYellow(float... values) {
        adjustments[1] = values;
    }

    public void setGreen(float... values) {
        adjustments[2] = values;
    }

    public void setBlue(float... values) {
        adjustments[3] = values;
    }
}
