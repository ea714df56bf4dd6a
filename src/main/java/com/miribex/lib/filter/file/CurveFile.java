/*
 * Reads colour curves from an asset of big-endian shorts: one skipped header value, a curve count,
 * then for each curve a point count and (y, x) pairs on a 0 to 255 scale, turned into knots on a 0
 * to 1 scale. Curves holding only identity endpoints are dropped, and an IOException yields null.
 */
package com.miribex.lib.filter.file;

import android.content.res.Resources;

import com.miribex.lib.filter.Curve;

import java.io.IOException;
import java.io.InputStream;

public class CurveFile {

	public static Curve[] getFromInputStream(Resources res, String fileName) {
		try {
			InputStream is = res.getAssets().open(fileName);
			// Skip the version
			readShort(is);

			// Get the number of curves;
			short nCurves = readShort(is);
			Curve[] cvs = new Curve[nCurves];
			Boolean[] havePoints = new Boolean[nCurves];

			// Read the curves
			float rate = 1.0f / 255.0f;
			for (int i = 0; i < nCurves; i++) {
				// Read the number of points in the curve
				short nPoints = readShort(is);

				cvs[i] = new Curve();
				havePoints[i] = false;
				// Read in all the points (y, x)
				for (int j = 0; j < nPoints; j++) {
					// Get the point
					short y = readShort(is);
					short x = readShort(is);
					// Points (0, 0) and (255, 255) are skipped, and any other point marks the
					// curve as used; for example y = 64, x = 128 becomes knot (0.502, 0.251).
					if (x != y || (x != 255 && x != 0)) {
						havePoints[i] = true;
						cvs[i].addKnot((float) x * rate, (float) y * rate);
					}
				}
			}
			is.close();
			int trueCurves = nCurves;
			for (short i = 0; i < nCurves; i++) {
				if (havePoints[i])
					continue;
				trueCurves--;
			}

			// Exactly three used curves are all kept; any other count keeps just the first used
			// one, so four used curves give one, and none gives a single null slot.
			if (trueCurves != 3) {
				trueCurves = 1;
			}

			Curve[] retCurves = new Curve[trueCurves];
			int index = 0;
			for (int i = 0; i < cvs.length; i++) {
				Curve cv = cvs[i];
				if (havePoints[i]) {
					if (index < trueCurves) {
						retCurves[index] = cv;
						index++;
					}
				}
			}
			return retCurves;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static short readShort(InputStream is) throws IOException {
		return (short) ((is.read() << 8) | (is.read()));
	}

}
