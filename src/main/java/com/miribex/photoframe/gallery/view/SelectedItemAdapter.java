/*
 * Shows each selected uri as a Glide-loaded thumbnail with a delete button in a RecyclerView. The
 * uri list belongs to the caller and is only read here. A tap on a delete button reports that
 * row's position through the registered OnItemClickListener. The caller changes the list and then
 * calls notifyItemsInserted or removeItemAt so the view catches up.
 */
package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.bumptech.glide.Glide;

import java.util.List;

import org.cyvirix.lib.view.image.IgnoreRecycleImageView;

public class SelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Uri> uris;
    private AdapterView.OnItemClickListener itemClickListener;

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        private final ImageView deleteButton;
        private final IgnoreRecycleImageView backgroundIcon;

        SelectedViewHolder(View itemView) {
            super(itemView);
            this.backgroundIcon = itemView.findViewById(R.id.bg_icon_image);
            this.deleteButton = itemView.findViewById(R.id.item_delete);
        }
    }

    public SelectedItemAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    private void handleItemClick(SelectedViewHolder holder, int position, View view) {
        // The button is made unclickable so it cannot report this position again; setting a new
        // listener on the next bind makes it clickable again.
        holder.deleteButton.setClickable(false);
        if (itemClickListener != null) {
            // Only the position is meaningful: the parent and view are null and the id is 0.
            itemClickListener.onItemClick(null, null, position, 0L);
        }
    }

    public void notifyItemsInserted(int position) {
        // The caller has appended one item at position.
        notifyItemInserted(position);
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_gallery_selected_item, parent, false);
        return new SelectedViewHolder(itemView);
    }

    public void removeItemAt(int position) {
        // Reads the size after the caller has changed the list, then rebinds from position on,
        // because each row's click listener captures the position it was bound at. For example,
        // after removing row 1 of 4, the old row 2 is rebound as row 1.
        int itemCount = uris.size();
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemCount);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
        // Null entries get neither a click listener nor an image, so a recycled holder keeps
        // whatever it showed before.
        if (uris.get(position) != null) {
            selectedViewHolder.deleteButton.setOnClickListener(view -> handleItemClick(selectedViewHolder, position, view));
            // The image is loaded at the icon's current width and height.
            Glide.with(context).load(uris.get(position)).override(selectedViewHolder.backgroundIcon.getWidth(), selectedViewHolder.backgroundIcon.getHeight()).into(selectedViewHolder.backgroundIcon);
        }
    }
}
