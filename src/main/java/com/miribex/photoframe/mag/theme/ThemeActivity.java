/*
 * Runs a template photo editor: the user fills the slots of a layout template with photos, adjusts
 * single slots and shares the composed image. The template is parsed from a PuzzleInfo.xml into a
 * PuzzleTemplate and handed to MagView, which reports slot taps back through a listener. Those
 * taps open either the photo picker or the per-slot tool panel inside one container, and both
 * paths first call clearToolPanel so the container holds one panel at a time. A horizontal
 * template list lets the user switch templates or download new ones, with download progress
 * arriving as EventBus messages. The picker and root layout are created in onResume, after
 * onCreate has wired the views.
 */
package com.miribex.photoframe.mag.theme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.activity.ShareActivity;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.puzzle.PuzzleParser;
import com.miribex.photoframe.puzzle.PuzzleTemplate;
import com.miribex.photoframe.mag.material.store.mag.MagDataWrapper;
import com.miribex.photoframe.mag.material.store.mag.MagStore;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.mag.view.DrawView;
import com.miribex.photoframe.mag.view.MagToolView;
import com.miribex.photoframe.mag.view.MagView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.io.BitmapIoUtil;
import org.cyvirix.lib.io.FileLocation;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.resource.WBRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Slot taps, button clicks, the Back key and download events all change the same panel and layout
 * state, so every path that opens a panel goes through clearToolPanel first.
 */
public class ThemeActivity extends FragmentActivityTemplate {
    /**
     * Container below the MagView that hosts the photo picker or the tool panel; the back button
     * and Back key use its child count to decide whether a panel is open.
     */
    private FrameLayout toolLayout;
    /**
     * Created on the first onResume and set to null in onDestroy, so callbacks that run before the
     * first resume see null here.
     */
    ThemePhotoSelectView photoSelectView;
    /**
     * Shows the template with the chosen photos and draws the final bitmap that is shared.
     */
    private MagView magView;
    private boolean rotated270;
    private boolean mirrored;
    private boolean rotated180;
    private MagToolView toolView;
    private View nextButton;
    private View shareButton;
    private View backButton;
    private FrameLayout rootLayout;
    /**
     * Created lazily on the first fly animation and added to rootLayout, then reused for later
     * animations.
     */
    private ImageView flyImage;
    /**
     * Masked copy of the photo currently flying into its slot; it is recycled and cleared 50 ms
     * after the animation ends.
     */
    private Bitmap flyBitmap;
    /**
     * Template currently shown; loadPuzzleInfo writes it, and applyMagRes restores the old value
     * when a parse fails.
     */
    private PuzzleTemplate puzzle;
    /**
     * Template whose download was started last; onDownloadMessage drops events for any other
     * template once this is set.
     */
    private MagRes magRes;
    MagResAdapter magResAdapter;
    /**
     * Time of the last accepted tap on an empty slot, used to drop double taps.
     */
    private long lastClickTime = 0;

