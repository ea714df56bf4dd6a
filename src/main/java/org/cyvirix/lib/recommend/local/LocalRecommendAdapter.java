/*
 * Binds recommendation maps to ListView rows with an icon, a large picture, an install label and a
 * description. The constructor derives heights from the screen width. getView creates or reuses
 * rows through LocalViewHolder, frees a reused row's bitmaps, loads new ones from assets and
 * routes install button taps to LocalAppClickListener. All holders are kept so recycle can free
 * every bitmap at once.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.sysoperation.R;

/**
 * <p>推荐结果展示列表的Adapter
 */
public class LocalRecommendAdapter extends BaseAdapter {
    private LocalAppClickListener listener;

    private Context context;
    private List<Map<String, Object>> items;

    /**
     * Reference size of the picture frame; only the 480:343 ratio is used.
     */
    private int referenceWidth = 480;
    private int referenceHeight = 343;

    private int screenWidth;
    private int scaledHeight;
    private int itemHeight;

    private List<LocalViewHolder> holders = new ArrayList<LocalViewHolder>();

    public LocalRecommendAdapter(Context context,
                                 List<Map<String, Object>> items) {
        this.context = context;
        // The frame height follows the full screen width at the 480:343 ratio, plus 20dp. Example:
        // a 1080px screen gives scale 480/1080 ≈ 0.444 and 343/0.444 ≈ 771, so itemHeight is 771px
        // plus 20dp.
        screenWidth = ScreenUtils.getScreenWidth(context);
        float scale = (float) referenceWidth / (float) screenWidth;
        scaledHeight = (int) ((float) referenceHeight / scale);
        itemHeight = scaledHeight + ScreenUtils.dip2px(context, 20);
        this.items = items;
    }

    /**
     * Empties the caller's item list and frees each holder's bitmaps, but leaves the item maps and
     * the context alone. After this, getCount returns 0.
     */
    public void recycle() {
        if (items != null) {
            items.clear();
            items = null;
        }
        for (int i = 0; i < holders.size(); ++i) {
            LocalViewHolder holder = holders.get(i);
            holder.iconView.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
            holder.mainView.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }
        holders.clear();
    }

    public void setListener(LocalAppClickListener l) {
        listener = l;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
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
        LocalViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_recommend_item, parent, false);
            holder = new LocalViewHolder();
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.img_icon);
            holder.mainView = (ImageView) convertView
                    .findViewById(R.id.image_main);
            holder.installView = (TextView) convertView
                    .findViewById(R.id.txt_install);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.txt_Desc);
            holder.installButton = (FrameLayout) convertView
                    .findViewById(R.id.install_btn);
            holder.mainFrame = (FrameLayout) convertView
                    .findViewById(R.id.fl_main);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            // Reused row: the bitmaps from the item it last showed are recycled before new ones
            // load, so a row never keeps two decoded images.
            holder = (LocalViewHolder) convertView.getTag();
            holder.iconView.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
            holder.mainView.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }
        // The whole row is the frame height plus a fixed 130dp, and the picture frame itself gets
        // itemHeight further down.
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, itemHeight + ScreenUtils.dip2px(context, 130)));
        // Items are indexed by position directly, with no header offset in this adapter.
        final  Map<String, Object> item = items.get(position);

        Bitmap iconBitmap = null;
        // An OutOfMemoryError during decoding leaves the image null instead of failing the row.
        try {
            iconBitmap = BitmapUtil.loadAssetBitmap(context.getResources(), String
                    .valueOf(item.get("image_icon")));
        } catch (OutOfMemoryError e) {
        }
        holder.iconBitmap = iconBitmap;
        holder.iconView.setImageBitmap(iconBitmap);

        holder.installView.setText(String.valueOf(item.get("txt_install")));
        holder.descView.setText(String.valueOf(item.get("txt_desc")));

        Bitmap mainBitmap = null;
        try {
            mainBitmap = BitmapUtil.loadAssetBitmap(context.getResources(), String
                    .valueOf(item.get("image_main")));
        } catch (OutOfMemoryError e) {
        }
        holder.mainBitmap = mainBitmap;
        holder.mainView.setImageBitmap(mainBitmap);

        ((FrameLayout.LayoutParams) holder.mainFrame
                .getLayoutParams()).height = itemHeight;
        // The click handler reads the package and activity from this row's map. type is parsed as
        // an int as well, so a non-numeric value throws on click.
        holder.installButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int type = Integer.valueOf(String
                        .valueOf(item.get("type")));
                String packageName = String.valueOf(item
                        .get("packageName"));
                String startActivityName = String.valueOf(item
                        .get("startActivityName"));
                if (listener != null) {
                    listener.onAppClick(packageName, startActivityName);
                }
            }
        });

        // Asks both image views to redraw after their bitmaps were replaced.
        holder.iconView.invalidate();
        holder.mainView.invalidate();
        return convertView;
    }

    public final class LocalViewHolder {
        public ImageView iconView;
        public Bitmap iconBitmap;
        public ImageView mainView;
        public Bitmap mainBitmap;
        public TextView installView, descView;
        public FrameLayout installButton, mainFrame;
    }

    public interface LocalAppClickListener {
        public void onAppClick(String packageName, String startActivityName);
    }
}
