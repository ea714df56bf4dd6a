/*
 * Shows a bottom bar of share targets from a ShareAdapter inside an ImageLayout. It forwards item
 * clicks to the listener set by setItemClickListener. loadAdapter and clearAdapter switch the bar
 * between showing targets and being hidden.
 */
package com.miribex.StyleInstaFrame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.adapter.ShareAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageLayout;

public class ShareBarView extends RelativeLayout {
	private Context mContext;
   private ImageLayout imgLayout;
   private ImageAdapter adapter;
    public ImageLayout.OnItemClickListener mListener;
	
	
	
	public ShareBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_bottom_share, this, true); 
		this.mContext = context;
		imgLayout = (ImageLayout) findViewById(R.id.ImageLayout);
		imgLayout.setOnItemClickListener(new ItemClickListener());
	}

	private class ItemClickListener implements ImageLayout.OnItemClickListener{
		@Override
		public void ItemClick(View vw, String strMessage) {
			// Clicks are dropped while no outside listener is set.
			if(mListener != null)
			mListener.ItemClick(vw, strMessage);
		}
	}
	

	public void loadAdapter(){
		// Any previous adapter is disposed first, so repeated loads keep only one adapter alive.
		if(adapter != null){
			adapter.dispose();
			adapter = null;
		}
		adapter = new ShareAdapter(mContext);
		// Items are sized 46 by 46.
		adapter.setImageItemSize(46, 46);
		imgLayout.setAdapter(adapter);
		this.setVisibility(View.VISIBLE);
	}
	
	public void clearAdapter(){
		// The ImageLayout is detached only when an adapter existed; the bar is hidden either way.
		if(adapter != null){
			adapter.dispose();
			adapter = null;
			imgLayout.setAdapter(null);
		}
		this.setVisibility(View.INVISIBLE);
	}
	
	public void setItemClickListener(
			ImageLayout.OnItemClickListener listener) {
		mListener = listener;
	};
}
