/*
 * Square tile that shows one frame resource's icon bitmap, cropped to fill the tile. setDataItem
 * keeps the bitmap it displays, so clear can detach it from the image view and recycle it.
 */
package com.miribex.StyleInstaFrame.view.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.res.TFrameRes;

public class FrameIconItemView  extends FrameLayout {
    private static final String TAG = "PhotoItemView";

    private ImageView mImgView;
    private Bitmap bitmap;

    public FrameIconItemView(Context context) {
        super(context);

        initView();
    }


    private void initView() {
        ViewGroup layout = (ViewGroup) inflate(getContext(), R.layout.view_frame_icon_item, this);
        mImgView = (ImageView) findViewById(R.id.imgView);
        mImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The bitmap is detached from the ImageView before it is recycled, so the view never draws a
     * recycled bitmap.
     */
    public void clear()
    {
        mImgView.setImageBitmap(null);
        if(bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
        }
        bitmap=null;
    }
    public void setDataItem(TFrameRes frmRes) {
        bitmap = frmRes.getIconBitmap();
        mImgView.setImageBitmap(bitmap);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize returns the spec size under AT_MOST or EXACTLY and 0
        // when the spec is unspecified. A 120px width spec therefore yields a 120x120 item,
        // whatever height was offered.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // keep the item square: height follows the measured width
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
