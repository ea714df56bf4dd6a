/*
 * Lays out a photo-collage page from a PuzzleTemplate inside an inflated container, then renders
 * it again at full template resolution for export. setPhotos fills three lists that share one
 * index per photo: unfiltered originals, displayed copies and the committed filter type. The
 * filter methods rebuild the displayed copies from the originals, and swaps reorder all three
 * lists together. setPuzzle needs onSizeChanged to have set the view size; it fits the template to
 * the view and stacks, bottom to top, a background image, a DrawView for the photos and a layer of
 * EditTextViews, with the sticker canvas brought above them. refreshDrawView creates the DrawView
 * once and routes its touch callbacks to the OnMagContentChangeListener, and getResultBitmap
 * undoes the display scale to draw every layer onto a bitmap the size of the template.
 */
package com.miribex.photoframe.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.mag.res.mag.KeyValuePair;
import com.miribex.photoframe.puzzle.FrameRect;
import com.miribex.photoframe.puzzle.PhotoPiece;
import com.miribex.photoframe.puzzle.PuzzleTemplate;
import com.miribex.photoframe.puzzle.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.cyvirix.instafilter.InstaFilterHelper;
import org.cyvirix.instafilter.icon.FilterIconRes;
import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.bitmap.BitmapUtils;
import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.cyvirix.lib.view.superimage.SuperImageView;

public class MagView extends FrameLayout {
    private Context context;
    private SuperImageView backgroundImage;
    /**
     * Bitmaps the DrawView shows, possibly filtered; index i matches originalBitmaps and
     * filterTypes at i.
     */
    private List<Bitmap> photoBitmaps = new ArrayList<Bitmap>();
    /**
     * Unfiltered copies that every filter call starts from, so applying a second filter replaces
     * the first instead of stacking on it.
     */
    private List<Bitmap> originalBitmaps = new ArrayList<Bitmap>();
    private PuzzleTemplate puzzle = null;
    private int puzzleWidth = 0;
    private int puzzleHeight = 0;
    /**
     * Template width over height; it is compared with viewAspectRatio to choose which side of the
     * view the page fills.
     */
    private float aspectRatio = 1.0f;
    private float viewAspectRatio = 1.0f;
    private float baseScale = 1.0f;
    /**
     * Factor from template units to screen pixels, set by setPuzzle and inverted by
     * getResultBitmap to get back to template size.
     */
    private float scale = 1.0f;

    /**
     * Whole-number downsampling factor for the on-screen background, derived from scale in
     * setPuzzle.
     */
    private int sampleSize = 1;


    /**
     * View size rounded down to a multiple of ten by onSizeChanged.
     */
    private int viewWidth;
    private int viewHeight;


    /**
     * Photo cell chosen by the last photo click; the single-photo filter methods act on this
     * index.
     */
    private int selectedIndex = 0;
    /**
     * Filter last committed for each photo, which setSingleFilter and setAllFilters re-apply when
     * they are given null.
     */
    private final List<GPUFilterType> filterTypes = new ArrayList<GPUFilterType>();

    /**
     * Last non-null filter previewed by setSingleFilter or setAllFilters; the two "Sure" methods
     * commit it into filterTypes.
     */
    private FilterIconRes filter;
    /**
     * Filter index of each photo piece, recorded by setPuzzle for the first min(photos, pieces)
     * pieces.
     */
    private int[] photoRotations;

    private KeyValuePair waterMark = null;
    private boolean showWaterMark;

    private int animDrawIndex = -1;


