/*
 * Turns a polygon of template points into an inset outline and a drawable Path for one collage
 * cell. buildOutline finds the centroid and drops a perpendicular from it to every edge. It then
 * shifts each edge by borderWidth and intersects neighbouring edges to get new corners.
 * computeScaledPoints fits those corners inside the padding and scales y by the aspect ratio.
 * getBoundingRect and buildPath use that scaled list. center and curveFlags are shared state
 * rewritten on every outline pass.
 */
package org.cyvirix.lib.collagelib.resource.collage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.bitmap.BitmapUtil;

public class CollageTemplate {
	/**
	 * Vertices in drawing order; each consecutive pair, plus the pair (last, first), forms one
	 * edge.
	 */
	private List<LibCollagePoint> points;
	private String resName;
	private int padding = 0;
	private float borderWidth = 0;
	private boolean reversible = true;
	private boolean movable = true;
	

	/**
	 * One flag per edge, parallel to the feet list from computeOffsetPoints and rebuilt on each
	 * call.
	 */
	private List<Boolean> curveFlags = new ArrayList<Boolean>();

	/**
	 * X part of the unit vector from p1 to p2, with dx rounded first: (0,0) to (3,4) gives 3/5 =
	 * 0.6.
	 */
	private double directionCosine(PointF p1, PointF p2) {
		double pathLength = Math.sqrt((p2.x - p1.x)
				* (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y));
		double cosine = Math.round(p2.x - p1.x);
		cosine /= pathLength;
		return cosine;
	}

	/**
	 * Solves b*x + a*y + k = 0 for the line through p1 and p2: for (0,0), (2,4) and x = 1 it gives
	 * 2. Within 0.01 of vertical it returns p2.y - p1.y instead.
	 */
	private float yOnLine(float x, PointF p1, PointF p2) {
		float k = p1.x * p2.y - p2.x * p1.y;
		float a = p2.x - p1.x;
		float b = p1.y - p2.y;
		if (Math.abs(a) > 0.01) {
			return -(k / a) - (b / a) * x;
		}
		return -b;
	}

	/**
	 * Foot of the perpendicular from (x, y) to the line, where d is a fraction of the segment
	 * vector: (1,1) onto (0,0)-(2,0) gives d = 0.5 and the point (1,0).
	 */
	private PointF projectOnLine(float x, float y, float x1, float y1,
			float x2, float y2) {
		float a = x1 - x2;
		float b = y1 - y2;
		float dx = x2 - x1;
		float dy = y2 - y1;

		float d = (((x - x1) * dx + (y - y1) * dy) / (a * a + b * b));

		PointF result = new PointF(x1 + d * dx, y1 + d * dy);

		return result;

	}

