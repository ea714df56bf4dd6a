/*
 * Horizontal picker that lists the resources of one of three managers and passes the tapped item
 * to mListener. Tapping the lens, bokeh or art tab sets mode, shows only that tab's indicator and
 * rebuilds the list adapter from the matching manager. An item click reads the current adapter and
 * reports "Art" in ART mode and "Mask" otherwise. mListener must be set before any item is tapped,
 * because onItemClick calls it directly.
 */
package com.miribex.instafilter.activity.part;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.instafilter.R;
import com.miribex.instafilter.resource.TManager;
import com.miribex.instafilter.resource.TRes;
import com.miribex.instafilter.resource.manager.ArtManager;
import com.miribex.instafilter.resource.manager.BokehManager;
import com.miribex.instafilter.resource.manager.CurveFilterManager;
import com.miribex.instafilter.widget.HorizontalListView;
import com.miribex.instafilter.widget.ScrollBarArrayAdapter;

public class ViewSelectorEffect extends FrameLayout implements AdapterView.OnItemClickListener{
	public OnResourceChangedListener mListener;
	
	/**
	 * mLensManager feeds LENS mode, mBokehManager feeds BOKEH and mArtManager feeds ART; all three
	 * are built once in the constructor and reused on every tab switch.
	 */
	CurveFilterManager mLensManager; 
	BokehManager 	   mBokehManager;
	ArtManager         mArtManager;
	
	private HorizontalListView toolView;
	private ImageView imgBack;
	
	public static final int LENS = 1;
	public static final int BOKEH = 2;
	public static final int ART = 3;
	/**
	 * Starts at LENS to match the constructor, which loads the lens manager into the list first.
	 */
	public int mode = LENS;
	
	
	View vSel_Lens, vSel_Bokeh, vSel_Art;

	public ViewSelectorEffect(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		Resources res = context.getResources();
		mLensManager = new CurveFilterManager(res);
		mBokehManager = new BokehManager(res);
		mArtManager = new ArtManager(res);
		
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.filter_view_selector_effect, this, true);

		/*------------------------ Tool List View Setting------------------*/
		toolView = (HorizontalListView)findViewById(R.id.horizontalListView2);
		setDataAdapter(mLensManager);
		
		vSel_Lens = findViewById(R.id.vSel_Lens);
		vSel_Bokeh = findViewById(R.id.vSel_Bokeh);
		vSel_Art = findViewById(R.id.vSel_Art);
		
		// Hides the bokeh and art indicators to match the starting LENS mode.
		vSel_Bokeh.setVisibility(View.INVISIBLE);
		vSel_Art.setVisibility(View.INVISIBLE);
		
		layout_mask = findViewById(R.id.layout_mask);
        // The empty listener makes the mask clickable, so taps on it are consumed and do nothing.
        layout_mask.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        
        vLens = findViewById(R.id.vLens);
        vLens.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The guard skips rebuilding the adapter when the tab that is already active is
				// tapped again.
				if(mode != LENS){
					vSel_Lens.setVisibility(View.VISIBLE);
					vSel_Bokeh.setVisibility(View.INVISIBLE);
					vSel_Art.setVisibility(View.INVISIBLE);
					mode = LENS;
					setDataAdapter(mLensManager);
				}
			}
		});
        
        vBokeh = findViewById(R.id.vBokeh);
        vBokeh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mode != BOKEH){
					vSel_Lens.setVisibility(View.INVISIBLE);
					vSel_Bokeh.setVisibility(View.VISIBLE);
					vSel_Art.setVisibility(View.INVISIBLE);
					mode = BOKEH;
					setDataAdapter(mBokehManager);
				}
			}
		});
        
        vArt = findViewById(R.id.vArt);
        vArt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mode != ART){
					vSel_Lens.setVisibility(View.INVISIBLE);
					vSel_Bokeh.setVisibility(View.INVISIBLE);
					vSel_Art.setVisibility(View.VISIBLE);
					mode = ART;
					setDataAdapter(mArtManager);
				}
			}
		});
	}
	
	/**
	 * Copies manager items 0 to count-1 into an array, wraps it in a new ScrollBarArrayAdapter and
	 * installs it, so a list position equals the manager's index. The click listener is set again
	 * each time.
	 */
	private void setDataAdapter(TManager manager) {
		int count = manager.getCount();
		TRes[] pics = new TRes[count];
		for ( int  i = 0; i < count; i++) {
			pics[i] = manager.getRes(i);
		}
		ScrollBarArrayAdapter scrollBarAdapter = new ScrollBarArrayAdapter(getContext(), pics);
		toolView.setAdapter(scrollBarAdapter);		
		toolView.setOnItemClickListener(this);
	}

	View layout_mask;
	View vLens, vBokeh, vArt;

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
		// Takes the adapter from toolView, so the item comes from whichever manager was installed
		// last.
		ScrollBarArrayAdapter scrollBarAdapter = (ScrollBarArrayAdapter) toolView.getAdapter();
		TRes pic = scrollBarAdapter.getItem(pos);
		
		// LENS and BOKEH both report "Mask"; only ART reports "Art".
		if(mode != ART) mListener.resourceChanged(pic, "Mask");
		else if(mode == ART) mListener.resourceChanged(pic, "Art");
	}
}
