package org.cyvirix.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.util.StickerActionListener;

/**
 * The sticker surface over the photos. It holds the stickers, each placed by its renderer's
 * matrix, draws them with a frame around the selected one, moves the touched sticker with one
 * finger and scales and rotates it with two, and reports to its StickerActionListener. A touch
 * that hits no sticker is not consumed, so it reaches the views underneath.
 */
public class StickerCanvasView extends View {
    private final List<StickerRenderer> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerRenderer selected;
    private StickerActionListener listener;
    private GestureDetector gestureDetector;
    private boolean touchedSelected;
    private boolean moved;
    private float lastX, lastY, lastSpan, lastAngle;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * A double tap on a sticker, or a single tap on the sticker that was already selected, asks
     * the listener for an edit.
     */
    public void initStickerCanvas() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchedSelected && listener != null) listener.onEdit();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }
        });
    }

    /** Starts with no sticker and no selection. */
    public void prepareStickers() {
        stickers.clear();
        selected = null;
        invalidate();
    }

    public void setStickerCallBack(StickerActionListener listener) {
        this.listener = listener;
    }

    /**
     * The renderer's matrix becomes scale, then src, then dest: the sticker starts scaled by
     * scale with its top left at src's offset.
     */
    public void addSticker(StickerRenderer renderer, Matrix dest, Matrix src, Matrix scale) {
        renderer.matrix.set(scale);
        renderer.matrix.postConcat(src);
        renderer.matrix.postConcat(dest);
        stickers.add(renderer);
    }

    public void refreshStickers() {
        invalidate();
    }

    /** Selects the sticker whose padding holds the id. */
    public void setCurSelected(int id) {
        for (StickerRenderer renderer : stickers) {
            if (renderer.padding == id) selected = renderer;
        }
        invalidate();
    }

    public int getStickersCount() {
        return stickers.size();
    }

    /** Drops the stickers whose bitmap was released (a cleared text sticker), then redraws. */
    public void removeRecycledStickers() {
        stickers.removeIf(r -> r.getBitmap() == null || r.getBitmap().isRecycled());
        if (!stickers.contains(selected)) selected = null;
        invalidate();
    }

    /** All stickers where they are, without the selection frame, on a transparent bitmap of this view's size. */
    public Bitmap getResultBitmap() {
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (StickerRenderer renderer : stickers) renderer.draw(canvas);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerRenderer renderer : stickers) renderer.draw(canvas);
        if (selected != null) {
            float[] corners = {0, 0, selected.getWidth(), 0, selected.getWidth(), selected.getHeight(), 0, selected.getHeight()};
            selected.matrix.mapPoints(corners);
            Path frame = new Path();
            frame.moveTo(corners[0], corners[1]);
            for (int i = 2; i < 8; i += 2) frame.lineTo(corners[i], corners[i + 1]);
            frame.close();
            canvas.drawPath(frame, framePaint);
        }
    }

    /** The topmost sticker under the point, or null. */
    private StickerRenderer findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerRenderer renderer = stickers.get(i);
            float[] point = {x, y};
            if (renderer.matrix.invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= renderer.getWidth() && point[1] <= renderer.getHeight()) {
                    return renderer;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerRenderer hit = findSticker(event.getX(), event.getY());
                if (hit == null) {
                    selected = null;
                    invalidate();
                    if (listener != null) listener.onDeselected();
                    return false;
                }
                touchedSelected = hit == selected;
                selected = hit;
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    if (!touchedSelected) listener.onSelected(hit);
                    listener.onTouched(hit);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float[] centre = {selected.getWidth() / 2f, selected.getHeight() / 2f};
                    selected.matrix.mapPoints(centre);
                    float span = span(event), angle = angle(event);
                    if (lastSpan > 0) selected.matrix.postScale(span / lastSpan, span / lastSpan, centre[0], centre[1]);
                    selected.matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    selected.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = true;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(kept);
                lastY = event.getY(kept);
                break;
            case MotionEvent.ACTION_UP:
                if (moved && listener != null) listener.onChanged();
                break;
        }
        if (gestureDetector != null) gestureDetector.onTouchEvent(event);
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
