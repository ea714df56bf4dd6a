/*
 * Keeps an ordered list of sticker items and routes touches between them, an attached transform
 * panel and a gesture detector. On a touch-down it first checks the panel's remove and flip
 * buttons, then hit-tests items from the end of the list and updates the selection. Unless a
 * button was hit, the event then goes to the detector and the panel. The selection is held both in
 * the selected field and in the panel, and different methods read different ones. attachPanel must
 * run before handleTouch, getSelectedSticker, removeSelected or moveSelected, which use panel
 * without a null check, and setHost must run before captureBitmap.
 */
package org.cyvirix.lib.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.List;

import org.cyvirix.lib.sticker.item.StickerItem;
import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.util.CanvasSizeSource;
import org.cyvirix.lib.sticker.util.ImageTransformPanel;
import org.cyvirix.lib.sticker.util.StickerActionListener;

/**
 * 贴图视图
 *
 */
public class StickerView2 {

    protected StickerActionListener listener;
    /**
     * Hit-testing walks this list from its end, so the item nearest the end that contains a point
     * wins.
     */
    protected List<StickerItem> items = new LinkedList<StickerItem>();
    protected GestureDetector gestureDetector;
    protected ImageTransformPanel panel;
    protected BitmapDrawable background;
    protected CanvasSizeSource host;
    /**
     * Set by handleTouch and selectItemById and returned by getSelected. getSelectedSticker,
     * removeSelected and moveSelected ask the panel instead.
     */
    protected StickerItem selected;
    protected boolean enabled;

    /**
     * Only deactivates the panel. The panel's selected item and the selected field are kept.
     */
    public void clearFocus() {
        if (panel != null) {
            panel.active = false;
        }
    }

    /**
     * Capture content
     */
    public Bitmap captureBitmap() {
        if (panel != null) {
            if (panel.active) {
                panel.active = false;
            }
        }
        int w = host.getWidth();
        int h = host.getHeight();
        // Scales drawing from the host's base size to its current size. Example: a base of 540x960
        // and a current size of 1080x1920 give sx = sy = 2.
        float sx = (float) w / (float) host.getBaseWidth();
        float sy = (float) h / (float) host.getBaseHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(sx, sy);
        drawContent(canvas);
        return bitmap;
    }

    /**
     * 获取选择的贴图
     */
    public StickerRenderer getSelectedSticker() {
        StickerItem selected = panel.getSelectedItem();
        if (selected != null) {
            return selected.getRenderer();
        }
        return null;
    }

    /**
     * 获取选择的贴图
     */
    public StickerItem getSelected() {
        return selected;
    }

    /**
     * 获取所有贴图
     */
    public List<StickerItem> getItems() {
        return items;
    }

