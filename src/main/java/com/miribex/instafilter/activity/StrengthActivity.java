/*
 * Loads the image cached under SWAP_FILE_KEY into a fullscreen GPUImageView and runs it through
 * one fixed group of six filters: brightness, contrast, saturation, exposure, white balance and
 * vignette. The strength selector reports a float, and its current mode decides which filter in
 * the group receives that float, looked up by list position; the view then re-renders. Accepting
 * reads back the rendered bitmap, stores it as a PNG under the same key behind a progress dialog,
 * and finishes with OK or CANCELED depending on whether the write succeeded. The Back key and the
 * top-left button finish with OK without writing anything. initView must run before loadImage,
 * because it assigns main.
 */
package com.miribex.instafilter.activity;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.miribex.instafilter.R;
import com.miribex.instafilter.activity.part.FragmentProcessDialog;
import com.miribex.instafilter.activity.part.OnLinearChangedListener;
import com.miribex.instafilter.activity.part.ViewSelectorStrength;
import com.miribex.lib.gpuimage.GPUImageBrightnessFilter;
import com.miribex.lib.gpuimage.GPUImageContrastFilter;
import com.miribex.lib.gpuimage.GPUImageExposureFilter;
import com.miribex.lib.gpuimage.GPUImageFilter;
import com.miribex.lib.gpuimage.GPUImageFilterGroup;
import com.miribex.lib.gpuimage.GPUImageSaturationFilter;
import com.miribex.lib.gpuimage.GPUImageView;
import com.miribex.lib.gpuimage.GPUImageVignetteFilter;
import com.miribex.lib.gpuimage.GPUImageWhiteBalanceFilter;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.LinkedList;
import java.util.List;

public class StrengthActivity extends FragmentActivity
{

    /**
     * Same key for reading the input and writing the result, so the accepted image overwrites the
     * input in the cache.
     */
    public static final String SWAP_FILE_KEY = "SWAP_FILTER_FILE";
    int containerWidth = 0;
    GPUImageView main;
    SeekBar trans_bar;
    /**
     * Recycled in onDestroy unless the accept callback has already recycled it or set this field
     * to null.
     */
    private Bitmap mSrcBitmap;
    @SuppressWarnings("unused")
    boolean isCropedImage = false;
    String fileName = "";
    FragmentProcessDialog dlg;
    View bt_topleft;
    View bt_topright;
    ViewSelectorStrength bar_strength;


