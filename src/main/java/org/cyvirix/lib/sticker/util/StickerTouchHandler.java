/*
 * Extends the base gesture handling with two pinch helpers: the vectors from pointer 0 to pointer
 * 1 in the previous and current event, kept in fields for subclasses, and a test of whether either
 * of the first two pointers lies within the system edge slop of the display.
 */
package org.cyvirix.lib.sticker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class StickerTouchHandler extends BaseGestureHandler {
    private final float EDGE_SLOP;

    protected float prevDeltaX;

    protected float prevDeltaY;

    protected float deltaX;

    protected float deltaY;

    private float rightBound;

    private float bottomBound;

    public StickerTouchHandler(final Context context) {
        super(context);

        // Edge slop in pixels, scaled for this device's density; the edge test treats a point
        // closer than this to any display side as near the edge.
        EDGE_SLOP = ViewConfiguration.get(context).getScaledEdgeSlop();

    }

    /**
     * 获取调整后的X坐标
     *
     * @param event 事件
     * @param index 索引
     */
    protected static float getAdjustedX(final MotionEvent event, final int index) {
        // The screen position of pointer index is found by shifting its view-local coordinate by
        // the primary pointer's raw-minus-local offset. An index past the pointer count yields 0.
        float offsetX = event.getRawX() - event.getX();
        if (index < event.getPointerCount()) {
            return (event.getX(index) + offsetX);
        }
        return 0f;
    }

    /**
     * 获取调整后的Y坐标
     *
     * @param event 事件
     * @param index 索引
     */
    protected static float getAdjustedY(final MotionEvent event, final int index) {
        float offsetY = event.getRawY() - event.getY();
        if (index < event.getPointerCount()) {
            return (event.getY(index) + offsetY);
        }
        return 0f;
    }

    @Override
    protected void updatePinchDeltas(MotionEvent event) {
        // The stored previous event and this one must each carry at least two pointers, since
        // pointer 1 is read from both. Example: pointers at (100,200) and (300,250) give deltaX
        // 200 and deltaY 50.
        super.updatePinchDeltas(event);

        final MotionEvent prev = prevEvent;

        float prevX0 = prev.getX(0);
        float prevY0 = prev.getY(0);
        float prevX1 = prev.getX(1);
        float prevY1 = prev.getY(1);

        prevDeltaX = prevX1 - prevX0;
        prevDeltaY = prevY1 - prevY0;

        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        deltaX = x1 - x0;
        deltaY = y1 - y0;
    }

    protected boolean isNearEdge(MotionEvent event) {
        final DisplayMetrics metrics = host.getResources().getDisplayMetrics();

        // The bounds are recomputed on every call, so a change in display size is picked up.
        // Example: a width of 1080 with a slop of 24 gives rightBound 1056.
        rightBound = metrics.widthPixels - EDGE_SLOP;
        bottomBound = metrics.heightPixels - EDGE_SLOP;

        final float x0 = event.getRawX();
        final float y0 = event.getRawY();
        // With a single pointer, index 1 yields 0, which is below a positive EDGE_SLOP, so the
        // method returns true.
        final float x1 = getAdjustedX(event, 1);
        final float y1 = getAdjustedY(event, 1);

        boolean p0NearEdge = false, p1NearEdge = false;
        if (x0 < EDGE_SLOP || y0 < EDGE_SLOP || x0 > rightBound || y0 > bottomBound) {
            p0NearEdge = true;
        }
        if (x1 < EDGE_SLOP || y1 < EDGE_SLOP || x1 > rightBound || y1 > bottomBound) {
            p1NearEdge = true;
        }
        if (p0NearEdge && p1NearEdge) {
            return true;
        } else if (p0NearEdge) {
            return true;
        } else if (p1NearEdge) {
            return true;
        }
        return false;
    }
}
