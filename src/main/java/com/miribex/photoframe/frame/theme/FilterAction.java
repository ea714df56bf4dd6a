/*
 * Filter tab of the frame editor's bottom bar: each tap logs a click event, then ToolPanel shows a
 * FilterView that is built on first use and reused, with a FilterCallback applying the user's
 * picks.
 */
package com.miribex.photoframe.frame.theme;

import android.view.View;

import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.frame.view.FilterView;

class FilterAction extends FrameActivity.ToolPanel {
    final FrameActivity activity;
    FilterAction(FrameActivity activity){
        activity.super();
        this.activity = activity;
    }
    @Override
    public synchronized View getView(Object... params) {
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "filter_click");
        return super.getView(params);
    }
    @Override
    View createView() {
        FilterView view = new FilterView(activity);
        view.setAction(new FilterCallback(this, view));
        return view;
    }

}