	private double distance(PointF p1, PointF p2) {
		return Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y)
				* (p1.y - p2.y));
	}

	/**
	 * buildOutline always recomputes this centroid, while other methods fill it only when it is
	 * null.
	 */
	private PointF center;// center point;

	/** 修改周长 */
	public List<Point> computeScaledPoints(float aimRatio) {
		List<Point> newPoints = new ArrayList<Point>();
		List<PointF> ap = computeOutline(aimRatio);
		// A padding of -1 or less returns an empty list.
		if (this.padding > -1) {
			// With padding 30, inner is 3000/3060, so x = 3060 maps to 3001 + 30 = 3031 and x = 0
			// maps to 30.
			float inner = (3060 - this.padding * 2) / (float) 3060;
			for (int i = 0; i < ap.size(); i++) {
				PointF p = ap.get(i);
				Point np = new Point();
				// Left-of-center values lose 0.5 and the rest gain 1.91 before truncation, which
				// nudges both sides outward; y also gets scaled by aimRatio.
				if (p.x < center.x) {
					np.x = (int) (p.x * inner - 0.5f) + this.padding;
				} else {
					np.x = (int) (p.x * inner + 1.91f) + this.padding;
				}
				if (p.y < center.y) {
					np.y = (int) (p.y * inner * aimRatio - 0.5f + this.padding
							* aimRatio);
				} else {
					np.y = (int) (p.y * inner * aimRatio + 1.91f + this.padding
							* aimRatio);
				}
				// The outline's last corner belongs to vertex 0, so moving it to the front aligns
				// the list with points.
				if (i == ap.size() - 1) {
					newPoints.add(0, np);
				} else {
					newPoints.add(np);
				}
			}
		}
		return newPoints;
	}

	/**
	 * The variable named bottom holds the smallest y, so it becomes the Rect's top. An empty point
	 * list makes get(0) throw.
	 */
	public Rect getBoundingRect(float targetRatio) {
		Rect rect;
		if (center == null)
			center = centroid();
		List<Point> pp = computeScaledPoints(targetRatio);
		int left = pp.get(0).x;
		int bottom = pp.get(0).y;
		int right = left;
		int top = bottom;
		for (int i = 0; i < pp.size(); i++) {
			int nowx = pp.get(i).x;
			int nowy = pp.get(i).y;
			if (right < nowx)
				right = nowx;
			if (top < nowy)
				top = nowy;
			if (left > nowx)
				left = nowx;
			if (bottom > nowy)
				bottom = nowy;
		}
		rect = new Rect(left, bottom, right, top);
		return rect;
	}

	/** Projects the center onto every edge and records which edges are curved */
	public List<PointF> computeOffsetPoints() {
		if (center == null)
			center = centroid();
		// Entries 0..n-2 are the feet for the edges from points[i] to points[i+1], and the last
		// entry is the foot for the closing edge. An edge counts as curved when both of its ends
		// share a nonzero group.
		List<PointF> a = new ArrayList<PointF>();
		curveFlags.clear();
		for (int i = 0; i < points.size() - 1; i++) {
			PointF np = projectPoint(toPointF(points.get(i).point),
					toPointF(points.get(i + 1).point), center);
			if (points.get(i).getGroup() != 0
					&& points.get(i + 1).getGroup() != 0
					&& points.get(i).getGroup() == points.get(i + 1).getGroup()) {
				curveFlags.add(true);
			} else {
				curveFlags.add(false);
			}
			a.add(np);
		}
		PointF np = projectPoint(
				toPointF(points.get(0).point),
				toPointF(points.get(points.size() - 1).point), center);
		if (points.get(0).getGroup() != 0
				&& points.get(points.size() - 1).getGroup() != 0
				&& points.get(0).getGroup() == points
						.get(points.size() - 1).getGroup()) {
			curveFlags.add(true);
		} else {
			curveFlags.add(false);
		}
		a.add(np);
		return a;
	}

	List<PointF> outlinePoints = null;

	public List<PointF> computeOutline(float scale) {

		return buildOutline(1, 1, 0, 0, scale);
	}

	/**
	 * Corner i of the result sits at vertex i+1, and the last corner sits at vertex 0. Each corner
	 * is shifted by left/bottom and scaled by ratio_x.
	 */
	public List<PointF> buildOutline(float ratio_x, float ratio_y, int left,
			int bottom, float scale) {
		center = centroid();
		List<PointF> tempAp = computeOffsetPoints();
		outlinePoints = tempAp;
		List<PointF> a = new ArrayList<PointF>();
		List<PointF> b = new ArrayList<PointF>();
		List<CollageLine> lines = new ArrayList<CollageLine>();

		/** 计算出先点 */
		for (int i = 0; i < tempAp.size(); i++) {

			// Straight edges move toward the center and curved edges move away from it. For
			// example, center (50,50), foot (0,50) and borderWidth 10 give cos = -1 and x = 50 -
			// 40 = 10, while y stays 50.
			double cos = directionCosine(center, tempAp.get(i));

			double length = distance(center, tempAp.get(i));
			float x = this.center.x;
			if (cos != 0) {
				if (!curveFlags.get(i)) {
					x = this.center.x + (float) ((length - borderWidth) * cos);
				} else {
					x = this.center.x + (float) ((length + borderWidth) * cos);
				}
			}
			float y = yOnLine(x, this.center, tempAp.get(i));

			// When cos is 0, x stays at center.x and y moves off the foot by borderWidth / scale.
			// The side is chosen by the sign of y and the curve flag.
			if (cos == 0) {

				if (y > 0) {
					if (!curveFlags.get(i)) {
						y = tempAp.get(i).y - this.borderWidth / scale;
					} else {
						y = tempAp.get(i).y + this.borderWidth / scale;
					}
				} else {
					if (curveFlags.get(i)) {
						y = tempAp.get(i).y - this.borderWidth / scale;
					} else {
						y = tempAp.get(i).y + this.borderWidth / scale;
					}
				}
			}

			a.add(new PointF((x - left) * ratio_x, (y - bottom) * ratio_x));
			Point tempPoint = points.get(i).point;
			PointF lastPoint = tempAp.get(i);
			/** 计算 b */
			double b1 = 0;
			// b1 is the y-intercept of the edge line through vertex i and its foot, both of which
			// lie on edge i.
			if (tempPoint.x - lastPoint.x != 0) {
				b1 = (tempPoint.x * lastPoint.y - tempPoint.y * lastPoint.x)
						/ (tempPoint.x - lastPoint.x);
			}
			/** 计算 k */
			double k = 0;
			if (tempPoint.x != 0) {
				k = (tempPoint.y - b1) / tempPoint.x;
			} else {
				k = (lastPoint.y - b1) / lastPoint.x;
			}
			CollageLine line = new CollageLine();
			line.setSlope(k);
			// The offset line keeps the edge's slope but passes through the shifted point.
			line.setIntercept(y - x * k);
			line.setPoint(new PointF(x, y));
			if (tempPoint.x - lastPoint.x == 0) {
				line.setVertical(true);
			}
			lines.add(line);
		}

		/** 计算出交点 */
		if (lines.size() > 0) {
			lines.add(lines.get(0));
		}
		for (int i = 0; i < lines.size() - 1; i++) {

			CollageLine line1 = lines.get(i);
			CollageLine line2 = lines.get(i + 1);
			float nx = 0;
			float ny = 0;
			if (line1.isVertical()) {
				nx = line1.getPoint().x;
				ny = (float) (nx * line2.getSlope() + line2.getIntercept());
			} else if (line2.isVertical()) {
				nx = line2.getPoint().x;
				ny = (float) (nx * line1.getSlope() + line1.getIntercept());
			} else if (line2.getSlope() == 0) {
				ny = (float) line2.getIntercept();
				nx = (float) ((ny - line1.getIntercept()) / line1.getSlope());
			} else if (line1.getSlope() == 0) {
				ny = (float) line1.getIntercept();
				nx = (float) ((ny - line2.getIntercept()) / line2.getSlope());
			} else {
				// For example, y = x and y = -x + 10 meet at nx = 10 / 2 = 5 and ny = 5.
				nx = (float) ((line2.getIntercept() - line1.getIntercept()) / (line1
						.getSlope() - line2.getSlope()));
				ny = (float) (nx * line1.getSlope() + line1.getIntercept());
			}

			b.add(new PointF((nx - left) * ratio_x, (ny - bottom) * ratio_x));

		}

		return b;

	}

	public double cross(int a, int b, PointF[] lista) {
		return lista[a].x * lista[b].y - lista[b].x * lista[a].y;
	}

	public PointF toPointF(Point point) {
		return new PointF(point);
	}

	/**
	 * Shoelace centroid, closing the ring with a copy of vertex 0 and rounding the result. The
	 * square (0,0), (100,0), (100,100), (0,100) has area 10000 and centroid (50,50).
	 */
	public PointF centroid() {
		int ilength = points.size();
		PointF[] lista = new PointF[ilength + 1];
		for (int i = 0; i < ilength; i++) {
			float x = this.points.get(i).point.x;
			float y = this.points.get(i).point.y;
			lista[i] = new PointF(x, y);
		}
		lista[ilength] = new PointF();
		lista[ilength].x = lista[0].x;
		lista[ilength].y = lista[0].y;

		// 求面积
		float area = 0;
		for (int i = 0; i < ilength; i++) {
			area += cross(i, i + 1, lista);
		}
		area = area / 2.0f;

		// 求x
		float cx = 0;
		float cy = 0;
		float x = 0;
		float y = 0;
		for (int i = 0; i < ilength; i++) {
			cx += ((lista[i].x + lista[i + 1].x) * cross(i, i + 1, lista));
			cy += ((lista[i].y + lista[i + 1].y) * cross(i, i + 1, lista));
		}

		x = (float) (cx / (6.0f * area));
		y = (float) (cy / (6.0f * area));

		float cx2 = Math.round(x);
		float cy2 = Math.round(y);
		PointF center = new PointF(cx2, cy2);
		return center;
	}

	public boolean isMovable() {
		return movable;
	}

	public boolean isReversible() {
		return reversible;
	}

	private boolean selected = false;

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Tries resName as a resource first, then as the asset collagetemplate/resName; a null resName
	 * returns null.
	 */
	public Bitmap loadBitmap(Context context) {
		Bitmap bitmap = null;
		if (this.resName != null) {
			Resources res = context.getResources();
			bitmap = BitmapUtil.getImageFromResName(res, this.resName);
			if (bitmap == null) {
				bitmap = BitmapUtil.getImageFromAssetsFile(context, "collagetemplate/" +this.resName);
			}
		}
		return bitmap;
	}

	public String getResName() {
		return this.resName;
	}

	
	
	/** 形成path */
	public Path buildPath(float ratio_x, float ratio_y, int left, int bottom,
			float scale) {
		Path path = new Path();
		List<Point> p2s = computeScaledPoints(scale);
		if (p2s.size() < 3) {
			return null;
		}

		for (int i = 0; i < p2s.size(); i++) {
			int x1 = (int) ((p2s.get(i).x - left) * ratio_x + 0.5f);
			int y1 = (int) ((p2s.get(i).y - bottom) * ratio_y + 0.5f);
			
			if (i == 0) {
				path.moveTo(x1, y1);
			} else {
				// A movable point is the control of a quadratic curve to the next point, which is
				// then skipped. With five points and point 2 movable, the path runs p0, p1, then a
				// curve via p2 to p3, then p4.
				if (points.get(i).isMovable()) {
					// 曲线
					// A movable point at the last index curves back to the first point.
					int j = (i + 1) % p2s.size();
					Point nextPoint = p2s.get(j);
					int nextX = (int) ((nextPoint.x - left) * ratio_x + 0.5f);
					int nextY = (int) ((nextPoint.y - bottom) * ratio_y + 0.5f);
					
					path.quadTo(x1, y1, nextX, nextY);
					i++;
				} else {
					// 沒有曲线
					path.lineTo(x1, y1);

				}
			}
		}
		path.close();
		return path;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public PointF projectPoint(PointF p1, PointF p2, PointF pt) {
		return projectOnLine(pt.x, pt.y, p1.x, p1.y, p2.x, p2.y);
	}



}
