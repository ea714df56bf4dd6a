package org.cyvirix.lib.view.superimage;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A template's mask outline given inline as points "x:y", separated by commas, semicolons or
 * spaces, in template units of a w x h piece. With an inner outline of w2 x h2 (centred in the
 * piece) the area between the two is the mask.
 */
public class UIPath {
    private final float[] outer;
    private final float[] inner;
    private final float innerLeft;
    private final float innerTop;
    private float scaleX = 1;
    private float scaleY = 1;

    public UIPath(String pathData, int w, int h) {
        // An inner outline with no points adds nothing to the path.
        this(pathData, "", w, h, w, h);
    }

    public UIPath(String pathData, String innerPathData, int w, int h, int w2, int h2) {
        outer = parse(pathData);
        inner = parse(innerPathData);
        // The inner outline is centred: a piece 100 wide with an inner outline 80 wide starts it
        // at 10.
        innerLeft = (w - w2) / 2f;
        innerTop = (h - h2) / 2f;
    }

    private static float[] parse(String data) {
        // Trimming first keeps a leading separator from making an empty first token.
        String[] points = data == null ? new String[0] : data.trim().split("[,;\\s]+");
        float[] xy = new float[points.length * 2];
        int n = 0;
        for (String point : points) {
            String[] parts = point.split(":");
            // Only tokens of the form "x:y" with two numbers count; "3:4:5" or "a:4" is skipped.
            if (parts.length == 2) {
                try {
                    xy[n] = Float.parseFloat(parts[0]);
                    xy[n + 1] = Float.parseFloat(parts[1]);
                    n += 2;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The array is cut to the parsed points, so skipped tokens leave no (0, 0) points behind.
        return java.util.Arrays.copyOf(xy, n);
    }

    /** Template units to view pixels. */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** The outline placed at dst's top left corner, scaled. */
    public Path getPath(Rect dst) {
        Path path = new Path();
        // Even-odd filling turns the inner polygon into a hole, so only the band between the
        // outlines is filled.
        path.setFillType(Path.FillType.EVEN_ODD);
        addPolygon(path, outer, dst.left, dst.top);
        // The inner offset is in template units and is scaled like the points.
        addPolygon(path, inner, dst.left + innerLeft * scaleX, dst.top + innerTop * scaleY);
        return path;
    }

    private void addPolygon(Path path, float[] xy, float left, float top) {
        for (int i = 0; i + 1 < xy.length; i += 2) {
            float x = left + xy[i] * scaleX;
            float y = top + xy[i + 1] * scaleY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // A polygon is closed only if it has at least one point.
        if (xy.length > 0) {
            path.close();
        }
    }
}
