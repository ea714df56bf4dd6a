package org.cyvirix.lib.filter.gpu.util;

import org.cyvirix.instafilter.IntensityMapper;

/**
 * Slider values (-100..100, 0 = unchanged) on the scales of the filters: contrast and saturation
 * 0..2 around 1, light -1..1 around 0.
 */
public class FilterValues {
    public static float contrastValue(int value) {
        return IntensityMapper.lerpPercent(value, 1.0f, 2.0f);
    }

    public static float saturationValue(int value) {
        return IntensityMapper.lerpPercent(value, 1.0f, 2.0f);
    }

    public static float lightValue(int value) {
        return IntensityMapper.lerpPercent(value, 0.0f, 1.0f);
    }
}
