/*
 * Renders a photo collage inside a FrameLayout. setContentPuzzle turns a PuzzleTemplate's photo
 * slots and stickers, scaled by contentScale, into on-screen regions, crop rectangles, frame and
 * mask bitmaps or vector mask paths. onDraw then composes each slot's cropped photo under its mask
 * and draws the stickers on top. setData must hand over the photo list before setContentPuzzle,
 * which reads its size and bitmap sizes to build the first centre crops. For the first five redraw
 * rounds, driven by redrawTask through a Handler, slots show blinking placeholders instead of
 * photos. Touch handling changes the shared per-slot arrays photoSrcRects, photoScales and
 * photoDstRects (pan, pinch zoom, fit-back animation, crop rebuild after a swap) and reports
 * clicks, releases and swaps through OnDrawViewListener.
 */
package com.miribex.photoframe.mag.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.mag.res.mag.KeyValuePair;
import com.miribex.photoframe.puzzle.FrameRect;
import com.miribex.photoframe.puzzle.ImagePiece;
import com.miribex.photoframe.puzzle.PuzzleTemplate;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.view.superimage.UIPath;

/**
 * Child views added to this layout, such as the watermark views placed in onSizeChanged, are drawn
 * by dispatchDraw after onDraw, so they appear above the collage.
 */
public class DrawView extends FrameLayout {

    /**
     * Template being shown. It is null until setContentPuzzle accepts one, and onDraw dereferences
     * it without a check, so a template must be set before the first draw.
     */
    protected PuzzleTemplate content;
    /**
     * Gesture mode set in onTouchEvent: 0 between gestures, 1 for one finger (pan or long-press
     * drag), 2 for two fingers (pinch zoom).
     */
    protected int touchMode;
    /**
     * Slot indices, -1 for none. Both take the slot hit by ACTION_DOWN. During a long-press drag
     * pressedIndex follows the slot under the finger, while selectedIndex stays on the slot being
     * dragged.
     */
    private int pressedIndex = -1, selectedIndex = -1;
    /**
     * On-screen rectangle of each photo slot in view pixels: the template frame rect multiplied by
     * contentScale. Used for hit testing, for crop sizing and as the default draw target.
     */
    private Rect[] photoRegions;
    /**
     * Vector mask per photo slot, built only when the slot's mask path contains ':'. onDraw
     * prefers it over photoMaskBitmaps.
     */
    private UIPath[] photoPaths;
    private UIPath[] stickerPaths;
    /**
     * Where each slot's crop is drawn. It equals photoRegions except after scalePhoto has zoomed
     * out past the bitmap edges, when it is inset so a border shows around the photo.
     */
    private RectF[] photoDstRects;
    /**
     * Scaled position of each slot's frame image, offset from the slot's own frame rect.
     */
    private RectF[] frameDstRects;

    /**
     * Scaled position of each sticker, and also the area its mask bitmap is drawn into.
     */
    private RectF[] stickerDstRects;


    Bitmap wrapBitmap;
    /**
     * Last measured distance between the two pointers. Each pinch step divides the new distance by
     * it and then stores the new one, so the zoom ratio runs from step to step, not from the start
     * of the gesture.
     */
    protected float pinchDistance;
    protected PointF touchPoint = new PointF();
    /**
     * Reference point for panning. It is reset to the current touch after every applied pan step,
     * so each step moves the crop by the distance since the previous step. It is also the origin
     * of the drag preview offset.
     */
    protected PointF downPoint = new PointF();
    /**
     * Where the finger first went down. It is left unchanged during the gesture so ACTION_UP can
     * tell a click from a move.
     */
    protected PointF pressPoint = new PointF();
    protected PointF midPoint = new PointF();
    /**
     * Timestamps in milliseconds from System.currentTimeMillis. Their difference selects
     * long-press dragging (over 400 ms) and, on release, the click path (under 500 ms) or the swap
     * path.
     */
    protected long downTime = 0, moveTime = 0;
    /**
     * True while a long-press drag is in progress; cleared on ACTION_UP.
     */
    protected boolean dragging = false;
    protected boolean shortPress = false;
    /**
     * Set once the current gesture has panned a photo. A panned gesture neither starts a drag nor
     * swaps slots on release.
     */
    protected boolean translated = false;
    /**
     * Move events counted since the second finger went down. The first one only measures, so
     * zooming starts from the second.
     */
    protected int pinchSteps = 0;
    /**
     * Bitmap drawn semi-transparent under the finger during a long-press drag, cropped with the
     * dragged slot's photoSrcRects entry.
     */
    protected Bitmap dragBitmap;
    /**
     * User photos, where slot i uses element i. Several paths fall back to element 0 when the list
     * is shorter than the slot count.
     */
    protected List<Bitmap> dataBitmaps;
    public OnDrawViewListener listener;
    private boolean zoomEnabled = true;
    private boolean strokeShown = false;
    /**
     * Crop of each slot's photo in source bitmap pixels. Its size is the slot region times
     * photoScales, so the crop keeps the slot's aspect ratio. It is null for slots that
     * setContentPuzzle did not set up.
     */
    private Rect[] photoSrcRects;
    private Rect[] stickerRects;
    /**
     * Source bitmap pixels per view pixel for each slot. Larger values show more of the photo.
     * scalePhoto divides it by the zoom factor, so zooming in lowers it.
     */
    private Float[] photoScales;
    /**
     * Per-slot frame image, drawn beneath the masked photo layer so the mask does not cut it.
     */
    private Bitmap[] frameBitmaps;
    /**
     * Per-slot mask image. Its alpha decides which photo pixels survive when it is drawn with
     * DST_IN.
     */
    private Bitmap[] photoMaskBitmaps;
    private Bitmap[] stickerBgBitmaps;
    private Bitmap[] stickerMaskBitmaps;
    /**
     * Set on ACTION_UP. The next onDraw with a slot selected then returns before drawing the drag
     * preview and clears the flag.
     */
    boolean clearPending = false;
    /**
     * Downsampling factor for loaded frame and mask images: 1 / contentScale truncated, at least
     * 1. A scale of 0.4 gives 2.5, stored as 2; any scale above 1 gives 1.
     */
    private int sampleSize = 1;
    /**
     * Multiplier from template coordinates to view pixels, applied to every slot, frame and
     * sticker rectangle.
     */
    private float contentScale = 1.0f;
    /**
     * Slot to draw as a gray placeholder on the next frame, -1 for none.
     */
    private int animIndex = -1;

    public void setStrokeShow(boolean show) {
        strokeShown = show;
        invalidate();
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    /**
     * FrameLayout is a ViewGroup, and a ViewGroup skips onDraw by default. setWillNotDraw(false)
     * is what makes the collage drawing run.
     */
    public DrawView(Context context) {
        super(context);
        content = null;
        touchMode = 0;

        this.setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Paint shared by all drawing steps. onDraw resets it first because earlier steps leave an
     * xfermode, style and color on it.
     */
    Paint paint;
    /**
     * Mirror state per slot, 0 or 1, flipped by setMirror.
     */
    int[] mirrorFlags;
    /**
     * Accumulated rotation in degrees per slot, set by setRotate. onDraw swaps the layer's width
     * and height only for 90 and 270.
     */
    int[] rotations;
    /**
     * Handler bound to the thread that created the view, used to post redrawTask and the watermark
     * callback.
     */
    private Handler handler = new Handler();
    /**
     * Number of redrawTask runs that counted. onDraw shows placeholders until it reaches 5 and
     * photos from then on.
     */
    private int redrawCount = 0;
    /**
     * Each onDraw in the placeholder phase posts this task 500 ms ahead. A run invalidates the
     * view and counts up. The first run also calls setWaterMark(null), which loads the default
     * watermark if none was set. After five counted runs the task returns at once, which ends the
     * cycle.
     */
    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            if (redrawCount >= 5) return;
            invalidate();
            if (redrawCount == 0) {
                setWaterMark(null);
            }
            redrawCount++;
        }
    };

