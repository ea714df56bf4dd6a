/*
 * Runs a full-screen filter editor. It loads a bitmap cached under SWAP_FILE_KEY, shows it in
 * MainView, and applies effect or mask filters chosen from two selector bars. Each filter runs
 * asynchronously while a progress dialog is shown, and a seek bar sets the filter's alpha. Accept
 * saves the result as a PNG under the same key, so the caller reads the edited image where it left
 * the input. onCreate must run loadAdView and initView before loadImage, since loadImage writes
 * into main.
 */
package com.miribex.instafilter.activity;

import android.app.Activity;
import android.graphics.Bitmap;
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
import com.miribex.instafilter.activity.part.OnResourceChangedListener;
import com.miribex.instafilter.activity.part.ViewSelectorEffect;
import com.miribex.instafilter.activity.part.ViewSelectorShot;
import com.miribex.instafilter.resource.TRes;
import com.miribex.instafilter.resource.res.ShotRes;
import com.miribex.instafilter.view.AsyncFilterProcess;
import com.miribex.instafilter.view.MainView;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;

/**
 * 主activity
 * 
 */
public class FilterMainActivity extends FragmentActivity { 
	
	int containerWidth = 0;
	
	
	boolean isCropedImage=false;
	FragmentProcessDialog dlg;
	
	String fileName = "";
	int shareOrder = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.filter_activity_main);

		loadAdView();
		initView();
		// The source image is read from the shared cache key rather than from intent extras.
		loadImage(SWAP_FILE_KEY);
	
	}
	Uri imageUri;
	public String getAdmobId() {
		// Returning null makes loadAdView skip the banner, leaving adView null, which onDestroy
		// checks.
		return null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (adView!=null ) {
			adView.stopLoading();
			adView.destroy();
		}
		main.clearResource();
		// When Accept has already recycled mSrcBitmap or set it to null, these checks skip the
		// second recycle.
		if (mSrcBitmap != null && !mSrcBitmap.isRecycled()){
			mSrcBitmap.recycle();
		}
		mSrcBitmap = null;
		super.onDestroy();
	}

	AdView adView;
	SeekBar trans_bar;
	private ViewSelectorEffect bar_effect ;
	private ViewSelectorShot bar_shot;
	private View bt_topleft;
	private View bt_topright;
	private MainView main;
	private View filterShot;
	private Bitmap mSrcBitmap;
	public static final String SWAP_FILE_KEY = "SWAP_FILTER_FILE";
	private void initView(){

		main = (MainView) findViewById(R.id.size);
		bar_effect = (ViewSelectorEffect) findViewById(R.id.effect_bar);
		bar_effect.mListener = new OnResourceChangedListener() {
			
			@Override
			public void resourceChanged(TRes res, String type) {
				showProcessDialog();
				trans_bar.setProgress(255);
				main.setFilter(res,type,new AsyncFilterProcess.OnFilterProcessListener(){

					@Override
					public void onFilteProcessFinish(Bitmap bmp) {
						dismissProcessDialog();
					}});
			}
		};

		bar_shot = (ViewSelectorShot)findViewById(R.id.viewSelectorShot);
		bar_shot.mListener = new OnResourceChangedListener() {
			@Override
			public void resourceChanged(TRes res, String type) {
				showProcessDialog();
				// Shot resources are assumed to be ShotRes; their image file is applied as a mask
				// filter.
				ShotRes shotRes = (ShotRes)res;
				main.withMaskFilter(shotRes.getImageFilename(),new MainView.OnMaskFilterProcessListener(){

					@Override
					public void onMaskFilteProcessFinish() {
						dismissProcessDialog();
						
					}});
			}
		};
		trans_bar = (SeekBar)findViewById(R.id.trans_bar);
		trans_bar.setProgress(255);
		trans_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				main.setFilterAlpha(progress);
			}
		});
		bt_topleft = findViewById(R.id.vBack);
		bt_topleft.setOnClickListener(new BtnTopLeftOnClickListener());
		bt_topright = findViewById(R.id.vAccept);
		bt_topright.setOnClickListener(new BtnToprightOnClickListener());
		main = (MainView) findViewById(R.id.size);
		filterShot = findViewById(R.id.vShot);
		filterShot.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v){
					// Toggles the shot bar between VISIBLE and INVISIBLE; any other state is
					// treated as visible and hidden.
					if(bar_shot.getVisibility()==View.INVISIBLE) {
						bar_shot.setVisibility(View.VISIBLE);
					}else{
						bar_shot.setVisibility(View.INVISIBLE);
					}
				}
			});
	}
	File vFile;
	private void loadImage(String fileName) {

		mSrcBitmap = BitmapIoCache.getBitmap(fileName);
    	main.setPictureImageBitmap(mSrcBitmap);
	}
	
	
	/**
	 * 创建广告
	 */
	protected void loadAdView() {
		if (getAdmobId() != null) {
			adView = new AdView(this, AdSize.BANNER, getAdmobId());
			LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
			layout.addView(adView);
			AdRequest request = new AdRequest();
			request.setGender(AdRequest.Gender.FEMALE);
			adView.loadAd(request);

		}
	}
	
	private void showProcessDialog()
	{
		try{
			// An existing dialog is removed first so only one "process" dialog is ever shown.
			// Fragment exceptions are caught and ignored.
			if(dlg!=null) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.remove(dlg);
				ft.addToBackStack(null);
				ft.commit();
				dlg=null;
			}
			if (dlg==null) {
				dlg=new FragmentProcessDialog(); 
		        Bundle bundle=new Bundle();
		        bundle.putString("text", getResources().getString(R.string.processing));
		        dlg.setArguments(bundle);
			}
	       
			dlg.show(getSupportFragmentManager(),"process");
		}catch(Exception e){	
		}
	}
	
	private void dismissProcessDialog()
	{
		try{
			// Does nothing when no dialog is showing, so repeated dismiss calls are harmless.
			if(dlg!=null){
				dlg.dismissAllowingStateLoss(); 
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.remove(dlg);
				ft.addToBackStack(null);
				ft.commit();
				dlg=null;
			}
		}catch(Exception e){
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always reports RESULT_OK, and the method returns false for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(Activity.RESULT_OK, null);
			finish();
		}
		return false;
	}
	
	protected class BtnTopLeftOnClickListener implements
	View.OnClickListener {

		@Override
		public void onClick(View v) {
			setResult(Activity.RESULT_OK, null);
			finish();
		}

	}
	
	protected class BtnToprightOnClickListener implements
	View.OnClickListener {

		@Override
		public void onClick(View v) {
			final Bitmap bmp = main.getResultBitmap();
			showProcessDialog();
			AsyncPutPng.asyncPutPng(FilterMainActivity.SWAP_FILE_KEY, bmp, false,new AsyncPutPng.OnPutPngListener(){

				@Override
				public void onPutPngProcessFinish(Boolean r) {
					// If the result is a new bitmap, mSrcBitmap is only dropped here. If it is the
					// source bitmap itself, it is recycled here and onDestroy's isRecycled check
					// skips it.
					if (bmp!=mSrcBitmap){
						mSrcBitmap = null;
					}
					if (bmp!= null && !bmp.isRecycled())
						bmp.recycle();
					// The save outcome decides the result code: OK on success, CANCELED on
					// failure.
					setResult(r ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
					dismissProcessDialog();
					finish();
				}});

		}

	}
}
