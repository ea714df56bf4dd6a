/*
 * Lays out one horizontal row of item views built from an ImageAdapter and reports item taps.
 * setAdapter rebuilds all children, and each child's click passes that item's "text" value to
 * whichever OnItemClickListener is registered at the time of the tap.
 */
package com.miribex.StyleInstaFrame.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

public class ImageLayout extends LinearLayout {
    private ImageAdapter adapter = null;
    public OnItemClickListener mitemListener;
    private Context context;
    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Children are cleared before the null check, so passing null leaves the row empty. Each item
     * view is requested with no view to reuse, so every call builds fresh views.
     */
    public void setAdapter(final ImageAdapter adapter) {
        this.adapter = adapter;

        removeAllViews();

        if (adapter == null) {
            return;
        } else {
            for (int i = 0; i < adapter.getCount(); i++) {

                final Map<String, Object> map = adapter.getItem(i);

                View view = adapter.getView(i, null, null);

                view.setPadding(20, 10, 20, 5);
                // The listener field is read at tap time, so a listener set after setAdapter still
                // receives clicks.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mitemListener != null) {
                            mitemListener.ItemClick(v, map.get("text").toString());
                        }
                    }
                });

                this.setOrientation(LinearLayout.HORIZONTAL);
                addView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public interface OnItemClickListener {
        void ItemClick(View vw, String strMessage);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mitemListener = listener;
    }
}
