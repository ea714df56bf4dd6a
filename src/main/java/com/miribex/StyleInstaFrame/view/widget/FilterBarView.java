/*
 * Filter panel that switches its item row between filter items and shot items, and forwards taps
 * and seek bar changes to outside listeners. fState records which adapter is loaded: loadAdapter
 * always loads filters and sets FILTER, while a click on the shot button toggles to a ShotAdapter
 * or back through loadAdapter. ItemClickListener routes each tap to the filter or shot listener
 * that matches fState, and seek bar changes go straight to alphaChangeListener.
 */
package com.miribex.StyleInstaFrame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.adapter.FilterAdapter;
import com.miribex.StyleInstaFrame.res.adapter.ShotAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageLayout;
import com.miribex.lib.bitmap.BitmapDbUtil;

public class FilterBarView  extends RelativeLayout {
    private ImageLayout imgLayout;
    private ImageAdapter adapter = null;
    private Context mContext;
    public ImageLayout.OnItemClickListener mfilterListener;
    public ImageLayout.OnItemClickListener mshotListener;
    SeekBar.OnSeekBarChangeListener alphaChangeListener;
    public enum FilterState{FILTER,SHOT};
    /**
     * Starts as FILTER even before any adapter is loaded; the shot button's click flips it.
     */
    FilterState fState = FilterState.FILTER;
    private View filterShot;
    private ImageView imgshot;
    private SeekBar trans_bar;
    public FilterBarView(Context context,AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_bottom_filter, this, true);
        mContext = context;

        imgLayout = (ImageLayout) findViewById(R.id.ImageLayout);
        imgLayout.setOnItemClickListener(new ItemClickListener());
        trans_bar = (SeekBar)findViewById(R.id.trans_bar);
        // Progress starts at 255, set before the listener is attached, so this initial value is
        // not forwarded. Later changes, from the user or from code, go to alphaChangeListener when
        // one is set.
        trans_bar.setProgress(255);
        trans_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if(alphaChangeListener!=null){
                    alphaChangeListener.onProgressChanged(seekBar,progress,fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        imgshot = (ImageView)findViewById(R.id.imgshot);
        filterShot = findViewById(R.id.vShot);
        filterShot.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // From FILTER, the row is rebuilt with a ShotAdapter at 36 by 36 and the state
                // becomes SHOT; from SHOT, loadAdapter restores the filters and the FILTER state.
                if(fState == FilterState.FILTER){
                    fState = FilterState.SHOT;
                    if (adapter != null) {
                        adapter.dispose();
                        adapter = null;
                    }
                    adapter = new ShotAdapter(mContext);
                    adapter.setImageItemSize(36, 36);
                    imgLayout.setAdapter(adapter);
                }else{
                    loadAdapter();
                }
            }

        });
        filterShot.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Runs on ACTION_DOWN, before the click toggles fState, so it paints the
                        // look of the state being entered. While in FILTER it shows the selected
                        // shot icon on 72,223,188; while in SHOT it shows the plain icon on
                        // 36,36,36. Returning false lets the click still fire.
                        if(fState != FilterState.FILTER){
                            Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.filter_shot);
                            imgshot.setImageBitmap(bm);
                            filterShot.setBackgroundColor(Color.rgb(36, 36, 36));
                        }else{
                            Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.filter_shot_select);
                            imgshot.setImageBitmap(bm);
                            filterShot.setBackgroundColor(Color.rgb(72, 223, 188));
                        }

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Also resets the shot button to its plain icon and background so it matches the FILTER state
     * from either prior state; the old adapter is disposed before it is replaced.
     */
    public void loadAdapter() {
        fState = FilterState.FILTER;
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
        }
        adapter = new FilterAdapter(mContext);
        adapter.setImageItemSize(36, 36);
        imgLayout.setAdapter(adapter);

        Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.filter_shot);
        imgshot.setImageBitmap(bm);
        filterShot.setBackgroundColor(Color.rgb(36, 36, 36));

        this.setVisibility(View.VISIBLE);
    }
    /**
     * Leaves fState unchanged; the next loadAdapter sets it back to FILTER.
     */
    public void clearAdapter(){
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
            imgLayout.setAdapter(null);
        }
        this.setVisibility(View.INVISIBLE);
    }

    public void setFilterItemClickListener(ImageLayout.OnItemClickListener listener)
    {
        mfilterListener = listener;
    }

    public void setShotItemClickListener(ImageLayout.OnItemClickListener listener)
    {
        mshotListener = listener;
    }

    public void setalphaChangeListener(SeekBar.OnSeekBarChangeListener listener)
    {
        alphaChangeListener = listener;
    }
    private class ItemClickListener implements ImageLayout.OnItemClickListener
    {
        @Override
        public void ItemClick(View vw, String strMessage) {
            // A tap goes only to the listener for the current fState; if that listener is null,
            // the tap is dropped rather than sent to the other one.
            if(mfilterListener!=null&&fState == FilterState.FILTER){
                mfilterListener.ItemClick(vw, strMessage);
            }else if(mshotListener!=null&&fState == FilterState.SHOT){
                mshotListener.ItemClick(vw, strMessage);
            }
        }

    }

}
