package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.cyvirix.instatextview.textview.ShowTextStickerView;
import org.cyvirix.lib.sticker.item.a_2;

public class ISShowTextStickerView extends ShowTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void c() {
        super.c();
        // Runs after the superclass cleanup; the sticker's bitmap is recycled unless already
        // recycled, then the field is cleared so it is not released twice.
        a_2 sticker = this.c_3;
        if (sticker != null) {
            Bitmap bmp = sticker.c();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            b.i();
            this.c_3 = null;
        }
        // Requested whether or not a sticker was present.
        System.gc();
    }


    @Override
    public int getStickerCount() {
        // Returns zero when b is null.
        if (b != null) {
            return b.getStickersCount();
        }
        return 0;
    }

}
