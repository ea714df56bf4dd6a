/*
 * Collage resource that adds a list of bitmaps to the inherited templates.
 */
package org.cyvirix.lib.collagelib.res;

import android.graphics.Bitmap;

import java.util.List;

public class CollageBitmapRes extends CollageRes {
	List<Bitmap> bitmaps;

	public List<Bitmap> getBitmaps() {
		return bitmaps;
	}
	
	
}
