/*
 * Overlay that lists the resources of a ShotManager and passes the tapped one to mListener with an
 * empty type string. There is a single list with no tab switching. Tapping the mask or the close
 * image hides the whole view. Taps on the function area are consumed by an empty listener, so they
 * do nothing.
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
import com.miribex.instafilter.resource.manager.ShotManager;
import com.miribex.instafilter.widget.HorizontalListView;
import com.miribex.instafilter.widget.ScrollBarArrayAdapter;

public class ViewSelectorShot extends FrameLayout implements AdapterView.OnItemClickListener{
	public OnResourceChangedListener mListener;

	CurveFilterManager mLensManager; 
	BokehManager 	   mBokehManager;
	ArtManager         mArtManager;
	
	private HorizontalListView toolView;
	private ImageView imgBack;
	
	public static final int LENS = 1;
	public static final int BOKEH = 2;
	public static final int ART = 3;
	public int mode = LENS;
	
	
	View vSel_Lens, vSel_Bokeh, vSel_Art;

	public ViewSelectorShot(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The layout is inflated before any findViewById call, because those lookups search the
		// inflated children.
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.filter_view_selector_shot, this, true);

		Resources res = context.getResources();
		// initShotData is called with the Resources before setDataAdapter reads the manager's
		// count and items.
		ShotManager shotMg=new ShotManager();
		shotMg.initShotData(res);
		/*------------------------ Tool List View Setting------------------*/
		toolView = (HorizontalListView)findViewById(R.id.horizontalListView2);
		setDataAdapter(shotMg);
		
		layout_mask = findViewById(R.id.layout_mask);
        layout_mask.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	// The anonymous listener has no setVisibility of its own, so this call hides the
            	// enclosing ViewSelectorShot, just as imgClose does.
            	setVisibility(View.INVISIBLE);
            }
        });
        View bg_function_area=findViewById(R.id.bg_function_area);
        // The empty listener makes the area clickable, so taps on it are absorbed instead of
        // acting on anything.
        bg_function_area.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        ImageView imgClose=(ImageView) findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	ViewSelectorShot.this.setVisibility(View.INVISIBLE);
            }
        });
        
        
	}
	
	/**
	 * Builds the array in manager order, so list position pos maps to manager.getRes(pos). With a
	 * count of zero it installs an empty adapter.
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
		ScrollBarArrayAdapter scrollBarAdapter = (ScrollBarArrayAdapter) toolView.getAdapter();
		TRes pic = scrollBarAdapter.getItem(pos);

		// The null check means taps are ignored until a listener is attached; the type argument is
		// always "".
		if(mListener!=null)mListener.resourceChanged(pic, "");
	}
}
