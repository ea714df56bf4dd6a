/*
 * Runs the photo-frame editor screen: it loads a frame template from the "magres" extra, lets the
 * user pick photos that MagView lays into the template, and offers frame, filter, sticker and text
 * tools from a horizontal bottom bar. Each bar entry is a VarargFunction; the ToolPanel subclasses
 * create their panel and swap it into the shared bottomMenu container, while hideBottomMenu
 * empties that container and restores MagView's size and the top buttons. The photo picker is
 * created on the first resume and shown in the same container, shrinking MagView above it.
 * Stickers and text share one StickerCanvasView capped at eight items, and sharing saves MagView's
 * result bitmap to a file and opens the share screen.
 */
package com.miribex.photoframe.frame.theme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.activity.ShareActivity;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.puzzle.PuzzleParser;
import com.miribex.photoframe.puzzle.PuzzleTemplate;
import com.miribex.photoframe.databinding.FrameActivityBinding;
import com.miribex.photoframe.frame.BaseActivity;
import com.miribex.photoframe.frame.view.BottomBarAdapter;
import com.miribex.photoframe.frame.view.BottomBarItem;
import com.miribex.photoframe.frame.view.InstaTextView2;
import com.miribex.photoframe.frame.view.StickerView;
import com.miribex.photoframe.frame.view.VarargFunction;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.mag.theme.ThemePhotoSelectView;
import com.miribex.photoframe.mag.view.DrawView;
import com.miribex.photoframe.mag.view.MagView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.cyvirix.instatextview.textview.InstaTextInitializer;
import org.cyvirix.lib.io.BitmapIoUtil;
import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.util.StickerActionListener;
import org.cyvirix.lib.utils.ScreenUtils;

public class FrameActivity extends BaseActivity<FrameActivityBinding> {

    /** Bottom-bar action that creates its panel view once and shows it in the bottom menu. */
    abstract class ToolPanel implements VarargFunction<Void>
    {
        /**
         * Null until the first getView; a createView that returns null leaves it null, so
         * createView then runs again on every tap.
         */
        View cachedView;
        @Override
        public Void compute(Object ... params) {
            // compute is what the bottom bar invokes; subclasses override getView to log a click
            // and still reach this cached lookup through super.
            View view = getView(params);
            showBottomView(view);
            return null;
        }
        /**
         * Synchronized on the panel so the check and the creation cannot build two views for the
         * same panel at once.
         */
        public synchronized View getView(Object ... params)
        {
            if (cachedView == null) {
                cachedView = createView();
            }
            return cachedView;
        }
        abstract View createView();
    }

    /**
     * The count is checked before adding, so with 8 stickers already present no more is allowed.
     */
    final boolean checkStickerLimit() {
        // Shared by text and image stickers: onTextClick, StickerCallback and addStickerBitmap all
        // call it before adding an item.
        boolean canAdd= stickerCanvas.getStickersCount() < 8;
        if (!canAdd) {
            Toast.makeText(this, "Add up to 8 stickers", Toast.LENGTH_SHORT).show();
        }
        return canAdd;
    }

    /**
     * True while a tool panel is shown or a text item was just added; hideBottomMenu and
     * onEditFinish set it back to false.
     */
    private boolean editingText;
    private View backButton;
    private View shareButton;
    private View nextButton;
    private ViewGroup bottomMenu;
    private InstaTextView2 textView;
    private StickerCanvasView stickerCanvas;
    private ImageView overlayImage;
    private FrameLayout rootLayout;
    /**
     * Masked snapshot used by the fly-in animation; it is recycled and nulled 50 ms after the
     * animation ends.
     */
    private Bitmap animBitmap;
    /**
     * Template parsed by loadPuzzle; it becomes null when the parser returns null and keeps its
     * previous value when reading throws.
     */
    private PuzzleTemplate puzzleInfo;

    /**
     * Package-private so the tool panel classes and their callbacks in this package can reach them
     * directly.
     */
    MagView magView;
    StickerView stickerView;
    ThemePhotoSelectView photoSelectView;

