/*
 * Keeps the picked photos in a list and, in step with it, one thumbnail ImageView per photo inside
 * a horizontal LinearLayout; the i-th child shows the i-th item. addItem appends to both, and a
 * tap removes from both and reports the photo. confirm hands the photos' URIs to the listener, and
 * dispose empties both and drops the listener.
 */
package org.cyvirix.lib.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.utils.ScreenUtils;

/**
 * The strip of picked photos under the multi-photo picker: one thumbnail a pick, 9 at most; tapping
 * a thumbnail takes that photo out.
 */
public class PhotoChooseBarView extends HorizontalScrollView {
    private static final int MAX_ITEMS = 9;
    private final LinearLayout itemLayout;
    private final List<ImageMediaItem> items = new ArrayList<>();
    private OnChooseClickListener listener;

    public interface OnChooseClickListener {
        void onItemRemoved(ImageMediaItem item);

        void onConfirm(List<Uri> uris);

        void onConfirmWithItems(List<Uri> uris, List<ImageMediaItem> items);
    }

    public PhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemLayout = new LinearLayout(context);
        addView(itemLayout);
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    /** Adds the photo at the end of the strip; once 9 are there, it is left out. */
    public void addItem(ImageMediaItem item) {
        // Past the cap the photo is dropped without notice; callers can check getItemCount first.
        if (items.size() >= MAX_ITEMS) {
            return;
        }
        items.add(item);
        int size = ScreenUtils.dip2px(getContext(), 56);
        int margin = ScreenUtils.dip2px(getContext(), 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Thumbnails are 56 dp squares, 4 dp apart, with 4 dp above and below.
        params.setMargins(margin, margin, 0, margin);
        ImageView view = new ImageView(getContext());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time because earlier removals shift positions:
                // after adding A, B and C, tapping B removes index 1 and C moves to 1.
                int index = itemLayout.indexOfChild(v);
                itemLayout.removeViewAt(index);
                ImageMediaItem removed = items.remove(index);
                if (listener != null) {
                    listener.onItemRemoved(removed);
                }
            }
        });
        itemLayout.addView(view, params);
        // Loads with the application context, so the load isn't tied to an activity's lifecycle.
        Glide.with(getContext().getApplicationContext()).load(item.getUri()).override(size).centerCrop().into(view);
        // Posted so the scroll runs after the new thumbnail has been laid out and its width counts
        // toward the end of the strip.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    public int getItemCount() {
        return items.size();
    }

    /** Hands the picked photos, in order, to the listener. */
    public void confirm() {
        List<Uri> uris = new ArrayList<>();
        for (ImageMediaItem item : items) {
            uris.add(item.getUri());
        }
        if (listener != null) {
            listener.onConfirm(uris);
            // Both callbacks get the same URI list. The items go as a copy, so later changes to
            // the strip don't alter it. An empty strip still calls both with empty lists.
            listener.onConfirmWithItems(uris, new ArrayList<>(items));
        }
    }

    public void dispose() {
        items.clear();
        itemLayout.removeAllViews();
        listener = null;
    }
}
