/*
 * Shows MagRes thumbnails in a RecyclerView and sizes each cell to the aspect ratio of its puzzle
 * template. `getItemViewType` parses the template of asset items and encodes height/width × 1000
 * as the view type. `onCreateViewHolder` turns that back into a ratio, and the holder sizes its
 * view from `itemSize` and `layoutType`. The adapter observes the `MagDataWrapper` singleton from
 * construction until `unregister`, and each update triggers a full rebind. A click calls
 * `onMagOpen` for stored or asset items, and `onMagDownload` otherwise.
 */
package com.miribex.photoframe.mag.theme;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.resource.WBRes;

public class MagResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observer {

    private List<MagRes> items;
    MagStore magStore;
    private Context context;

    /**
     * The value -1 leaves holders at the layout's own size. The value is read when a holder is
     * created, so set it before the first layout.
     */
    int itemSize = -1;
    /**
     * With 1, itemSize fixes the width and the height follows the ratio. Any other value fixes the
     * height instead.
     */
    private int layoutType;

    public MagResAdapter(Context context, MagItemListener listener) {
        this.context = context;
        magStore = new MagStore(context);
        // The singleton keeps a reference to this adapter until unregister is called.
        MagDataWrapper.getInstance().addObserver(this);
    }

    public void unregister() {

        MagDataWrapper.getInstance().deleteObserver(this);
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setItems(List<MagRes> items) {
        // Copying the list keeps later changes to the caller's list from reaching the adapter
        // without a notify.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The template XML is parsed on every call. For example, a template 600 wide and 900 high
     * gives (int)(900 / 600 × 1000) = 1500. Non-asset items, parse failures and zero or negative
     * sizes all give 1000. Items with equal ratios share a view type, so a recycled holder already
     * has the right size.
     */
    @Override
    public int getItemViewType(int position) {
        MagRes res = items.get(position);
        PuzzleTemplate template = null;
        if (res.getResType() == WBRes.LocationType.ASSERT) {
            try {
                String path = res.getResAddr();
                template = PuzzleParser.parse(context.getResources().getAssets().open(path + "PuzzleInfo.xml"));
                if (template != null) {
                    template.setBasePath(path);
                    template.setLocation(FileLocation.ASSERT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int width = template != null ? template.getWidth() : 1;
        int height = template != null ? template.getHeight() : 1;
        // Integer truncation makes ratios that differ by less than 0.001 share one view type.
        return width > 0 && height > 0 ? (int) (height * 1.0f / width * 1000) : 1000;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MagRes res = items.get(position);
        MagViewHolder magHolder = (MagViewHolder) holder;
        ImageView iconView = magHolder.iconView;
        String url = res.getImage();
        if (res.getResType() == WBRes.LocationType.ASSERT) {
            // Asset items load a thumbnail file from their template folder and hide the type hint.
            // Other items load getImage() unchanged.
            url ="file:///android_asset/"+ res.getResAddr() + "thumbnail.post";
            magHolder.typeHintView.setVisibility(View.GONE);
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.place_holder_img)
                .into(iconView);

        // Holders are recycled, so the new-hint view is hidden first and shown again only for
        // items marked new.
        if (magHolder.newHintView.getVisibility() == View.VISIBLE) {
            magHolder.newHintView.setVisibility(View.GONE);
        }
        if (res.isNew()) {
            magHolder.newHintView.setVisibility(View.VISIBLE);
            magHolder.newHintView.setImageResource(R.drawable.material_new);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Dividing the view type by 1000 restores the ratio, for example 1500 becomes 1.5.
        return new MagViewHolder(LayoutInflater.from(context).inflate(R.layout.view_mag_lib_item, parent, false), viewType / 1000.0f);
    }

    @Override
    public void update(Observable o, Object arg) {
        notifyDataSetChanged();
    }

    public void onMagDownload(MagRes item) {
        throw new NullPointerException();
    }

    public void onMagOpen(MagRes item) {
        throw new NullPointerException();
    }

    /**
     * As an inner class, the holder reads the adapter's itemSize, layoutType, context and items.
     */
    class MagViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final ImageView typeHintView;
        private final ImageView newHintView;

        public MagViewHolder(View itemView, float ratio) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_material_icon);
            itemView.findViewById(R.id.cardView);
            // For example, with itemSize 100 and ratio 1.5, layout type 1 gives width dip2px(100)
            // and height 1.5 times that. Other types give height dip2px(100) and width that value
            // divided by 1.5.
            if (itemSize > 0) {
                if (layoutType == 1) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dip2px(context, itemSize),
                            (int) (ScreenUtils.dip2px(context, itemSize) * ratio)));
                } else {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenUtils.dip2px(context, itemSize) / ratio),
                            ScreenUtils.dip2px(context, itemSize)));
                }
            }

            typeHintView = itemView.findViewById(R.id.res_type_hint);
            newHintView = itemView.findViewById(R.id.res_new_hint);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = this.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned while the holder's item is removed or its
            // layout is pending, so such a click is ignored.
            if (position == -1) return;

            MagRes res = items.get(position);

            // Asset items open without asking MagStore whether they exist.
            if (magStore.isMagExist(res) || res.getResType() == WBRes.LocationType.ASSERT) {
                onMagOpen(res);
            } else {
                onMagDownload(res);
            }
        }

    }

    public interface MagItemListener {
    }
}
