/*
 * Frame tab of the bottom bar: each tap logs a click and opens the template picker activity, whose
 * result FrameActivity handles in onFrameResult.
 */
package com.miribex.photoframe.frame.theme;

import android.content.Intent;
import android.view.View;

import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.frame.FrameMaterialActivity;

class FrameAction extends FrameActivity.ToolPanel {
    final FrameActivity activity;
    FrameAction(FrameActivity activity){
        activity.super();
        this.activity = activity;
    }
    @Override
    public synchronized View getView(Object... params) {
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "frame_click");
        return super.getView(params);
    }
    @Override
    View createView() {
        Intent intent = new Intent(activity, FrameMaterialActivity.class);
        activity.resultLauncher.launch(intent);

        // Returning null keeps cachedView empty, so every tap reaches createView and launches the
        // picker again, and showBottomView opens no panel.
        return null;
    }

}
