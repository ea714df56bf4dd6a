/*
 * Sticker tab of the bottom bar: each tap logs a click and shows a StickerView that is built once,
 * whose picks and close events go through StickerCallback.
 */
package com.miribex.photoframe.frame.theme;

import android.view.View;

import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.frame.view.StickerData;
import com.miribex.photoframe.frame.view.StickerView;

class StickerAction extends FrameActivity.ToolPanel {
    final FrameActivity activity;
    StickerAction(FrameActivity activity){
        activity.super();
        this.activity = activity;
    }
    @Override
    public synchronized View getView(Object... params) {
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "sticker_click");
        return super.getView(params);
    }
    @Override
    View createView() {
        // The view is also stored in the activity's stickerView field, so the activity holds the
        // same instance that the panel caches.
        activity.stickerView = new StickerView(activity);
        activity.stickerView.setOnCloseListener(new StickerCallback(this));
        activity.stickerView.setData(StickerData.getInstance().getPages());
        return  activity.stickerView;
    }
}
