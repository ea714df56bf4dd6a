package org.cyvirix.instatextview.labelview;

import android.content.Context;
import android.widget.FrameLayout;

import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.instatextview.textview.ShowTextStickerView;
import org.cyvirix.lib.text.TextDrawer;

/**
 * The label editor, reached only through InstaTextView.editLabel. A label is edited as a text, in
 * the text editor, so this view needs neither the label list nor the surface it is handed.
 */
public class EditLabelView extends FrameLayout {
    /**
     * This must be set before editLabel, which uses it without a check.
     */
    private InstaTextView instaTextView;

    public EditLabelView(Context context) {
        super(context);
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setSurfaceView(ShowTextStickerView surfaceView) {
    }

    public void setListLabelView(ListLabelView listLabelView) {
    }

    public void setAddFlag(boolean add) {
    }

    /**
     * Adding and editing both take this one path into the text editor.
     */
    public void editLabel(TextDrawer drawer) {
        instaTextView.editText(drawer);
    }
}
