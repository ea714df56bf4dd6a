/*
 * Adapter for a strip of filter resources that shows each one's icon in a bordered image view and
 * marks one item as selected. getView inflates or reuses a row, tags the icon with its resource
 * and records which row view shows which position. setSelectPosition looks that row up and moves
 * the border from the previously selected icon to it.
 */
package com.miribex.instafilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.miribex.instafilter.R;
import com.miribex.instafilter.resource.TRes;

import java.util.HashMap;

public class ScrollBarArrayAdapter  extends ArrayAdapter<TRes> {
	private LayoutInflater mInflater;
	/**
	 * Maps each position shown to its row view. A reused row view leaves the position it showed
	 * before.
	 */
	HashMap<Integer, View> posViewMap = new HashMap<Integer, View>();
	BorderImageView mCurSelectedItem;
	public ScrollBarArrayAdapter(final Context context, final TRes[] values){
		super(context, R.layout.filter_view_widget_selectitem , values);
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	private static class Holder {
		public BorderImageView icon;
		public Bitmap iconBitmap;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		try{
			TRes posRes = getItem(position);
			// A new row gets a Holder kept in its tag; a reused row takes its Holder back from the
			// tag instead of searching the view again.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.filter_view_widget_selectitem, parent, false);
				
				BorderImageView icon = (BorderImageView)convertView.findViewById(R.id.item_icon);
				icon.setTag(posRes);
				holder = new Holder();
				holder.icon = icon;
				convertView.setTag(holder);
			} else {
				holder = (Holder)convertView.getTag();
				holder.icon.setTag(posRes);
				if(holder.iconBitmap!=null && !holder.iconBitmap.isRecycled()){
					holder.iconBitmap.recycle();
					holder.iconBitmap = null;
				}
			}
			
			Bitmap bmp = posRes.getIconBitmap();
			holder.icon.setImageBitmap(bmp);
			
			posViewMap.values().remove(convertView);
			posViewMap.put(position, convertView);
		}catch(Exception ex){
			ex.printStackTrace();
		}
 
		return convertView;
	}
	
	/**
	 * A position whose row view is not shown now selects nothing.
	 */
	public void setSelectPosition(int pos){
		View sel_View = posViewMap.get(pos);
		if (sel_View == null) return;
		Holder hd=(Holder) sel_View.getTag();
		BorderImageView img_v = hd.icon;
		// Selecting the icon that is already selected leaves its border unchanged.
		if (img_v != mCurSelectedItem) {
			if (mCurSelectedItem != null)
				mCurSelectedItem.setShowBorder(false);
			img_v.setShowBorder(true);
		}
		mCurSelectedItem = img_v;
	}
}