    private void initViews() {
        magView = findViewById(R.id.mag_view);
        toolLayout = findViewById(R.id.fl_tool);
        magView.setOnMagContentChangeListener(new MagView.OnMagContentChangeListener() {
            @Override
            public void onContentClick() {

            }

            @Override
            public void onPhotosSwapped(int sourceIndex, int targetIndex) {
                // Keeps the picker's record of which photo fills which slot in step with a swap
                // made by dragging inside the MagView.
                photoSelectView.setSwapSelectIndex(sourceIndex, targetIndex);
            }

            @Override
            public void onContentSelected(boolean hasPhoto, int position, Rect photoRect) {
                // A slot that already holds a photo opens the tool panel, and an empty slot opens
                // the picker.
                if (hasPhoto) {
                    // On a slot with a photo a tap toggles the tool panel. An open photo picker is
                    // simply closed instead of being replaced.
                    if (toolLayout.indexOfChild(photoSelectView) != -1) {
                        // Closing the picker here also restores the MagView height and shows the
                        // share and back buttons.
                        clearToolPanel();
                    } else if (toolView == null || toolLayout.indexOfChild(toolView) == -1) {
                        // Opens the tool panel for this slot, and the stroke marks the slot being
                        // edited.
                        showToolPanel(position, photoRect);
                        if (magView != null) {
                            magView.setStrokeShow(true);
                        }
                    } else {
                        clearToolPanel();
                    }
                } else {
                    // ignore repeated taps within 500 ms
                    long now = Calendar.getInstance().getTimeInMillis();
                    // Example: taps at 1000 ms and 1400 ms differ by 400, which is not above 500,
                    // so the second tap is ignored.
                    if (now - lastClickTime > 500) {
                        lastClickTime = now;
                        // An open tool panel is closed first, so the picker never shares the
                        // container with it.
                        if (toolView != null && toolLayout.indexOfChild(toolView) != -1) {
                            clearToolPanel();
                        }
                        if (toolLayout.indexOfChild(photoSelectView) == -1) {
                            showPhotoSelect(position);
                            if (magView != null) {
                                magView.setStrokeShow(true);
                            }
                        } else {
                            // A second tap on an empty slot while the picker is open closes it.
                            clearToolPanel();
                        }
                    }
                }
            }
        });
        nextButton = findViewById(R.id.vNext);
        shareButton = findViewById(R.id.vShare);
        backButton = findViewById(R.id.vBack);
        // All three buttons start hidden because the picker opens on the first resume;
        // clearToolPanel shows share and back once the picker closes.
        shareButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        findViewById(R.id.vNext).setOnClickListener(this::onNextClicked);
        findViewById(R.id.vShare).setOnClickListener(this::onShareClicked);
        findViewById(R.id.vBack).setOnClickListener(this::onBackClicked);
    }

