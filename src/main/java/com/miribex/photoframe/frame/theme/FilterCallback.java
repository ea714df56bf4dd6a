/*
 * Applies filter choices from the FilterView to every photo in MagView as a live preview,
 * committing the choice on "ok" and reverting it on "close".
 */
package com.miribex.photoframe.frame.theme;

import com.miribex.photoframe.frame.view.FilterView;
import com.miribex.photoframe.frame.view.VarargFunction;

import org.cyvirix.instafilter.icon.FilterIconRes;

class FilterCallback implements VarargFunction<Object>{
    final FilterAction action;
    final FilterView filterView;
    /**
     * res is the filter currently being previewed; resLast is the one last confirmed with "ok".
     */
    FilterIconRes resLast, res;

    FilterCallback(FilterAction action, FilterView view)
    {
        this.action = action;
        this.filterView = view;
    }
    @Override
    public Object compute(Object... params) {
        if (params.length > 0) {
            if (params[0] instanceof FilterIconRes) {
                res = (FilterIconRes) params[0];
                action.activity.magView.setAllFilters(res);
            } else if (params[0].equals("close")) {
                // Close undoes the preview: after "ok" on filter A, previewing B and then closing
                // restores A on MagView and reselects it in the list.
                action.activity.magView.setAllFilters(resLast);
                this.filterView.selectFilter(resLast);
                action.activity.hideBottomMenu();
            } else if (params[0].equals("ok")) {
                resLast = res;
                action.activity.hideBottomMenu();
            }
        }
        return null;
    }
}
