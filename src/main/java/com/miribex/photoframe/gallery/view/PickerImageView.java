/*
 * An image view that measures itself square and, while selected, paints over its picture a border,
 * a colour wash and its number centred in white. The number and uri are plain fields set by
 * callers. setSelected redraws only when the flag changes, while setNumber takes effect at the
 * next draw. recycleBitmap frees the bitmap held by the superclass.
 */
package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;

import com.miribex.StyleInstaFrame.R;

import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.view.image.IgnoreRecycleImageView;

public class PickerImageView extends IgnoreRecycleImageView {
    private boolean selected;
    private int borderWidth = 1;
    private Paint borderPaint;

    private final Paint textPaint = new Paint();

    private Rect textBounds;
    private int number;
    private Uri uri;

    public PickerImageView(Context context) {
        super(context);
        init();
    }

    public PickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(getResources().getColor(R.color.photoselector_common_main_color));
        // The border is 3 dp converted to pixels for the current display density.
        borderWidth = ScreenUtils.dip2px(getContext(), 3.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textBounds = new Rect();
    }

    // Draws the border, the tinted overlay and the centred selection number
    protected void drawSelection(Canvas canvas) {
        // The four edge strips are drawn first; drawColor then washes the whole canvas, border
        // included, and the text goes on top.
        if (selected) {
            canvas.drawRect(0, 0, borderWidth, getHeight(), borderPaint);
            canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), borderPaint);
            canvas.drawRect(0, 0, getWidth(), borderWidth, borderPaint);
            canvas.drawRect(0, getHeight() - borderWidth, getWidth(), getHeight(), borderPaint);
            // Text size is half the view width, e.g. 100 px on a 200 px cell.
            textPaint.setTextSize(this.getWidth() / 2);
            String text = "" + number;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Bounds are measured from the text's baseline origin, so left and top are subtracted
            // to place the glyphs; e.g. a 200 px cell with 50x70 bounds gives x 75 and y 65, with
            // the baseline moved down by -top.
            int x = (getWidth() - textBounds.width()) / 2;
            int y = (getHeight() - textBounds.height()) / 2;
            canvas.drawColor(Color.parseColor("#994285F4"));
            canvas.drawText(number + "", x - textBounds.left, y - textBounds.top, textPaint);
        }
    }

    public void recycleBitmap() {
        // Clears the reference after recycling, so a second call does not recycle the same bitmap
        // again.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public int getNumber() {
        return number;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSelection(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Height follows the measured width, e.g. 270 wide gives 270x270.
        setMeasuredDimension(width, width);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // invalidate is called only on a real change, which schedules onDraw and so drawSelection.
        if (isSelected != selected) {
            selected = isSelected;
            invalidate();
        }
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