    /**
     * Color each slot's placeholder had on the previous frame, keyed by slot index, so the next
     * frame can pick the other color.
     */
    private HashMap<Integer, Integer> fillColors = new HashMap<Integer, Integer>();
    /**
     * Scratch bitmap per slot holding the rotated or mirrored photo. It is recycled at the next
     * draw of that slot before a new one is made.
     */
    private Bitmap[] photoLayerBitmaps;

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.reset();
        paint.setAntiAlias(true);
        // Adds antialiasing and bitmap filtering to the draws on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if (redrawCount >= 5) {
            List<?> currentPhotoPieces;

            // The loop covers the smaller of the photo count and the slot count: with 3 slots and
            // 2 photos, only slots 0 and 1 are drawn. dataBitmaps must be non-null here.
            if (dataBitmaps.size() < content.getPhotoPieces().size()) {
                currentPhotoPieces = dataBitmaps;
            } else currentPhotoPieces = content.getPhotoPieces();

            for (int i = 0; i < currentPhotoPieces.size(); i++) {
                FrameRect rect = content.getPhotoPieces().get(i).getFrameRects().get(0);

                // The frame goes onto the canvas before the layer is opened, so the DST_IN mask
                // below does not trim it.
                if (frameBitmaps.length > 0 && frameBitmaps[i] != null) {
                    canvas.drawBitmap(frameBitmaps[i], null, frameDstRects[i], paint);
                }
                // Offscreen layer for this slot. The mask drawn with DST_IN then removes pixels
                // only from this slot's photo, not from anything already on the canvas.
                int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);

                if (dataBitmaps != null && dataBitmaps.size() != 0) {
                    Bitmap bmp = dataBitmaps.get((i < dataBitmaps.size()) ? i : 0);
                    // A missing or recycled photo is shown as a 1x1 gray bitmap stretched over the
                    // whole destination.
                    if (bmp == null || bmp.isRecycled()) {
                        Bitmap dataBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                        Canvas canvas1 = new Canvas(dataBitmap);
                        canvas1.drawColor(Color.GRAY);
                        canvas.drawBitmap(dataBitmap, null, photoDstRects[i], paint);
                        dataBitmap.recycle();
                    } else {
                        // The layer from the previous frame is freed first; the turned branch
                        // below builds a fresh one.
                        if (photoLayerBitmaps[i] != null && !photoLayerBitmaps[i].isRecycled()) {
                            photoLayerBitmaps[i].recycle();
                            photoLayerBitmaps[i] = null;
                        }
                        // An unrotated, unmirrored photo is drawn straight from its source bitmap.
                        // Any rotation or mirror needs an intermediate bitmap of the turned size.
                        if (mirrorFlags[i] != 1 && rotations[i] == 0) {
                            // animIndex is reset to -1 at the end of every onDraw, so the
                            // placeholder lasts for a single frame after setAnimDrawIndex.
                            if (animIndex == i) {
                                // the animated slot is shown as a gray placeholder
                                Bitmap dataBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                                Canvas canvas1 = new Canvas(dataBitmap);
                                canvas1.drawColor(Color.GRAY);
                                canvas.drawBitmap(dataBitmap, null, photoDstRects[i], paint);
                                dataBitmap.recycle();
                            } else {
                                canvas.drawBitmap(bmp, photoSrcRects[i], photoDstRects[i], paint);
                            }
                        } else {
                            // For 90 and 270 degree turns the layer swaps the source bitmap's width
                            // and height, so the whole turned photo fits in it.
                            boolean turned = rotations[i] == 90 || rotations[i] == 270;
                            // A 4000x3000 photo turned 90 degrees gets a 3000x4000 layer; at 0 or
                            // 180 degrees the layer stays 4000x3000.
                            int layerWidth = turned ? bmp.getHeight() : bmp.getWidth();
                            int layerHeight = turned ? bmp.getWidth() : bmp.getHeight();
                            photoLayerBitmaps[i] = Bitmap.createBitmap(layerWidth, layerHeight, Bitmap.Config.ARGB_8888);
                            Canvas layerCanvas = new Canvas(photoLayerBitmaps[i]);
                            Matrix matrix = new Matrix();
                            // The rotation turns around the bitmap centre, which is then moved to
                            // the layer centre. Mirroring is applied afterwards, in the rotated frame.
                            matrix.setRotate(rotations[i], bmp.getWidth() / 2, bmp.getHeight() / 2);
                            // Example for 4000x3000 at 90 degrees: the rotation keeps the centre
                            // at (2000,1500), and the translation by (-500,500) moves it to
                            // (1500,2000), the centre of the 3000x4000 layer.
                            matrix.postTranslate((layerWidth - bmp.getWidth()) / 2f, (layerHeight - bmp.getHeight()) / 2f);
                            if (mirrorFlags[i] == 1 && (rotations[i] == 0 || rotations[i] == 180)) {
                                // Negating x maps the layer onto [-layerWidth, 0]. The shift by
                                // layerWidth brings it back, so x = 0 lands on layerWidth and the
                                // reverse.
                                matrix.postScale(-1, 1);
                                matrix.postTranslate(layerWidth, 0);
                            } else if (mirrorFlags[i] == 1 && (rotations[i] == 90 || rotations[i] == 270)) {
                                // At 90 or 270 degrees the mirror is done along y, so after the
                                // turn it looks like a left/right flip to the viewer. It is
                                // shifted back by the layer height.
                                matrix.postScale(1, -1);
                                matrix.postTranslate(0, layerHeight);
                            }
                            layerCanvas.drawBitmap(bmp, matrix, null);

                            // photoSrcRects[i] is measured in source bitmap coordinates. After a
                            // turn the crop shows the same part of the photo, turned with it, at
                            // the same size, made smaller where the turned photo is too narrow or
                            // too short for it. A slot without a crop shows the whole layer.
                            Rect src = photoSrcRects[i];
                            if (turned && src != null) {
                                RectF turnedCrop = new RectF(src);
                                // Maps the crop through the same matrix, which gives its position
                                // inside the turned layer; only its centre is used.
                                matrix.mapRect(turnedCrop);
                                // Shrink factor of at most 1, so the crop keeps its width and
                                // height but fits the layer. A 4000x1500 crop on a 3000x4000 layer
                                // gives min(1, 0.75, 2.67) = 0.75, so the crop becomes 3000x1125.
                                float fit = Math.min(1f, Math.min((float) layerWidth / src.width(), (float) layerHeight / src.height()));
                                float halfWidth = src.width() * fit / 2, halfHeight = src.height() * fit / 2;
                                // Clamps the centre so the crop lies fully inside the layer; the
                                // rectangle is then rounded to whole pixels.
                                float centerX = Math.max(halfWidth, Math.min(layerWidth - halfWidth, turnedCrop.centerX()));
                                float centerY = Math.max(halfHeight, Math.min(layerHeight - halfHeight, turnedCrop.centerY()));
                                src = new Rect((int) (centerX - halfWidth + 0.5f), (int) (centerY - halfHeight + 0.5f),
                                        (int) (centerX + halfWidth + 0.5f), (int) (centerY + halfHeight + 0.5f));
                            }
                            // For 180 degrees, or for a mirror with no rotation, the crop is used
                            // unchanged.
                            canvas.drawBitmap(photoLayerBitmaps[i], src, photoDstRects[i], paint);
                        }

                    }
                }


