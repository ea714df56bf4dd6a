/*
 * Share screen for the image passed as the intent's data URI: it shows the image, saves a scaled
 * copy to storage and sends the image to an app the user picks. onCreate closes the screen when
 * there is no URI. Otherwise it wires five share slots, which updateShareButtons fills with icons,
 * labels and tags while highlighting the app stored under the "ImgShareApp" key, and it posts a
 * rating prompt. The image is decoded into previewBitmap in onResume only while that field is
 * null; previewBitmap then feeds both preview views and saveAndShareImage, which scales it into
 * shareBitmap and saves that copy. ShareOptionClickListener reads a slot's tag to pick the target
 * app, uses the sharing flag to block repeat taps, and stores the choice. onDestroy recycles both
 * bitmaps.
 */
package com.miribex.photoframe.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.application.StyleFxCollageEditorApplication;
import com.miribex.photoframe.rate.RateManager;

import java.util.Date;
import java.util.Locale;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.bitmap.BitmapLoadCallback;
import org.cyvirix.lib.bitmap.BitmapLoader;
import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.prefs.PrefsStore;
import org.cyvirix.lib.share.ImageSaver;
import org.cyvirix.lib.share.SaveCallback;
import org.cyvirix.lib.share.ShareUtil;

public class ShareActivity extends FragmentActivityTemplate {
    /**
     * Taken from the launching intent's data, and required: onCreate finishes the screen when it
     * is null.
     */
    Uri imageUri;
    /**
     * Copy of previewBitmap scaled to saveSize by saveAndShareImage; it is the image that is saved
     * and the one handed to WhatsApp, and it is recycled in onDestroy.
     */
    Bitmap shareBitmap;
    /**
     * Busy flag, set on a slot tap. It is cleared after the share switch finishes or when a save
     * callback fires.
     */
    boolean sharing = false;
    /**
     * Prefix of every event name logged here, read from the "intent_action_flag" extra; if the
     * extra is absent, Java string concatenation turns the prefix into the text null.
     */
    private String actionFlag;
    RelativeLayout shareLayout1, shareLayout2, shareLayout3, shareLayout4, shareLayout5;
    ImageView shareIcon1, shareIcon2, shareIcon3, shareIcon4, shareIcon5;
    TextView shareLabel1, shareLabel2, shareLabel3, shareLabel4, shareLabel5;
    /**
     * Resolved in initViews. selectedColor marks the one highlighted slot, and transparentColor
     * resets the rest.
     */
    int transparentColor, selectedColor;
    View backButton;
    /**
     * Starts as "INSTAGRAM" and is replaced by the stored preference in updateShareButtons and by
     * the tapped slot's tag. Slot matching is case-sensitive, so this default matches none of the
     * tags "Instagram" and the like.
     */
    String selectedShareApp;
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    /**
     * Its length, not the length of the locale's chosen array, decides how many slots
     * updateShareButtons fills.
     */
    int[] iconResIds = {R.drawable.share_instagram, R.drawable.share_facebook, R.drawable.share_twitter, R.drawable.share_whatsapp, R.drawable.share_more};
    int[] iconResIdsZh = {R.drawable.share_instagram, R.drawable.share_facebook, R.drawable.share_twitter, R.drawable.share_whatsapp, R.drawable.share_more};
    /**
     * Labels for the zh locale, assigned in initViews just before updateShareButtons reads them.
     */
    String[] shareNames;
    String[] shareNamesEn = {"Instagram", "Facebook", "Twitter", "WhatsApp", "More"};
    String[] shareNamesZh = {"Instagram", "Facebook", "Twitter", "WhatsApp", "More"};

    public ShareActivity() {
        this.selectedShareApp = "INSTAGRAM";
    }

