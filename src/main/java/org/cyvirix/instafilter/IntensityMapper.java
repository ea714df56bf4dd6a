/*
 * Maps a percentage linearly onto a range; percentToScale gives 0 to 2, so 50 gives 1.
 */
package org.cyvirix.instafilter;

public class IntensityMapper {
	public static float percentToScale(int percent) {
		return lerpPercent(percent, 0.0f, 2.0f);
	}

	public static float lerpPercent(int percent, float min, float max) {
		return min + ((max - min) * percent / 100.0f);
	}
}
