/*
 * Supplies the items of a frame-icon grid. initData loads every resource of one frame kind into a
 * list, getView binds each item to a FrameIconItemView, and clearAll releases the views handed
 * out. setContext must be called first, because both initData and getView pass mContext on.
 */
package com.miribex.StyleInstaFrame.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miribex.StyleInstaFrame.res.TFrameRes;
import com.miribex.StyleInstaFrame.res.manager.MagFrameManager;
import com.miribex.StyleInstaFrame.res.manager.SimpleFrameManager;
import com.miribex.StyleInstaFrame.res.manager.TManager;
import com.miribex.StyleInstaFrame.view.frame.FrameIconItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FrameGridAdapter extends BaseAdapter {

	
	
	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Appends to mItems without clearing it, so calling this twice lists each resource twice. Each
	 * kind gets its own manager, which is given the context and initialised before items are read
	 * by index, from 0 to getCount()-1.
	 */
	public void initData(FrameDataType mCurrDataType) {

		TManager mg = null;

		if(mCurrDataType == FrameDataType.SIMPLE) {

			SimpleFrameManager g = new SimpleFrameManager();
			g.setContext(mContext);
			g.init();
			mg = g;

		} else if(mCurrDataType == FrameDataType.MAG) {
			
			MagFrameManager g = new MagFrameManager();
			g.setContext(mContext);
			g.init();
			mg = g;
		
		}

		int count = mg.getCount();

		for(int i = 0; i < count; i++) {
			
			TFrameRes frmRes = (TFrameRes)mg.getRes(i);
			mItems.add(frmRes);

		}

	}
	
	private Context mContext;
	List<TFrameRes> mItems = new ArrayList<TFrameRes>();;

	/**
	 * Used as a set of every view getView has returned; each key maps to itself.
	 */
	HashMap<FrameIconItemView,FrameIconItemView> bitmapHash=new HashMap<FrameIconItemView,FrameIconItemView>();
	
	@Override
	public int getCount() {
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public enum FrameDataType {
		SIMPLE, MAG, 
	};
	/**
	 * Calls clear on every recorded view but leaves the map filled, so a later call clears the
	 * same views again.
	 */
	public void clearAll(){
		 Iterator iter = bitmapHash.keySet().iterator();  
		 while(iter.hasNext()){  
			 FrameIconItemView imageView = (FrameIconItemView)iter.next();  
			 imageView.clear();
		 }
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled view is cleared before it is bound to its new item, so it does not keep the
		// previous icon.
		if (convertView == null) {

			convertView = new FrameIconItemView(mContext);

		} else {

			((FrameIconItemView)convertView).clear();
		}

		((FrameIconItemView)convertView).setDataItem(mItems.get(position));
		FrameIconItemView baseView=(FrameIconItemView)convertView;
		// remember every created view so clearAll() can release its bitmap
		if (bitmapHash.get(baseView)==null){
			bitmapHash.put(baseView, baseView);
		}
		
		return convertView;
		

	}

}
