/*
 * Shows an image read from BitmapIoCache under SWAP_FILE_KEY in a fullscreen GPUImageView and lets
 * the user swap the active GPU filter by picking a resource in the effect selector. Picking "ori"
 * restores a pass-through filter, names starting with "_" load a tone curve from an asset, and
 * other resources are applied as a screen or multiply blend with the mask bitmap. Accepting reads
 * the rendered bitmap back from the view and writes it as a PNG under the same key while a
 * progress dialog shows. It then finishes with a result that depends on whether the write
 * succeeded. onCreate must run initView before loadImage, because loadImage hands the bitmap to
 * the view that initView looks up.
 */
package com.miribex.instafilter.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miribex.instafilter.R;
import com.miribex.instafilter.activity.part.FragmentProcessDialog;
import com.miribex.instafilter.activity.part.OnResourceChangedListener;
import com.miribex.instafilter.activity.part.ViewSelectorEffect;
import com.miribex.instafilter.activity.part.ViewSelectorShot;
import com.miribex.instafilter.resource.CurveFilterRes;
import com.miribex.instafilter.resource.MaskRes;
import com.miribex.instafilter.resource.TRes;
import com.miribex.lib.gpuimage.GPUImageFilter;
import com.miribex.lib.gpuimage.GPUImageMultiplyBlendFilter;
import com.miribex.lib.gpuimage.GPUImageScreenBlendFilter;
import com.miribex.lib.gpuimage.GPUImageToneCurveFilter;
import com.miribex.lib.gpuimage.GPUImageTwoInputFilter;
import com.miribex.lib.gpuimage.GPUImageView;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

public class GPUFilterActivity extends FragmentActivity
{

    /**
     * One cache key is used both to read the source image and to write the accepted result, so the
     * output replaces the input in the same slot.
     */
    public static final String SWAP_FILE_KEY = "SWAP_FILTER_FILE";
    int containerWidth = 0;
    GPUImageView main;
    private ViewSelectorEffect bar_effect;
    private ViewSelectorShot bar_shot;
    SeekBar trans_bar;
    private View filterShot;
    /**
     * Bitmap read from the cache; onDestroy recycles it unless the accept callback has already
     * recycled it or cleared this field.
     */
    private Bitmap mSrcBitmap;
    @SuppressWarnings("unused")
    boolean isCropedImage = false;
    String fileName = "";
    FragmentProcessDialog dlg;
    private View bt_topleft;
    private View bt_topright;


