/*
 * Hands the bitmap in the result intent's "data" extra to BitmapFileSaver.saveBitmap and returns a
 * file Uri for the path it gives back, or null if none.
 */
package org.cyvirix.lib.io;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class IntentUriReader {
  public static Uri extractResultUri(Intent result) {
    Bundle extras = result.getExtras();
    Bitmap mSrcImage = (Bitmap)extras.get("data");
    String filepath = BitmapFileSaver.saveBitmap("ResultPic", mSrcImage);
    if (filepath != null && !filepath.isEmpty()) {
      Uri outputUri = Uri.fromFile(new File(filepath));
      // Once a Uri exists the source bitmap is recycled, so nothing may draw it afterwards.
      if (outputUri != null && mSrcImage != null && !mSrcImage.isRecycled()){
    	  mSrcImage.recycle();  
      }
      return outputUri;
    }
    return null;
  }
}
