package com.miribex.photoframe.frame.view;

/**
 * One entry of the editor's bottom bar: an icon, a label, and the action run with the label when
 * the entry is tapped.
 */
public class BottomBarItem {
    private final int iconRes;
    private final String text;
    private final VarargFunction<?> action;

    public BottomBarItem(int iconRes, String text, VarargFunction<?> action) {
        this.iconRes = iconRes;
        this.text = text;
        this.action = action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public OnItemClickListener getListener() {
        // The tapped label is passed to the action and its result is discarded. Each call returns
        // a new listener.
        return text -> action.compute(text);
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