    /**
     * Decoded once, by the first onResume that finds it null. Later resumes reuse it, and
     * onDestroy recycles it.
     */
    Bitmap previewBitmap = null;
    /**
     * Target size passed to BitmapUtil.scaleBitmap for the copy that gets saved and shared.
     */
    int saveSize = 960;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);


        // Returning here skips initViews and the event log, so no view field is set for a screen
        // without an image.
        this.imageUri = this.getIntent().getData();
        if (this.imageUri == null) {
            this.finish();
            return;
        }

        this.initViews();
        // The rating prompt runs 200 ms later on this thread's looper, and any exception it throws
        // is swallowed so it cannot take the share screen down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    new RateManager(false).showRate(ShareActivity.this);
                } catch (Exception e) {
                }
            }
        }, 200);

        this.actionFlag = getIntent().getStringExtra("intent_action_flag");
        PointEventUtil.logEventWithValue(actionFlag + "_share_pageshow_event", "df", "share_pageshow");
    }

    @Override
    protected void onDestroy() {
        // Each bitmap is recycled only if it is not already recycled, then its field is cleared so
        // no later code touches a dead bitmap.
        if (this.shareBitmap != null && !this.shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        this.shareBitmap = null;

        if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        this.previewBitmap = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.imageUri == null) {
            Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
            return;
        }

        // This guard keeps the decode and the automatic save to one run per loaded image, even
        // across repeated resumes.
        if (this.previewBitmap == null) {
            BitmapLoader.loadBitmap(this, this.imageUri, 960, new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    // Assigned before the null check, so a failed load leaves the field null, and
                    // the next onResume tries to load again.
                    ShareActivity.this.previewBitmap = bitmap;

                    final ImageView imgPreview = ShareActivity.this.findViewById(R.id.img_preview);
                    imgPreview.setImageBitmap(ShareActivity.this.previewBitmap);
                    final ImageView rePreview = ShareActivity.this.findViewById(R.id.img_repreview);
                    rePreview.setImageBitmap(ShareActivity.this.previewBitmap);
                    if (bitmap != null) {
                        Bitmap scaledBitmap = BitmapUtil.scaleBitmap(ShareActivity.this.previewBitmap, 612);
                        if (ShareActivity.this.previewBitmap != scaledBitmap
                                && scaledBitmap != null && !scaledBitmap.isRecycled()) {
                            scaledBitmap.recycle();
                        }
                    } else {
                        // On a failed load, the progress dialog is closed and the user is told the
                        // image is missing.
                        ShareActivity.this.dismissProcessDialog();
                        Toast.makeText(ShareActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
                    }

                    // Each load that reaches here also starts saving a scaled copy to the device.
                    ShareActivity.this.saveAndShareImage();

                    imgPreview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the small preview shows the full overlay view, and tapping
                            // the overlay hides it again.
                            rePreview.setVisibility(View.VISIBLE);
                            PointEventUtil.logEventWithValue(actionFlag + "_share_pageshow_event", "df", "preview_click");
                        }
                    });

                    rePreview.setOnClickListener(v -> rePreview.setVisibility(View.GONE));
                }
            });
        }
    }


    protected class BackClickListener implements View.OnClickListener {
        protected BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            PointEventUtil.logEventWithValue(actionFlag + "_share_pageshow_event", "df", "share_page_back");
            ShareActivity.this.finish();
        }
    }

    protected class ShareOptionClickListener implements View.OnClickListener {
        protected ShareOptionClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Ignores taps while a share or save is still in progress.
            if (ShareActivity.this.sharing) {
                return;
            }

            ShareActivity.this.sharing = true;

            // Clears every slot's highlight before marking only the tapped slot.
            ShareActivity.this.shareLayout1.setBackgroundColor(ShareActivity.this.transparentColor);
            ShareActivity.this.shareLayout2.setBackgroundColor(ShareActivity.this.transparentColor);
            ShareActivity.this.shareLayout3.setBackgroundColor(ShareActivity.this.transparentColor);
            ShareActivity.this.shareLayout4.setBackgroundColor(ShareActivity.this.transparentColor);
            ShareActivity.this.shareLayout5.setBackgroundColor(ShareActivity.this.transparentColor);

            v.setBackgroundColor(ShareActivity.this.selectedColor);
            // Tags are set by updateShareButtons from the values array, for example "Instagram",
            // so a slot without a tag does nothing beyond the highlight.
            if (v.getTag() != null) {
                ShareActivity.this.selectedShareApp = v.getTag().toString();
                // The "SAVE" tag saves the image again instead of sharing it. In that case the
                // sharing flag is cleared by the save callbacks, not at the end of this method.
                if (ShareActivity.this.selectedShareApp.equals("SAVE")) {
                    ShareActivity.this.saveAndShareImage();
                    return;
                }

                ShareActivity.this.showProcessDialog();

                // The hashtag built from the app name is registered as the share tag and is also
                // passed as the text argument to shareToApp.
                String text = "#" + ShareActivity.this.getString(R.string.app_name);
                ShareUtil.setShareTag(text);

                // Without a decoded preview there is nothing to send, so the screen closes.
                if (ShareActivity.this.previewBitmap == null) {
                    ShareActivity.this.finish();
                    return;
                }

                // The comparison is exact, so only the Instagram, Facebook, Twitter, WhatsApp and
                // More cases match tags that the name arrays produce. A tag with no matching case
                // falls through to default and only resets the state below.
                switch (ShareActivity.this.selectedShareApp) {
                    case "Instagram":
                        if (ShareUtil.isInstagramInstalled(ShareActivity.this)) {
                            ShareUtil.shareToInstagram(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Instagram!", Toast.LENGTH_LONG).show();
                        break;
                    case "Facebook":
                        if (ShareUtil.isFacebookInstalled(ShareActivity.this)) {
                            ShareUtil.shareToFacebook(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Facebook!", Toast.LENGTH_LONG).show();
                        break;
                    case "WhatsApp":
                        if (ShareUtil.isWhatsAppInstalled(ShareActivity.this)) {
                            // WhatsApp is reached through shareToApp with its package name and the
                            // saved copy, and the user gets a toast when that call returns false.
                            if (!ShareUtil.shareToApp(ShareActivity.this, "com.whatsapp", "0", text, shareBitmap)) {
                                Toast.makeText(ShareActivity.this, "Need Install WhatsApp!", Toast.LENGTH_LONG).show();
                                break;
                            }
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install WhatsApp!", Toast.LENGTH_LONG).show();
                        break;
                    case "LINE":
                        if (ShareUtil.isLineInstalled(ShareActivity.this)) {
                            ShareUtil.shareToLine(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Line!", Toast.LENGTH_LONG).show();
                        break;
                    case "Twitter":
                        if (ShareUtil.isTwitterInstalled(ShareActivity.this)) {
                            ShareUtil.shareToTwitter(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Twitter!", Toast.LENGTH_LONG).show();
                        break;
                    case "WEIBO":
                        if (ShareUtil.isWeiboInstalled(ShareActivity.this)) {
                            ShareUtil.shareToWeibo(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Weibo!", Toast.LENGTH_LONG).show();
                        break;
                    case "QQ":
                        if (ShareUtil.isQQInstalled(ShareActivity.this)) {
                            ShareUtil.shareToQQ(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install QQ!", Toast.LENGTH_LONG).show();
                        break;
                    case "QZONE":
                        if (ShareUtil.isQzoneInstalled(ShareActivity.this)) {
                            ShareUtil.shareToQzone(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Qzone!", Toast.LENGTH_LONG).show();
                        break;
                    case "More":
                        // More passes no package name and passes the app name as the third
                        // argument, together with the hashtag text and the preview.
                        ShareUtil.shareToApp(ShareActivity.this, null, ShareActivity.this.getString(R.string.app_name), text, previewBitmap);
                        break;
                    case "TUMBLR":
                        if (ShareUtil.isTumblrInstalled(ShareActivity.this)) {
                            ShareUtil.shareToTumblr(ShareActivity.this, previewBitmap, 0);
                            break;
                        }
                        Toast.makeText(ShareActivity.this, "Need Install Tumblr!", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

                // Runs after every case, including when the target app is not installed, so the
                // dialog closes and taps are unblocked as soon as the share call returns.
                ShareActivity.this.dismissProcessDialog();
                ShareActivity.this.sharing = false;

                // The stored choice is read back by updateShareButtons to highlight that slot next
                // time. For example, when actionFlag is "x" and the choice is "More", this logs
                // event "x_share_pageshow_event" with value "sharemore_click".
                PrefsStore.put(StyleFxCollageEditorApplication.getAppContext(), "Setting", "ImgShareApp", ShareActivity.this.selectedShareApp);
                PointEventUtil.logEventWithValue(actionFlag + "_share_pageshow_event", "df", "share" + selectedShareApp.toLowerCase() + "_click");
            }
        }
    }

    private void saveAndShareImage() {
        // The file name comes from the current time in milliseconds: a time of 1000 gives
        // "img1000.png". The ".jpeg" name is used only when compressFormat is JPEG, which nothing
        // in this class assigns.
        long timeInMillis = new Date().getTime();
        String imageName = "img" + timeInMillis + ".png";
        if (compressFormat == Bitmap.CompressFormat.JPEG) {
            imageName = "img" + timeInMillis + ".jpeg";
        }

        this.showProcessDialog();

        // Scales the preview to saveSize, and the result replaces shareBitmap. The saved file goes
        // under the folder name "Photo Grid" through the application context, and the outcome
        // arrives in the callbacks below.
        this.shareBitmap = BitmapUtil.scaleBitmap(this.previewBitmap, this.saveSize);
        ImageSaver.saveImage(StyleFxCollageEditorApplication.getAppContext(), "Photo Grid", this.shareBitmap, imageName, new SaveCallback() {
            @Override
            public void onSaveSuccess() {
                ShareActivity.this.dismissProcessDialog();
                Toast.makeText(ShareActivity.this, "Photo saved successfully", Toast.LENGTH_LONG).show();
                ShareActivity.this.sharing = false;
            }

            @Override
            public void onSaveFailed() {
                ShareActivity.this.dismissProcessDialog();
                ShareActivity.this.sharing = false;
                Toast.makeText(ShareActivity.this, "Sorry,Photo Saved Fail", Toast.LENGTH_LONG).show();
            }
        }, this.compressFormat);
    }

    private void updateShareButtons() {
        int[] resIds;
        String[] names;
        String[] values;

        // The zh locale takes its labels from shareNames and its tags from shareNamesZh. Every
        // other locale uses shareNamesEn for both labels and tags.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            resIds = this.iconResIdsZh;
            names = this.shareNames;
            values = this.shareNamesZh;
        } else {
            resIds = this.iconResIds;
            names = this.shareNamesEn;
            values = names;
        }

        // Resets all five slots to blank and unhighlighted before the fill below, so a slot beyond
        // count stays empty.
        this.shareLayout1.setBackgroundColor(this.transparentColor);
        this.shareLayout2.setBackgroundColor(this.transparentColor);
        this.shareLayout3.setBackgroundColor(this.transparentColor);
        this.shareLayout4.setBackgroundColor(this.transparentColor);
        this.shareLayout5.setBackgroundColor(this.transparentColor);

        this.shareIcon1.setVisibility(View.INVISIBLE);
        this.shareLabel1.setText("");
        this.shareIcon2.setVisibility(View.INVISIBLE);
        this.shareLabel2.setText("");
        this.shareIcon3.setVisibility(View.INVISIBLE);
        this.shareLabel3.setText("");
        this.shareIcon4.setVisibility(View.INVISIBLE);
        this.shareLabel4.setText("");
        this.shareIcon5.setVisibility(View.INVISIBLE);
        this.shareLabel5.setText("");

        // The stored choice overrides the current one. It is null when nothing has been stored
        // yet, and the current value is then kept.
        String imgShareApp = PrefsStore.get(StyleFxCollageEditorApplication.getAppContext(), "Setting", "ImgShareApp");
        if (imgShareApp != null) {
            this.selectedShareApp = imgShareApp;
        }

        // Each block below fills slot i only when count is greater than i. With five icon entries,
        // all five slots are filled, so the chosen icon, name and value arrays each need at least
        // five entries.
        int count = this.iconResIds.length;
        Resources resources = this.getResources();

        if (count > 0) {
            // Icon decoded through BitmapUtil.decodeResource with 100 as its size argument.
            Bitmap icon = BitmapUtil.decodeResource(resources, resIds[0], 100);
            this.shareIcon1.setImageBitmap(icon);
            this.shareIcon1.setVisibility(View.VISIBLE);
            this.shareLabel1.setText(names[0]);
            this.shareLayout1.setTag(values[0]);
            // Highlights the slot whose tag exactly equals the current choice; the comparison is
            // case-sensitive.
            if (this.selectedShareApp.compareTo(values[0]) == 0) {
                this.shareLayout1.setBackgroundColor(this.selectedColor);
            }
        }

        if (count > 1) {
            Bitmap icon = BitmapUtil.decodeResource(resources, resIds[1], 100);
            this.shareIcon2.setImageBitmap(icon);
            this.shareIcon2.setVisibility(View.VISIBLE);
            this.shareLabel2.setText(names[1]);
            this.shareLayout2.setTag(values[1]);
            if (this.selectedShareApp.compareTo(values[1]) == 0) {
                this.shareLayout2.setBackgroundColor(this.selectedColor);
            }
        }

        if (count > 2) {
            Bitmap icon = BitmapUtil.decodeResource(resources, resIds[2], 100);
            this.shareIcon3.setImageBitmap(icon);
            this.shareIcon3.setVisibility(View.VISIBLE);
            this.shareLabel3.setText(names[2]);
            this.shareLayout3.setTag(values[2]);
            if (this.selectedShareApp.compareTo(values[2]) == 0) {
                this.shareLayout3.setBackgroundColor(this.selectedColor);
            }
        }

        if (count > 3) {
            Bitmap icon = BitmapUtil.decodeResource(resources, resIds[3], 100);
            this.shareIcon4.setImageBitmap(icon);
            this.shareIcon4.setVisibility(View.VISIBLE);
            this.shareLabel4.setText(names[3]);
            this.shareLayout4.setTag(values[3]);
            if (this.selectedShareApp.compareTo(values[3]) == 0) {
                this.shareLayout4.setBackgroundColor(this.selectedColor);
            }
        }

        if (count > 4) {
            Bitmap icon = BitmapUtil.decodeResource(resources, resIds[4], 100);
            this.shareIcon5.setImageBitmap(icon);
            this.shareIcon5.setVisibility(View.VISIBLE);
            this.shareLabel5.setText(names[4]);
            this.shareLayout5.setTag(values[4]);
            if (this.selectedShareApp.compareTo(values[4]) == 0) {
                this.shareLayout5.setBackgroundColor(this.selectedColor);
            }
        }
    }

    private void initViews() {
        // Resolves both slot colours first, since updateShareButtons uses them at the end of this
        // method.
        this.transparentColor = this.getResources().getColor(R.color.transparent);
        this.selectedColor = this.getResources().getColor(R.color.share_selected);

        this.backButton = findViewById(R.id.vBack);
        this.backButton.setOnClickListener(new BackClickListener());

        View homeButton = findViewById(R.id.vHome);
        homeButton.setOnClickListener(view -> goHome(view));

        // Each slot gets its own ShareOptionClickListener, but they all share the activity's
        // sharing flag, so one busy share blocks all slots.
        this.shareLayout1 = findViewById(R.id.layout1);
        this.shareLayout1.setOnClickListener(new ShareOptionClickListener());

        this.shareLayout2 = findViewById(R.id.layout2);
        this.shareLayout2.setOnClickListener(new ShareOptionClickListener());

        this.shareLayout3 = findViewById(R.id.layout3);
        this.shareLayout3.setOnClickListener(new ShareOptionClickListener());

        this.shareLayout4 = findViewById(R.id.layout4);
        this.shareLayout4.setOnClickListener(new ShareOptionClickListener());

        this.shareLayout5 = findViewById(R.id.layout5);
        this.shareLayout5.setOnClickListener(new ShareOptionClickListener());

        this.shareIcon1 = findViewById(R.id.img1);
        this.shareLabel1 = findViewById(R.id.txt1);

        this.shareIcon2 = findViewById(R.id.img2);
        this.shareLabel2 = findViewById(R.id.txt2);

        this.shareIcon3 = findViewById(R.id.img3);
        this.shareLabel3 = findViewById(R.id.txt3);

        this.shareIcon4 = findViewById(R.id.img4);
        this.shareLabel4 = findViewById(R.id.txt4);

        this.shareIcon5 = findViewById(R.id.img5);
        this.shareLabel5 = findViewById(R.id.txt5);

        if (this.previewBitmap != null) {
            Bitmap scaledBitmap = BitmapUtil.scaleBitmap(this.previewBitmap, 612);
            if (this.previewBitmap != scaledBitmap && scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }
        }

        // Must be set before updateShareButtons, which reads it for the labels in the zh locale.
        this.shareNames = new String[]{"Instagram", "Facebook", "Twitter", "WhatsApp", "More"};

        // Runs last because it needs every slot view, both colours and shareNames in place.
        this.updateShareButtons();
    }

    private void goHome(View view) {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP closes the activities above an existing home screen,
        // this one included, and hands it the intent instead of creating a new home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        PointEventUtil.logEventWithValue(actionFlag + "_share_pageshow_event", "df", "share_page_home");
    }
}