    Uri imageUri;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_strength);

        initView();
        // getAdmobId returns null, so no banner is created here unless a subclass overrides it.
        loadAdView();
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

    @SuppressWarnings("null")
    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.stopLoading();
            adView.destroy();
        }
        if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) mSrcBitmap.recycle();
        mSrcBitmap = null;
        super.onDestroy();
    }

    private void initView()
    {
        main = (GPUImageView) findViewById(R.id.gpuimageview);
        // The order of this list is a contract: linearChanged reads the filters back by index 0 to
        // 5, so inserting or reordering a filter requires changing those indices too.
        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();

        // Brightness 0, contrast 1, saturation 1 and exposure 0 leave the image unchanged, so the
        // first render looks like the source.
        filters.add(new GPUImageBrightnessFilter(0.0f));
        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImageSaturationFilter(1f));
        filters.add(new GPUImageExposureFilter(0.0f));
        filters.add(new GPUImageWhiteBalanceFilter(5000.0f, 0.0f));
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        float vignetteColor[] = {0.0f, 0.0f, 0.0f};
        // A black vignette centred at (0.5, 0.5), with both start and end distances set to 1.
        filters.add(new GPUImageVignetteFilter(centerPoint, vignetteColor, 1f, 1.0f));

        GPUImageFilterGroup strengthfilter = new GPUImageFilterGroup(filters);
        main.setFilter(strengthfilter);

        bar_strength = (ViewSelectorStrength) findViewById(R.id.strength_bar);
        bar_strength.strengthListener = new OnLinearChangedListener()
        {
            @SuppressWarnings("null")
            @Override
            public void linearChanged(float value)
            {

                // This cast relies on initView having installed the group and on nothing replacing
                // it afterwards.
                GPUImageFilterGroup filter = (GPUImageFilterGroup) main.getFilter();
                // mode selects the filter in the group: brightness, contrast, saturation, exposure, temperature, vignette
                switch (bar_strength.mode)
                {
                    case ViewSelectorStrength.BRIGHTNESS:
                        GPUImageBrightnessFilter brightfilter = (GPUImageBrightnessFilter) filter.getFilters().get(0);
                        brightfilter.setBrightness(value);
                        break;
                    case ViewSelectorStrength.CONSTRAST:
                        GPUImageContrastFilter contrastfilter = (GPUImageContrastFilter) filter.getFilters().get(1);
                        contrastfilter.setContrast(value);
                        break;
                    case ViewSelectorStrength.SATURATION:
                        GPUImageSaturationFilter saturationfilter = (GPUImageSaturationFilter) filter.getFilters().get(2);
                        saturationfilter.setSaturation(value);
                        break;
                    case ViewSelectorStrength.EXPOSURE:
                        GPUImageExposureFilter exposurefilter = (GPUImageExposureFilter) filter.getFilters().get(3);
                        exposurefilter.setExposure(value);
                        break;
                    case ViewSelectorStrength.TEMPERATURE:
                        GPUImageWhiteBalanceFilter whitefilter = (GPUImageWhiteBalanceFilter) filter.getFilters().get(4);
                        whitefilter.setTemperature(value);
                        break;
                    case ViewSelectorStrength.VIGNETTE:
                        GPUImageVignetteFilter vignetFilter = (GPUImageVignetteFilter) filter.getFilters().get(5);
                        // The value is inverted: 0.3 gives a start of 0.7, so a larger value
                        // starts the darkening closer to the centre.
                        vignetFilter.setVignetteStart(1.0f - value);
                        break;
                    default:
                        break;
                }

                // Redraws so that the changed parameter shows on screen.
                main.requestRender();
            }
        };

        bt_topleft = findViewById(R.id.vBack);
        bt_topleft.setOnClickListener(new BtnTopLeftOnClickListener());
        bt_topright = findViewById(R.id.vAccept);
        bt_topright.setOnClickListener(new BtnToprightOnClickListener());
    }

    private void loadImage(String fileName)
    {
        // The key parameter shadows the fileName field.
        mSrcBitmap = BitmapIoCache.getBitmap(fileName);

        main.setImage(mSrcBitmap);
    }

    protected void loadAdView()
    {//初始化Admob 广告
        if (getAdmobId() != null)
        {
            adView = new AdView(StrengthActivity.this, AdSize.BANNER, getAdmobId());
            LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest();
            adRequest.setGender(AdRequest.Gender.FEMALE);
            adView.loadAd(adRequest);
        }
    }

    private void showProcessDialog()
    {


        try
        {
            // Any earlier dialog is removed and dropped, so each show uses a fresh instance.
            // Exceptions are swallowed so that a failed show does not stop the save that follows.
            if (dlg != null)
            {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(dlg);
                ft.addToBackStack(null);
                ft.commit();
                dlg = null;
            }

            if (dlg == null)
            {
                dlg = new FragmentProcessDialog();
                Bundle args = new Bundle();
                args.putString("text", getResources().getString(R.string.processing));
                dlg.setArguments(args);
            }

            dlg.show(getSupportFragmentManager(), "process");
        } catch (Exception e)
        {
        }
    }

    private void dismissProcessDialog()
    {
        try
        {
            if (dlg != null)
            {
                // After dismissing, the fragment is also removed and the field cleared, so the
                // next show starts from a new dialog.
                dlg.dismissAllowingStateLoss();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(dlg);
                ft.addToBackStack(null);
                ft.commit();
                dlg = null;
            }
        } catch (Exception e)
        {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Reports RESULT_OK even though nothing is written; the cache slot still holds the
            // image this screen read.
            setResult(RESULT_OK, null);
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
            // Captures the filtered image as currently rendered, before the dialog appears.
            final Bitmap bmp = main.getBitmap();
            showProcessDialog();

            // The PNG write is asynchronous; cleanup, the result and finish all wait for its
            // callback.
            AsyncPutPng.asyncPutPng(SWAP_FILE_KEY, bmp, false, new AsyncPutPng.OnPutPngListener()
            {
                @Override
                public void onPutPngProcessFinish(Boolean result)
                {
                    // A distinct rendered bitmap means the source is dropped here so that
                    // onDestroy leaves it alone; if it is the same object, the next line recycles
                    // it, and onDestroy's isRecycled check skips it.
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
            // Same outcome as Back: OK is reported with no write.
            setResult(RESULT_OK, null);
            finish();
        }
    }


}
