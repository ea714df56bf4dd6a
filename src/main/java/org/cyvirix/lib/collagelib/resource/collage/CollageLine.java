/*
 * Holds a line as a slope and intercept plus one point on it. CollageTemplate.buildOutline creates
 * these for the offset edges, and the vertical flag makes intersection use point.x in place of the
 * slope.
 */
package org.cyvirix.lib.collagelib.resource.collage;

import android.graphics.PointF;

public class CollageLine {

	private boolean vertical = false;

	private double slope;
	private double intercept;
	private PointF point;

	public boolean isVertical() {
		return vertical;
	}

	public double getSlope() {
		return slope;
	}

	public double getIntercept() {
		return intercept;
	}

	public PointF getPoint() {
		return point;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setSlope(double slope) {
		this.slope = slope;
	}

	public void setIntercept(double intercept) {
		this.intercept = intercept;
	}

	public void setPoint(PointF point) {
		this.point = point;
	}

}