    /**
     * Closes whatever occupies bottomMenu. Only when the photo picker was in it does MagView get
     * its layout back: bottomMargin returns to 185 dp and the height is recomputed from the screen
     * height, e.g. a 2000 px screen, 100 px top margin and 185 dp at density 3 (555 px) give a
     * height of 1345 px; the back and share buttons then reappear.
     */
    void hideBottomMenu(){
        if(this.magView != null)
        {
            this.magView.setStrokeShow(false);
        }

        int index = bottomMenu.indexOfChild(photoSelectView);
        if(index != -1){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)magView.getLayoutParams();
            params.bottomMargin = ScreenUtils.dip2px(this, 185);
            params.height = ScreenUtils.getScreenHeight(this) - params.topMargin - params.bottomMargin;
            magView.setLayoutParams(params);

            nextButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }

        bottomMenu.removeAllViews();
        editingText = false;
    }
    /**
     * Tells the picker how many photos the current template holds; does nothing until a template
     * has been parsed.
     */
    private void updatePhotosCount(){
        if(this.puzzleInfo != null)
        {
            photoSelectView.setPhotosCount(this.puzzleInfo.getPhotoAmount());
        }
    }
    /**
     * Routes through the Next button's listener, so confirming the picker closes it the same way a
     * tap on Next would.
     */
    private void onPhotoSelectOk() {
        nextButton.callOnClick();
        PointEventUtil.logFirebaseEvent("frame_gallery_page_confirm");
    }
    /**
     * Receives the chosen Uris and their bitmaps from the picker. When a thumbnail view and a
     * valid index come with them, that slot also gets the fly-in animation; a null view sets the
     * anim draw index to -1 and skips it.
     */
    private void onPhotosSelected(List<Uri> photoList, List<Bitmap> bitmaps, View view, int index)
    {

        // Nothing happens before initViews has found MagView.
        if(magView==null)return;
        magView.setPhotos(bitmaps, photoList);
        magView.setAnimDrawIndex((view != null) ? index : -1);
        magView.setIsShowWaterMark(isShowWaterMark());
        magView.setPuzzle(puzzleInfo);
        if (view != null && index != -1) {
            DrawView drawView = this.magView.getDrawView();
            animateResult(drawView, view, index, bitmaps);
        }


    }

    private boolean isShowWaterMark() {
        return false;
    }

    /**
     * hideBottomMenu runs first so any open tool panel is removed and editingText is reset before
     * the picker is added.
     */
    private void showPhotoSelect(int index) {
        hideBottomMenu();
        bottomMenu.addView(photoSelectView);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)magView.getLayoutParams();

        // MagView's bottom margin takes the picker's height (300 dp, set in onResume), so the
        // preview shrinks to the space above it; e.g. a 900 px margin on a 2000 px screen with a
        // 100 px top margin gives a height of 1000 px.
        params.bottomMargin = photoSelectView.getLayoutParams().height;
        params.height = ScreenUtils.getScreenHeight(this) - params.topMargin - params.bottomMargin;
        magView.setLayoutParams(params);

        // All three top buttons hide while picking; hideBottomMenu brings back and share when the
        // picker closes.
        nextButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
    }
    private void onNextClick(View view) {
        hideBottomMenu();
    }

    /**
     * A null view, as FrameAction returns, shows nothing. If the same view is already the first
     * child it is left in place, so tapping an open tool again does not re-add it; any other
     * content is replaced.
     */
    private void showBottomView(View view) {
        if (view == null) {
            return;
        }
        if(bottomMenu.getChildCount() > 0)
        {
            if(bottomMenu.getChildAt(0) != view) {
                bottomMenu.removeAllViews();
                bottomMenu.addView(view);
            }
        } else {
            bottomMenu.removeAllViews();
            bottomMenu.addView(view);
        }
        editingText = true;
    }
    /**
     * Registered in initViews during onCreate, since the Activity Result API requires registration
     * before the activity starts; FrameAction launches the template picker through it and
     * onFrameResult receives the outcome.
     */
    ActivityResultLauncher<Intent> resultLauncher;
    private void initViews() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFrameResult(result));
        magView = findViewById(R.id.mag_view);

        // MagView content events: a photo swap is mirrored into the picker, and selecting any slot
        // reopens the picker whatever slot or rect is reported.
        magView.setOnMagContentChangeListener(new MagView.OnMagContentChangeListener() {


            @Override
            public void onPhotosSwapped(int first, int second) {
                photoSelectView.setSwapSelectIndex(first, second);
            }

            @Override
            public void onContentSelected(boolean hasPhoto, int index, Rect rect) {
                showPhotoSelect(0);
            }

            @Override
            public void onContentClick() {

            }

        });

        nextButton = findViewById(R.id.vNext);
        shareButton = findViewById(R.id.vShare);
        backButton = findViewById(R.id.vBack);

        // All three buttons start hidden; hideBottomMenu reveals back and share once the picker
        // closes.
        shareButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        findViewById(R.id.vNext).setOnClickListener(v -> onNextClick(v));
        findViewById(R.id.vShare).setOnClickListener(v -> onShareClick(v));
        findViewById(R.id.vBack).setOnClickListener(v -> onBackClick(v));

        RecyclerView listView = findViewById(R.id.editor_bottomBar);
        bottomMenu = findViewById(R.id.editor_bottomMenu);

        // The order here is the order of the bottom bar. Frame, Filter and Sticker are ToolPanels;
        // Text is a plain lambda that adds a text item without opening a panel.
        List<BottomBarItem> dataSet = new ArrayList<>();
        dataSet.add(new BottomBarItem(R.drawable.frame_template, "Frame", new FrameAction(this)));
        dataSet.add(new BottomBarItem(R.drawable.frame_filter, "Filter", new FilterAction(this)));
        dataSet.add(new BottomBarItem(R.drawable.frame_sticker, "Sticker", new StickerAction(this)));
        dataSet.add(new BottomBarItem(R.drawable.frame_text, "Text", args -> onTextClick(args)));
        textView = findViewById(R.id.instaTextView);
        stickerCanvas = findViewById(R.id.sticker_root);
        InstaTextInitializer.init(this);
        stickerCanvas.initStickerCanvas();
        stickerCanvas.prepareStickers();

        textView.getShowTextView().setStickerCanvasView(stickerCanvas);
        textView.setFinishEditTextCall(new InstaTextView2.EditTextCallback(){

            @Override
            public void onEditStart() {

            }

            @Override
            public void onEditFinish() {
                if (editingText) {
                    editingText = false;
                }
            }
        });

        // Sticker canvas events are forwarded to the text overlay
        stickerCanvas.setStickerCallBack(new StickerActionListener() {
            @Override
            public void onSelected(StickerRenderer sticker) {
                textView.getShowTextView().onSelected(sticker);
            }

            @Override
            public void onEdit() {
                textView.getShowTextView().onEdit();
            }

            @Override
            public void onDoubleTap() {
                textView.getShowTextView().onDoubleTap();
            }

            @Override
            public void onTouched(StickerRenderer sticker) {
                textView.getShowTextView().onTouched(sticker);
            }

            @Override
            public void onDeselected() {
                textView.getShowTextView().onDeselected();
            }

            @Override
            public void onChanged() {
                textView.getShowTextView().onChanged();
            }
        });

        BottomBarAdapter adapter = new BottomBarAdapter(this, dataSet);
        listView.setAdapter(adapter);
        // Exceptions thrown during a layout pass of the bottom bar are caught and discarded here
        // instead of propagating out of the layout pass.
        LinearLayoutManager layout = new LinearLayoutManager(this) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e)
                {}
            }
        };
        layout.setOrientation(RecyclerView.HORIZONTAL);
        listView.setLayoutManager(layout);
    }

    /**
     * Without a data Intent or a "magres" extra the current template stays. A new template is
     * parsed into puzzleInfo and the picker's photo count is updated; the next onPhotosSelected
     * call passes it to MagView.
     */
    private void onFrameResult(final ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            MagRes res= (MagRes) data.getSerializableExtra("magres");
            if(res != null)
            {
                loadPuzzle(res);
                updatePhotosCount();
            }
            return;
        }

    }

    private void onShareClick(View view) {
        shareResult();
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "edit_page_apply");
    }
    /**
     * Returns null because the bar expects a VarargFunction result. Text items count against the
     * same eight-item limit as image stickers.
     */
    private Object onTextClick(Object[] params) {
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "text_click");

        if (checkStickerLimit()) {
            textView.addDefaultText();
            editingText = true;
        }
        return null;
    }

    /**
     * A null or recycled result bitmap shows the no-image toast and stops before the progress
     * dialog opens.
     */
    private void shareResult() {
        Bitmap bmp = magView.getResultBitmap();
        if (bmp == null) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_LONG).show();
            return;
        }

        if (bmp.isRecycled()) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_LONG).show();
            return;
        }

        // An empty path means the save failed: the dialog closes with a toast and the bitmap is kept.
        showProcessDialog();

        String url = BitmapIoUtil.saveBitmap("share", bmp);
        if (!TextUtils.isEmpty(url)) {
            // The share screen gets the saved file's file Uri both as the "uri" string extra and
            // as the Intent data.
            Uri imageUri = Uri.fromFile(new File(url));
            Intent intent = new Intent(FrameActivity.this, ShareActivity.class);
            intent.putExtra("uri", imageUri.toString());
            intent.setData(imageUri);
            intent.putExtra("isFromEffect", true);
            intent.putExtra("intent_action_flag", "frame");
            startActivity(intent);

            dismissProcessDialog();

            // Recycled after startActivity; the share screen works from the saved file, not from
            // this bitmap.
            if (!bmp.isRecycled()) {
                bmp.recycle();
                bmp = null;
            }
        } else {
            dismissProcessDialog();
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
        }

    }

    private void onBackClick(View view) {
        showBackDialog();
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "edit_page_back");
    }
    /**
     * The exit confirmation is a view inside this layout, shown and hidden by visibility; its
     * button listeners are set again on each show.
     */
    protected void showBackDialog() {
        View backDialog = findViewById(R.id.backDialog);
        backDialog.setVisibility(View.VISIBLE);
        findViewById(R.id.backDialogOkBtn).setOnClickListener(view -> onBackConfirmed(view));
        findViewById(R.id.backDialogCancelBtn).setOnClickListener(view -> onBackCancel(view));
    }
    private void onBackConfirmed(View view) {
        finish();
        PointEventUtil.logFirebaseEvent("frame_bake_confirmpage_yes");
    }

    private void onBackCancel(View view) {
        findViewById(R.id.backDialog).setVisibility(View.GONE);
        PointEventUtil.logFirebaseEvent("frame_bake_confirmpage_cancel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadFromIntent(getIntent());
        PointEventUtil.logFirebaseEvent("frame_edit_page");
        PointEventUtil.logEventWithValue("frame_edit_page_main_event", "click", "edit_page_show");
    }

    /**
     * Without a "magres" extra there is nothing to edit, so the activity finishes. Exceptions from
     * loading are printed and the screen stays open.
     */
    public void loadFromIntent(Intent intent) {
        MagRes res = (MagRes) intent.getSerializableExtra("magres");
        try {
            if (res != null) {
                loadPuzzle(res);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads PuzzleInfo.xml from the template's location: from assets for ASSERT, appending the
     * file name directly so the address must end with a separator, or from the file system for
     * CACHE, inserting "/". The base path and location type are recorded on the parsed template.
     * Any other location type, or an exception while reading, leaves puzzleInfo unchanged.
     */
    private void loadPuzzle(MagRes res){
        if(res.getResType() == WBRes.LocationType.ASSERT) {
            try {
                String magPath =res.getResAddr();
                AssetManager am = this.getResources().getAssets();

                InputStream in = am.open(magPath + "PuzzleInfo.xml");
                puzzleInfo = PuzzleParser.parse(in);
                if (puzzleInfo != null) {
                    puzzleInfo.setBasePath(magPath);
                    puzzleInfo.setLocation(FileLocation.ASSERT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(res.getResType() == WBRes.LocationType.CACHE){
            try{
                String magPath = res.getResAddr();
                InputStream in = new FileInputStream(new File(magPath+"/PuzzleInfo.xml"));
                puzzleInfo = PuzzleParser.parse(in);
                if (puzzleInfo != null) {
                    puzzleInfo.setBasePath(magPath);
                    puzzleInfo.setLocation(FileLocation.SDCARD);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result for the photo select view's own request
                case 65285:
                    if (photoSelectView != null) {
                        photoSelectView.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A re-delivered intent reloads the template; unlike onCreate, MagView gets it immediately
        // along with the watermark flag, and the picker's count is refreshed.
        super.onNewIntent(intent);
        loadFromIntent(intent);
        magView.setIsShowWaterMark(isShowWaterMark());
        magView.setPuzzle(puzzleInfo);
        updatePhotosCount();
    }

    /**
     * Adds a bitmap as a sticker and selects it, returning its id, or -1 when the bitmap is null
     * or the eight-item limit is reached. It is sized to a quarter of MagView's width: a 540 px
     * wide bitmap in a 1080 px view gets scale 270 / 540 = 0.5. Its start offset is MagView's
     * width and height, each divided by a separate randomScale, e.g. 1080 / 4 = 270 and 1500 / 3 =
     * 500.
     */
    public int addStickerBitmap(Bitmap bitmap) {
        if (bitmap == null) return -1;

        if (!checkStickerLimit()) return -1;

        StickerRenderer sticker = new StickerRenderer(magView.getWidth());
        sticker.setBitmap(bitmap);
        // The sticker's hash code is stored in padding and used as its id, both for setCurSelected
        // and as the return value.
        sticker.padding = sticker.hashCode();

        float stickerWidth = sticker.getWidth();
        float midW = magView.getWidth() / 4f;
        float scale = midW / stickerWidth;

        float vW = magView.getWidth() * 1f;
        float vH = magView.getHeight() * 1f;

        vW = vW / randomScale();
        vH = vH / randomScale();

        Matrix destmatrix = new Matrix();
        Matrix srcmatrix = new Matrix();
        Matrix scalematrix = new Matrix();
        scalematrix.postScale(scale, scale);
        srcmatrix.postTranslate(vW, vH);

        stickerCanvas.addSticker(sticker, destmatrix, srcmatrix, scalematrix);
        stickerCanvas.refreshStickers();
        stickerCanvas.setCurSelected(sticker.padding);
        stickerCanvas.invalidate();

        return sticker.padding;
    }
    /**
     * Draws an int in 1..10, caps it at 9 and turns 1 into 3, so results lie in 2..9, with 3 twice
     * as likely as any other value.
     */
    private int randomScale(){
        int tmp = (int) (Math.random() * 10) + 1;
        tmp = Math.min(tmp, 9);
        if(tmp <= 1){
            tmp = 3;
        }
        return tmp;
    }
    /**
     * Flies a masked copy of the chosen photo from the tapped thumbnail to its slot in the
     * DrawView. It returns without animating when the slot's source rect is empty or the photo
     * bitmap is missing, recycled or zero-sized.
     */
    public void animateResult(DrawView dv, View photo, int index, List<Bitmap> photobitmaps){

        Bitmap bmp = dv.getMaskBitmap(index);
        Rect rect = dv.getSrcRect(index);
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) return;

        Bitmap photoBmp =  photobitmaps.get(index);
        if (photoBmp == null || photoBmp.isRecycled()
                || photoBmp.getWidth() == 0 || photoBmp.getHeight() == 0) {
            return;
        }
        photoBmp = photobitmaps.get(index).copy(Bitmap.Config.ARGB_8888,true);
        // The crop uses the slot's source rect, so that rect must lie inside the photo's bounds or
        // createBitmap throws.
        photoBmp = Bitmap.createBitmap(photoBmp, rect.left, rect.top, rect.width(), rect.height());
        Bitmap result = Bitmap.createBitmap(photoBmp.getWidth(), photoBmp.getHeight(), Bitmap.Config.ARGB_8888);

        // Mask the cropped photo with the frame's mask bitmap
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Drawing into a saved layer confines the DST_IN blend to these two bitmaps until
        // restoreToCount composites the layer onto result.
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                paint, Canvas.ALL_SAVE_FLAG);
        RectF rectf = new RectF();
        rectf.left = 0;
        rectf.top = 0;
        rectf.right = canvas.getWidth();
        rectf.bottom = canvas.getHeight();
        canvas.drawBitmap(photoBmp, null, rectf, paint);
        // DST_IN keeps the photo's pixels only where the mask, stretched to the same rect, is
        // opaque; with no mask bitmap the whole crop is kept.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (bmp != null) {
            canvas.drawBitmap(bmp, null, rectf, paint);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
        animBitmap = result;
        if (animBitmap == null)
            return;
        // The overlay ImageView is created once, added to the root layout that onResume looks up,
        // and reused for later animations.
        if (overlayImage == null) {
            overlayImage = new ImageView(this);
            rootLayout.addView(overlayImage);
        }
        Rect bounds =  dv.getPhotoRect(index);
        int destWidth = photo.getWidth();
        // The overlay is as wide as the thumbnail, and its height keeps the slot's aspect ratio: a
        // 400x300 slot and a 200 px wide thumbnail give 200x150.
        int destHeight = (int) (bounds.height() * (float) destWidth / bounds.width());

        int[] destLoc = new int[2];
        dv.getLocationOnScreen(destLoc);
        destLoc[0] += bounds.left;
        destLoc[1] += bounds.top;
        int[] startLoc = new int[2];
        photo.getLocationOnScreen(startLoc);

        overlayImage.setVisibility(View.VISIBLE);


        // Any bitmap left from a previous animation is detached and recycled before the new one is
        // set.
        BitmapDrawable oldDrawable = (BitmapDrawable) overlayImage
                .getDrawable();
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
            overlayImage.setImageBitmap(null);
            Bitmap oldBitmap = oldDrawable.getBitmap();
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
                oldBitmap = null;
            }
        }

        overlayImage.setImageBitmap(animBitmap);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                destWidth,  destHeight);
        lp.leftMargin = startLoc[0];
        lp.topMargin = startLoc[1];
        overlayImage.setLayoutParams(lp);
        final int difX = destLoc[0] - startLoc[0];
        final int difY = destLoc[1] - startLoc[1];

        // This ScaleAnimation constructor pivots at the view's top-left, so scaling by slot size
        // over overlay size (2.0 in the example above) while translating by difX and difY lands
        // the overlay on the slot rect.
        float wscale = 1.0f * bounds.width() / destWidth;
        float hscale = 1.0f * bounds.height() / destHeight;

        TranslateAnimation trAnimation = new TranslateAnimation(0, difX, 0,
                difY);
        trAnimation.setDuration(500);
        ScaleAnimation scAnimation = new ScaleAnimation(1.0f, wscale, 1.0f,
                hscale);
        scAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(false);
        // FillAfter holds the overlay over the slot after the 500 ms run until the delayed cleanup
        // hides it.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scAnimation);
        animationSet.addAnimation(trAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is hidden and the masked bitmap recycled 50 ms after the end, while
                // dv is redrawn right away.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        overlayImage.setVisibility(View.GONE);
                        overlayImage.setImageBitmap(null);
                        if (animBitmap != null
                                && !animBitmap.isRecycled()) {
                            animBitmap.recycle();
                            animBitmap = null;
                        }
                    }
                }, 50);

                dv.invalidate();
            }
        });
        overlayImage.startAnimation(animationSet);




    }

    @Override
    protected void onDestroy() {
        // The picker is released and nulled before super.onDestroy.
        if (photoSelectView != null) {
            photoSelectView.release();
            photoSelectView = null;
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go to the system. Back first closes any open panel, then toggles the exit
        // dialog, and is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (bottomMenu.getChildCount() != 0) {
            hideBottomMenu();
        } else {
            View backDialog = findViewById(R.id.backDialog);
            if (backDialog.getVisibility() == View.VISIBLE) {
                backDialog.setVisibility(View.GONE);
            } else {
                showBackDialog();
            }
        }
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The picker is built only on the first resume; later resumes keep the existing one.
        if (photoSelectView == null) {
            // Posted before the picker exists, but run 150 ms later, after this block has assigned
            // photoSelectView, so updatePhotosCount reaches it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    updatePhotosCount();
                }
            }, 150);

            PointEventUtil.logFirebaseEvent("frame_gallery_page");
            photoSelectView = new ThemePhotoSelectView(this);

            // The picker is 300 dp tall; showPhotoSelect reads this height for MagView's bottom
            // margin, so the layout params must be set before that call.
            int toolViewHeight = ScreenUtils.dip2px(FrameActivity.this, 300);
            int toolWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
            photoSelectView.setLayoutParams(new FrameLayout.LayoutParams(toolWidth, toolViewHeight));
            photoSelectView.setOnOkClickListener(() -> onPhotoSelectOk());
            photoSelectView.setOnPhotoSelectViewClickListener((paths, bitmaps, view, index) -> onPhotosSelected(paths, bitmaps, view, index));
            showPhotoSelect(-1);
            // rootLayout is looked up here, and animateResult adds its overlay to it; animations
            // start only from picker callbacks registered in this same block.
            rootLayout=findViewById(R.id.root);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 13: {
                // Only the first grant result is checked; on denial nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    photoSelectView.startCamera();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);

        }
    }

    @NonNull
    @Override
    public Class<FrameActivityBinding> getBindingClass() {
        return FrameActivityBinding.class;
    }
}
