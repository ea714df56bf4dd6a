/*
 * Represents an image resource whose source depends on locationType: an app resource id, an asset
 * path, a cache, or an online URL held in path. getBitmap decodes only the resource and asset
 * kinds. download fetches the URL into <filesDir>/material/<name>/<name>, and isAvailable treats
 * an ONLINE image as usable only once that exact file exists, which it checks through
 * findCachedPath.
 */
package org.cyvirix.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.onlineImage.OnlineImageLoader;

public class WBImageRes extends WBRes {
   protected String path;
   /**
    * Decides whether resId or path is the image source, and what path means (asset path or URL).
    */
   protected LocationType locationType;

   public interface LoadCallback {
      void onSuccess(String path);

      void onFailure();
   }

   public enum FitType {
      TITLE, SCALE
   }

   /**
    * Read only when locationType is RES.
    */
   private int resId;
   private Boolean loaded = false;
   private FitType fitType;

   /**
    * Returns <filesDir>/material/<name>/<name> when that file exists, else null. Example: name
    * "star" checks <filesDir>/material/star/star. It also creates the material folder as a side
    * effect.
    */
   private String findCachedPath(Context context) {
      String cachedPath = null;
      String filesPath = context.getFilesDir().getAbsolutePath();
      String path = filesPath + "/material";
      File fileOfPath = new File(path);
      if (!fileOfPath.exists())
         fileOfPath.mkdir();
      path = filesPath + "/material/" + getName();
      fileOfPath = new File(path);
      if (fileOfPath.exists()) {
         path += ("/" + getName());
         fileOfPath = new File(path);
         if (fileOfPath.exists()) {
            cachedPath = path;
         }
      }

      return cachedPath;
   }

   /**
    * Builds the same path findCachedPath checks, creating both folders first, so a successful
    * download makes isAvailable true for ONLINE. callback must be non-null for a null context or a
    * failed download, since those paths call it without a check.
    */
   public void download(Context context, final LoadCallback callback) {
      if (context == null) {
         callback.onFailure();
         return;
      }

      String filesPath = context.getFilesDir().getAbsolutePath();
      String path = filesPath + "/material";
      File fileOfPath = new File(path);
      if (!fileOfPath.exists())
         fileOfPath.mkdir();
      path = filesPath + "/material/" + getName();
      fileOfPath = new File(path);
      if (!fileOfPath.exists())
         fileOfPath.mkdir();
      path += ("/" + getName());
      OnlineImageLoader loader = new OnlineImageLoader();
      loader.downloadToFile(context, getPath(), path,
            new OnlineImageLoader.DownloadListener() {

               @Override
               public void onSuccess(String filePath) {
                  if (callback != null) {
                     callback.onSuccess(filePath);
                  }
               }

               @Override
               public void onFailure(Exception ex) {
                  callback.onFailure();
               }
            });
   }

   public FitType getFitType() {
      return fitType;
   }

   public String getPath() {
      return path;
   }

   public LocationType getLocationType() {
      return locationType;
   }

   public Boolean getLoaded() {
      return loaded;
   }

   /**
    * RES decodes resId and ASSERT treats path as an asset path. CACHE, ONLINE and a null type all
    * return null.
    */
   public Bitmap getBitmap() {
      if (locationType == null) {
         return null;
      } else if (locationType == LocationType.RES) {
         return BitmapUtil.loadFromResource(getResources(), resId);
      } else if (locationType == LocationType.ASSERT) {
         return BitmapUtil.loadAssetBitmap(getResources(), path);
      }
      return null;
   }

   /**
    * Only ONLINE depends on disk state. Every other listed type, and a null type, counts as
    * available without checking anything.
    */
   public boolean isAvailable(Context context) {
      if (locationType == LocationType.RES) {
         return true;
      } else if (locationType == LocationType.ASSERT) {
         return true;
      } else if (locationType == null) {
         return true;
      } else if (locationType == LocationType.CACHE) {
         return true;
      } else if (locationType == LocationType.ONLINE) {
         return findCachedPath(context) != null;
      }

      return false;
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setLocationType(LocationType locationType) {
      this.locationType = locationType;
   }
}
