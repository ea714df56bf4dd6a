/*
 * Hosts a text-sticker surface and, on demand, a full-size text editor and a pair of label views,
 * all children of one container inflated from insta_text_view. editText() and showTextDrawer()
 * create the editor when it is absent and post the loading of the drawer to the handler, so it
 * runs on a later pass of the message loop. finishEditText() and cancelEditText() hide the editor,
 * update the surface and remove it, so the next edit builds a new one. The textPending flag
 * decides whether finishing adds the drawer as a new sticker or only refreshes existing ones, and
 * optional callbacks report edit start and finish to the owner.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.miribex.StyleInstaFrame.R;

import java.util.List;

import org.cyvirix.instatextview.labelview.EditLabelView;
import org.cyvirix.instatextview.labelview.ListLabelView;
import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.instatextview.textview.ShowTextStickerView;
import org.cyvirix.lib.text.TextDrawer;

public class InstaTextView2 extends InstaTextView {
    /**
     * Built with the constructing thread's looper, so each posted step runs later on that thread,
     * after the current call has returned.
     */
    protected final Handler handler = new Handler();
    protected ShowTextStickerView showTextView;
    protected ListLabelView listLabelView;
    protected EditLabelView editLabelView;
    private View.OnClickListener addTextListener;
    private EditLabelCallback editLabelCallback;
    private EditTextView editTextView;
    private EditTextCallback editTextCallback;
    /**
     * Parent of the sticker surface, the editor and the label views; it is inflated without
     * attaching and then added to this view by hand.
     */
    private FrameLayout container;
    /**
     * True only between showTextDrawer and the first editText() post; finishEditText() then adds
     * the drawer as a new sticker instead of refreshing the current ones.
     */
    private boolean textPending = false;

    public InstaTextView2(Context context) {
        super(context);
        // Both constructors inflate the container right after the base constructor, so
        // showTextView is set before any edit call.
        inflateContainer();
    }

    public InstaTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContainer();
    }

    /**
     * get the texturing system font list, the one list that InstaTextView shares
     */
    public static List<Typeface> getTfList() {
        return InstaTextView.getTfList();
    }

    public static void setTfList(List<Typeface> tfList) {
        InstaTextView.setTfList(tfList);
    }

    @Override
    public void cancelEditText() {
        // Hides the editor, refreshes the stickers and then removes the editor, so the next edit
        // builds a new one through createEditTextView().
        editTextView.setVisibility(INVISIBLE);
        showTextView.refreshTextStickers();
        removeEditTextView();
        if (editTextCallback != null) editTextCallback.onEditFinish();
    }

    @Override
    public void createEditTextView() {
        editTextView = new EditTextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        editTextView.setLayoutParams(layoutParams);
        // The editor is added to the container after the surface, so it draws above children that
        // were added before it.
        container.addView(editTextView);
        editTextView.setInstaTextView(this);
    }

    @Override
    public void createLabelViews() {
        editLabelView = new EditLabelView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        editLabelView.setLayoutParams(layoutParams);
        container.addView(editLabelView);
        editLabelView.setInstaTextView(this);
        // The edit label view draws against the same sticker surface that the list view is given
        // below.
        editLabelView.setSurfaceView(showTextView);

        listLabelView = createListLabelView();
        layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        listLabelView.setLayoutParams(layoutParams);
        container.addView(listLabelView);
        // Only the list view is hidden here; the two label views are then linked to each other so
        // each can reach the other.
        listLabelView.setVisibility(INVISIBLE);
        listLabelView.setInstaTextView(this);
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setListLabelView(listLabelView);
        listLabelView.setShowTextStickerView(showTextView);
    }

    @Override
    public ListLabelView createListLabelView() {
        return new ListLabelView(getContext());
    }

    @Override
    public void editLabel(TextDrawer drawer) {
        if (editLabelCallback != null) editLabelCallback.onEditStart();
        // Label views are built lazily, and again after removeLabelViews() has cleared the fields;
        // if either field is null, both views are built anew.
        if (listLabelView == null || editLabelView == null) createLabelViews();
        editLabelView.editLabel(drawer);
        editLabelView.setAddFlag(false);
    }

    // ---- EDIT TEXT MODE ----
    @Override
    public void editText(final TextDrawer drawer) {
        if (editTextCallback != null) editTextCallback.onEditStart();
        // The editor is shown at once, but the drawer is loaded in a posted step; that step also
        // clears textPending, so a finish after it refreshes the stickers instead of adding one.
        if (editTextView == null) createEditTextView();
        editTextView.setVisibility(VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                editTextView.editText(drawer);
                textPending = false;
            }
        });
    }

    @Override
    public void finishEditText(TextDrawer drawer) {
        editTextView.setVisibility(INVISIBLE);
        // editTextView must be set when this is called. Example: after showTextDrawer(),
        // textPending is true and the drawer is added as a new sticker; once editText()'s posted
        // step has run, it is false and existing stickers are only redrawn.
        if (textPending) showTextView.addTextSticker(drawer);
        else showTextView.refreshTextStickers();
        removeEditTextView();
    }

    @Override
    public void inflateContainer() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added through addView, so the container
        // becomes a child of this view exactly once.
        container = (FrameLayout) inflater.inflate(R.layout.insta_text_view, this, false);
        showTextView = container.findViewById(R.id.show_text_view);
        showTextView.setInstaTextView(this);
        addView(container);
    }

    @Override
    public void removeEditTextView() {
        if (editTextView != null) {
            // Clearing the field lets editText() and showTextDrawer build a new editor through
            // createEditTextView().
            container.removeView(editTextView);
            editTextView = null;
        }
    }

    @Override
    public void removeLabelViews() {
        if (editLabelView != null) {
            // Children are removed before detaching; both fields become null, so editLabel() will
            // call createLabelViews() again.
            editLabelView.removeAllViews();
            container.removeView(editLabelView);
            editLabelView = null;
        }
        if (listLabelView != null) {
            listLabelView.removeAllViews();
            container.removeView(listLabelView);
            listLabelView = null;
        }
    }

    @Override
    public View.OnClickListener getAddTextListener() {
        return addTextListener;
    }

    @Override
    public void setShowSize(RectF newSize) {
        showTextView.setShowSize(newSize);
    }

    @Override
    public Bitmap getResultBitmap() {
        return showTextView.getResultBitmap();
    }

    @Override
    public ShowTextStickerView getShowTextView() {
        return showTextView;
    }

    @Override
    public void onEditLabelFinish() {
        if (editLabelCallback != null) editLabelCallback.onEditFinish();
    }

    @Override
    public void onEditTextFinish() {
        if (editTextCallback != null) editTextCallback.onEditFinish();
    }

    /**
     * Registering a double-click listener has no effect, since the body is empty.
     */
    @Override
    public void setOnDoubleClickListener(InstaTextView.OnDoubleClickListener listener) {}

    public void addDefaultText() {
        // Starts from an empty string with the first shared typeface, align value 0 and size 33,
        // then opens it in the editor as a pending new sticker. getTfList() must hold at least one
        // typeface, or get(0) throws.
        TextDrawer drawer = new TextDrawer(getContext(), "");
        drawer.setTypeface(InstaTextView.getTfList().get(0));
        drawer.setTextAlign(0);
        drawer.setTextSize(33);
        showTextDrawer(drawer);
    }

    // -------------------- Callbacks & setters --------------------
    public void setFinishEditLabelCall(EditLabelCallback finishEditCall) {
        // Either callback may be left null; every call site in this class checks it before use.
        this.editLabelCallback = finishEditCall;
    }

    public void setFinishEditTextCall(EditTextCallback finishEditCall) {
        this.editTextCallback = finishEditCall;
    }

    /**
     * In both callback interfaces, onEditStart fires before the drawer is loaded into its editor
     * and onEditFinish fires after the edit ends.
     */
    public interface EditLabelCallback {
        void onEditStart();
        void onEditFinish();
    }

    public interface EditTextCallback {
        void onEditStart();
        void onEditFinish();
    }

    @Override
    public void setTextSize(RectF newSize) {
        showTextView.setTextSize(newSize);
    }
    // -------------------- showTextDrawer --------------------
    protected void showTextDrawer(final TextDrawer drawer) {

        // The editor is created synchronously, then two steps are posted in order: the first hides
        // the sticker surface and shows the editor, and the second fires onEditStart and loads the
        // drawer. Both steps check for null because the editor may be removed before they run, and
        // both swallow any exception.
        if (editTextView == null) createEditTextView();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (editTextView != null) {
                    try {
                        showTextView.setSurfaceVisibility(INVISIBLE);
                        editTextView.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        /* ignore */
                    }
                }
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (editTextView != null) {
                    try {
                        if (editTextCallback != null) editTextCallback.onEditStart();
                        editTextView.editText(drawer);
                    } catch (Exception e) { /* ignore */ }
                }
            }
        });
        // Set synchronously, before either posted step runs, so a later finishEditText() adds the
        // text as a new sticker.
        textPending = true; // the edited text is added as a new one
    }
}