    public MagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.context = context;
        initView();
    }

    public MagView(Context context) {
        super(context);
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.context = context;
        initView();
    }

    /**
     * Stack blur done in two passes: rows are blurred into separate r, g and b arrays, then
     * columns are blurred from those arrays back into pix. Each pass slides a window of 2*radius+1
     * samples with triangle weights radius+1-|i|, so the weights add up to (radius+1)^2. With
     * radius 20 that is 441, and the lookup table dv divides by it. The method returns null on
     * null input, a radius below 1 or any exception; if canReuseInBitmap is true the input bitmap
     * itself is changed.
     */
    public static Bitmap fastBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (sentBitmap == null) {
            return null;
        }

        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            // A mutable copy keeps the caller's bitmap as it was when reuse is not allowed.
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        if (radius < 1) {
            return (null);
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        final int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        final int widthMinus1 = width - 1;
        final int heightMinus1 = height - 1;
        final int size = width * height;
        // Window length; with radius 20 the window holds 41 samples.
        final int div = radius + radius + 1;

        final int r[] = new int[size];
        final int g[] = new int[size];
        final int b[] = new int[size];

        // Caches, per column (first pass) or per row (second pass), the clamped index of the
        // sample that enters the window; it is filled on the first row or column and reused after
        // that.
        final int[] vMIN = new int[Math.max(width, height)];
        final int divsum = (div + 1) >> 1;
        // dv[s] = s / divsum^2 for every weighted sum up to 255 * divsum^2, so each averaged
        // channel costs one array read instead of a division.
        final int dv[] = new int[256 * divsum * divsum];
        for (int i = 0; i < 256 * divsum * divsum; i++) {
            dv[i] = (i / (divsum * divsum));
        }

        // Circular buffer of the RGB samples now in the window, so a leaving sample can be
        // subtracted without reading the image again.
        final int[][] stack = new int[div][3];
        int stackPointer;
        int stackStart;
        int sir[];

        int rInSum;
        int gInSum;
        int bInSum;
        int rOutSum;
        int gOutSum;
        int bOutSum;

        final int radiusPlus1 = radius + 1;

        int rSum;
        int gSum;
        int bSum;

        int pixelIndex = 0;
        int divIndex;
        int distance;

        int stackIndex;
        try {

            // First pass
            for (int y = 0; y < height; y++) {
                rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
                // Primes the window for x = 0: positions left of the image clamp to pixel 0, so
                // the edge pixel is counted radius+1 times.
                for (int i = -radius; i <= radius; i++) {
                    final int p = pix[pixelIndex + Math.min(widthMinus1, Math.max(i, 0))];

                    stackIndex = i + radius;
                    sir = stack[stackIndex];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0x00ff00) >> 8;
                    sir[2] = (p & 0x0000ff);

                    final int rbs = radiusPlus1 - Math.abs(i);
                    rSum += sir[0] * rbs;
                    gSum += sir[1] * rbs;
                    bSum += sir[2] * rbs;

                    // Samples right of the centre go into inSum and the centre and those left of
                    // it into outSum; the weighted sum moves by these two partial sums at each
                    // step.
                    if (i > 0) {
                        rInSum += sir[0];
                        gInSum += sir[1];
                        bInSum += sir[2];
                    } else {
                        rOutSum += sir[0];
                        gOutSum += sir[1];
                        bOutSum += sir[2];
                    }
                }
                stackPointer = radius;

                for (int x = 0; x < width; x++) {
                    r[pixelIndex] = dv[rSum];
                    g[pixelIndex] = dv[gSum];
                    b[pixelIndex] = dv[bSum];

                    // Subtracting outSum lowers the weight of every sample at or left of the
                    // centre by one, which is the first half of moving the window one pixel right.
                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;

                    // The slot radius places behind the pointer holds the oldest sample; its value
                    // leaves outSum and the slot is reused for the incoming pixel.
                    stackStart = stackPointer - radius + div;

                    sir = stack[stackStart % div];

                    rOutSum -= sir[0];
                    gOutSum -= sir[1];
                    bOutSum -= sir[2];

                    if (y == 0) {
                        // The incoming pixel is radius+1 to the right, clamped to the last column;
                        // for radius 20 and width 100, x = 90 reads column 99.
                        vMIN[x] = Math.min(x + radiusPlus1, widthMinus1);
                    }

                    final int p = pix[y * width + vMIN[x]];

                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0x00ff00) >> 8;
                    sir[2] = (p & 0x0000ff);

                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];

                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;

                    // The pointer moves onto the new centre sample, which is then shifted from the
                    // incoming half to the outgoing half.
                    stackPointer = (stackPointer + 1) % div;

                    sir = stack[stackPointer % div];

                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];

                    rInSum -= sir[0];
                    gInSum -= sir[1];
                    bInSum -= sir[2];

                    pixelIndex++;
                }
            }

            // Second pass
            for (int x = 0; x < width; x++) {
                rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
                // Starting at -radius rows and clamping with max(0, yp) repeats the top row for
                // positions above the image, as the first pass does for the left edge.
                int yp = -radius * width;
                for (int i = -radius; i <= radius; i++) {
                    divIndex = Math.max(0, yp) + x;

                    sir = stack[i + radius];

                    sir[0] = r[divIndex];
                    sir[1] = g[divIndex];
                    sir[2] = b[divIndex];

                    distance = radiusPlus1 - Math.abs(i);

                    rSum += r[divIndex] * distance;
                    gSum += g[divIndex] * distance;
                    bSum += b[divIndex] * distance;

                    if (i > 0) {
                        rInSum += sir[0];
                        gInSum += sir[1];
                        bInSum += sir[2];
                    } else {
                        rOutSum += sir[0];
                        gOutSum += sir[1];
                        bOutSum += sir[2];
                    }

                    if (i < heightMinus1) {
                        yp += width;
                    }
                }
                stackPointer = radius;
                pixelIndex = x;

                for (int y = 0; y < height; y++) {
                    // Preserve alpha channel
                    pix[pixelIndex] = (0xff000000 & pix[pixelIndex]) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;

                    stackStart = stackPointer - radius + div;
                    sir = stack[stackStart % div];

                    rOutSum -= sir[0];
                    gOutSum -= sir[1];
                    bOutSum -= sir[2];

                    if (x == 0) {
                        // Here the cache holds a row offset already multiplied by width, so
                        // divIndex = x + vMIN[y] indexes the flat arrays directly.
                        vMIN[y] = Math.min(y + radiusPlus1, heightMinus1) * width;
                    }

                    divIndex = x + vMIN[y];

                    sir[0] = r[divIndex];
                    sir[1] = g[divIndex];
                    sir[2] = b[divIndex];

                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];

                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;

                    stackPointer = (stackPointer + 1) % div;
                    sir = stack[stackPointer];

                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];

                    rInSum -= sir[0];
                    gInSum -= sir[1];
                    bInSum -= sir[2];

                    pixelIndex += width;
                }
            }
        } catch (Exception e) {
            return null;
        }

        bitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return (bitmap);
    }

    /**
     * Creates and attaches the DrawView on the first call only; every call sends the current photo
     * list, the watermark state and the template with its scale. setPuzzle calls this after the
     * background is added at index 0, so the photos are drawn above the background.
     */
    public void refreshDrawView() {
        if (drawView == null) {
            drawView = new DrawView(context);
            LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.gravity = Gravity.TOP;
            drawView.setLayoutParams(layoutParams);
            magContainer.addView(drawView);

            drawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {
                @Override
                public void onTouchRelease() {
                    if (contentChangeListener != null) {
                        contentChangeListener.onContentClick();
                    }
                }

                @Override
                public void onPhotoSwap(int sourceIndex, int targetIndex) {
                    // A negative target, a drop onto the same cell or a cell with no photo behind
                    // it is ignored, so no swap or listener callback happens.
                    if (targetIndex >= 0 && sourceIndex != targetIndex
                            && Math.max(sourceIndex, targetIndex) < photoBitmaps.size()) {
                        setSelectedPhotoChange(sourceIndex, targetIndex);
                    }
                }

                @Override
                public void onPhotoClick(int index, Rect centerRect) {
                    // The clicked index becomes the selection even when its cell has no bitmap;
                    // hasPhoto is true only if the index is inside the list and the bitmap there
                    // is not null.
                    selectedIndex = index;
                    if (photoBitmaps == null) {
                        if (contentChangeListener != null) {
                            contentChangeListener
                                    .onContentSelected(false, selectedIndex, centerRect);
                        }
                    } else if (index < photoBitmaps.size() && photoBitmaps.get(index) != null) {
                        if (contentChangeListener != null) {
                            contentChangeListener
                                    .onContentSelected(true, selectedIndex, centerRect);
                        }
                    } else {
                        if (contentChangeListener != null) {
                            contentChangeListener
                                    .onContentSelected(false, selectedIndex, centerRect);
                        }
                    }
                }
            });
        }
        drawView.setData(photoBitmaps);
        // The watermark is sent only when showing is on; otherwise a relayout and redraw are
        // posted to the view's message queue.
        if (showWaterMark) {
            drawView.setWaterMark(waterMark);
        } else {
            drawView.post(new Runnable() {

                @Override
                public void run() {
                    drawView.requestLayout();
                    drawView.invalidate();
                }
            });
        }

        // Runs last so the DrawView works with the scale that setPuzzle has just computed.
        drawView.setContentPuzzle(puzzle, scale);
    }

    public void setAnimDrawIndex(int index) {

        // Stored on this view and passed on only when a DrawView already exists.
        this.animDrawIndex = index;

        if (drawView != null) {
            drawView.setAnimDrawIndex(index);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            viewWidth = w / 10 * 10;
            viewHeight = h / 10 * 10;
            if (viewWidth != 0 && viewHeight != 0) {
                viewAspectRatio = (float) viewWidth / viewHeight;
                if (puzzle != null) {
                    setPuzzle(puzzle);
                }
            }
        }

    }

    /**
     * Fits the template into the view, rebuilds the background and text layers and refreshes the
     * DrawView. It needs viewWidth and viewHeight from onSizeChanged; when it is called earlier,
     * onSizeChanged calls it again once a size is known.
     */
    public void setPuzzle(PuzzleTemplate puzzleTemplate) {
        puzzleWidth = 0;
        puzzleHeight = 0;
        aspectRatio = 1.0f;
        baseScale = 1.0f;
        scale = 1.0f;

        sampleSize = 1;

        // Removes and releases the old background and text layer, so both are rebuilt below for
        // the new template.
        clearPuzzleViews();

        if (puzzle == null) {
            for (int i = 0; i < photoBitmaps.size(); i++) {
                setPhotoRotation(0, i);
            }
        }

        if (puzzleTemplate == null) {
            return;
        }
        if (puzzle != puzzleTemplate) {
            puzzle = puzzleTemplate;
        }

        aspectRatio = puzzle.getWidth() * baseScale / puzzle.getHeight();

        // A page relatively wider than the view fills the width: a 1000x1500 template (0.667) in a
        // 1080x1910 view (0.565) gets scale 1.08, height 1620 and width 1080. Otherwise it fills
        // the height: the same template in a 1910x1080 view gets scale 0.72, width 720 and height
        // 1080.
        if (aspectRatio >= viewAspectRatio) {
            scale = viewWidth / (puzzle.getWidth() * baseScale);
            puzzleHeight = (int) (puzzle.getHeight() * scale);
            puzzleWidth = (int) (puzzleHeight * aspectRatio);
        } else if (aspectRatio < viewAspectRatio) {
            scale = viewHeight / (float) (puzzle.getHeight());
            puzzleWidth = (int) (puzzle.getWidth() * scale);
            puzzleHeight = (int) (puzzleWidth / aspectRatio);
        }


        // The container takes the fitted page size and is centred, so every layer inside it shares
        // page coordinates.
        LayoutParams layoutParams =
                new LayoutParams(puzzleWidth, puzzleHeight);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        magContainer.setLayoutParams(layoutParams);


        // background image
        sampleSize = (int) (1 / scale);
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        // Always null at this point because clearPuzzleViews has just released it.
        if (backgroundImage == null) {
            backgroundImage = new SuperImageView(context);
            backgroundImage.setBackgroundColor(puzzle.getBackgroundColor());
            Bitmap backBitmap = null;
            if (puzzle.getBackgroundImagePath().isEmpty()) {
                if (!puzzle.getBackgroundTile().equals("")
                        || puzzle.getBackgroundTile().equals("1")) {

                    // blurred copy of the first available photo
                    if (photoBitmaps != null)
                        for (Bitmap tmpBitmap : photoBitmaps) {
                            if (tmpBitmap != null) {
                                backBitmap = BitmapUtils.scaleBitmap(tmpBitmap, tmpBitmap.getWidth() / 2, tmpBitmap.getHeight() / 2);
                                backBitmap = fastBlur(backBitmap, 20, false);
                                backgroundImage.setBackgroundImage(backBitmap);
                                break;
                            }
                        }
                }
            } else {
                // Template backgrounds come from assets or from a file path, loaded with the
                // computed sampling factor; the file path puts a "/" after the base path.
                if (puzzle.getLocation() == FileLocation.ASSERT) {
                    backBitmap =
                            BitmapUtil.getSampledImageFromAssets(getResources(),
                                    puzzle.getBasePath() + puzzle.getBackgroundImagePath(),
                                    sampleSize);
                }

                if (puzzle.getLocation() == FileLocation.SDCARD) {
                    backBitmap =
                            BitmapUtil.getSampledImageFromFile(getContext(),
                                    puzzle.getBasePath() + "/" + puzzle.getBackgroundImagePath(), sampleSize);
                }

                if (backBitmap != null) {
                    backgroundImage.setBackgroundImage(backBitmap);
                }
            }
        }

        LayoutParams imageParams =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
        imageParams.setMargins(0, 0, 0, 0);
        imageParams.gravity = Gravity.TOP;
        backgroundImage.setLayoutParams(imageParams);
        // Index 0 keeps the background below the DrawView and the text layer, which are added
        // later.
        magContainer.addView(backgroundImage, 0);


        // Only pieces that have a photo are recorded: 4 photos and 6 pieces give 4 entries.
        int count = Math.min(photoBitmaps.size(), puzzle.getPhotoPieces().size());
        // for record
        photoRotations = new int[count];
        for (int i = 0; i < count; i++) {
            PhotoPiece photoPiece = puzzle.getPhotoPieces().get(i);
            photoRotations[i] = photoPiece.getFilterIndex();
            setPhotoRotation(Math.max(photoRotations[i], 0), i);
        }


        refreshDrawView();
        // text
        textLayer = new FrameLayout(context);
        textLayer.setLayoutParams(imageParams);
        magContainer.addView(textLayer);
        for (int i = 0; i < puzzle.getTextPieces().size(); i++) {
            TextStyle textPiece = puzzle.getTextPieces().get(i);
            // The scale is stored on the template's own TextStyle objects, so the text views read
            // it from the piece they are given.
            textPiece.setScale(scale);

            // Only the first frame rectangle of each text piece is used to place it.
            FrameRect frameRect = textPiece.getFrameRects().get(0);

            // Adding 0.5 before the int cast rounds to the nearest pixel: a left edge of 333 at
            // scale 0.72 is 239.76, which becomes 240.
            int borderWidth = (int) (frameRect.width * scale * baseScale + 0.5f);
            int borderHeight = (int) (frameRect.height * scale + 0.5f);
            int borderX = (int) (frameRect.left * scale * baseScale + 0.5f);
            int borderY = (int) (frameRect.top * scale + 0.5f);

            // A box touching the page's right or bottom edge is pinned to that edge, so rounding
            // of position and size can't leave a gap or run past the page.
            if (frameRect.getRight() == puzzle.getWidth()) {
                borderX = puzzleWidth - borderWidth;
            }
            if (frameRect.getBottom() == puzzle.getHeight()) {
                borderY = puzzleHeight - borderHeight;
            }


            // Line spacing and offset stay in template units on the shared TextStyle objects; the
            // text view scales them by the piece's scale, as it does the text size.

            EditTextView text = new EditTextView(context);
            // getResultBitmap finds each text view again by this tag, so the tag must stay "text_"
            // plus the piece index.
            text.setTag("text_" + i);
            text.setTextPiece(textPiece);

            text.setTextRect(new Rect(0, 0, borderWidth, borderHeight));
            // Setting a listener, even one that does nothing, makes the text view clickable.
            text.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            textLayer.addView(text);


            // addView may already have given the view layout params; they are reused if present,
            // and the margins place the box at its page position in pixels.
            LayoutParams textParams = (LayoutParams) text.getLayoutParams();
            if (textParams == null) {
                textParams =
                        new LayoutParams(borderWidth, borderHeight);
            }
            textParams.width = borderWidth;
            textParams.height = borderHeight;
            textParams.topMargin = borderY;
            textParams.leftMargin = borderX;
            text.setLayoutParams(textParams);


        }
        // Puts the sticker canvas above the container so stickers are drawn over photos and text.
        stickerCanvas.bringToFront();
    }

    /**
     * Looks among the text layer's children for a view whose tag equals the given tag and returns
     * null if none matches. It needs setPuzzle to have created the text layer.
     */
    public EditTextView findTextView(String tag) {
        for (int i = 0; i < textLayer.getChildCount(); i++) {
            View view = textLayer.getChildAt(i);
            if (view == textLayer) {
                FrameLayout textLayer2 = (FrameLayout) view;
                for (int j = 0; j < textLayer2.getChildCount(); j++) {
                    View view2 = textLayer2.getChildAt(j);
                    if (view2.getTag() != null && view2.getTag().equals(tag)) {

                        return (EditTextView) view2;
                    }
                }
            } else {
                if (view.getTag() != null && view.getTag().equals(tag)) {
                    return (EditTextView) view;
                }
            }
        }
        return null;
    }

    /**
     * Removes the background and the text layer from the container and releases the background;
     * the DrawView and the sticker canvas stay.
     */
    public void clearPuzzleViews() {
        if (backgroundImage != null) {
            if (magContainer.indexOfChild(backgroundImage) != -1) {
                magContainer.removeView(backgroundImage);
            }
        }
        if (textLayer != null) {
            if (magContainer.indexOfChild(textLayer) != -1) {
                magContainer.removeView(textLayer);
            }
        }
        if (backgroundImage != null) {
            backgroundImage.release();
            backgroundImage = null;
        }
    }

    /**
     * Renders the page at template size, for example 1000x1500 when the screen shows 720x1080. It
     * returns null until both a template and a DrawView exist.
     */
    public Bitmap getResultBitmap() {
        if (puzzle == null || drawView == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Bitmap bmp =
                Bitmap.createBitmap(puzzle.getWidth(), puzzle.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bmp);
        cv.drawColor(puzzle.getBackgroundColor());

        // background image
        if (puzzle.getBackgroundImagePath().equals("") || sampleSize <= 1) {
            backgroundImage.drawBackground(cv);
            if (!backgroundImage.getImageRect().equals(new Rect(0, 0, 0, 0))) {
                backgroundImage.drawImage(cv,
                        new Rect(0, 0, puzzle.getWidth(), puzzle.getHeight()));
            }
        } else {
            // The screen background was downsampled, so the template image is loaded again at full
            // size, drawn across the output and then recycled.
            Bitmap bgBitmap = null;
            if (puzzle.getLocation() == FileLocation.ASSERT) {
                bgBitmap =
                        BitmapUtil.loadAssetBitmap(getResources(), puzzle.getBasePath()
                                + puzzle.getBackgroundImagePath());
            } else if (puzzle.getLocation() == FileLocation.SDCARD) {
                bgBitmap =
                        BitmapUtil.getSampledImageFromFile(context, puzzle.getBasePath()
                                + puzzle.getBackgroundImagePath(), 1);
            }

            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                cv.drawBitmap(bgBitmap, null,
                        new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), paint);
                bgBitmap.recycle();
            }
        }

        // drawView
        Bitmap resultBmp = drawView.getDrawResult();
        Matrix matrix = new Matrix();
        // Maps screen pixels back to template units: with scale 0.72 the factor is about 1.389, so
        // a 720-pixel DrawView output covers 1000 pixels.
        matrix.postScale(1.0f / scale, 1.0f / scale);

        cv.drawBitmap(resultBmp, matrix, paint);


        // text
        for (int i = 0; i < puzzle.getTextPieces().size(); i++) {
            TextStyle textPiece = puzzle.getTextPieces().get(i);
            FrameRect frameRect = textPiece.getFrameRects().get(0);

            EditTextView view = findTextView("text_" + i);

            if (view != null) {
                // Each text bitmap is rendered at the inverse scale and placed at its frame's
                // position in template units.
                Bitmap txtBitmap = view.getTextBitmap(1.0f / scale);
                Matrix mtx = new Matrix();
                mtx.setTranslate(frameRect.left, frameRect.top);
                cv.drawBitmap(txtBitmap, mtx, paint);
            }
        }
        // Stickers use the same inverse-scale matrix as the DrawView because both were drawn at
        // screen size.
        cv.drawBitmap(stickerCanvas.getResultBitmap(), matrix, paint);
        return bmp;
    }

    public DrawView getDrawView() {
        return drawView;
    }

    /**
     * Recycles the bitmaps both lists hold, then builds new mutable ARGB_8888 copies of each input
     * photo, so this view owns what it later recycles. A null entry is replaced by a sample image
     * from assets, and every photo starts with NOFILTER.
     */
    public void setPhotos(List<Bitmap> bitmaps, List<Uri> uris) {
        if (bitmaps != null) {
            bitmaps.size();
        }
        for (Bitmap bitmap : originalBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        originalBitmaps.clear();
        for (Bitmap bitmap : photoBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        photoBitmaps.clear();
        filterTypes.clear();

        int imgIndex = new Random().nextInt(6) + 1;

        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                // Sample numbers stay in 1..6 and change from entry to entry: a start of 3 gives
                // 4, then 6, then 3 for the first three entries.
                imgIndex = (imgIndex + i) % 6 + 1;
                if (bitmap == null) {
                    Bitmap sample = BitmapUtil.loadAssetBitmap(getResources(), "mag_sample_photo/" + imgIndex + ".png");
                    originalBitmaps.add(sample);
                } else {
                    originalBitmaps.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                }
                // The displayed list gets its own load or copy, separate from the original.
                if (bitmap == null) {
                    photoBitmaps.add(BitmapUtil.loadAssetBitmap(getResources(), "mag_sample_photo/" +imgIndex+ ".png"));
                } else {
                    photoBitmaps.add(bitmap.copy(Bitmap.Config.ARGB_8888,
                            true));
                }
                filterTypes.add(GPUFilterType.NOFILTER);
            }
        }

    }

    public void setSelectedPhotoUri(Uri uri) {

    }

    /**
     * Swaps the filtered and the original lists and the recorded filters, so that later filters
     * keep applying to the matching photo. The listener is called before the swap and must not be
     * null.
     */
    public void setSelectedPhotoChange(int sourceIndex, int targetIndex) {
        contentChangeListener.onPhotosSwapped(sourceIndex, targetIndex);

        Bitmap tempB = photoBitmaps.get(sourceIndex);
        Bitmap tempI = photoBitmaps.get(targetIndex);

        photoBitmaps.set(sourceIndex, tempI);
        photoBitmaps.set(targetIndex, tempB);
        Bitmap tempOB = originalBitmaps.get(sourceIndex);
        Bitmap tempOI = originalBitmaps.get(targetIndex);

        originalBitmaps.set(sourceIndex, tempOI);
        originalBitmaps.set(targetIndex, tempOB);
        Collections.swap(filterTypes, sourceIndex, targetIndex);
        // Only the displayed list goes to the DrawView; the originals stay here as the source for
        // filtering.
        drawView.setData(photoBitmaps);
    }

    /**
     * Commits the filter last previewed to the selected photo; this needs the selection to be a
     * valid index in all three lists.
     */
    public void setSingleFilterSure() {
        if (selectedIndex < photoBitmaps.size() && selectedIndex < originalBitmaps.size()
                && selectedIndex < filterTypes.size()) {
            if (filter != null) {
                filterTypes.set(selectedIndex, filter.getFilterType());
            }
        }
    }

    /**
     * Commits the last previewed filter to every photo; the bounds check still uses the selected
     * index.
     */
    public void setAllFilterSure() {
        if (selectedIndex < photoBitmaps.size() && selectedIndex < originalBitmaps.size()
                && selectedIndex < filterTypes.size()) {
            if (filter != null) {
                for (int i = 0; i < filterTypes.size(); i++) {
                    filterTypes.set(i, filter.getFilterType());
                }
            }
        }
    }


    /**
     * Needs the DrawView to exist, that is, setPuzzle to have run.
     */
    public void setWaterMark(KeyValuePair waterMark) {
        this.waterMark = waterMark;
        drawView.setWaterMark(waterMark);
    }

    /**
     * Previews a filter on the selected photo by filtering its original, without touching
     * filterTypes; null re-applies the committed filter, which undoes the preview. The DrawView is
     * redrawn even when the selection is out of range.
     */
    public void setSingleFilter(FilterIconRes filter) {
        if (selectedIndex < photoBitmaps.size() && selectedIndex < originalBitmaps.size()
                && selectedIndex < filterTypes.size()) {
            Bitmap tempBitmap = null;
            if (filter != null) {
                tempBitmap =
                        InstaFilterHelper.applyFilterOnce(context, originalBitmaps.get(selectedIndex),
                                filter.getFilterType());
                this.filter = filter;
            } else {
                tempBitmap =
                        InstaFilterHelper.applyFilterOnce(context, originalBitmaps.get(selectedIndex),
                                filterTypes.get(selectedIndex));
            }
            photoBitmaps.set(selectedIndex, tempBitmap);

        }
        drawView.invalidate();
    }

    /**
     * Runs only while the three lists are the same length. A filter argument is applied to every
     * original; null restores each photo's committed filter, skipping entries whose original or
     * filter type is null.
     */
    public void setAllFilters(FilterIconRes filterIconRes) {
        Bitmap tempBitmap = null;
        if (photoBitmaps.size() == originalBitmaps.size() && photoBitmaps.size() == filterTypes.size()) {
            if (filterIconRes != null) {
                for (int i = 0; i < originalBitmaps.size(); i++) {
                    tempBitmap = InstaFilterHelper.applyFilterOnce(context, originalBitmaps.get(i), filterIconRes.getFilterType());
                    photoBitmaps.set(i, tempBitmap);
                }

                this.filter = filterIconRes;
            } else {
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (originalBitmaps.get(i) != null) {
                        if (filterTypes.get(i) != null) {
                            tempBitmap =
                                    InstaFilterHelper.applyFilterOnce(context,
                                            originalBitmaps.get(i), filterTypes.get(i));
                            photoBitmaps.set(i, tempBitmap);
                        }
                    }
                }
            }
        }
        drawView.invalidate();
    }

    public void setFilters(int count) {

    }

    /**
     * Mirroring and rotation go straight to the DrawView, so setPuzzle must have created it first.
     */
    public void setMirror(int index) {
        drawView.setMirror(index);
    }

    public void setRotate(int rotate, int index) {
        drawView.setRotate(rotate, index);
    }

    public void setIsShowWaterMark(boolean isShow) {
        // Read on the next refreshDrawView, which sends the watermark only while this is true.
        showWaterMark = isShow;
    }

    private void setPhotoRotation(int rotation, int index) {
    }

    public void setStrokeShow(boolean isShow) {

        if (drawView != null) {
            drawView.setStrokeShow(isShow);
        }
    }

    public void setWaterMarkColor(int color) {
        if (drawView != null) {
            drawView.setWaterMarkColor(color);
        }
    }


    /**
     * Created by the first refreshDrawView; methods that use it without a null check need
     * setPuzzle to have run.
     */
    DrawView drawView = null;
    private FrameLayout magContainer;
    private FrameLayout textLayer;
    private StickerCanvasView stickerCanvas;
    /**
     * May be null; the click callbacks check it, but setSelectedPhotoChange calls it without a
     * check.
     */
    OnMagContentChangeListener contentChangeListener;


    public void setOnMagContentChangeListener(OnMagContentChangeListener listener) {

        contentChangeListener = listener;
    }

    /**
     * Inflates the layout into this view and looks up the container and sticker canvas; both
     * constructors call it, so these lookups are done before any setter runs.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_mag, this, true);

        magContainer = findViewById(R.id.mag);
        stickerCanvas = findViewById(R.id.sticker_root);
    }


    /**
     * Callbacks from the DrawView: a touch release, a photo click with whether that cell has a
     * bitmap, and a photo swap, which is reported before the lists are reordered.
     */
    public interface OnMagContentChangeListener {

        public void onContentClick();

        public void onContentSelected(boolean hasPhoto, int selectIndex, Rect centerRect);

        public void onPhotosSwapped(int sourceIndex, int targetIndex);
    }
}
