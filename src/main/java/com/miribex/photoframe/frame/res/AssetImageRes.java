/*
 * Supplies an asset image as a raw path for Glide via getSource, or as a Bitmap built and cached
 * by createBitmap, tiled to the requested size for REPEAT and loaded as is otherwise.
 */
package com.miribex.photoframe.frame.res;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.photoframe.frame.view.BitmapUtils;

public class AssetImageRes extends ImageRes {

    private String assetPath;
    private Bitmap cachedBitmap;

    @Override
    protected Object getSource(Context context) {
        return assetPath;
    }

    @Override
    public Bitmap createBitmap(Context context, int width, int height) {
        // Reuse needs a live bitmap of exactly the requested size; otherwise it is rebuilt and
        // replaces the cache.
        if (cachedBitmap != null && !cachedBitmap.isRecycled() && cachedBitmap.getWidth() == width && cachedBitmap.getHeight() == height) {
            return cachedBitmap;
        }
        
        if (getFitType() == FitType.REPEAT) {
            cachedBitmap = BitmapUtils.createTiledBitmap(
                    BitmapUtils.loadAssetBitmap(context.getResources(), assetPath.replace("file:///android_asset/", "")),
                    width, height
            );
        } else {
            cachedBitmap = BitmapUtils.loadAssetBitmap(
                    context.getResources(),
                    assetPath.replace("file:///android_asset/", "")
            );
        }
        return cachedBitmap;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }
}
