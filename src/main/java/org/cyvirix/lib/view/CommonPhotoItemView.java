package org.cyvirix.lib.view;

import android.content.Context;

/**
 * A photo grid cell whose mark shows how often the photo is picked (multi-select) or a tick
 * (single-select).
 */
public class CommonPhotoItemView extends PhotoItemView {
    public CommonPhotoItemView(Context context) {
        super(context);
    }

    /**
     * INVISIBLE, not GONE, so the mark keeps its place in the cell.
     */
    public void setMultiSelectViewVisable(boolean visible, int count) {
        selectView.setText(String.valueOf(count));
        selectView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setSingleSelectViewVisable(boolean visible, int count) {
        // A check mark takes the place of the pick count.
        selectView.setText("\u2713");
        selectView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