    Uri imageUri;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this order
        // is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.filter_activity_gpu);
        // While getAdmobId returns null, loadAdView builds no banner and adView stays null; a
        // subclass that overrides getAdmobId turns the banner on.
        loadAdView();
        initView();
        // Runs after initView, because loadImage passes the bitmap to main, which initView
        // assigns.
        loadImage(SWAP_FILE_KEY);
    }

    public String getAdmobId()
    {
        return null;
    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.stopLoading();
            adView.destroy();
        }
        // The isRecycled check avoids a second recycle when the accept callback has recycled this
        // same object.
        if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) mSrcBitmap.recycle();
        mSrcBitmap = null;
        super.onDestroy();
    }

    private void initView()
    {
        main = (GPUImageView) findViewById(R.id.gpuimageview);
        bar_effect = (ViewSelectorEffect) findViewById(R.id.effect_bar);
        // Each branch replaces the view's whole filter rather than adding to the previous one, so
        // only the latest pick is visible.
        bar_effect.mListener = new OnResourceChangedListener()
        {
            @Override
            public void resourceChanged(TRes res, String type)
            {
                if (type == "Art")
                {

                }
                else if ("ori".equals(res.getName()))
                {
                    // A plain GPUImageFilter draws the image unchanged.
                    main.setFilter(new GPUImageFilter());
                }
                else
                {
                    // Names starting with "_" are curve resources, the others masks.
                    if (res.getName().startsWith("_"))
                    { //curvefilter
                        CurveFilterRes cRes = (CurveFilterRes) res;

                        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                        try
                        {
                            // acvFile is opened as an asset path; if opening fails, the tone curve
                            // filter is still installed, just without the loaded curve.
                            toneCurveFilter.setFromCurveFileInputStream(getResources().getAssets()
                                    .open(cRes.acvFile));
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        main.setFilter(toneCurveFilter);
                    }
                    else
                    { //maskfilter
                        MaskRes mMaskRes = (MaskRes) res;

                        // Screen blend is the default. Multiply is used for any mask mode other
                        // than SCREEN.
                        Class<? extends GPUImageTwoInputFilter> filterClass = GPUImageScreenBlendFilter.class;
                        // For example, a mask in SCREEN mode gets GPUImageScreenBlendFilter, and a
                        // mask in any other mode gets GPUImageMultiplyBlendFilter.
                        if (mMaskRes.getMode() != MaskRes.MaskMode.SCREEN)
                        {
                            filterClass = GPUImageMultiplyBlendFilter.class;
                        }
                        GPUImageTwoInputFilter filter = null;
                        try
                        {
                            // Reflection needs a public no-argument constructor, which both blend
                            // classes are expected to provide.
                            filter = filterClass.newInstance();
                        } catch (InstantiationException e)
                        {
                            e.printStackTrace();
                        } catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                        // The mask bitmap becomes the blend's second input, and the photo already
                        // set on the view is the first.
                        filter.setBitmap(mMaskRes.getImageBitmap());
                        main.setFilter(filter);
                    }
                }
            }
        };
        bar_shot = (ViewSelectorShot) findViewById(R.id.viewSelectorShot);
        bar_shot.mListener = new OnResourceChangedListener()
        {
            @Override
            public void resourceChanged(TRes res, String type)
            {
            }
        };
        trans_bar = (SeekBar) findViewById(R.id.trans_bar);
        trans_bar.setProgress(255);
        trans_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        bt_topleft = findViewById(R.id.vBack);
        bt_topleft.setOnClickListener(new BtnTopLeftOnClickListener());
        bt_topright = findViewById(R.id.vAccept);
        bt_topright.setOnClickListener(new BtnToprightOnClickListener());

        filterShot = findViewById(R.id.vShot);
        filterShot.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Toggles the shot selector; any state other than INVISIBLE, including GONE, ends
                // as INVISIBLE.
                if (bar_shot.getVisibility() == View.INVISIBLE)
                {
                    bar_shot.setVisibility(View.VISIBLE);
                }
                else
                {
                    bar_shot.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void loadImage(String fileName)
    {
        // The parameter is the cache key, and it shadows the fileName field.
        mSrcBitmap = BitmapIoCache.getBitmap(fileName);

        main.setImage(mSrcBitmap);
    }

    protected void loadAdView()
    {//初始化Admob 广告
        if (getAdmobId() != null)
        {
            // Builds a banner ad, places it in the ad_banner container and loads a request that
            // sets gender to FEMALE.
            adView = new AdView(GPUFilterActivity.this, AdSize.BANNER, getAdmobId());
            LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest();
            adRequest.setGender(AdRequest.Gender.FEMALE);
            adView.loadAd(adRequest);
        }
    }

    private void showProcessDialog()
    {
        // The dialog is created once, with the processing string as its text argument, and reused
        // on later shows.
        if (dlg == null)
        {
            dlg = new FragmentProcessDialog();
            Bundle args = new Bundle();
            args.putString("text", getResources().getString(R.string.processing));
            dlg.setArguments(args);
        }
        dlg.show(getSupportFragmentManager(), "process");
    }

    private void dismissProcessDialog()
    {
        // dismissAllowingStateLoss lets this run even after the activity has saved its state, for
        // example when the write finishes while the activity is in the background.
        if (dlg != null) dlg.dismissAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Finishing without calling setResult leaves the default RESULT_CANCELED for the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
        }
        return false;
    }

    protected class BtnToprightOnClickListener implements View.OnClickListener
    {
        public BtnToprightOnClickListener()
        {
            super();
        }

        @Override
        public void onClick(View v)
        {
            // Takes the filtered image as currently rendered, before the dialog covers the screen.
            final Bitmap bmp = main.getBitmap();
            showProcessDialog();

            // The PNG is written asynchronously; all cleanup and the finish happen in the
            // callback, once the write has completed.
            AsyncPutPng.asyncPutPng(SWAP_FILE_KEY, bmp, false, new AsyncPutPng.OnPutPngListener()
            {
                @Override
                public void onPutPngProcessFinish(Boolean result)
                {
                    // If the rendered bitmap is a separate object, the source field is dropped so
                    // that onDestroy does not recycle it. If it is the same object, it is recycled
                    // just below, and onDestroy skips it.
                    if (bmp != mSrcBitmap) mSrcBitmap = null;
                    if (bmp != null && !bmp.isRecycled()) bmp.recycle();
                    // A failed write is not reported as accepted.
                    setResult(result ? RESULT_OK : RESULT_CANCELED, null);
                    dismissProcessDialog();
                    finish();
                }
            });
        }
    }

    protected class BtnTopLeftOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Leaves without writing anything or setting a result.
            finish();
        }
    }


}
