package com.miribex.lib.filter;

/**
 * Maps ARGB pixels through tone curves: one curve for all three channels, or three for red,
 * green and blue. A null curve leaves its channels as they are; alpha is kept.
 */
public class CurvesFilter {
	/**
	 * The default single null curve gives an identity table, so pixels are left unchanged.
	 */
	private Curve[] curves = new Curve[1];

	public void setCurves(Curve[] curves) {
		this.curves = curves;
	}

	public int[] filter(int[] src, int w, int h) {
		int[] r = table(0);
		// Any length other than 3 shares the first table across all three channels.
		int[] g = curves.length == 3 ? table(1) : r;
		int[] b = curves.length == 3 ? table(2) : r;
		int[] dst = new int[w * h];
		for (int i = 0; i < dst.length; i++) {
			int p = src[i];
			dst[i] = (p & 0xFF000000) | (r[(p >> 16) & 0xFF] << 16) | (g[(p >> 8) & 0xFF] << 8) | b[p & 0xFF];
		}
		return dst;
	}

	private int[] table(int channel) {
		return (curves[channel] == null ? new Curve() : curves[channel]).makeTable();
	}
}
