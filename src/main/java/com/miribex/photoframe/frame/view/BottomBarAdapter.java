/*
 * Adapts a list of BottomBarItem into cells inflated from bottombar_item, each showing the item's
 * icon and text. Each holder widens its cell to an equal share of the screen width when that share
 * is larger than the view's minimum width. On click it passes the bound item's text to that item's
 * listener, records the clicked position and rebinds every row.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.application.StyleFxCollageEditorApplication;

import java.util.List;

import org.cyvirix.lib.utils.ScreenUtils;

public class BottomBarAdapter extends RecyclerView.Adapter<BottomBarAdapter.BottomItemHolder> {
    private final Context context;
    private final List<BottomBarItem> items;
    private int selectedPosition;

    public BottomBarAdapter(Context context, List<BottomBarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BottomItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BottomItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomItemHolder(
                LayoutInflater.from(context).inflate(R.layout.bottombar_item, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BottomItemHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView labelView;
        private BottomBarItem item;

        BottomItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.bottomimg);
            labelView = itemView.findViewById(R.id.bottomtv);

            // Screen width is read from the application context, not from the parent. Example: a
            // 1080-pixel screen and 4 items give 270 per cell, which is applied only when it beats
            // the inflated view's minimum width; otherwise the layout's own width stays. Holders
            // are created only while getItemCount is above zero, so items.size() is not zero here.
            int width = ScreenUtils.getScreenWidth(StyleFxCollageEditorApplication.getAppContext());
            if (width / items.size() > itemView.getMinimumWidth()) {
                itemView.getLayoutParams().width = width / items.size();
            }
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // item stays null until the first bind; a click before then skips the listener but
            // still updates the position.
            if (item != null) {
                item.getListener().onItemClick(item.getText());
            }
            selectedPosition = getAdapterPosition();
            // notifyDataSetChanged rebinds every visible row, not only the clicked one.
            notifyDataSetChanged();
        }

        void bind(BottomBarItem data) {
            item = data;
            iconView.setImageResource(data.getIconRes());
            labelView.setText(data.getText());
        }
    }
}