    /**
     * 获取贴图个数
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * 统计非路径模式的贴图数
     */
    public int getUnlockedCount() {
        // Counts items whose renderer is not in path mode; an empty list gives 0.
        int count = 0;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); ++i) {
                StickerItem item = items.get(i);
                if (!item.getRenderer().isPathMode()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 查找点(x,y)处的贴图
     */
    public StickerItem findItemAt(float x, float y) {
        StickerItem item = null;
        // Searches from the end of the list. An item whose touchable is false is skipped even if
        // it contains the point.
        for (int i = getItemCount() - 1; i >= 0; --i) {
            item = items.get(i);
            if (item.touchable && item.containsPoint(x, y)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 选择点(x,y)处的贴图
     */
    public StickerItem selectItemAt(float x, float y) {
        // Same search as findItemAt, but the listener is told of every hit, even when the item is
        // already selected. Neither the selected field nor the panel changes.
        StickerItem item = null;
        for (int i = getItemCount() - 1; i >= 0; --i) {
            item = items.get(i);
            if (item.touchable && item.containsPoint(x, y)) {
                if (listener != null) {
                    listener.onSelectionChanged(item.getRenderer());
                }
                return item;
            }
        }
        return null;
    }

    /**
     * 处理触摸事件
     */

    public boolean handleTouch(MotionEvent event) {
        // Only ACTION_DOWN can change the selection; move and up events go straight to the
        // detector and the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
			/*如果点在移除按钮上*/
            if (panel.isOnRemoveButton((int) event.getX(), (int) event.getY())) {
                if (listener != null) {
                    listener.onInteractionStart();
                }
                return panel.dispatchTouch(event);
            }
			/*如果点在翻转按钮上*/
            if (panel.isOnFlipButton((int) event.getX(), (int) event.getY())) {
                if (listener != null) {
                    listener.onFlipTapped();
                }
                return panel.dispatchTouch(event);
            }
			/*获取event点处的贴图*/
            StickerItem item = findItemAt(event.getX(), event.getY());
            if (item != null) {
                panel.active = true;

                // The listener is told only when the selection moves to a different item, but the
                // panel is re-selected either way.
                if (selected != item) {
                    selected = item;
                    if (listener != null) {
                        listener.onSelectionChanged(item.getRenderer());
                    }
                }
                panel.selectItem(item);
            } else {
                // A down on empty space clears both selections. The detector's onDown then reports
                // onEmptyTapped a second time for the same event.
                panel.selectItem(null);
                selected = null;
                if (listener != null) {
                    listener.onEmptyTapped();
                }
            }
        }
        // The detector's return value is ignored, so the panel alone decides whether the event is
        // consumed.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return panel.dispatchTouch(event);
    }


    public void onRelease() {
        throw new NullPointerException();
    }


    public void onContentChanged() {
        throw new NullPointerException();
    }

    public void onItemSelected(StickerItem item) {
        throw new NullPointerException();
    }


    public void onItemTapped(StickerItem item) {
        throw new NullPointerException();
    }


    public void drawContent(final Canvas canvas) {
        throw new NullPointerException();
    }

    /**
     * 移除选择的贴图
     */
    public void removeSelected() {
        // Uses the panel's selection, not the selected field, and removes the item from the list
        // before clearing the panel.
        StickerItem selected = panel.getSelectedItem();
        if (selected != null) {
            items.remove(selected);
            panel.selectItem(null);
        }
    }

    /**
     * 移动选择的贴图
     */
    public void moveSelected(int offsetx, int offsety) {
        StickerItem selected = panel.getSelectedItem();
        if (selected != null) {
            // A fixed renderer ignores the move. The offsets are assigned, not added, so callers
            // pass the total offset.
            if (selected.getRenderer().isFixed()) {
            } else {
                selected.offsetX = offsetx;
                selected.offsetY = offsety;
            }
        }
    }

    /**
     * 设置尺寸来源
     */
    public void setHost(CanvasSizeSource host) {
        this.host = host;
    }

    /**
     * 设置操作监听器
     */
    public void setListener(StickerActionListener listener) {
        this.listener = listener;
    }


    public void selectItemById(int id) {
        if (this.items != null) {
            // Matches on the renderer's padding value and takes the first hit in list order, which
            // is the reverse of hit-testing order. The listener is not notified.
            synchronized (this.items) {
                StickerItem paperItem = null;
                if (this.items.size() > 0) {
                    for (int i = 0; i < this.items.size(); i++) {
                        StickerItem candidate = this.items.get(i);
                        if (candidate != null && candidate.getRenderer().padding == id) {
                            paperItem = candidate;
                            break;
                        }
                    }
                }
                if (paperItem != null) {
                    // Without a panel nothing changes, not even the selected field.
                    if (panel == null) {
                        return;
                    }
                    panel.selectItem(paperItem);
                    panel.active = true;
                    selected = paperItem;
                }
            }
        }
    }

    /**
     * 设置尺寸
     */
    public void setSize(int width, int height) {
        // Without a host, the requested size is dropped.
        if (host != null) {
            host.setWidth(width);
            host.setHeight(height);
        }
    }

    /**
     * 设置背景
     */
    public void setBackground(BitmapDrawable background) {
        this.background = background;
    }


    public void setEditMode(boolean editmode) {
        throw new NullPointerException();
    }


    public void setEditModeAt(boolean editMode, int index) {
        throw new NullPointerException();
    }

    /**
     * 附加贴图面板
     */
    public void attachPanel(ImageTransformPanel panel) {
        this.panel = panel;
        // The detector is built only once, with the first panel's context. Later calls swap the
        // panel but keep that detector.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this.panel.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            StickerItem item = findItemAt(e.getX(), e.getY());
                            if (item != null) {
                                if (listener != null) {
                                    listener.onItemPressed(item.getRenderer());
                                }
                            } else {
                                if (listener != null) {
                                    listener.onEmptyTapped();
                                }
                            }
                            // The callbacks' return values do not reach handleTouch's result,
                            // because it ignores the detector.
                            return false;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // A single tap informs the listener through selectItemAt, then passes
                            // the hit item to onItemSelected and onItemTapped in that order.
                            StickerItem item = selectItemAt(e.getX(), e.getY());
                            if (item != null) {
                                onItemSelected(item);
                                onItemTapped(item);
                            }
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                        }

                        // 按下(未松开)
                        @Override
                        public void onShowPress(MotionEvent e) {
                        }

                        public boolean onDoubleTap(MotionEvent e) {
                            if (listener != null) {
                                listener.onDoubleTapped();
                            }
                            return false;
                        }

                        public boolean onFling(MotionEvent e1, MotionEvent e2,
                                               float velocityX, float velocityY) {
                            return false;
                        }
						
                        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                                float distanceX, float distanceY) {
                            // Called for each scroll step of a drag, so the listener receives
                            // onInteractionStart repeatedly.
                            if (listener != null) {
                                listener.onInteractionStart();
                            }
                            return true;
                        }

                    });


        }
    }
}
