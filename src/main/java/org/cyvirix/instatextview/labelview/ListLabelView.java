package org.cyvirix.instatextview.labelview;

import android.content.Context;
import android.widget.FrameLayout;

import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.instatextview.textview.ShowTextStickerView;

/**
 * The list of label styles beside the label editor. There are no label styles, so it stays
 * empty and needs none of the views it is handed.
 */
public class ListLabelView extends FrameLayout {

    public ListLabelView(Context context) {
        super(context);
    }

    /**
     * These setters let the host wire this view like the others. They store nothing.
     */
    public void setInstaTextView(InstaTextView instaTextView) {
    }

    public void setEditLabelView(EditLabelView editLabelView) {
    }

    public void setShowTextStickerView(ShowTextStickerView view) {
    }
}
