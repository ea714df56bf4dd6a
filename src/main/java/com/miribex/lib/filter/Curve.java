package com.miribex.lib.filter;

import java.util.Map;
import java.util.TreeMap;

/**
 * A tone curve on 0..1 through its knots, from (0,0) to (1,1) until knots replace those ends.
 */
public class Curve {
	/**
	 * Sorted by x, which makeTable() relies on.
	 */
	private final TreeMap<Float, Float> knots = new TreeMap<Float, Float>();

	public Curve() {
		knots.put(0f, 0f);
		knots.put(1f, 1f);
	}

	/**
	 * Adds the knot (x, y); a knot already at x is replaced.
	 */
	public void addKnot(float x, float y) {
		knots.put(x, y);
	}

	/**
	 * The curve at the 256 levels 0..255: a cubic through the knots (Hermite, with the slope at a
	 * knot taken from its neighbours), clamped to 0..255.
	 */
	public int[] makeTable() {
		int n = knots.size();
		float[] x = new float[n];
		float[] y = new float[n];
		int k = 0;
		for (Map.Entry<Float, Float> knot : knots.entrySet()) {
			x[k] = knot.getKey();
			y[k++] = knot.getValue();
		}
		int[] table = new int[256];
		int i = 0;
		for (int level = 0; level < 256; level++) {
			float t = level / 255f;
			// t only grows, so i only moves forward. It stops at the last segment, which keeps i +
			// 1 valid.
			while (i < n - 2 && t > x[i + 1])
				i++;
			float h = x[i + 1] - x[i];
			float s = h > 0 ? Math.min(Math.max((t - x[i]) / h, 0f), 1f) : 0f;
			float s2 = s * s, s3 = s2 * s;
			float v = (2 * s3 - 3 * s2 + 1) * y[i] + (s3 - 2 * s2 + s) * h * slope(x, y, i)
					+ (-2 * s3 + 3 * s2) * y[i + 1] + (s3 - s2) * h * slope(x, y, i + 1);
			// The cubic can overshoot, hence the clamp. With only the default knots every slope is
			// 1 and the table is the identity: level 128 maps to 128.
			table[level] = Math.min(Math.max(Math.round(v * 255f), 0), 255);
		}
		return table;
	}

	private static float slope(float[] x, float[] y, int i) {
		int a = Math.max(i - 1, 0), b = Math.min(i + 1, x.length - 1);
		return x[b] > x[a] ? (y[b] - y[a]) / (x[b] - x[a]) : 0f;
	}
}
