/*
 * Binds recommendation maps to card rows of a ListView. Each row has an icon, a large picture
 * scaled to the screen width, a name, a description and an install label. getView creates or
 * reuses rows through CardViewHolder, frees the bitmaps a reused row held, loads new ones from
 * assets and wires the install label to the CardAppClickListener. Every holder created is kept in
 * holders so recycle can free all bitmaps at once.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
public class CardRecommendAdapter extends BaseAdapter {
    private CardAppClickListener listener;

    private Context context;
    private List<Map<String, String>> items;

    /**
     * Reference size that gives the main picture a 2:1 width-to-height ratio; only the ratio is
     * used.
     */
    private int referenceWidth = 668;
    private int referenceHeight = 334;

    private int imageWidth;
    private int scaledHeight;
    private int imageHeight;

    /**
     * Every holder getView has created, kept so recycle can reach the bitmaps of rows on screen or
     * waiting for reuse.
     */
    private List<CardViewHolder> holders = new ArrayList<CardViewHolder>();

    private int headerPosition = -1;
    private View headerView;
    private boolean headerShown = false;

    public CardRecommendAdapter(Context context,
                                List<Map<String, String>> items) {
        this.context = context;
        // The picture width is the screen width less 50dp, and the height keeps the 668:334 ratio,
        // so it is about half the width. Example: a 1050px width gives scale 668/1050 ≈ 0.636 and
        // height 334/0.636 ≈ 525, truncated by the int cast.
        imageWidth = ScreenUtils.getScreenWidth(context)
                - ScreenUtils.dip2px(context, 50);
        float scale = (float) referenceWidth / (float) imageWidth;
        scaledHeight = (int) ((float) referenceHeight / scale);
        imageHeight = scaledHeight;
        this.items = items;
    }

    /**
     * Clears each item map and then the list itself, which is the caller's list. It also drops the
     * context and frees every holder's bitmaps. Call it only when the adapter is finished: getView
     * needs both context and items, while getCount returns 0 afterwards.
     */
    public void recycle() {
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                Map<String, String> item = items.get(i);
                item.clear();
            }
            items.clear();
            items = null;
        }
        context = null;
        for (int i = 0; i < holders.size(); ++i) {
            CardViewHolder holder = holders.get(i);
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

    public void setListener(CardAppClickListener l) {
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
        // When a header is shown at headerPosition, that row is returned unchanged and consumes no
        // item.
        if (position == headerPosition && headerShown) {
            return headerView;
        }
        // A recycled view without a holder tag cannot be bound as a card, so it is discarded and a
        // fresh row is inflated.
        if (convertView != null && convertView.getTag() == null) {
            convertView = null;
        }
        CardViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_card_recommend_item, parent, false);
            holder = new CardViewHolder();
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.img_icon);
            holder.mainView = (ImageView) convertView
                    .findViewById(R.id.image_main);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.txt_Desc);

            RelativeLayout mainFrame = (RelativeLayout) convertView
                    .findViewById(R.id.ly_main);

            holder.appNameView = (TextView) convertView
                    .findViewById(R.id.appName);
            holder.installView = (TextView) convertView
                    .findViewById(R.id.txt_install);

            convertView.setTag(holder);


            holders.add(holder);
        } else {
            // Reused row: the bitmaps of the item it last showed are detached and recycled before
            // new ones load, so each row owns at most one icon and one picture.
            holder = (CardViewHolder) convertView.getTag();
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

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mainView
                .getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        holder.mainView.setLayoutParams(params);
        // Row height is the scaled picture height plus a fixed 120dp.
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, imageHeight + ScreenUtils.dip2px(context, 120)));

        // Positions after a header slot shift down by one when indexing items. For example,
        // headerPosition 2 and position 5 read item 4, while headerPosition -1 means no shift.
        int index = position;
        if (index > headerPosition && headerPosition >= 0) {
            index = index - 1;
        }

        final Map<String, String> item = items.get(index);

        Bitmap iconBitmap = null;
        // An OutOfMemoryError while decoding leaves the icon null, so the row still shows its
        // texts.
        try {
            iconBitmap = BitmapUtil.loadAssetBitmap(context.getResources(), String
                    .valueOf(item.get("image_icon")));
        } catch (OutOfMemoryError e) {
        }
        holder.iconBitmap = iconBitmap;
        holder.iconView.setImageBitmap(iconBitmap);

        holder.descView.setText(String.valueOf(item.get("txt_desc")));

        holder.appNameView.setText(String.valueOf(item.get("appName")));
        holder.installView.setText(String.valueOf(item.get("txt_install")));

        Bitmap mainBitmap = null;
        try {
            mainBitmap = BitmapUtil.loadAssetBitmap(context.getResources(),
                    String.valueOf(item.get("image_main")));
        } catch (OutOfMemoryError e) {
        }
        holder.mainBitmap = mainBitmap;
        holder.mainView.setImageBitmap(mainBitmap);

        // On click the handler reads type, package and activity from this row's map. type must
        // parse as an int, and RecommendListBuilder stores "0" or "1".
        holder.installView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int type = Integer.valueOf(String
                        .valueOf(item.get("type")));
                String packageName = String.valueOf(item
                        .get("packageName"));
                String startActivityName = String.valueOf(item
                        .get("startActivityName"));
                if (listener != null) {
                    listener.onAppClick(type, packageName, startActivityName);
                }
            }
        });

        return convertView;
    }

    /**
     * Row views plus the bitmaps currently shown in them, kept so those bitmaps can be recycled
     * when the row is reused or the adapter is recycled.
     */
    public final class CardViewHolder {
        public ImageView iconView;
        public Bitmap iconBitmap;
        public ImageView mainView;
        public Bitmap mainBitmap;
        public TextView descView;
        public TextView appNameView;
        public TextView installView;
    }

    public interface CardAppClickListener {
        public void onAppClick(int type, String packageName,
                               String startActivityName);
    }
}
