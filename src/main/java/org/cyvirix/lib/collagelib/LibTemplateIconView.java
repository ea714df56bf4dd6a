/*
 * A RelativeLayout that keeps the bitmaps and collage templates taken from a CollageBitmapRes,
 * together with an output size.
 */
package org.cyvirix.lib.collagelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.collagelib.res.CollageBitmapRes;
import org.cyvirix.lib.collagelib.resource.collage.CollageTemplate;

public class LibTemplateIconView extends RelativeLayout {

	private Context context;

	/**
	 * The output size defaults to 130 by 130 until the setters change it.
	 */
	private int outWidth = 130;
	private int outHeight = 130;

	private Bitmap resultBmp;
	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public LibTemplateIconView(Context context) {
		super(context);
		this.context = context;
	}

	public int getOut_width() {
		return outWidth;
	}

	public void setOut_width(int out_width) {
		this.outWidth = out_width;
	}

	public int getOut_height() {
		return outHeight;
	}

	public void setOut_height(int out_height) {
		this.outHeight = out_height;
	}

	private List<CollageTemplate> templates = null;

	/**
	 * A null res keeps the current lists. Otherwise both lists become the resource's own list
	 * objects, shared rather than copied.
	 */
	public void setRes(CollageBitmapRes res) {

		if (res != null) {

			bitmaps = res.getBitmaps();
			templates = res.getTemplates();

		}

	}

	public Bitmap getResultBmp() {
		return resultBmp;
	}

}
