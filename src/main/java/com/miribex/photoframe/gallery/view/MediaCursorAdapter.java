/*
 * Binds gallery cursor rows into square grid cells, loading each photo or video thumbnail with
 * Glide and overlaying the selection number that the hosting GalleryActivity reports for that uri.
 * The cell size is fixed at construction to a quarter of the screen width. newView inflates a
 * cell, stores its holder in the view tag and keeps it in a list. bindView reads the holder back
 * from the tag and fills it from the current cursor row. releaseViews recycles the thumbnail
 * bitmap of every kept holder. mediaType 1 reads photo uris and any other value reads video uris;
 * together with MediaOptions it also decides whether addSelected keeps earlier picks.
 */
package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.gallery.model.MediaItem;
import com.miribex.photoframe.gallery.model.MediaOptions;
import com.miribex.photoframe.gallery.model.MediaCursorHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import org.cyvirix.lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaCursorAdapter extends CursorAdapter implements AbsListView.RecyclerListener {

    /**
     * Static, so a single list is shared by every adapter instance and outlives any one adapter.
     */
    public static final ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Replaced by the constructor's list only when that list is non-null; the public constructor
     * passes null, so this starts empty.
     */
    private List<MediaItem> selectedItems = new ArrayList<>();
    private int thumbnailSize = 0;
    private int selectMode = 0;
    private int numColumns = 0;
    private final MediaOptions options;

    private final List<ItemViewHolder> holders;
    private final RelativeLayout.LayoutParams itemLayoutParams;
    private final AbsListView.LayoutParams rowLayoutParams;
    /**
     * -1 means no target size, and bindView then skips loading; the constructor sets it to the
     * cell size and nothing resets it.
     */
    private int imageSize = -1;

    private int mediaType;

    public MediaCursorAdapter(Context context, Cursor cursor, int flags, int mediaType,
                              MediaOptions options) {
        this(context, cursor, flags, null, mediaType, options);
    }

    private MediaCursorAdapter(Context context, Cursor cursor, int flags, List<MediaItem> selectedItems,
                               int mediaType, MediaOptions options) {
        super(context, cursor, flags);
        new Handler();
        if (selectedItems != null) {
            this.selectedItems = selectedItems;
        }
        this.mediaType = mediaType;
        this.options = options;
        // For example, a 1080 px wide screen gives 270 px cells, four across.
        int size = ScreenUtils.getScreenWidth(context) / 4;
        itemLayoutParams = new RelativeLayout.LayoutParams(size, size);
        imageSize = size;
        rowLayoutParams = new AbsListView.LayoutParams(size, size);
        holders = new ArrayList<>();
    }

    // Drops the previous selection when the current media type allows only one item
    private boolean clearInvalidSelection() {
        // Case 1 checks the photo option and case 2 the video option; any other type keeps the
        // selection, and true is returned only when it was cleared.
        switch (mediaType) {
            case 1:
                if (!options.canSelectMultiplePhoto()) {
                    selectedItems.clear();
                    return true;
                }
                break;
            case 2:
                if (!options.canSelectMultipleVideo()) {
                    selectedItems.clear();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }


    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Clears the holder registry, so only holders created by later newView calls are recycled next
     * time.
     */
    public void releaseViews() {
        boundViews.clear();
        for (ItemViewHolder holder : holders) {
            holder.thumbnail.recycleBitmap();
        }
        holders.clear();
    }


    private final List<PickerImageView> boundViews = new ArrayList<>();

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag is set in newView, so every view bound here must have been created by newView.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        Uri uri;
        if (mediaType == 1)
            uri = MediaCursorHelper.getPhotoUri(cursor);
        else
            uri = MediaCursorHelper.getVideoUri(cursor);
        if (imageSize != -1) {
            // On the main thread the load gets a placeholder and is resized to imageSize square;
            // off it, the load has neither.
            if (Util.isOnMainThread()) {
                Glide.with(context).load(uri).placeholder(R.drawable.shape_gallery_default).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide update the target itself
                        // with the error or the loaded drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).dontAnimate().override(imageSize, imageSize).into(holder.thumbnail);
            } else {
                Glide.with(context).load(uri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).dontAnimate().into(holder.thumbnail);
            }
        }
        // In select mode 1 the count overlay is always hidden; in other modes a count of 0 hides
        // it and clears the text, otherwise it shows the count, e.g. "2".
        if (selectMode == 1) {
            holder.selectedLayer.setVisibility(View.GONE);
        } else {
            // The context given to the adapter must be a GalleryActivity, or this cast throws
            // ClassCastException.
            int number = ((GalleryActivity) context).countSelected(uri);
            if (number == 0) {
                holder.selectedLayer.setVisibility(View.GONE);
                holder.numberText.setText("");
            } else {
                holder.selectedLayer.setVisibility(View.VISIBLE);
                holder.numberText.setText(String.valueOf(number));
            }
        }
    }

    private static class ItemViewHolder {
        PickerImageView thumbnail;
        FrameLayout selectedLayer;
        TextView numberText;
    }

    /**
     * Does nothing when the size is unchanged; otherwise it resizes the item params object and
     * asks the list to rebind its rows.
     */
    public void setThumbnailSize(int size) {
        if (size != thumbnailSize) {
            thumbnailSize = size;
            itemLayoutParams.height = thumbnailSize;
            itemLayoutParams.width = thumbnailSize;
            notifyDataSetChanged();
        }
    }

    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    public void addSelected(MediaItem mediaItem) {
        // When the current media type allows only one pick, earlier picks are dropped first; e.g.
        // photos without multi-select, selection [A], adding B leaves [B]. Adding an item already
        // present (by equals) changes nothing.
        clearInvalidSelection();
        if (!selectedItems.contains(mediaItem)) {
            selectedItems.add(mediaItem);
        }
    }

    public void setMediaType(int type) {
        mediaType = type;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ItemViewHolder holder = new ItemViewHolder();
        View view = View.inflate(context, R.layout.item_gallery_media, null);
        // Padding is given in raw pixels, not dp.
        view.setPadding(4, 4, 4, 4);
        holder.thumbnail = view.findViewById(R.id.thumbnail);
        holder.selectedLayer = view.findViewById(R.id.layout_selected);
        holder.numberText = view.findViewById(R.id.num_selected);
        RelativeLayout container = view.findViewById(R.id.container);
        // One params object is shared by the thumbnail and the overlay so both fill the whole
        // cell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        holder.thumbnail.setLayoutParams(params);
        holder.selectedLayer.setLayoutParams(params);
        // Every cell shares rowLayoutParams, so all cells have the size fixed at construction.
        view.setLayoutParams(rowLayoutParams);
        view.setTag(holder);
        // Each created holder stays in this list until releaseViews, so it grows with every
        // newView call.
        holders.add(holder);
        return view;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Removes this cell's thumbnail from boundViews; if it is not there, nothing happens.
        boundViews.remove(view.findViewById(R.id.thumbnail));
    }
}