                // A vector mask takes precedence over a mask bitmap. DST_IN keeps the layer's
                // photo pixels only where the mask is opaque; the path is computed for the slot's
                // photoRegions rectangle.
                if (photoPaths.length > 0 && photoPaths[i] != null) {
                    paint.setStyle(Paint.Style.FILL);

                    Path maskPath = photoPaths[i].getPath(photoRegions[i]);

                    paint.setXfermode(
                            new PorterDuffXfermode(
                                    PorterDuff.Mode.DST_IN));
                    canvas.drawPath(maskPath, paint);
                } else if (photoMaskBitmaps.length > 0 && photoMaskBitmaps[i] != null) {

                    paint.setXfermode(
                            new PorterDuffXfermode(
                                    PorterDuff.Mode.DST_IN));

                    // The mask bitmap is stretched over the same destination as the photo, so the
                    // two line up even when scalePhoto has inset the destination.
                    canvas.drawBitmap(photoMaskBitmaps[i], null, photoDstRects[i], paint);

                }
                // Cleared before the layer is restored, so later draws with this paint use normal
                // blending again.
                paint.setXfermode(null);
                canvas.restoreToCount(count);
            }

        }

        // Placeholder phase. It covers every slot, not only those with photos, and does not draw
        // the frame images.
        if (redrawCount < 5) {
            // placeholders alternate their color until the first redraws have run
            for (int i = 0; i < content.getPhotoPieces().size(); i++) {
                int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);

                int color = Color.GRAY;
                // A slot that was gray last frame turns dark, and a dark one turns back to gray,
                // so each slot blinks between frames while loading.
                if (fillColors.get(i) != null) {
                    if (fillColors.get(i) == Color.GRAY) {
                        color = Color.parseColor("#111111");
                    } else {
                        color = Color.GRAY;
                    }
                    fillColors.put(i, color);
                } else {
                    fillColors.put(i, color);
                }

                // A 1x1 bitmap in the chosen color, stretched over the slot's destination, fills
                // it with that color.
                Bitmap dataBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                Canvas canvas1 = new Canvas(dataBitmap);
                canvas1.drawColor(color);
                canvas.drawBitmap(dataBitmap, null, photoDstRects[i], paint);
                dataBitmap.recycle();

                // Same masking as in the photo phase, so placeholders take the slot's shape.
                if (photoPaths.length > 0 && photoPaths[i] != null) {
                    paint.setStyle(Paint.Style.FILL);

                    Path maskPath = photoPaths[i].getPath(photoRegions[i]);

                    paint.setXfermode(
                            new PorterDuffXfermode(
                                    PorterDuff.Mode.DST_IN));
                    canvas.drawPath(maskPath, paint);
                } else if (photoMaskBitmaps.length > 0 && photoMaskBitmaps[i] != null) {

                    paint.setXfermode(
                            new PorterDuffXfermode(
                                    PorterDuff.Mode.DST_IN));

                    canvas.drawBitmap(photoMaskBitmaps[i], null, photoDstRects[i], paint);

                }

                paint.setXfermode(null);
                canvas.restoreToCount(count);
            }
            // Schedules the next redraw round; redrawTask's counter ends the placeholder phase
            // after five runs.
            handler.postDelayed(redrawTask, 500);
        }

        // Stickers are drawn in both phases, over the photos, each on its own layer.
        for (int i = 0; i < content.getImagePieces().size(); i++) {
            int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            ImagePiece piece = content.getImagePieces().get(i);
            FrameRect rect = piece.getFrameRects().get(0);
            // The sticker image is drawn first, so the mask that follows with SRC_IN lands only
            // where the sticker already has alpha.
            if (stickerBgBitmaps.length > 0 && stickerBgBitmaps[i] != null) {

                canvas.drawBitmap(stickerBgBitmaps[i], null, stickerDstRects[i], paint);
            }

            // A mask path containing ':' is drawn as a vector path over the sticker's stickerRects
            // area. Otherwise the mask bitmap is used, if one was loaded.
            if (piece.getMaskPath().contains(":")) {
                paint.setXfermode(
                        new PorterDuffXfermode(
                                PorterDuff.Mode.SRC_IN));

                paint.setStyle(Paint.Style.FILL);
                Path maskPath = stickerPaths[i].getPath(stickerRects[i]);
                paint.setXfermode(
                        new PorterDuffXfermode(
                                PorterDuff.Mode.SRC_IN));
                canvas.drawPath(maskPath, paint);

            } else if (stickerMaskBitmaps.length > 0 && stickerMaskBitmaps[i] != null) {

                paint.setXfermode(
                        new PorterDuffXfermode(
                                PorterDuff.Mode.SRC_IN));

                // SRC_IN draws the mask's colors with their alpha multiplied by the sticker's, so
                // the mask image is cut to the sticker's outline and replaces its colors inside
                // it.
                canvas.drawBitmap(stickerMaskBitmaps[i], null, stickerDstRects[i], paint);

            }
            paint.setXfermode(null);
            canvas.restoreToCount(count);
        }
        // Selection highlight, drawn only when setStrokeShow enabled it and a slot is selected.
        if (strokeShown) {
            if (selectedIndex >= 0) {
                if (selectedIndex < photoMaskBitmaps.length) {

                    // Without a mask bitmap, the slot's rectangle is outlined with a 4 px accent
                    // stroke.
                    if (photoMaskBitmaps[selectedIndex] == null) {
                        paint.setColor(getResources().getColor(R.color.colorAccent));
                        paint.setStrokeWidth(4f);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(photoRegions[selectedIndex], paint);
                    } else {
                        Paint paint = new Paint();
                        // Works on a mutable ARGB_8888 copy so the view's own mask is left
                        // unchanged. The copy is recycled once bmOut holds the outline.
                        Bitmap bitmap = photoMaskBitmaps[selectedIndex].copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bmOut = null;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bmOut = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas1 = new Canvas(bmOut);
                            canvas1.drawBitmap(bitmap, 0, 0, paint);

                            RectF currentDstRect = new RectF();
                            currentDstRect.left = 5;
                            currentDstRect.top = 5;
                            currentDstRect.right = canvas1.getWidth() - 5;
                            currentDstRect.bottom = canvas1.getHeight() - 5;

                            // The second copy is drawn with XOR, inset by 5 px on each side.
                            // Pixels opaque in both copies cancel, leaving a ring about 5 px wide
                            // along the mask's edge, which SRC_IN then tints with the accent
                            // color. A 200x200 mask gets its second copy at (5,5)-(195,195).
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
                            canvas1.drawBitmap(bitmap, null, currentDstRect, paint);
                            canvas1.drawColor(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

                            bitmap.recycle();
                        }

                        // The outline is stretched over the slot's destination, the same way as
                        // the mask itself.
                        canvas.drawBitmap(bmOut, null, photoDstRects[selectedIndex], null);
                    }
                }

            } else {
                canvas.drawColor(Color.TRANSPARENT);
            }

        }

        animIndex = -1;
        // Drag preview. It needs a selected or pressed slot and a recorded touch point other than
        // the origin.
        if (selectedIndex >= 0 || pressedIndex >= 0) {
            if (downPoint.x != 0 || downPoint.y != 0) {
                // First draw after ACTION_UP: returns without the preview and consumes the flag,
                // which removes the ghost the drag left.
                if (clearPending) {
                    canvas.drawColor(Color.TRANSPARENT);
                    clearPending = false;
                    return;
                }
                // Shown only for a long-press drag that did not pan. The slot under the finger is
                // outlined in orange at 6 px. The dragged slot's crop is drawn at alpha 150 of
                // 255, shifted by the finger's movement from downPoint: a move of (30,-20) draws
                // it 30 px right of and 20 px above its own slot.
                if (dragging && !translated) {
                    //draw out region
                    paint.setColor(Color.parseColor("#ffaa22"));
                    paint.setStrokeWidth(6f);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(photoRegions[pressedIndex], paint);
                    Rect targetRect = photoRegions[selectedIndex];
                    //draw drag rect of selected photo.
                    RectF dragRect = new RectF();
                    float offsetx = touchPoint.x - downPoint.x;
                    float offsety = touchPoint.y - downPoint.y;
                    dragRect.left = targetRect.left + offsetx;
                    dragRect.top = targetRect.top + offsety;
                    dragRect.right = targetRect.right + offsetx;
                    dragRect.bottom = targetRect.bottom + offsety;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setAlpha(150);
                    canvas.drawBitmap(dragBitmap, photoSrcRects[selectedIndex], dragRect, paint);
                }
            }
        }
    }

    /**
     * Watermark image loaded from assets. onSizeChanged sizes and places watermarkView from its
     * dimensions.
     */
    private Bitmap watermark = null;
    /**
     * Asset path pair for the watermark. The key is the image path that setWaterMark loads; the
     * value is a mask path whose presence is reported to onWaterMarkLoaded.
     */
    private KeyValuePair watermarkInfo = null;
    ImageView watermarkView;
    ImageView watermarkCloseView;

    /**
     * Three cases. An image already loaded reports whether the info has a value. With no image and
     * no info, it loads the default asset pair and reports success after 100 ms. With info set but
     * no image, because the asset did not load, it does nothing.
     */
    private void updateWaterMark() {
        if (watermark != null) {
            if (watermarkInfo.getValue() != null) {
                onWaterMarkLoaded(true);
            } else {
                onWaterMarkLoaded(false);
            }
        } else {
            if (watermarkInfo == null) {
                watermark = BitmapUtil.loadAssetBitmap(getResources(), "water_mark/img1.png");
                watermarkInfo = new KeyValuePair("water_mark/img1.png", "water_mark/mask/m1.png");
                Color.parseColor("#ff545556");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onWaterMarkLoaded(true);
                    }
                }, 100);
            }
        }
    }

    private void onWaterMarkLoaded(Boolean result) {
    }

    /**
     * Clears the watermark image and frees wrapBitmap. removeAllViews removes every child of this
     * layout, not only the watermark view.
     */
    public void setWrapWaterMark() {
        if (watermarkView != null) {
            watermarkView.setImageBitmap(null);
            if (wrapBitmap != null && !wrapBitmap.isRecycled()) {
                wrapBitmap.recycle();
                wrapBitmap = null;
            }

            if (watermarkView.getParent() != null) {
                removeAllViews();
            }
        }

    }

    /**
     * Null keeps the current watermark and only re-runs updateWaterMark; the first run of
     * redrawTask uses this to load the default once. A non-null value replaces the info and loads
     * the bitmap from its key in assets.
     */
    public void setWaterMark(KeyValuePair value) {
        if (value != null) {
            watermarkInfo = value;
            watermark = BitmapUtil.loadAssetBitmap(getResources(), watermarkInfo.getKey());
            Color.parseColor("#ff545556");
        }
        updateWaterMark();
    }

    public void setWaterMarkColor(int color) {
        updateWaterMark();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (watermark != null && !watermark.isRecycled() && watermarkView != null && watermarkCloseView != null) {
                int width40 = ScreenUtils.dip2px(getContext(), 40);
                float scale = (float) watermark.getHeight() / watermark.getWidth();
                int height40 = (int) (width40 * scale);
                Rect rect = new Rect(getWidth() - 10 - width40, getHeight() - 10 - height40, getWidth() - 10, getHeight() - 10);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
                layoutParams.leftMargin = rect.left;
                layoutParams.topMargin = rect.top;
                watermarkView.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 16), ScreenUtils.dip2px(getContext(), 16));
                layoutParams2.leftMargin = rect.right - ScreenUtils.dip2px(getContext(), 16);
                layoutParams2.topMargin = rect.top - ScreenUtils.dip2px(getContext(), 10);
                watermarkCloseView.setLayoutParams(layoutParams2);

            }
        }
    }

    /**
     * Uses strict comparisons, so a point on any edge is outside, unlike Rect.contains, which
     * counts the left and top edges as inside. A touch exactly on the border between two adjacent
     * slots hits neither.
     */
    boolean containsPoint(float x, float y, Rect rect) {
        return (x < rect.right && x > rect.left &&
                y > rect.top && y < rect.bottom);
    }

    /**
     * Scans from the last slot down, so where regions overlap the later slot wins. Returns -1 when
     * no slot holds the point.
     */
    public int findPhotoIndex(float x, float y) {
        for (int i = photoRegions.length - 1; i >= 0; i--) {
            if (containsPoint(x, y, photoRegions[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Distance between pointers 0 and 1, or 0 unless each lies in some slot (not necessarily the
     * same one). Pointers at (100,100) and (400,500) give 500.
     */
    private double pointerDistance(MotionEvent event) {
        int index1 = findPhotoIndex(event.getX(0), event.getY(0));
        int index2 = findPhotoIndex(event.getX(1), event.getY(1));
        if (index1 >= 0 && index2 >= 0) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            return Math.sqrt(dx * dx + dy * dy);
        }
        return 0;
    }

    /**
     * Averages pointers 0 and 1, but only when the event's action pointer index is 2 or more. For
     * ACTION_MOVE, getActionIndex returns 0, so there the point is left unchanged.
     */
    private void computeMidPoint(PointF mid, MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (actionIndex >= 2) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            mid.set(x / 2, y / 2);
        }
    }

    /**
     * Zooms the slot under touchPoint by scale; a value above 1 zooms in. The crop is recomputed
     * centred on the bitmap, so any earlier pan of that slot is lost. A zoom-in is kept while the
     * crop stays smaller than the bitmap but larger than a quarter of it in both directions. A
     * zoom-out past the bitmap is kept only while it exceeds the bitmap by less than 100 source
     * pixels in each direction. Anything else is undone.
     */
    public void scalePhoto(float scale) {
        Log.e("draw ", "scale=" + scale);
        int index = findPhotoIndex(touchPoint.x, touchPoint.y);
        if (index >= 0 && index < photoSrcRects.length) {

            if (photoSrcRects[index] == null) return;
        } else {

            return;
        }

        Log.e("draw ", "photoScales[translateIndex]=" + photoScales[index]);
        // A slot with no bitmap behind it has nothing to zoom.
        if (dataBitmaps == null || index >= dataBitmaps.size() || dataBitmaps.get(index) == null) return;

        int bmpHeight = dataBitmaps.get(index).getHeight();
        int bmpWidth = dataBitmaps.get(index).getWidth();

        int oldLeft = photoSrcRects[index].left;
        int oldTop = photoSrcRects[index].top;
        int oldRight = photoSrcRects[index].right;
        int oldBottom = photoSrcRects[index].bottom;
        float oldPhotoScale = photoScales[index];

        // Example: bitmap 4000x3000, region 400x300, scale 10 and zoom 1.25 give a scale of 8 and
        // a 3200x2400 crop. Left is (int)(800.5) / 2 = 400 and top is 300, so the crop is
        // (400,300)-(3600,2700). The integer division happens after the cast.
        photoScales[index] = photoScales[index] / scale;
        photoSrcRects[index].left =
                (int) (bmpWidth - photoRegions[index].width() * photoScales[index] + 0.5f) / 2;
        photoSrcRects[index].top =
                (int) (bmpHeight - photoRegions[index].height() * photoScales[index] + 0.5f) / 2;
        photoSrcRects[index].right = (int) (photoSrcRects[index].left +
                photoRegions[index].width() * photoScales[index] + 0.5f);
        photoSrcRects[index].bottom = (int) (photoSrcRects[index].top +
                photoRegions[index].height() * photoScales[index] + 0.5f);

        // Both dimensions must be strictly smaller than the bitmap; a crop exactly as wide or as
        // tall as the bitmap goes to the other branch.
        if (bmpHeight > photoSrcRects[index].height() && bmpWidth > photoSrcRects[index].width()) {
            int bmH = photoSrcRects[index].height();
            int bmW = photoSrcRects[index].width();
            // The quarter-size floor limits zoom-in. An accepted crop is drawn over the whole
            // region again, which undoes any inset from an earlier zoom-out.
            if (bmH > bmpHeight / 4 && bmW > bmpWidth / 4) {
                photoDstRects[index].left = photoRegions[index].left;
                photoDstRects[index].right = photoRegions[index].right;
                photoDstRects[index].top = photoRegions[index].top;
                photoDstRects[index].bottom = photoRegions[index].bottom;

                invalidate();
            } else {
                photoSrcRects[index].left = oldLeft;
                photoSrcRects[index].top = oldTop;
                photoSrcRects[index].right = oldRight;
                photoSrcRects[index].bottom = oldBottom;

                photoScales[index] = oldPhotoScale;
            }
        } else {

            // Crop bigger than the bitmap: the destination is inset by half the excess on each
            // side. A 4080x3060 crop of a 4000x3000 bitmap gives excesses of 80 and 60, so the
            // destination moves in 40 px left and right and 30 px top and bottom. A negative
            // excess leaves that direction unchanged.
            int height_sub = photoSrcRects[index].height() - bmpHeight;
            int width_sub = photoSrcRects[index].width() - bmpWidth;
            if (height_sub < 100 && width_sub < 100) {

                if (width_sub > 0) {
                    photoDstRects[index].left = photoRegions[index].left + width_sub / 2;
                    photoDstRects[index].right = photoRegions[index].right - width_sub / 2;
                }
                if (height_sub > 0) {
                    photoDstRects[index].top = photoRegions[index].top + height_sub / 2;
                    photoDstRects[index].bottom = photoRegions[index].bottom - height_sub / 2;
                }
                invalidate();

            } else {
                photoSrcRects[index].left = oldLeft;
                photoSrcRects[index].top = oldTop;
                photoSrcRects[index].right = oldRight;
                photoSrcRects[index].bottom = oldBottom;

                photoScales[index] = oldPhotoScale;
            }
        }
    }

    /**
     * Pans the crop of the slot under touchPoint. The finger offset in view pixels times
     * photoScales gives source pixels. It is subtracted so the photo follows the finger: with a
     * scale of 2, a 30 px move to the right shifts the crop 60 source pixels left.
     */
    public void translatePhoto(float offsetx, float offsety) {
        Log.e("draw ", "postTranslate");
        int index = findPhotoIndex(touchPoint.x, touchPoint.y);
        if (index >= 0 && index < photoSrcRects.length && photoSrcRects[index] != null) {
            Rect targetRect = photoSrcRects[index];
            // The compound assignment narrows the float back to int, dropping the fraction.
            targetRect.left -= offsetx * photoScales[index];
            targetRect.top -= offsety * photoScales[index];
            // Left and top are clamped at 0. Right and bottom are then rebuilt from the region
            // size, so the crop keeps its size.
            if (photoSrcRects[index].left < 0) {
                photoSrcRects[index].left = 0;
            }
            if (photoSrcRects[index].top < 0) {
                photoSrcRects[index].top = 0;
            }

            if (dataBitmaps == null) return;
            if (dataBitmaps.size() == 0) return;
            if (index >= dataBitmaps.size()) return;
            if (dataBitmaps.get(index) == null) return;
            int bmpHeight = dataBitmaps.get(index).getHeight();
            int bmpWidth = dataBitmaps.get(index).getWidth();

            photoSrcRects[index].right = (int) (photoSrcRects[index].left +
                    photoRegions[index].width() * photoScales[index] + 0.5f);
            photoSrcRects[index].bottom = (int) (photoSrcRects[index].top +
                    photoRegions[index].height() * photoScales[index] + 0.5f);

            // A crop past the right or bottom edge is shifted back, keeping its size, so it ends
            // at the bitmap edge.
            if (photoSrcRects[index].right > bmpWidth) {

                int w = photoSrcRects[index].width();
                photoSrcRects[index].right = bmpWidth;
                photoSrcRects[index].left = bmpWidth - w;

            }
            if (photoSrcRects[index].bottom > bmpHeight) {

                int h = photoSrcRects[index].height();
                photoSrcRects[index].bottom = bmpHeight;
                photoSrcRects[index].top = bmpHeight - h;

            }

            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getX and getY without an index read the first pointer.
        touchPoint.set(event.getX(), event.getY());
        int pCount = event.getPointerCount();
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN is matched for any pointer.
        int act = event.getAction() & MotionEvent.ACTION_MASK;
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                if (pCount == 1) {
                    touchMode = 1;
                    downTime = System.currentTimeMillis();
                    downPoint.set(event.getX(), event.getY());
                    pressPoint.set(event.getX(), event.getY());
                    // Both indices start on the pressed slot; a press outside all slots ends
                    // handling here.
                    selectedIndex = pressedIndex = findPhotoIndex(
                            downPoint.x, downPoint.y);
                    if (selectedIndex < 0) {
                        return false;
                    }
                    // The slot's photo, when it has one, supplies the drag preview, and the pan
                    // state starts fresh for the gesture.
                    if (dataBitmaps != null && dataBitmaps.size() != 0
                            && selectedIndex < dataBitmaps.size() && dataBitmaps.get(selectedIndex) != null) {
                        dragBitmap = Bitmap.createBitmap(dataBitmaps.get(selectedIndex));
                        translated = false;
                    }
                }
                if (pCount == 2) {
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pinch arms only when the primary pointer is in a slot and, through
                // pointerDistance, the second one is too, more than 10 px away.
                int index = findPhotoIndex(touchPoint.x, touchPoint.y);
                if (index < 0)
                    break;
                if (event.getActionIndex() >= 1) {
                    pinchDistance = (float) pointerDistance(event);
                    if (pinchDistance > 10) {
                        touchMode = 2;
                        pinchSteps = 0;
                    }
                    if (zoomEnabled)
                        computeMidPoint(midPoint, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pCount >= 2)
                    touchMode = 2;
                else
                    touchMode = 1;
                // Movement since downPoint, which each pan step moves forward.
                float moveStepX = touchPoint.x - downPoint.x;
                float moveStepY = touchPoint.y - downPoint.y;
                if (touchMode == 1) {
                    moveTime = System.currentTimeMillis();
                    // Long press: more than 400 ms since the press, no pan yet, and more than one
                    // slot to swap with. Once this holds, later moves keep taking this branch
                    // because translated stays false, so the gesture can no longer pan.
                    if ((moveTime - downTime > 400 && !translated)
                            && photoRegions.length > 1) {
                        // long press starts dragging the photo to another slot
                        dragging = true;
                        Log.e("draw", "move touchMoveTime=" + moveTime
                                + ";touchDownTime=" + downTime);
                        // The highlighted target follows the finger and falls back to the pressed
                        // slot when the finger is outside all slots.
                        pressedIndex = findPhotoIndex(
                                touchPoint.x, touchPoint.y);
                        if (pressedIndex < 0)
                            pressedIndex = findPhotoIndex(
                                    downPoint.x, downPoint.y);
                        // No photo was copied at ACTION_DOWN, so the preview is a 100x100 opaque
                        // green square.
                        if (dragBitmap == null) {
                            dragBitmap = Bitmap.createBitmap(100, 100,
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(dragBitmap);
                            canvas.drawARGB(255, 0, 255, 0);
                        }
                        invalidate();
                    } else {
                        int index1 = findPhotoIndex(
                                touchPoint.x, touchPoint.y);
                        // Pans only after more than 10 px on either axis since the last step.
                        // Moving from (100,100) to (112,103) pans by (12,3), and downPoint then
                        // moves to (112,103).
                        if (index1 >= 0
                                && (Math.abs(moveStepX) > 10 || Math
                                .abs(moveStepY) > 10)) {
                            translatePhoto(moveStepX, moveStepY);
                            downPoint.set(touchPoint.x, touchPoint.y);
                            translated = true;
                        }

                    }
                }
                if (touchMode == 2) {
                    int index1 = findPhotoIndex(event.getX(0), event.getY(0));
                    int index2 = findPhotoIndex(event.getX(1), event.getY(1));
                    // Both pointers must be in slots. The step ratio is the new distance over the
                    // previous one, so going from 200 px to 220 px zooms by 1.1. pinchSteps skips
                    // the first move after the second finger goes down.
                    if (index1 >= 0 && index2 >= 0) {
                        float currDis = (float) pointerDistance(event);
                        pinchSteps = pinchSteps + 1;
                        if (zoomEnabled) {
                            float newScale = (currDis / pinchDistance);
                            computeMidPoint(midPoint, event);
                            if (pinchSteps > 1) {
                                scalePhoto(newScale);
                                pinchDistance = currDis;
                            }
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Runs on every release, but only animates when the pressed slot's crop has grown
                // past its bitmap.
                startFitAnimation();

                clearPending = true;
                // A release within 500 ms that moved less than 10 px from the press point is a
                // click. A longer press that did not pan the photo may swap it with the slot under
                // the finger.
                if (System.currentTimeMillis() - downTime < 500) {
                    if (touchMode != 2 && listener != null && selectedIndex >= 0) {
                        if (Math.abs(touchPoint.x - pressPoint.x) < 10 && Math.abs(touchPoint.y - pressPoint.y) < 10) {
                            listener.onPhotoClick(selectedIndex, photoRegions[selectedIndex]);
                        }
                    }
                } else if (listener != null) {
                    listener.onTouchRelease();
                    int targetIndex = findPhotoIndex(
                            touchPoint.x, touchPoint.y);
                    if (targetIndex >= 0 && selectedIndex != targetIndex && !translated) {//交换 两个item的位置
                        listener.onPhotoSwap(selectedIndex, targetIndex);
                        // After the listener has handled the swap, every slot's crop is rebuilt as
                        // a centred fill from dataBitmaps as they now stand, the same way
                        // setContentPuzzle builds it. Slots past the photo count use photo 0, and
                        // a null photo counts as 1x1.
                        int length = content.getPhotoPieces().size();
                        for (int i = 0; i < length; i++) {
                            int width = 1;
                            int height = 1;
                            if (dataBitmaps != null && dataBitmaps.size() != 0) {
                                int current = ((i < dataBitmaps.size()) ? i : 0);
                                if (dataBitmaps.get(current) != null) {
                                    width = dataBitmaps.get(current).getWidth();
                                    height = dataBitmaps.get(current).getHeight();
                                }
                            }

                            float bmpRatio = (1.0f * width) / (1.0f * height);

                            float photoRectRatio = (1.0f * photoRegions[i].width()) / (1.0f * photoRegions[i].height());
                            if (bmpRatio == photoRectRatio) {

                                photoScales[i] = (1.0f * width) / photoRegions[i].width();
                            } else if (bmpRatio > photoRectRatio) {

                                photoScales[i] = (1.0f * height) / photoRegions[i].height();

                            } else if (bmpRatio < photoRectRatio) {

                                photoScales[i] = (1.0f * width) / photoRegions[i].width();
                            }
                            photoSrcRects[i] = new Rect();
                            photoSrcRects[i].left = (int) (width - photoRegions[i].width() * photoScales[i] + 0.5f) / 2;
                            photoSrcRects[i].top = (int) (height - photoRegions[i].height() * photoScales[i] + 0.5f) / 2;

                            photoSrcRects[i].right = (int) (photoSrcRects[i].left +
                                    photoRegions[i].width() * photoScales[i] + 0.5f);
                            photoSrcRects[i].bottom = (int) (photoSrcRects[i].top +
                                    photoRegions[i].height() * photoScales[i] + 0.5f);


                        }
                    }
                }
                // Resets the gesture state. selectedIndex and pressedIndex keep their values for
                // the selection outline.
                translated = false;
                touchMode = 0;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Callbacks from onTouchEvent. onPhotoClick fires for a short tap, with the slot and its
     * region. onTouchRelease fires for any release after 500 ms, followed by onPhotoSwap with the
     * dragged and target slots when a swap applies.
     */
    public interface OnDrawViewListener {

        public void onPhotoClick(int index, Rect rect);

        public void onPhotoSwap(int index1, int index2);

        public void onTouchRelease();
    }

    /**
     * Rebuilds every per-slot and per-sticker array from the template; a null template is ignored
     * and the current one kept. Slot entries stay null when the piece or its first frame rect is
     * null. Frames, masks and the first crop are set up only for slots that have a background
     * inner frame.
     */
    public void setContentPuzzle(PuzzleTemplate puzzle, float scale) {
        if (puzzle == null) {
            return;
        }
        content = puzzle;
        contentScale = scale;
        sampleSize = (int) (1 / scale);
        if (sampleSize < 1) sampleSize = 1;

        int photoPiecesSize;

        photoPiecesSize = content.getPhotoPieces().size();
        photoRegions = new Rect[photoPiecesSize];
        photoSrcRects = new Rect[photoPiecesSize];
        photoDstRects = new RectF[photoPiecesSize];
        frameDstRects = new RectF[photoPiecesSize];

        frameBitmaps = new Bitmap[photoPiecesSize];
        photoPaths = new UIPath[photoPiecesSize];
        photoMaskBitmaps = new Bitmap[photoPiecesSize];
        photoScales = new Float[photoPiecesSize];
        mirrorFlags = new int[photoPiecesSize];
        rotations = new int[photoPiecesSize];
        photoLayerBitmaps = new Bitmap[photoPiecesSize];

        for (int i = 0; i < photoPiecesSize; ++i) {
            mirrorFlags[i] = 0;
            rotations[i] = 0;
            if (content.getPhotoPieces().get(i) == null) continue;
            FrameRect rect = content.getPhotoPieces().get(i).getFrameRects().get(0);
            if (rect == null) continue;
            // Width and height are truncated, while left and top are rounded. With scale 0.5, left
            // 101 and width 301 give left 51 and width 150, so the region spans 51 to 201.
            int width = (int) (contentScale * rect.width);
            int height = (int) (contentScale * rect.height);


            int boundLeft = (int) (contentScale * rect.left + 0.5f);
            int boundTop = (int) (contentScale * rect.top + 0.5f);


            photoRegions[i] = new Rect();
            photoRegions[i].left = boundLeft;
            photoRegions[i].top = boundTop;
            photoRegions[i].right = boundLeft + width;
            photoRegions[i].bottom = boundTop + height;

            photoDstRects[i] = new RectF();
            photoDstRects[i].left = photoRegions[i].left;
            photoDstRects[i].right = photoRegions[i].right;
            photoDstRects[i].top = photoRegions[i].top;
            photoDstRects[i].bottom = photoRegions[i].bottom;


            // Without an inner frame the slot keeps a null crop, mask and frame, and onDraw then
            // draws its whole photo into the region.
            FrameRect frameRect = content.getPhotoPieces().get(i).getBackgroundImageInnerFrame();
            if (frameRect != null) {
                float frame_w = frameRect.width;
                float frame_h = frameRect.height;


                int frame_h_temp = (int) (contentScale * frame_h + 0.5f);


                // The inner frame is positioned relative to the slot: its offsets are added to the
                // slot's left and top before scaling. A frame left of 10 in a slot at 100 with
                // scale 0.5 gives (10 + 100) * 0.5 + 0.5 = 55.5, stored as 55.
                int frame_left = (int) ((frameRect.left + rect.left) * contentScale + 0.5f);
                int frame_top = (int) ((frameRect.top + rect.top) * contentScale + 0.5f);


                frameDstRects[i] = new RectF();
                frameDstRects[i].left = frame_left;
                frameDstRects[i].right = frame_left + (int) (frame_w * contentScale + 0.5f);
                frameDstRects[i].top = frame_top;
                frameDstRects[i].bottom = frame_top +
                        frame_h_temp;

                //load frame;
                frameBitmaps[i] = null;
                // FileLocation.ASSERT reads from the app assets, joining base path and file name
                // directly. SDCARD joins them with '/' and loads only when the file exists. Both
                // downsample by sampleSize; any other location leaves the frame null.
                if (content.getLocation() == FileLocation.ASSERT) {

                    String framePath = content.getBasePath()
                            + content.getPhotoPieces().get(i).getBackgroundImagePath();

                    frameBitmaps[i] = BitmapUtil.getSampledImageFromAssets(
                            getResources(), framePath, sampleSize);
                }
                if (content.getLocation() == FileLocation.SDCARD) {
                    String framePath = content.getBasePath() + "/" + content.getPhotoPieces().get(i).getBackgroundImagePath();
                    File file = new File(framePath);
                    if (file.exists() && file.isFile()) {

                        frameBitmaps[i] = BitmapUtil.getSampledImageFromFile(
                                getContext(), content.getBasePath() + "/" + content.getPhotoPieces().get(i).getBackgroundImagePath(), sampleSize);
                    }

                }
                //刻画透明框
                if (content.getPhotoPieces().get(i).getMaskPath().contains(":")) {
                    photoPaths[i] = null;

                    FrameRect rect2 = null;

                    // Without an inner mask, the path is sized by the slot's template frame. With
                    // one, the inner size comes from the second frame rect, or from a copy of the
                    // first when there is only one. Sizes are in template units, so the path is
                    // then scaled by contentScale.
                    if (content.getPhotoPieces().get(i).getInnerMaskPath().equals("")) {
                        photoPaths[i] = new UIPath(content.getPhotoPieces().get(i).getMaskPath(), rect.width, rect.height);
                    } else {
                        rect2 = rect.clone();

                        if (content.getPhotoPieces().get(i).getFrameRects().size() > 1) {
                            List<FrameRect> rects = content.getPhotoPieces().get(i).getFrameRects();
                            rect2 = rects.get(1);
                        }

                        photoPaths[i] = new UIPath(content.getPhotoPieces().get(i).getMaskPath(), content.getPhotoPieces().get(i).getInnerMaskPath(), rect.width, rect.height, rect2.width, rect2.height);
                    }
                    photoPaths[i].setScale(contentScale, contentScale);
                }
                // The mask bitmap is loaded whatever the mask path looks like; onDraw uses it only
                // when the slot has no vector path.
                Bitmap maskBitmap = null;


                //裁剪图片加框
                if (content.getLocation() == FileLocation.ASSERT) {
                    maskBitmap = BitmapUtil
                            .getSampledImageFromAssets(getResources(),
                                    content.getBasePath()
                                            + ((content.getPhotoPieces().get(i).getMaskPath())),
                                    sampleSize);
                }
                if (content.getLocation() == FileLocation.SDCARD) {
                    String sdputzzlePath = content.getBasePath() + "/" + content.getPhotoPieces().get(i).getMaskPath();
                    File file = new File(sdputzzlePath);
                    if (file.exists() && file.isFile()) {
                        maskBitmap = BitmapUtil.getSampledImageFromFile(getContext(), content.getBasePath() + "/" + content.getPhotoPieces().get(i).getMaskPath(), sampleSize);
                    }
                }

                photoMaskBitmaps[i] = maskBitmap;
                // First crop: a centred fill. Slots past the end of the photo list use photo 0,
                // and a null photo counts as 1x1.
                if (dataBitmaps.size() != 0) {
                    int length = dataBitmaps.size();
                    int current = ((i < length) ? i : 0);
                    if (dataBitmaps.get(current) != null) {
                        width = dataBitmaps.get(current).getWidth();
                        height = dataBitmaps.get(current).getHeight();
                    } else {
                        width = 1;
                        height = 1;
                    }

                    // The scale is the smaller of width / region width and height / region height,
                    // so the crop fills the region and is cut on one axis. A 4000x3000 photo in a
                    // 400x400 region gives ratio 1.33 > 1 and scale 3000 / 400 = 7.5. That makes a
                    // 3000x3000 crop with left (int)(1000.5) / 2 = 500 and top 0, so
                    // (500,0)-(3500,3000).
                    float bmpRatio = (1.0f * width) / (1.0f * height);
                    try {
                        float photoRectRatio = (1.0f * photoRegions[i].width()) / (1.0f * photoRegions[i].height());

                        if (bmpRatio == photoRectRatio) {

                            photoScales[i] = (1.0f * width) / photoRegions[i].width();
                        } else if (bmpRatio > photoRectRatio) {

                            photoScales[i] = (1.0f * height) / photoRegions[i].height();

                        } else if (bmpRatio < photoRectRatio) {

                            photoScales[i] = (1.0f * width) / photoRegions[i].width();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        photoScales[i] = 1f;
                    }


                    photoSrcRects[i] = new Rect();
                    photoSrcRects[i].left = (int) (width - photoRegions[i].width() * photoScales[i] + 0.5f) / 2;
                    photoSrcRects[i].top = (int) (height - photoRegions[i].height() * photoScales[i] + 0.5f) / 2;

                    photoSrcRects[i].right = (int) (photoSrcRects[i].left +
                            photoRegions[i].width() * photoScales[i] + 0.5f);
                    photoSrcRects[i].bottom = (int) (photoSrcRects[i].top +
                            photoRegions[i].height() * photoScales[i] + 0.5f);
                }
            }
        }
        // Sticker arrays follow the template's image pieces; a piece with no frame rects is
        // skipped and keeps null entries.
        stickerRects = new Rect[content.getImagePieces().size()];
        stickerDstRects = new RectF[content.getImagePieces().size()];

        stickerBgBitmaps = new Bitmap[content.getImagePieces().size()];
        stickerPaths = new UIPath[content.getImagePieces().size()];
        stickerMaskBitmaps = new Bitmap[content.getImagePieces().size()];

        for (int i = 0; i < content.getImagePieces().size(); ++i) {
            ImagePiece piece = content.getImagePieces().get(i);

            List<FrameRect> frameRectList = piece.getFrameRects();

            if (frameRectList.size() == 0) {
                continue;
            }
            FrameRect frameRect = frameRectList.get(0);

            float frame_w = frameRect.width;
            float frame_h = frameRect.height;

            int frame_h_temp = (int) (contentScale * frame_h + 0.5f);


            // Stickers use their own frame rect in template coordinates, scaled directly rather
            // than offset from a slot.
            int frame_left = (int) (frameRect.left * contentScale + 0.5f);
            int frame_top = (int) (frameRect.top * contentScale + 0.5f);

            int frame_width = (int) (frame_w * contentScale + 0.5f);
            int frame_height = frame_h_temp;

            stickerRects[i] = new Rect();
            stickerRects[i].left = frame_left;
            stickerRects[i].top = frame_top;

            stickerRects[i].right = frame_left + frame_width;
            stickerRects[i].bottom = frame_top + frame_height;

            stickerDstRects[i] = new RectF();
            stickerDstRects[i].left = frame_left;
            stickerDstRects[i].top = frame_top;
            stickerDstRects[i].right = frame_left + frame_width;
            stickerDstRects[i].bottom = frame_top + frame_height;


            //load frame;
            stickerBgBitmaps[i] = null;
            // Same asset-or-file loading as the slot frames.
            if (content.getLocation() == FileLocation.ASSERT) {

                String framePath = content.getBasePath() + piece.getImagePath();

                stickerBgBitmaps[i] = BitmapUtil.getSampledImageFromAssets(
                        getResources(), framePath, sampleSize);
            }

            if (content.getLocation() == FileLocation.SDCARD) {
                String framePath = content.getBasePath() + "/" + piece.getImagePath();
                File file = new File(framePath);
                if (file.exists() && file.isFile()) {

                    stickerBgBitmaps[i] = BitmapUtil.getSampledImageFromFile(getContext(), content.getBasePath() + "/" + piece.getImagePath(), sampleSize);
                }
            }


            // As with photo slots, ':' marks a vector mask, sized by the sticker's template frame
            // and scaled by contentScale. Otherwise the mask is an image loaded from assets or
            // from a file.
            if (piece.getMaskPath().contains(":")) {
                stickerPaths[i] = new UIPath(piece.getMaskPath(), frameRect.width, frameRect.height);
                stickerPaths[i].setScale(contentScale, contentScale);
            } else {
                stickerMaskBitmaps[i] = null;

                if (content.getLocation() == FileLocation.ASSERT) {
                    stickerMaskBitmaps[i] = BitmapUtil
                            .getSampledImageFromAssets(getResources(),
                                    content.getBasePath()
                                            + piece.getMaskPath(),
                                    sampleSize);
                }
                if (content.getLocation() == FileLocation.SDCARD) {
                    String maskPathNew = content.getBasePath() + "/" + piece.getMaskPath();
                    File file = new File(maskPathNew);
                    if (file.exists() && file.isFile()) {
                        stickerMaskBitmaps[i] = BitmapUtil.getSampledImageFromFile(getContext(), content.getBasePath() + "/" + piece.getMaskPath(), sampleSize);
                    }
                }
            }

        }

    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in drawing and
     * touch handling. Call it before setContentPuzzle, which reads the list to size the crops.
     */
    public void setData(List<Bitmap> bitmaps) {

        this.dataBitmaps = bitmaps;
    }

    /**
     * Returns a mutable ARGB_8888 copy, so the caller can change or recycle it without touching
     * the view's mask. Returns null when the index is past the end or the slot has no mask bitmap.
     */
    public Bitmap getMaskBitmap(int index) {
        if (index >= photoMaskBitmaps.length) {
            return null;
        }
        if (photoMaskBitmaps[index] != null) {
            return photoMaskBitmaps[index].copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }

    /**
     * 返回该拼图
     */
    public Bitmap getDrawResult() {
        // Lays the view out at its current size and draws it into a new ARGB_8888 bitmap,
        // background first, then onDraw and any child views. The result matches what is on screen
        // now, including placeholders before five redraw rounds and the selection outline while
        // strokes are shown. Bitmap.createBitmap rejects a zero size, so the view must have been
        // measured.
        shortPress = false;
        int w = getWidth();
        int h = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(0, 0, w, h);
        Drawable bg = getBackground();
        if (bg != null)
            bg.draw(canvas);
        else
            canvas.drawColor(Color.TRANSPARENT);
        draw(canvas);

        return bitmap;
    }

    /**
     * An index past the end returns slot 0's crop. The entry can be null for a slot without an
     * inner frame.
     */
    public Rect getSrcRect(int index) {
        if (index >= photoSrcRects.length) {
            return photoSrcRects[0];
        }
        return photoSrcRects[index];
    }

    /**
     * An index past the end returns slot 0's region.
     */
    public Rect getPhotoRect(int index) {
        if (index >= photoRegions.length) {
            return photoRegions[0];
        }
        return photoRegions[index];
    }

    /**
     * getDrawResult sets this to false.
     */
    public boolean getIsShortPress() {
        return shortPress;
    }

    /**
     * Adds angle to the slot's rotation, wrapped at 360: 270 plus 180 gives 90. Java's remainder
     * keeps the sign, so negative angles give values down to -359. The view is invalidated even
     * for an out-of-range index.
     */
    public void setRotate(int angle, int index) {
        if (index >= 0 && index < rotations.length) {
            rotations[index] = (rotations[index] + angle) % 360;
        }
        invalidate();
    }

    /**
     * Toggles between 0 and 1. An out-of-range index changes nothing and does not redraw.
     */
    public void setMirror(int index) {
        if (index >= 0 && index < mirrorFlags.length) {
            if (mirrorFlags[index] == 0) {
                mirrorFlags[index] = 1;
            } else if (mirrorFlags[index] == 1) {
                mirrorFlags[index] = 0;
            }
            invalidate();
        }
    }

    /**
     * Does not invalidate. The gray placeholder appears on whatever draw comes next, and only for
     * a slot drawn straight from its source bitmap, with no rotation or mirror.
     */
    public void setAnimDrawIndex(int index) {
        animIndex = index;
    }

    private void startFitAnimation() {
        // Acts on pressedIndex: the slot pressed, or the one last hovered during a long-press
        // drag.
        final int index = pressedIndex;
        // A release outside all slots (pressedIndex -1) has nothing to fit.
        if (dataBitmaps != null && dataBitmaps.size() != 0 && index != -1
                && index < dataBitmaps.size() && dataBitmaps.get(index) != null) {

            int bmpHeight = dataBitmaps.get(index).getHeight();
            int bmpWidth = dataBitmaps.get(index).getWidth();
            int minHeightDiff = photoSrcRects[index].height() - bmpHeight;
            int minWidthDiff = photoSrcRects[index].width() - bmpWidth;

            // Animates only when the crop exceeds the bitmap in height or width, which happens
            // after a zoom-out in scalePhoto.
            if (minHeightDiff > 0 || minWidthDiff > 0) {
                // zoom in step by step until the photo fills its region again
                final ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (photoDstRects[index].width() >= photoRegions[index].width() && photoDstRects[index].height() >= photoRegions[index].height()) {
                            animator.cancel();
                        } else {

                            scalePhoto(1.02f);
                        }
                    }
                });
                animator.start();
            }
        }
    }
}
