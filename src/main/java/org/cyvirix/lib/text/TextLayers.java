/*
 * Keeps an ordered list of decoration layers around a text drawer, each pairing a Drawable with a
 * rectangle computed from the drawer's text metrics. updateBounds asks every layer to recompute
 * its layout and stores the union of the resulting rectangles in a shared Rect. draw then paints
 * the layers in list order with an offset from the caller. Alpha set here reaches each layer's
 * drawable. clear recycles bitmap-backed drawables before emptying the list, so a drawable handed
 * to a layer cannot be reused after clear.
 */
package org.cyvirix.lib.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.cyvirix.lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TextLayers {
    /**
     * Holds only the alpha value: getAlpha reads it back, and nothing here draws with it.
     */
    private Paint paint = new Paint();
    /**
     * Union of the layer layout rectangles, rewritten by updateBounds; getBounds hands out this
     * same object, so callers see later updates.
     */
    private Rect bounds = new Rect();

    /**
     * The drawer argument is not stored; each layer keeps its own reference.
     */
    public TextLayers(TextDrawer textDrawer) {
        layers = new ArrayList<TextLayers.Layer>();
    }

    /**
     * Releases each layer's drawable, recycling bitmap-backed ones, and empties the list. It then
     * recomputes bounds, which with no layers come out as 0, 0, 0, 0.
     */
    public void clear() {
        if (layers != null) {
            for (Layer layer : layers) {
                layer.release();
            }
        }
        layers.clear();
        updateBounds();
    }

    /**
     * Paints layers in insertion order, so later layers cover earlier ones, and translateX and
     * translateY shift every layer equally. An exception from one layer is printed and ends the
     * loop, so the layers after it are not painted in that call.
     */
    public void draw(Canvas canvas, int translateX, int translateY) {
        if (layers != null) {
            try {
                for (Layer layer : layers) {
                    layer.draw(canvas, translateX, translateY);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    /**
     * Draw and union order; null entries are never added, since both add methods skip null
     * arguments.
     */
    private List<Layer> layers;

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Applies the value, 0 to 255 as Paint and Drawable take it, to each layer's drawable; layers
     * without a drawable ignore it.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        for (Layer layer : layers)
            layer.setAlpha(alpha);
    }

    public void addLayer(BottomLayer bottomLayer) {
        if (bottomLayer != null)
            layers.add(bottomLayer);
    }

    /**
     * Appends in a fixed order, content first and top last, so content is painted beneath the
     * side, middle and top layers. A BottomLayer lies under them only if it was added through
     * addLayer before this call.
     */
    public void addLayers(ContentLayer contentLayer, LeftLayer leftLayer, MiddleLayer middleLayer, RightLayer rightLayer, TopLayer topLayer) {
        if (contentLayer != null)
            layers.add(contentLayer);
        if (leftLayer != null)
            layers.add(leftLayer);
        if (middleLayer != null)
            layers.add(middleLayer);
        if (rightLayer != null)
            layers.add(rightLayer);
        if (topLayer != null)
            layers.add(topLayer);

    }

    /**
     * Base for one decoration. drawer supplies the text, paint and metrics, bounds holds the spec
     * given at construction, and layoutBounds holds the rectangle updateLayout derives from it in
     * drawer coordinates.
     */
    public static abstract class Layer {

        protected TextDrawer drawer;
        protected Drawable drawable;

        /**
         * Construction-time spec whose meaning differs by subclass: a side offset plus size
         * factors, or padding.
         */
        protected RectF bounds;

        /**
         * Stays null for subclasses that never create it, which makes draw skip the layer and
         * updateBounds leave it out of the union.
         */
        protected RectF layoutBounds;

        public Layer() {
            ;
        }

        public abstract void updateLayout();


        /**
         * Recycles a bitmap-backed drawable, so a drawable shared between layers must not be
         * released twice or drawn afterwards. A layer with no drawable has nothing to release.
         */
        public void release() {
            if (drawable != null)
                drawable.setCallback(null);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmap.recycle();
            }
            drawable = null;
        }

        /**
         * Skips drawing while the text is empty, so ContentLayer's placeholder rectangle only
         * affects the union and never shows.
         */
        public void draw(Canvas canvas, int translateX, int translateY) {
            if (canvas == null
                    || drawable == null
                    || layoutBounds == null
                    || drawer.getText().length() == 0)
                return;
            // Float edges are truncated to int before the offset is added; bounds are set anew on
            // each draw because the offset can change between calls.
            drawable.setBounds(((int) layoutBounds.left) + translateX, ((int) layoutBounds.top) + translateY, ((int) layoutBounds.right) + translateX, ((int) layoutBounds.bottom) + translateY);
            drawable.draw(canvas);
        }

        public RectF getBounds() {
            return layoutBounds;
        }

        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }

        }
    }


    /**
     * No constructor sets a drawable or layout rectangle, so draw skips this layer and
     * updateBounds leaves it out.
     */
    public static class TopLayer extends Layer {

        @Override
        public void updateLayout() {

        }
    }


    public static class RightLayer extends Layer {
        public RightLayer(TextDrawer drawer, Drawable drawable, RectF bounds) {
            this.drawer = drawer;
            this.drawable = drawable;
            // Only the horizontal offset is converted from dip to pixels; top, right and bottom
            // stay as factors of the text size.
            this.bounds = new RectF(ScreenUtils.dip2px(drawer.getContext(),
                    bounds.left), bounds.top, bounds.right,
                    bounds.bottom);
            layoutBounds = new RectF();
        }

        @Override
        public void updateLayout() {
            Rect textBounds = new Rect();
            String text = drawer.getText();
            drawer.getPaint().getTextBounds(text, 0, text.length(), textBounds);
            // getTextBounds reports tops above the baseline as negative, so this is how far the
            // glyphs rise above it; the item is pushed down by that amount.
            int textDescent = -textBounds.top;

            // itemW becomes the item's height in pixels, and itemH, bottom times that, becomes its
            // width, as the set call below uses them.
            float itemW = bounds.right * drawer.getPaint().getTextSize();
            float itemH = bounds.bottom * itemW;
            float itemY = bounds.top * drawer.getPaint().getTextSize();
            // With text size 40, right 0.5, bottom 2, top 0.1, glyph top -30, text width 200 and
            // left 10 px: itemW 20, itemH 40, itemY 4. That gives (210, 34, 250, 54), a rectangle
            // 40 wide and 20 tall just after the text.
            layoutBounds.set((int) (drawer.getTextRect().width() + bounds.left), ((int) itemY) + textDescent, (int) (drawer.getTextRect().width() + bounds.left + itemH), ((int) (itemW + itemY)) + textDescent);
        }
    }


    /**
     * Like TopLayer, it never gets a layout rectangle, so it is skipped in draw and in the union.
     */
    public static class MiddleLayer extends Layer {

        @Override
        public void updateLayout() {

        }
    }


    public static class LeftLayer extends Layer {
        public LeftLayer(TextDrawer drawer, Drawable drawable, RectF bounds) {
            this.drawer = drawer;
            this.drawable = drawable;
            this.bounds = new RectF(ScreenUtils.dip2px(drawer.getContext(),
                    bounds.left), bounds.top, bounds.right,
                    bounds.bottom);
            layoutBounds = new RectF();
        }

        @Override
        public void updateLayout() {
            Rect textBounds = new Rect();
            String text = drawer.getText();
            drawer.getPaint().getTextBounds(text, 0, text.length(), textBounds);
            int textDescent = -textBounds.top;

            // Vertical placement is the same as in RightLayer.
            float itemY = bounds.top * drawer.getPaint().getTextSize();

            float itemW = bounds.right * (drawer.getPaint().getTextSize());
            float itemH = bounds.bottom * itemW;
            // Mirror of RightLayer: the item ends at bounds.left and extends itemH pixels to the
            // left of it.
            layoutBounds.set((int) (bounds.left - itemH), ((int) itemY) + textDescent, (int) bounds.left, ((int) (itemW + itemY)) + textDescent);
        }

    }


    /**
     * Like TopLayer, it never gets a layout rectangle, so it is skipped in draw and in the union.
     */
    public static class BottomLayer extends Layer {

        @Override
        public void updateLayout() {

        }
    }


    public static class ContentLayer extends Layer {
        public ContentLayer(TextDrawer drawer, Drawable drawable, Rect padding) {
            this.drawer = drawer;
            this.drawable = drawable;
            // All four padding values are converted from dip to pixels.
            this.bounds = new RectF(ScreenUtils.dip2px(drawer.getContext(),
                    padding.left), ScreenUtils.dip2px(drawer.getContext(), padding.top), ScreenUtils.dip2px(drawer.getContext(),
                    padding.right), ScreenUtils.dip2px(drawer.getContext(), padding.bottom));
            layoutBounds = new RectF();
        }

        @Override
        public void updateLayout() {
            if (drawer.getText().length() != 0) {
                // The left padding is subtracted and the right added, so the right edge lands at
                // text width plus right padding. A 200x50 text rect with 10 px left and right and
                // 5 px top and bottom gives (10, 5, 210, 55).
                float w = (drawer.getTextRect().width() + -bounds.left + bounds.right);
                float h = (drawer.getTextRect().height() + -bounds.top + bounds.bottom);
                layoutBounds.set(bounds.left, bounds.top, w + bounds.left, h + bounds.top);
            } else {
                // Empty text gets a fixed placeholder at the origin, 30 dip tall and half that
                // wide, so the union still has a size.
                int px = ScreenUtils.dip2px(drawer.getContext(), 30);
                layoutBounds.set(0, 0, px / 2, px);
            }
        }
    }


    /**
     * Recomputes each layer's layout first, then takes the min and max of their edges.
     */
    public void updateBounds() {
        if (layers != null) {
            // These stay 0 when no layer has a rectangle.
            float left = 0, right = 0, top = 0, bottom = 0;
            boolean first = true;
            try {
                for (Layer layer : layers) {
                    layer.updateLayout();
                    // Layers with no layout rectangle take no part in the union.
                    if (layer.getBounds() == null)
                        continue;
                    // The first layer with a rectangle sets the edges; later ones widen them in
                    // the min and max checks.
                    if (first) {
                        left = layer.getBounds().left;
                        right = layer.getBounds().right;
                        top = layer.getBounds().top;
                        bottom = layer.getBounds().bottom;
                        first = false;
                    }

                    if (left > layer.getBounds().left)
                        left = layer.getBounds().left;
                    if (right < layer.getBounds().right)
                        right = layer.getBounds().right;
                    if (top > layer.getBounds().top)
                        top = layer.getBounds().top;
                    if (bottom < layer.getBounds().bottom)
                        bottom = layer.getBounds().bottom;
                }
            } catch (Exception ex) {
                // The exception stops the loop, but the union of the layers handled so far is
                // still stored below.
                ex.printStackTrace();
            }
            // Edges are truncated to int for the Rect.
            bounds.set((int) left, (int) top, (int) right, (int) bottom);
        }
    }

}
