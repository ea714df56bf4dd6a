/*
 * Inflates a grid, fills it from a FrameGridAdapter built for its frame kind, and reports each
 * tapped icon with that kind to a listener. When destroyed, it has the adapter clear the bitmaps
 * of its views.
 */
package com.miribex.StyleInstaFrame.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.TFrameRes;

/**
 * The data type is kept in the arguments, so a fragment that the system recreates through the
 * no-argument constructor gets it back; the activity is then its listener.
 */
@SuppressLint("ValidFragment")
public class FrameGridFragment extends Fragment {
	
	private GridView mGridView;
	private FrameGridAdapter mAdapter;
	private FrameGridAdapter.FrameDataType mCurrDataType =  FrameGridAdapter.FrameDataType.SIMPLE;
	
	public FrameGridFragment() {
	}
	
	@SuppressLint("ValidFragment")
	public FrameGridFragment(FrameGridAdapter.FrameDataType dataType) {
		mCurrDataType = dataType;
		Bundle args = new Bundle();
		args.putString("dataType", dataType.name());
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The stored name was written with name(), so valueOf restores the same constant. Without
		// arguments, the SIMPLE default stays.
		if (getArguments() != null)
			mCurrDataType = FrameGridAdapter.FrameDataType.valueOf(getArguments().getString("dataType"));
		// A listener set through the setter takes precedence. The hosting activity is used only
		// when none is set and the activity implements the interface.
		if (listener == null && getActivity() instanceof OnFrameIconItemClickListener)
			listener = (OnFrameIconItemClickListener) getActivity();
		View v = inflater.inflate(R.layout.frame_grid_fragment2, container, false);
		
		mGridView = (GridView)v.findViewById(R.id.frame_gridView);
		
		// A fresh adapter is built each time the view is created, so the frame resources are
		// reloaded whenever the fragment's view is recreated.
		mAdapter = new FrameGridAdapter();
		mAdapter.setContext(getActivity());
		mAdapter.initData(mCurrDataType);
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				
				TFrameRes frmRes = (TFrameRes)mAdapter.getItem(pos);
				
				String resName = frmRes.getName();
				String resType = mCurrDataType.toString();

				// Without a listener the tap is ignored.
				if(listener != null)
					listener.onFrameIconItemClick(frmRes, mCurrDataType);

			}
			
		});
		
		mGridView.setAdapter(mAdapter);
		
		return v;
	}
	
	public interface OnFrameIconItemClickListener {
		public void onFrameIconItemClick(TFrameRes frmRes, FrameGridAdapter.FrameDataType mCurrFrameDataType);
	}
	
	private OnFrameIconItemClickListener listener;
	
	public void setOnFrameIconItemClickListener(
			OnFrameIconItemClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onDestroy() {
		// The adapter's views are cleared before the base class finishes destroying the fragment.
		clearBitmapMemory();
	
		super.onDestroy();
	}
	public void clearBitmapMemory() { 
		if (mAdapter!=null){
			mAdapter.clearAll();
		}
	}
}
