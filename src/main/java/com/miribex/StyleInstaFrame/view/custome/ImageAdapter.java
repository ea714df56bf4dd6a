package com.miribex.StyleInstaFrame.view.custome;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Items of an ImageLayout strip: each a map with the icon under "image" and the item's name under
 * "text". The adapter owns the icons and recycles them in dispose().
 */
public class ImageAdapter {
    private final Context context;
    private final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    private int itemWidth = 48;
    private int itemHeight = 48;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void addObject(Map<String, Object> item) {
        items.add(item);
    }

    /**
     * Size of each item's image in dp.
     */
    public void setImageItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public int getCount() {
        return items.size();
    }

    public Map<String, Object> getItem(int position) {
        return items.get(position);
    }

    /**
     * Builds a new view on each call and ignores convertView. Sizes are in dp: 48 dp at density
     * 2.0 gives a 96 by 96 pixel image.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        // The "image" entry must be a Bitmap or null, or the cast throws.
        image.setImageBitmap((Bitmap) items.get(position).get("image"));
        FrameLayout item = new FrameLayout(context);
        item.addView(image, new FrameLayout.LayoutParams((int) (itemWidth * density), (int) (itemHeight * density)));
        return item;
    }

    /**
     * Views still showing these bitmaps must not be drawn after this. The item list is empty
     * afterwards.
     */
    public void dispose() {
        for (Map<String, Object> item : items) {
            Bitmap bitmap = (Bitmap) item.get("image");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        items.clear();
    }
}
