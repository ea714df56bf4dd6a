/*
 * Bottom bar with three tabs (filter, edit and share): pressing a tab highlights it and reports
 * its code to one OnBottomBarListener. Each tab's touch handler first resets every tab to its
 * plain look through resetBarViewStats. It then marks its own tab as selected or, if that tab was
 * already the current state, falls back to NONE. So bottomBarState holds at most one selected tab,
 * and because the same item code is sent either way, the listener must read getBottomBarState to
 * tell a select from a deselect.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.frame.FrameActivity;
import com.miribex.lib.bitmap.BitmapDbUtil;

public class BottomBar extends LinearLayout {
    /**
     * Item codes passed to onBottomItemClick; the touch handlers send only these three values.
     */
    public static final int BOTTOM_EDIT = 2;
    public static final int BOTTOM_SHARE = 3;//底部bar的点击事件
    public static final int BOTTOM_FILTER = 4;
    ImageView im_filter,im_share,im_edit;
    TextView txtfilter,txtshare,txtedit;
    /**
     * The currently selected tab, or NONE; only the touch handlers change it.
     */
    private FrameActivity.BottomBarState bottomBarState = FrameActivity.BottomBarState.NONE;
    public FrameActivity.BottomBarState getBottomBarState() {
        return bottomBarState;
    }
    public BottomBar(Context context) {
        super(context);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    View bottom_filter,bottom_edit,bottom_share;
    /**
     * Inflates view_bottom_bar into this bar and wires each tab; all the image, text and container
     * lookups must succeed before resetBarViewStats or the touch handlers run.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_bottom_bar, this, true);

        im_filter = (ImageView)findViewById(R.id.im_filter);
        txtfilter = (TextView)findViewById(R.id.txtfilter);

        im_share = (ImageView)findViewById(R.id.im_share);
        txtshare = (TextView)findViewById(R.id.txtshare);

        im_edit = (ImageView)findViewById(R.id.im_edit);
        txtedit = (TextView)findViewById(R.id.txtedit);

        bottom_filter = findViewById(R.id.bottom_filter);
        // The click listener does nothing but keeps the tab clickable; the touch handler returns
        // false, so the event still reaches this click handling.
        bottom_filter.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {

            }

        });
        bottom_filter.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Reacts only on ACTION_DOWN, so the state changes as soon as the finger lands,
                // not on release. The mask strips the pointer index bits from multi-touch actions.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Resetting before the check means a second press on the selected tab
                        // leaves it unhighlighted: the state goes from FLITER to NONE and the
                        // selected look is not reapplied.
                        resetBarViewStats();
                        if(bottomBarState != FrameActivity.BottomBarState.FLITER){
                            bottomBarState = FrameActivity.BottomBarState.FLITER;
                            Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.filtericon_select);
                            im_filter.setImageBitmap(bm);
                            txtfilter.setTextColor(Color.rgb(36, 36, 36));
                            bottom_filter.setBackgroundColor(Color.rgb(72, 223, 188));
                        }else{
                            bottomBarState = FrameActivity.BottomBarState.NONE;
                        }
                        // The listener gets BOTTOM_FILTER on both select and deselect; the new
                        // bottomBarState tells the two apart.
                        if (listener != null) {
                            listener.onBottomItemClick(BOTTOM_FILTER);
                        }
                        break;
                }
                return false;
            }
        });

        bottom_edit = findViewById(R.id.bottom_edit);
        bottom_edit.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {

            }

        });
        bottom_edit.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Same toggle as the filter tab: from NONE or another tab, the edit tab
                        // becomes EDIT and is highlighted; pressing it again while in EDIT returns
                        // the state to NONE.
                        resetBarViewStats();
                        if(bottomBarState != FrameActivity.BottomBarState.EDIT){
                            bottomBarState = FrameActivity.BottomBarState.EDIT;
                            Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.editicon_select);
                            im_edit.setImageBitmap(bm);

                            txtedit.setTextColor(Color.rgb(36, 36, 36));
                            bottom_edit.setBackgroundColor(Color.rgb(72, 223, 188));
                        }else{
                            bottomBarState = FrameActivity.BottomBarState.NONE;
                        }

                        if (listener != null) {
                            listener.onBottomItemClick(BOTTOM_EDIT);
                        }
                        break;
                }
                return false;
            }
        });

        bottom_share = findViewById(R.id.bottom_share);
        bottom_share.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });
        bottom_share.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        resetBarViewStats();
                        // Selecting share swaps its colors to 36,36,36 text on a 72,223,188
                        // background, the reverse of the plain look set in resetBarViewStats.
                        if(bottomBarState != FrameActivity.BottomBarState.SHARE){
                            bottomBarState = FrameActivity.BottomBarState.SHARE;
                            Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.shareicon_select);
                            im_share.setImageBitmap(bm);

                            txtshare.setTextColor(Color.rgb(36, 36, 36));
                            bottom_share.setBackgroundColor(Color.rgb(72, 223, 188));
                        }else{
                            bottomBarState = FrameActivity.BottomBarState.NONE;
                        }

                        if (listener != null) {
                            listener.onBottomItemClick(BOTTOM_SHARE);
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Restores every tab to its plain icon, 72,223,188 text and 36,36,36 background without
     * touching bottomBarState, so callers set the state themselves afterwards. Each call fetches
     * three resource bitmaps through BitmapDbUtil.
     */
    public void resetBarViewStats()
    {
        Bitmap bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.shareicon);
        im_share.setImageBitmap(bm);

        txtshare.setTextColor(Color.rgb(72, 223, 188));
        bottom_share.setBackgroundColor(Color.rgb(36, 36, 36));

        bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.editicon);
        im_edit.setImageBitmap(bm);

        txtedit.setTextColor(Color.rgb(72, 223, 188));
        bottom_edit.setBackgroundColor(Color.rgb(36, 36, 36));

        bm = BitmapDbUtil.getImageFromResourceFile(R.drawable.filtericon);
        im_filter.setImageBitmap(bm);
        txtfilter.setTextColor(Color.rgb(72, 223, 188));

        bottom_filter.setBackgroundColor(Color.rgb(36, 36, 36));
    }

    /**
     * Only one listener is held; setting another replaces it, and null makes the bar report
     * nothing.
     */
    OnBottomBarListener listener;

    public interface OnBottomBarListener {
        public void onBottomItemClick(int item);
    }

    public void setOnBottomBarListener(OnBottomBarListener listener) {
        this.listener = listener;
    }



}