    private void shareResult() {
        // The selection stroke is turned off before rendering so it does not appear in the saved
        // image.
        magView.setStrokeShow(false);
        Bitmap bitmap = magView.getResultBitmap();
        if (bitmap == null) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_LONG).show();
            return;
        }
        // A recycled bitmap cannot be saved, so it is handled like a missing result.
        if (bitmap.isRecycled()) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_LONG).show();
            return;
        }
        showProcessDialog();
        // An empty path means the save failed, and the user gets the same no-image message.
        String addr = BitmapIoUtil.saveBitmap("share", bitmap);
        if (!TextUtils.isEmpty(addr)) {
            Uri uri = Uri.fromFile(new File(addr));
            Intent intent = new Intent(this, ShareActivity.class);
            // The file Uri is passed both as a string extra and as the intent data.
            intent.putExtra("uri", uri.toString());
            intent.setData(uri);
            intent.putExtra("isFromEffect", true);
            intent.putExtra("intent_action_flag", "mag");
            startActivity(intent);
            dismissProcessDialog();
            // The share screen reads the saved file, so the in-memory result can be recycled after
            // the intent is sent.
            if (!bitmap.isRecycled())
                bitmap.recycle();
        } else {
            dismissProcessDialog();
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showBackDialog() {
        // The dialog is a view inside this layout rather than a window; the click listeners are
        // set again each time it is shown.
        findViewById(R.id.backDialog).setVisibility(View.VISIBLE);
        findViewById(R.id.backDialogOkBtn).setOnClickListener(this::onExitConfirmed);
        findViewById(R.id.backDialogCancelBtn).setOnClickListener(this::onExitCancelled);
    }

    private void onExitConfirmed(View v) {
        finish();
        PointEventUtil.logFirebaseEvent("mag_bake_confirmpage_yes");
    }

    private void onExitCancelled(View v) {
        findViewById(R.id.backDialog).setVisibility(View.GONE);
        PointEventUtil.logFirebaseEvent("mag_bake_confirmpage_cancel");
    }

    private void onNextClicked(View v) {
        clearToolPanel();
    }

    private void onShareClicked(View v) {
        shareResult();
        PointEventUtil.logFirebaseEvent("mag_edit_page_apply");
    }

    private void onBackClicked(View v) {
        // The first press closes an open panel; only with no panel open does it ask whether to
        // leave.
        if (toolLayout.getChildCount() != 0) {
            clearToolPanel();
        } else {
            showBackDialog();
        }
        PointEventUtil.logFirebaseEvent("mag_edit_page_bake");
    }

    private void refreshPhotosCount() {
        // Runs 150 ms after the first resume; if no template was loaded, the picker keeps its
        // current count.
        if (puzzle != null) {
            photoSelectView.setPhotosCount(puzzle.getPhotoAmount());
        }
    }

    private void onGalleryConfirmed() {
        // Clicking next only calls clearToolPanel, which closes the picker and restores the editor
        // layout and buttons.
        nextButton.callOnClick();
        PointEventUtil.logFirebaseEvent("mag_gallery_page_confirm");
    }

    private void onPhotosSelected(List<Uri> paths, List<Bitmap> photos, View view, int index) {
        // Photos are set before the template so that setPuzzle lays out slots that already have
        // their bitmaps.
        if (magView == null) return;
        magView.setPhotos(photos, paths);
        // An index of -1 tells the view that no slot is animating, so it draws every slot at once.
        magView.setAnimDrawIndex(view == null ? -1 : index);
        magView.setIsShowWaterMark(shouldShowWaterMark());
        magView.setPuzzle(puzzle);
        // The fly animation runs only when the pick came from a visible thumbnail with a target
        // slot.
        if (view != null && index != -1) {
            playFlyAnimation(magView.getDrawView(), view, index, photos);
        }
    }

    private boolean shouldShowWaterMark() {
        // Returns false, so the watermark is switched off wherever this is consulted.
        return false;
    }

    private void applyMagRes(MagRes res) {
        PuzzleTemplate shown = puzzle;
        // Cleared first because loadPuzzleInfo leaves the field unchanged when an exception is
        // thrown or the location type is neither asset nor cache; a null afterwards therefore
        // marks any failure.
        puzzle = null;
        loadPuzzleInfo(res);
        if (puzzle == null) {
            // The template's PuzzleInfo.xml could not be read: the template shown stays.
            puzzle = shown;
            Toast.makeText(this, R.string.mag_load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        magView.setIsShowWaterMark(shouldShowWaterMark());
        magView.setPuzzle(puzzle);
        // The picker needs the new slot count so its selections match the new template.
        photoSelectView.setPhotosCount(puzzle.getPhotoAmount());
    }

    private void showPhotoSelect(int selectIndex) {
        // Removes any tool panel and resets the layout before the picker is added.
        clearToolPanel();
        toolLayout.addView(photoSelectView);
        // The index -1 is passed on the first resume, before any slot has been tapped.
        photoSelectView.setCurrentSelectItemIndex(selectIndex);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) magView.getLayoutParams();
        // Needs the picker's layout params, which onResume sets to 300 dp high; without them this
        // throws.
        lp.bottomMargin = photoSelectView.getLayoutParams().height;
        // Example: screen 1920 px, topMargin 100, picker 900 px (300 dp at density 3) gives a
        // MagView height of 1920 - 100 - 900 = 920.
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        magView.setLayoutParams(lp);
        nextButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
    }

    private void loadPuzzleInfo(MagRes res) {
        // Asset templates are read from the APK; the address is joined directly to the file name,
        // so it must already end with a separator.
        if (res.getResType() == WBRes.LocationType.ASSERT) {
            try {
                String basepath = res.getResAddr();
                InputStream is = getResources().getAssets().open(basepath + "PuzzleInfo.xml");
                // The parser may return null, and only a non-null template gets a base path and
                // location.
                puzzle = PuzzleParser.parse(is);
                if (puzzle != null) {
                    puzzle.setBasePath(basepath);
                    puzzle.setLocation(FileLocation.ASSERT);
                }
            } catch (Exception e) {
                // Failures are only logged; the caller detects them by finding puzzle unchanged or
                // null.
                e.printStackTrace();
            }
        } else if (res.getResType() == WBRes.LocationType.CACHE) {
            try {
                String basepath = res.getResAddr();
                File xml = new File(basepath + "/PuzzleInfo.xml");
                InputStream is = new FileInputStream(xml);
                puzzle = PuzzleParser.parse(is);
                if (puzzle != null) {
                    puzzle.setBasePath(basepath);
                    puzzle.setLocation(FileLocation.SDCARD);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseResAdapter() {
        if (magResAdapter != null) {
            // Called from onDestroy so the adapter stops receiving list updates after the activity
            // is gone.
            magResAdapter.unregister();
        }
    }

    public void initResList() {
        // The template to open comes in the launching intent under the key "magres".
        MagRes res = (MagRes) getIntent().getSerializableExtra("magres");
        try {
            if (res != null) {
                loadPuzzleInfo(res);
            } else {
                // With no template the activity finishes, but the list below is still built
                // because finish() does not return early.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opening a template applies it in place, while a download shows the progress overlay and
        // records which template is expected.
        magResAdapter = new MagResAdapter(this, null) {
            @Override
            public void onMagOpen(MagRes res) {
                applyMagRes(res);
            }

            @Override
            public void onMagDownload(MagRes res) {
                magRes = res;
                findViewById(R.id.download_progressBar).setVisibility(View.VISIBLE);
                ((RingProgressBar) findViewById(R.id.progress_bar_dl)).setProgress(0);
                // The 2 passed here is the tag that onDownloadMessage checks in msg.arg2 before
                // acting on a message.
                new MagStore(ThemeActivity.this).save(ThemeActivity.this, res, null, 2);
            }

            @Override
            public void update(Observable o, Object arg) {
                // Replaces the list with the wrapper's current templates whenever the observed
                // object notifies.
                setItems(MagDataWrapper.getInstance().getMagResList());
            }
        };
        magResAdapter.setItemSize(80);
        RecyclerView lv = findViewById(R.id.list);
        lv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lv.setAdapter(magResAdapter);
        // 10 dp is converted to pixels once, and the decoration reuses that value.
        final int margin = ScreenUtils.dip2px(this, 10);
        lv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a right gap and only the first also a left gap, so items are
                // spaced 10 dp apart with 10 dp at both ends.
                outRect.right = margin;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = margin;
                }
            }
        });
        magResAdapter.setLayoutType(0);
        // The list is filled with what the wrapper already holds before getData is called.
        magResAdapter.setItems(MagDataWrapper.getInstance().getMagResList());
        MagDataWrapper.getInstance().getData();
    }

    public void onToolPanelClosed(boolean okClicked) {
        // The okClicked flag is ignored; every close clears the container the same way.
        clearToolPanel();
    }

    void clearToolPanel() {
        // Closing any panel hides the selection stroke; onHide turns it back on after this call.
        if (magView != null) magView.setStrokeShow(false);
        // The layout is restored only when the picker was showing, because only showPhotoSelect
        // shrinks the MagView.
        if (toolLayout.indexOfChild(photoSelectView) != -1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) magView.getLayoutParams();
            // Example: 185 dp at density 3 is 555 px, so with screen 1920 and topMargin 100 the
            // height becomes 1920 - 100 - 555 = 1265.
            lp.bottomMargin = ScreenUtils.dip2px(this, 185);
            lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
            magView.setLayoutParams(lp);
            nextButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
        toolLayout.removeAllViews();
        // Dropping the reference makes the next showToolPanel create a new MagToolView.
        if (toolView != null) toolView = null;
    }

    // Animates the chosen photo, cut to its slot's mask, from the picked view into its slot.
    public void playFlyAnimation(DrawView drawView, View view, int destIndex, List<Bitmap> list) {
        Bitmap maskBitmap = drawView.getMaskBitmap(destIndex);
        Rect srcRect = drawView.getSrcRect(destIndex);
        // Slots without a usable source rectangle get no animation, and the photo simply appears.
        if (srcRect == null || srcRect.width() <= 0 || srcRect.height() <= 0) return;
        Bitmap bm = list.get(destIndex);
        if (bm == null || bm.isRecycled() || bm.getWidth() == 0 || bm.getHeight() == 0)
            return;
        // Cuts the slot's region from a mutable copy of the photo; the rectangle must lie inside
        // the bitmap or createBitmap throws.
        Bitmap cropped = Bitmap.createBitmap(list.get(destIndex).copy(Bitmap.Config.ARGB_8888, true), srcRect.left, srcRect.top, srcRect.width(), srcRect.height());
        Bitmap result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // An offscreen layer keeps the DST_IN mask from affecting anything but the photo pixels
        // drawn into it.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        RectF destRect = new RectF();
        destRect.left = 0;
        destRect.top = 0;
        destRect.right = canvas.getWidth();
        destRect.bottom = canvas.getHeight();
        canvas.drawBitmap(cropped, null, destRect, paint);
        // DST_IN keeps the photo only where the mask is opaque, which gives the animated image the
        // slot's shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Without a mask the whole rectangular crop is animated.
        if (maskBitmap != null) canvas.drawBitmap(maskBitmap, null, destRect, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
        flyBitmap = result;
        if (flyBitmap == null) return;
        if (flyImage == null) {
            flyImage = new ImageView(this);
            // The image is added to rootLayout, which onResume assigns before any photo can be
            // picked.
            rootLayout.addView(flyImage);
        }
        Rect toRect = drawView.getPhotoRect(destIndex);
        int destW = view.getWidth();
        // Width matches the picked thumbnail, and height keeps the slot's aspect ratio; example:
        // slot 400x600 and thumbnail 200 wide give 200x300.
        int destH = (int) (toRect.height() * (float) destW / toRect.width());
        int[] slotLocation = new int[2];
        drawView.getLocationOnScreen(slotLocation);
        // Adds the slot's offset inside the DrawView to the view's screen position, giving the
        // slot's screen corner.
        slotLocation[0] += toRect.left;
        slotLocation[1] += toRect.top;
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        flyImage.setVisibility(View.VISIBLE);
        // A bitmap left from an earlier animation is detached and recycled before the new one is
        // set.
        BitmapDrawable drawable = (BitmapDrawable) flyImage.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
            flyImage.setImageBitmap(null);
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        flyImage.setImageBitmap(flyBitmap);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(destW, destH);
        lp.leftMargin = viewLocation[0];
        lp.topMargin = viewLocation[1];
        flyImage.setLayoutParams(lp);
        int dx = slotLocation[0] - viewLocation[0];
        int dy = slotLocation[1] - viewLocation[1];
        // Example: slot 400x600 and start size 200x300 give a scale of 2 on both axes.
        float scaleX = toRect.width() / (float) destW;
        float scaleY = toRect.height() / (float) destH;
        // The scale pivots at the view's top-left corner, so this translation moves that corner
        // onto the slot's corner.
        TranslateAnimation moveAnimation = new TranslateAnimation(0, dx, 0, dy);
        moveAnimation.setDuration(500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY);
        scaleAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(false);
        // Fill-after holds the image on the slot until the delayed runnable hides it.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(moveAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is hidden 50 ms later, and the DrawView is redrawn at once so it draws
                // the real photo under the flying copy.
                new Handler().postDelayed(() -> {
                    flyImage.setVisibility(View.GONE);
                    flyImage.setImageBitmap(null);
                    // Recycling happens only after the image view has released the bitmap.
                    if (flyBitmap != null && !flyBitmap.isRecycled()) {
                        flyBitmap.recycle();
                        flyBitmap = null;
                    }
                }, 50);
                drawView.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flyImage.startAnimation(animationSet);

    }

    public void showToolPanel(final int index, Rect rect) {
        // clearToolPanel sets toolView to null, so a new panel is always created and added below.
        clearToolPanel();
        if (toolView == null) {
            toolView = new MagToolView(this);
            toolLayout.addView(toolView);
        }
        // The listener keeps the slot index, so every action applies to the slot that was tapped.
        toolView.setOnMagToolItemClickListener(new MagToolView.OnMagToolItemClickListener() {
            @Override
            public void onFlipVertical() {
                // A vertical flip is a 180 degree rotation combined with the same mirror call that
                // onFlipHorizontal uses.
                magView.setRotate(180, index);
                magView.setMirror(index);
                rotated180 = true;
            }

            @Override
            public void onHide() {
                // Hiding closes the panel but keeps the slot outlined, because clearToolPanel
                // turns the stroke off first.
                onToolPanelClosed(false);
                if (magView != null) magView.setStrokeShow(true);
            }

            @Override
            public void onRotate() {
                magView.setRotate(270, index);
                rotated270 = true;
            }

            @Override
            public void onFlipHorizontal() {
                magView.setMirror(index);
                mirrored = true;
            }

            @Override
            public void onReplace() {
                // Replacing opens the picker aimed at this slot, which also removes the tool
                // panel.
                showPhotoSelect(index);
            }

            @Override
            public void onClose() {
                if (toolView != null && toolLayout.indexOfChild(toolView) != -1) {
                    clearToolPanel();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for this request code are forwarded to the picker, and only
        // after it exists.
        if (resultCode == RESULT_OK && requestCode == 65285) {
            if (photoSelectView != null) {
                photoSelectView.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before any download can start, so no progress messages are missed.
        EventBus.getDefault().register(this);
        // Views must be found before initResList, which may apply a template to them.
        initViews();
        initResList();
        PointEventUtil.logFirebaseEvent("mag_edit_page");
    }

    @Override
    protected void onDestroy() {
        if (photoSelectView != null) {
            // The picker is released and cleared so a late onResume cannot reuse it.
            photoSelectView.release();
            photoSelectView = null;
        }
        // The adapter and EventBus are unregistered before super.onDestroy.
        releaseResAdapter();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadMessage(Message msg) {
        // Messages not tagged with 2 belong to other download callers and are ignored.
        if (msg.arg2 != 2) {
            return;
        }
        if (!(msg.obj instanceof MagRes)) {
            return;
        }
        MagRes res = (MagRes) msg.obj;
        // While no download has been started here, magRes is null and messages for any template
        // pass.
        if (magRes != null && !magRes.equals(res)) {
            return;
        }
        switch (res.getDownloadMessage()) {
            case "DownloadProgress":
                ((RingProgressBar) findViewById(R.id.progress_bar_dl)).setProgress(msg.arg1);
                break;
            case "DownloadError":
                findViewById(R.id.download_progressBar).setVisibility(View.GONE);
                break;
            case "DownloadFinish":
                View view = findViewById(R.id.download_progressBar);
                // The visibility check applies a finished template once; a repeated finish message
                // finds the overlay already hidden.
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    applyMagRes((MagRes) msg.obj);
                    // Refreshes the list so the downloaded item shows its new state.
                    magResAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is handled here: a press closes an open panel, then toggles the exit dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same order as the back button: an open panel is closed before the exit dialog is
        // involved.
        if (toolLayout.getChildCount() != 0) {
            clearToolPanel();
        } else {
            // A second Back while the dialog is visible hides it instead of leaving.
            if (findViewById(R.id.backDialog).getVisibility() == View.VISIBLE) {
                findViewById(R.id.backDialog).setVisibility(View.GONE);
                return true;
            } else {
                showBackDialog();
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 13) {
            // The camera starts only when the first requested permission was granted; a denial
            // does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoSelectView.startCamera();
            }
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker is created once, on the first resume, and later resumes only refresh the
        // list.
        if (photoSelectView == null) {
            // The count refresh is delayed 150 ms so it runs after the picker below is created and
            // shown.
            new Handler().postDelayed(this::refreshPhotosCount, 150);
            PointEventUtil.logFirebaseEvent("mag_gallery_page");
            photoSelectView = new ThemePhotoSelectView(this);
            // The picker is 300 dp high, and showPhotoSelect uses this value to shrink the
            // MagView.
            int height = ScreenUtils.dip2px(this, 300);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            photoSelectView.setLayoutParams(lp);
            photoSelectView.setOnOkClickListener(this::onGalleryConfirmed);
            photoSelectView.setOnPhotoSelectViewClickListener(this::onPhotosSelected);
            showPhotoSelect(-1);
            // rootLayout is set here, not in initViews, and playFlyAnimation needs it to attach
            // the flying image.
            rootLayout = findViewById(R.id.root);
        }
        if (magResAdapter != null) {
            // The list is redrawn on each resume so item states changed elsewhere are shown.
            magResAdapter.notifyDataSetChanged();
        }
    }
}
