/*
 * Holds the current album's items and the set of picked ids, and draws every cell from both
 * through one BaseAdapter that is refreshed after each change. The grid never picks a photo by
 * itself: a tap on an unpicked cell only reports onItemClick, and the cell is framed once the
 * owner calls onItemSelected or setSelectedIds. A tap on a picked cell removes it here first and
 * then reports it. setDisplayData replaces the items without touching the picks, so picks persist
 * when the album changes; reset clears both.
 */
package com.miribex.photoframe.mag.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.databinding.PhotoSelectGradviewBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.utils.ScreenUtils;

/**
 * The photo grid of the picker's current album. Picked photos are framed in the accent colour; a
 * tap on an unpicked photo reports {@link OnItemActionListener#onItemClick}, a tap on a picked one
 * unmarks it and reports {@link OnItemActionListener#onItemSelected}.
 */
public class PhotoSelectGradview extends FrameLayout {
    private final PhotoItemGradView grid;
    private final List<ImageMediaItem> items = new ArrayList<>();
    /**
     * Picks are keyed by item id, not by position, so they stay correct when the item list is
     * replaced.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private OnItemActionListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cell height is the column width once the grid has laid out, otherwise 80dp.
                // It is set only when a cell is created, so a recycled cell keeps the height it
                // was created with.
                int side = grid.getColumnWidth() > 0 ? grid.getColumnWidth() : ScreenUtils.dip2px(getContext(), 80);
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
            }
            ImageMediaItem item = items.get(position);
            boolean picked = selectedIds.contains(item.getId());
            // A picked cell gets 4dp padding over an accent background, which shows as a 4dp frame
            // around the image. An unpicked cell gets both reset, because it may be a recycled
            // cell that was picked.
            int border = picked ? ScreenUtils.dip2px(getContext(), 4) : 0;
            cell.setPadding(border, border, border, border);
            cell.setBackgroundResource(picked ? R.color.colorAccent : R.color.transparent);
            // Glide shows the placeholder until the image at the item's Uri has loaded.
            Glide.with(getContext()).load(item.getUri()).placeholder(R.drawable.place_holder_img).into(cell);
            return cell;
        }
    };

    public PhotoSelectGradview(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = PhotoSelectGradviewBinding.inflate(LayoutInflater.from(context), this, true).gridView;
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(items.get(position), view));
    }

    private void onCellClick(ImageMediaItem item, View cell) {
        // With no listener set, taps do nothing, not even unpicking.
        if (listener == null) {
            return;
        }
        // remove returns true only when the id was picked, so this one call both tests and
        // unpicks. The listener then receives the whole grid, not the cell.
        if (selectedIds.remove(item.getId())) {
            adapter.notifyDataSetChanged();
            listener.onItemSelected(item, grid);
        } else {
            listener.onItemClick(item, cell);
        }
    }

    public void setDisplayData(List<ImageMediaItem> list, boolean scrollToTop) {
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not show until the next call. A null list empties the grid.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (scrollToTop) {
            grid.setSelection(0);
        }
    }

    /** Marks these ids as picked; null entries (empty slots) are skipped. */
    public void setSelectedIds(List<String> ids) {
        selectedIds.clear();
        // The list itself must not be null, since iterating over null throws NullPointerException.
        for (String id : ids) {
            if (id != null) {
                selectedIds.add(id);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void deselectItem(String id) {
        if (selectedIds.remove(id)) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onItemSelected(ImageMediaItem item, View itemView) {
        // Adding an id that is already picked leaves the set unchanged, but the grid is redrawn
        // anyway.
        selectedIds.add(item.getId());
        adapter.notifyDataSetChanged();
    }

    public void reset() {
        // Clears the picks as well as the items, unlike setDisplayData, which keeps them.
        items.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
    }

    public void setOnPhotoItem(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(ImageMediaItem item, View itemView);

        void onItemSelected(ImageMediaItem item, PhotoItemGradView view);
    }
}
