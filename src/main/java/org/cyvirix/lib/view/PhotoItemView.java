package org.cyvirix.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.cyvirix.lib.R;
import org.cyvirix.lib.service.ImageMediaItem;

/**
 * A square cell of a photo grid: the photo's thumbnail (imgView) and a mark over it (imgSelectView)
 * when it is picked. Glide loads the thumbnails and keeps them in its memory cache.
 */
public class PhotoItemView extends FrameLayout {
    protected final ImageView imageView;
    protected final TextView selectView;

    public PhotoItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_photo_item, this);
        imageView = findViewById(R.id.imgView);
        selectView = findViewById(R.id.imgSelectView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is the width spec, which keeps every cell square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /** Glide ties each load to the cell's own ImageView, so the grid isn't needed to find it again. */
    public void setGridView(GridView gridView) {
    }

    /**
     * Loads the photo's thumbnail, size pixels wide. cacheSize, the number of cells the grid shows
     * at once and a few more, is left to Glide's cache, which is sized by the screen.
     */
    public void setDataItem(ImageMediaItem item, int size, int cacheSize) {
        // Glide drops any earlier load into this ImageView, so a reused cell never shows the
        // previous photo. override(size) decodes at cell size.
        Glide.with(getContext().getApplicationContext()).load(item.getUri()).override(size).centerCrop()
                .into(imageView);
    }

    /** Stops the cell's load and lets its thumbnail go. */
    public void recycle() {
        // This clears through the same application-context request manager that setDataItem loads
        // with.
        Glide.with(getContext().getApplicationContext()).clear(imageView);
    }

    /** Drops every thumbnail kept in memory. */
    public void clearCache() {
        // This empties Glide's memory cache for the whole app, not just this cell. Glide requires
        // the call on the main thread.
        Glide.get(getContext()).clearMemory();
    }

    /** Drops the thumbnails kept in memory, so that the cells load them afresh. */
    public void refreshCache() {
        clearCache();
    }
}
