package org.cyvirix.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.cyvirix.instatextview.labelview.ListLabelView;
import org.cyvirix.lib.text.TextDrawer;

/**
 * The text layer's host: a subclass builds its container (inflateContainer), the text editor
 * (createEditTextView) and the label editors (createLabelViews), and adds (finishEditText) or
 * refreshes texts on its ShowTextStickerView. The typefaces offered for texts are shared by all
 * instances.
 */
public abstract class InstaTextView extends FrameLayout {
    /**
     * Static, so all instances share one list. It is null until setTfList runs.
     */
    private static List<Typeface> tfList;

    /**
     * This constructor is for code; the AttributeSet one below serves layout inflation.
     */
    public InstaTextView(Context context) {
        super(context);
    }

    public InstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This can be null before InstaTextInitializer.init, or empty when no font could be read.
     */
    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        // The list is stored as given, not copied, so later changes by the caller show here too.
        tfList = list;
    }

    /** Label editing finished. */
    public abstract void onEditLabelFinish();

    /** Text editing finished. */
    public abstract void onEditTextFinish();

    /** Finishes editing without adding the text. */
    public abstract void cancelEditText();

    /** Creates the text editor. */
    public abstract void createEditTextView();

    /** Creates the label editors. */
    public abstract void createLabelViews();

    public abstract ListLabelView createListLabelView();

    /** Edits a label. */
    public abstract void editLabel(TextDrawer drawer);

    /** Edits a text. */
    public abstract void editText(TextDrawer drawer);

    /** Finishes editing: a new text is added as a sticker, an edited one refreshed. */
    public abstract void finishEditText(TextDrawer drawer);

    /** Inflates the container. */
    public abstract void inflateContainer();

    /** Removes the text editor. */
    public abstract void removeEditTextView();

    /** Removes the label editors. */
    public abstract void removeLabelViews();

    public abstract View.OnClickListener getAddTextListener();

    public abstract void setShowSize(RectF newSize);

    public abstract void setTextSize(RectF newSize);

    public abstract Bitmap getResultBitmap();

    /**
     * The text layer where finished texts become stickers.
     */
    public abstract ShowTextStickerView getShowTextView();

    public abstract void setOnDoubleClickListener(OnDoubleClickListener listener);

    /** Told of a double click on a text. */
    public interface OnDoubleClickListener {
        /**
         * Fired for a double click on a text.
         */
        void onDoubleClick();
    }
}
