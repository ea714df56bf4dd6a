/*
 * Shows the thumbnails of one sticker category as grid cells. setContext stores the context and
 * sets the cell height from the screen width, and loadStickers copies every resource of the chosen
 * category's source into items. getView then binds each resource's icon bitmap into a new or
 * reused cell. Each cell's holder keeps the bitmap it shows, so that rebinding the cell or calling
 * recycle() can free it. setContext must run before loadStickers and getView, since both use the
 * context and iconSize; after recycle(), getCount reports zero.
 */
package org.cyvirix.lib.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.instasticker.R;
import org.cyvirix.lib.resource.WBImageRes;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.sticker.enumoperations.StickerTypeOperation;
import org.cyvirix.lib.sticker.source.StickerSource;
import org.cyvirix.lib.utils.ScreenUtils;

public class StickerIconAdapter extends BaseAdapter {

    List<WBImageRes> items = new ArrayList<WBImageRes>();
    private Context context;
    /**
     * Every holder that getView has created, kept so that recycle() can reach the bitmaps of all
     * cells, not only those currently bound.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    /**
     * Drops the item list, then detaches each holder's bitmap from its ImageView before recycling
     * it, so no view is left drawing a recycled bitmap; the isRecycled check keeps a bitmap from
     * being recycled twice.
     */
    public void recycle() {
        if (items != null) {
            items.clear();
            items = null;
        }

        for (int i=0;i<holders.size();i++) {
            ViewHolder viewhoder = holders.get(i);
            viewhoder.icon.setImageBitmap(null);
            if (viewhoder.bitmap != null && !viewhoder.bitmap.isRecycled()) {
                viewhoder.bitmap.recycle();
            }
            viewhoder.bitmap = null;
        }

        holders.clear();
    }
    StickerTypeOperation typeOperation;
    /**
     * Asks the operation object for the source of this type; a null source leaves items as they
     * were. Entries are appended, so loading twice lists every sticker twice.
     */
    public void loadStickers(StickerTypeOperation.StickerType type) {
        if (typeOperation == null) {
            typeOperation = new StickerTypeOperation(context);
        }
        StickerSource source = typeOperation.getStickerSource(type);
        if (source == null) {
            return;
        }
        // The source needs its context before loadItems, because each resource it creates takes
        // the source's context.
        source.setContext(context);
        source.loadItems();
        int count = source.getCount();
        for (int i = 0;i < count;i++) {
            WBImageRes res = source.getRes(i);
            items.add(res);
        }
    }
    int iconSize;
    public void setContext(Context context) {
        this.context = context;
        int width = ScreenUtils.getScreenWidth(context);
        // four icons per row
        iconSize = (width - 3) / 4;
    }

    @Override
    public int getCount() {
        // items is null after recycle(), so the count falls to zero.
        if (items == null) return 0;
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
        View toView = convertView;
        ViewHolder viewhoder = null;
        if (convertView == null) {
            toView = LayoutInflater.from(context).inflate(R.layout.view_sticker_icon_item, parent, false);
            viewhoder = new ViewHolder();
            viewhoder.icon = (ImageView)toView.findViewById(R.id.img_icon);
            viewhoder.container = (FrameLayout)toView.findViewById(R.id.FrameLayout1);
            toView.setTag(viewhoder);

            holders.add(viewhoder);

        } else {
            // A reused cell still holds the previous sticker's bitmap; it is freed before the new
            // one is bound, so each holder owns at most one bitmap.
            viewhoder = (ViewHolder) toView.getTag();
            viewhoder.icon.setImageBitmap(null);
            if (viewhoder.bitmap != null && !viewhoder.bitmap.isRecycled()) {
                viewhoder.bitmap.recycle();
            }
            viewhoder.bitmap = null;
        }

        final WBRes wbRes = items.get(position);
        // Only the height is set, and the existing params object is changed in place.
        ViewGroup.LayoutParams params = viewhoder.container.getLayoutParams();
        params.height = iconSize;
        // The holder now owns this bitmap; it is recycled when the cell is rebound or recycle()
        // runs.
        viewhoder.bitmap = wbRes.getIconBitmap();
        viewhoder.icon.setImageBitmap(viewhoder.bitmap);
        viewhoder.icon.invalidate();
        return toView;
    }

    public final class ViewHolder{
        public ImageView icon;
        public FrameLayout container;
        public Bitmap bitmap;
    }

}
