/*
 * Panel that shows the edit item row in an ImageLayout and forwards item taps to one outside
 * listener. loadAdapter builds a fresh EditAdapter and shows the panel, and clearAdapter disposes
 * it and hides the panel, so each adapter is disposed before it is dropped.
 */
package com.miribex.StyleInstaFrame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.adapter.EditAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.StyleInstaFrame.view.custome.ImageLayout;

public class EditBarView extends RelativeLayout {
    private ImageLayout imgLayout;
    private ImageAdapter adapter = null;
    private Context mContext;

    public EditBarView(Context context) {
        super(context);
        init(context);
    }

    public EditBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_bottom_edit, this, true);

        mContext = context;

        imgLayout = (ImageLayout) findViewById(R.id.ImageLayout);
        imgLayout.setOnItemClickListener(new ItemClickListener());
    }

    /**
     * Disposing the previous adapter first lets loadAdapter be called repeatedly; item images are
     * sized 32 by 32, and the row is rebuilt from the new adapter.
     */
    public void loadAdapter() {
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
        }
        adapter = new EditAdapter(mContext);
        adapter.setImageItemSize(32, 32);
        imgLayout.setAdapter(adapter);

        this.setVisibility(View.VISIBLE);
    }
    /**
     * INVISIBLE keeps the panel's layout space. The row is emptied only when an adapter was
     * loaded.
     */
    public void clearAdapter(){
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
            imgLayout.setAdapter(null);
        }
        this.setVisibility(View.INVISIBLE);
    }
    private class ItemClickListener implements ImageLayout.OnItemClickListener
    {
        /**
         * mListener is read at tap time, so it can be set before or after loadAdapter.
         */
        @Override
        public void ItemClick(View vw, String strMessage) {
            if (mListener != null)
                mListener.ItemClick(vw, strMessage);
        }

    }

    public ImageLayout.OnItemClickListener mListener;
    public void setItemClickListener(ImageLayout.OnItemClickListener listener)
    {
        mListener = listener;
    }
}
