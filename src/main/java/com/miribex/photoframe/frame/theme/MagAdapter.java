/*
 * Shows a list of MagRes templates in a RecyclerView and sizes each cell from the template's
 * aspect ratio. getItemViewType reads PuzzleInfo.xml from the assets of asset-backed items and
 * turns the height/width ratio into an integer view type. onCreateViewHolder turns that integer
 * back into a ratio, and the holder sizes itself from itemSize and layoutType, so setItemSize and
 * setLayoutType must be called before holders are created. The adapter observes the MagDataWrapper
 * singleton and rebinds every row when it changes. A click opens an item that is stored locally or
 * bundled as an asset, and sends any other item to download.
 */
package com.miribex.photoframe.frame.theme;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.puzzle.PuzzleParser;
import com.miribex.photoframe.puzzle.PuzzleTemplate;
import com.miribex.photoframe.mag.material.store.mag.MagDataWrapper;
import com.miribex.photoframe.mag.material.store.mag.MagStore;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.utils.ScreenUtils;

public class MagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observer {

    /**
     * Checks whether a resource is already stored locally; click handling uses it to choose
     * between opening and downloading.
     */
    MagStore magStore;
    private List<MagRes> items;
    private Context context;
    /**
     * Size in dp; -1, or any value that is not positive, leaves the inflated layout params
     * unchanged.
     */
    int itemSize = -1;
    /**
     * A value of 1 gives cells that fill the parent's width and derive their height; any other
     * value derives the width and fills the height.
     */
    private int layoutType;

    public MagAdapter(Context context, MagAdapterListener magAdapterListener) {
        this.context = context;
        magStore = new MagStore(context);
        // Registers with the singleton observable, which keeps a reference to this adapter until
        // unregister is called.
        MagDataWrapper.getInstance().addObserver(this);
    }

    public void unregister() {
        MagDataWrapper.getInstance().deleteObserver(this);
    }

    /**
     * Only read when a holder is created, so holders that already exist keep their size.
     */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;

    }

    public void setItems(List<MagRes> magRes) {
        // Copies the list, so later changes to the caller's list do not alter the rows without a
        // notify.
        items = new ArrayList<>(magRes);
        notifyDataSetChanged();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    // The view type encodes the template's height/width ratio multiplied by 1000.
    @Override
    public int getItemViewType(int position) {
        MagRes magRes = items.get(position);
        PuzzleTemplate puzzleTemplate = null;
        // Non-asset items parse nothing and keep ratio 1, which gives view type 1000.
        if (magRes.getResType() == WBRes.LocationType.ASSERT) {
            try {
                String addr = magRes.getResAddr();
                // resAddr is used as a directory prefix here and for the thumbnail, so it has to
                // end with its separator.
                InputStream inputStream = context.getResources().getAssets().open(addr + "PuzzleInfo.xml");
                try {
                    // A parse error is printed and leaves the template null, so the ratio falls
                    // back to 1.
                    puzzleTemplate = PuzzleParser.parse(inputStream);
                    if (puzzleTemplate != null) {
                        puzzleTemplate.setBasePath(addr);
                        puzzleTemplate.setLocation(FileLocation.ASSERT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        float ratio = 1;
        if (puzzleTemplate != null) {
            int w = puzzleTemplate.getWidth();
            int h = puzzleTemplate.getHeight();
            // Zero or negative dimensions also fall back to ratio 1, which avoids dividing by
            // zero.
            if (w > 0 && h > 0) {
                ratio = h * 1.0f / w;
            }
        }
        // For example, 600 wide by 900 high gives 1.5, which becomes 1500; digits past 0.001 are
        // cut off, so templates with nearly equal ratios share a type and reuse each other's
        // holders.
        int viewType = (int) (ratio * 1000);
        Log.e("ViewAdapterT", "getItemViewType: " + position + " --- " + viewType);
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MagRes res = items.get(position);
        MagViewHolder vh = (MagViewHolder) viewHolder;
        ImageView itemIcon = vh.thumbnail;
        String imageUrl = res.getImage();
        if (res.getResType() == WBRes.LocationType.ASSERT) {
            // Asset items take their thumbnail from the asset folder instead of getImage(), and
            // their type hint is hidden; a recycled holder shows it again for other items.
            imageUrl = "file:///android_asset/" + res.getResAddr() + "thumbnail.post";
            vh.typeHint.setVisibility(View.GONE);
        } else {
            vh.typeHint.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.place_holder_img)
                .into(itemIcon);
        // Hides the badge first, so a recycled holder does not keep the previous item's new badge.
        if (vh.newHint.getVisibility() == View.VISIBLE) {
            vh.newHint.setVisibility(View.GONE);
        }
        if (res.isNew()) {
            vh.newHint.setVisibility(View.VISIBLE);
            vh.newHint.setImageResource(R.drawable.material_new);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Divides the view type by 1000 to get the ratio back, so 1500 becomes 1.5.
        return new MagViewHolder(LayoutInflater.from(context).inflate(R.layout.view_mag_lib_item, viewGroup, false), viewType / 1000.f);
    }

    public void onItemOpen(MagRes magRes) {
        throw new NullPointerException();
    }

    public void onItemDownload(MagRes magRes) {
        throw new NullPointerException();
    }

    @Override
    public void update(Observable o, Object arg) {
        notifyDataSetChanged();
    }

    public interface MagAdapterListener {

    }

    /**
     * An inner class, so it reads the adapter's itemSize, layoutType, items and magStore directly.
     */
    class MagViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final ImageView typeHint;
        private final ImageView newHint;

        public MagViewHolder(final View view, float ratio) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_material_icon);
            view.findViewById(R.id.cardView);
            if (itemSize > 0) {
                if (layoutType == 1) {
                    // Height is the itemSize in px times the ratio plus a fixed 20dp; for example,
                    // 100dp at ratio 1.5 gives 150dp plus 20dp, in pixels.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.dip2px(context, itemSize) * ratio + ScreenUtils.dip2px(context, 20))));
                } else {
                    // Width is the itemSize in px divided by the ratio; for example, 100dp at
                    // ratio 1.5 gives about 66.7dp in pixels, and the height fills the parent.
                    view.setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenUtils.dip2px(context, itemSize) / ratio), ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            typeHint = view.findViewById(R.id.res_type_hint);
            newHint = view.findViewById(R.id.res_new_hint);
            view.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION means the item is being removed or the adapter changed since the last
            // layout.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            MagRes magRes = items.get(pos);
            // Asset items always open because they are bundled; for other items, local storage
            // decides.
            if (magStore.isMagExist(magRes) || magRes.getResType() == WBRes.LocationType.ASSERT) {
                onItemOpen(magRes);
            } else {
                onItemDownload(magRes);
            }
        }
    }
}
