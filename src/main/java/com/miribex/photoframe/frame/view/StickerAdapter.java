/*
 * Binds each position of one StickerGroup's sticker list to a recycled item view and loads the
 * thumbnail through ImageRes.loadInto. The listener field is read when a tap happens, not when the
 * row is bound, so a listener set after the grid is shown still takes effect. With no listener
 * set, taps do nothing. The item count follows the group's list size.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.photoframe.databinding.SimpleBottomStickerItemBinding;
import com.miribex.photoframe.frame.res.ImageRes;

/**
 * The grid of one sticker group: a thumbnail per sticker; a tap hands the sticker to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    private final Context context;
    private final StickerGroup group;
    private OnStickerClickListener listener;

    public StickerAdapter(Context context, StickerGroup group) {
        this.context = context;
        this.group = group;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SimpleBottomStickerItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click handler captures this row's sticker, and every bind installs a new handler, so
        // a recycled holder never reports the sticker it showed before.
        ImageRes sticker = group.getStickers().get(position);
        sticker.loadInto(context, holder.binding.imageView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onStickerClick(sticker);
        });
    }

    @Override
    public int getItemCount() {
        return group.getStickers().size();
    }

    public interface OnStickerClickListener {
        void onStickerClick(ImageRes sticker);
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches imageView without a view lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SimpleBottomStickerItemBinding binding;

        Holder(SimpleBottomStickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
