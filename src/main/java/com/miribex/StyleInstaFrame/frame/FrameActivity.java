/*
 * Shows a photo inside a chosen frame resource, lets the user rotate, flip and zoom it, applies
 * curve, art and mask filters blended by a transparency slider, and saves or shares the rendered
 * result. onCreate sizes a square FrameView, resolves the frame resource and the image uri from
 * intent extras, and onResume decodes the picture through CropItemImage whenever isCropedImage is
 * false. Filter state is spread over mOriBitmap (decoded source), filtered (curve or art output),
 * shotFilter (mask output) and a cached PNG under the key "FILTER_PROCESSED_BITMPA";
 * getResultBitmap composes them at the current alpha before each update of the view. The bottom
 * bar opens one of three item bars, and resetBarViewStats closes all of them.
 */
package com.miribex.StyleInstaFrame.frame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.miribex.StyleInstaFrame.MainActivity;
import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.fragment.FrameGridAdapter;
import com.miribex.StyleInstaFrame.res.TFrameRes;
import com.miribex.StyleInstaFrame.res.manager.MagFrameManager;
import com.miribex.StyleInstaFrame.res.manager.SimpleFrameManager;
import com.miribex.StyleInstaFrame.view.custome.ImageLayout;
import com.miribex.StyleInstaFrame.view.widget.BottomBar;
import com.miribex.StyleInstaFrame.view.widget.EditBarView;
import com.miribex.StyleInstaFrame.view.widget.FilterBarView;
import com.miribex.StyleInstaFrame.view.widget.FrameView;
import com.miribex.StyleInstaFrame.view.widget.ShareBarView;
import com.miribex.instafilter.activity.part.FragmentProcessDialog;
import com.miribex.instafilter.resource.TRes;
import com.miribex.instafilter.resource.manager.ArtManager;
import com.miribex.instafilter.resource.manager.CurveFilterManager;
import com.miribex.instafilter.resource.manager.ShotManager;
import com.miribex.instafilter.resource.res.ShotRes;
import com.miribex.instafilter.view.AsyncFilterProcess;
import com.miribex.lib.bitmap.BitmapDbUtil;
import com.miribex.lib.bitmap.BitmapUtil;
import com.miribex.lib.bitmap.FilterBitmapDbUtil;
import com.miribex.lib.filter.MaskFilter;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;
import org.cyvirix.lib.share.ImageSaver;
import org.cyvirix.lib.share.SaveCallback;
import org.cyvirix.lib.share.ShareUtil;
import org.cyvirix.lib.utils.ScreenUtils;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FrameActivity extends FragmentActivity implements BottomBar.OnBottomBarListener {
	
	private FrameView frmView;
	private View vStencil;
	private View vCamera;
	private View vTopBack;
	
	private AdView adView;

	
	private BottomBar bottom_bar;
	private View scrollview;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	static final int PICK_REQUEST_CODE = 1;
	static final int STENCIL_REQUEST_CODE = 2;
	static final int FILTER_REQUEST_CODE = 786;
	
	/**
	 * Available height for the frame: screen height minus 180dp for the top and bottom bars.
	 */
	int containerHeight ;
	int screenWidth;
	
	/**
	 * Side length of the square frame view, chosen in onCreate.
	 */
	private int containerWidth=0;   
	
	String sizefileName;
	
	/**
	 * False means onResume must decode imageUri again; onActivityResult resets it after a new
	 * pick.
	 */
	boolean isCropedImage=false;
	
	String fileName;
	Uri imageUri;
	TFrameRes frmRes;
	
	/**
	 * Current template item; sent to the template picker and replaced by its result.
	 */
	String curItem;
	
	/**
	 * Set after any bottom bar click, even one that closed every bar; the back key reads it to
	 * decide between closing bars and finishing.
	 */
	private boolean isBottomOperationViewShow=false;

	/**
	 * Decoded and scaled source picture; setFilter recycles it, so readers check isRecycled and
	 * decode it again from imageUri.
	 */
	private Bitmap mOriBitmap;
	private Bitmap shareBitmap;
	
	/**
	 * Created on first use and reused for every later show and dismiss.
	 */
	FragmentProcessDialog dlg;

	ImageView img_filter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_frame);
		frmView = (FrameView)findViewById(R.id.frameView1);
		
		//获取屏幕宽高
		containerHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, 180);
		screenWidth =ScreenUtils.getScreenWidth(this)-20;
		
		// The view is made square on the smaller side. Example: a 1080x1920 screen at density 3
		// gives containerHeight 1920-540=1380 and screenWidth 1060, so the side is 1060.
		if(containerHeight>screenWidth){
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams)frmView.getLayoutParams();
			ly.width = screenWidth;
			ly.height = screenWidth;
			containerWidth=screenWidth;
		}else {
			FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams)frmView.getLayoutParams();
			ly.width = containerHeight;
			ly.height = containerHeight;
			containerWidth=containerHeight;
		}
		
		frmRes = null;

		Intent it = getIntent();
		
		// The extras resType and uri must be present, since compareTo and startsWith throw on
		// null; a resType matching neither frame type leaves frmRes null.
		String resType = it.getStringExtra("resType");
		String resName = it.getStringExtra("resName");
		if(resType.compareTo(FrameGridAdapter.FrameDataType.SIMPLE.toString())==0){
			SimpleFrameManager manager = new SimpleFrameManager();
			manager.setContext(this);
			manager.init();
				
			frmRes = (TFrameRes)manager.getRes(resName);
		} else if(resType.compareTo(FrameGridAdapter.FrameDataType.MAG.toString())==0){
			MagFrameManager manager = new MagFrameManager();
			manager.setContext(this);
			manager.init();
				
			frmRes = (TFrameRes)manager.getRes(resName);
		}
		
		String uri = it.getStringExtra("uri");
		imageUri = Uri.parse(uri);
		// A file uri already holds the path; any other uri is resolved to a path through the media
		// database helper.
		if(uri.startsWith("file://")){
			fileName = imageUri.getPath();
		} else {
			fileName = BitmapDbUtil.imagelPathFromURI(this,  imageUri);
		}
		curItem=it.getStringExtra("curItem");

		// Drops any filtered PNG cached by an earlier session so that it isn't blended into the
		// new picture.
		BitmapIoCache.remove("FILTER_PROCESSED_BITMPA");	//清除已处理过的Bitmap
		
		// initView must run before setPickIcon, which draws into vCamera.
		initView();
		
		setPickIcon();
		
		loadAdView();
	}
	
	
	/**
	 * Adds a banner view to the ad_banner container and starts loading an ad into it.
	 */
	protected void loadAdView(){
		// Create an ad
	    adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	 
	    // Add the adView to it
	    LinearLayout layout = (LinearLayout)findViewById(R.id.ad_banner);
	    layout.addView(adView);
		
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		request.setGender(AdRequest.Gender.FEMALE);
		adView.loadAd(request);
	}

	//-----------------------------------------------------------
	//关键函数,处理图片缩放和旋转功能
	public Bitmap CropItemImage(Uri itemUri ){
		// Upper bound for the longer side of the returned bitmap.
		int max_size=960;
		int destW=-1,destH=-1;
		// Stays -1 when the scheme is neither file nor content or the EXIF read fails, and then no
		// rotation is applied.
		int orientation=-1;
		Bitmap retBmp=null;
		
		String targetScheme = itemUri.getScheme();
		// File uris read the EXIF orientation tag (default 1) and turn it into degrees; content
		// uris ask the media store through BitmapUtil.
		if ( targetScheme.equalsIgnoreCase( "file" ) ) {	
			try {
				orientation= BitmapUtil.exifOrientationToDegrees (new ExifInterface (itemUri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
			}catch(Exception e){
			}
			
		} else if ( targetScheme.equalsIgnoreCase( "content" ) ) {
				orientation= BitmapUtil.getOrientation(this,itemUri);
		}
			
		
		try{
			// The sampling helper gets two separate streams opened on the same uri. A null result
			// makes getWidth throw, which the catch turns into a null return.
			Bitmap bitMap=BitmapUtil.sampledBitmapFromStream(getContentResolver().openInputStream(itemUri), getContentResolver().openInputStream(itemUri), max_size, max_size);
			//对图片进行翻转
			if(orientation!=-1 && orientation!=0){
				Matrix m = new Matrix();
				// createBitmap with a matrix places the rotated bounds back at the origin, so the
				// pivot does not shift the output.
				m.setRotate(orientation, (float) bitMap.getWidth(), (float) bitMap.getHeight());
				bitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), m, true);
			}
			
			// If a later step throws, this rotated bitmap is what the method returns.
			retBmp = bitMap;
			
			destW = bitMap.getWidth();
			destH = bitMap.getHeight();
			
			//超出最大尺寸时按比例缩小
			if(bitMap!=null && Math.max(bitMap.getWidth(), bitMap.getHeight())>=max_size){
				float scale=(float)bitMap.getWidth()/bitMap.getHeight();
				
				if(scale>1){
					if(destW>max_size){
						destW=max_size;
					}
					
					destH=(int)(destW/scale);
				}else{
					if(destH>max_size){
						destH=max_size;
					}
					
					// Portrait example: 900x1201 gives scale 0.7494, destH 960 and destW
					// (int)719.4=719, which the even step below turns into 718.
					destW=(int)(destH*scale);
				}	
			}
			
			//宽高调整为偶数
			if((destW%2!=0)||(destH%2!=0)){
				if(destW%2!=0){
					destW=destW-1;
				}
				if(destH%2!=0){
					destH=destH-1;
				}
			}
			
			retBmp=Bitmap.createScaledBitmap(bitMap, destW, destH, true);
			// createScaledBitmap may return its input unchanged when the size already matches, and
			// that bitmap must not be recycled because it is the result.
			if(bitMap!=retBmp){
				bitMap.recycle();
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	
		return retBmp;
	}
	//-----------------------------------------------------------


	
	private void handleCropAndSetImage(Uri uri) {
	    // Releases the source and both overlays so that no filter from the previous picture is
	    // composited over the new one.
	    if (mOriBitmap != null && !mOriBitmap.isRecycled()) {
	        mOriBitmap.recycle();
	    }
	    mOriBitmap = null;
	    
		if (filtered!= null
				&& !filtered.isRecycled()) {
			filtered.recycle();
		}
		filtered = null;
		if (shotFilter!= null
				&& !shotFilter.isRecycled()) {
			shotFilter.recycle();
		}
		shotFilter = null;
		
		imageUri = uri;
	    
		BitmapIoCache.remove("FILTER_PROCESSED_BITMPA");	//清除已处理过的Bitmap
		// Decoding runs on the calling thread; the view is given its size and frame before the
		// picture, then refreshed.
		mOriBitmap = CropItemImage(uri);
		frmView.setFrameViewSize(screenWidth, containerHeight);
		frmView.setFrameRes(frmRes);
		frmView.setPicture(mOriBitmap);
		frmView.dataChangeShowNow(false);
	}
	
	private void initView() {

		vTopBack = findViewById(R.id.vTopBack);
		vTopBack.setOnClickListener(new View.OnClickListener() {
			//返回
            @Override
            public void onClick(View v) {
            	finish();
            }
        });
		
		// Opens the template picker; its result comes back under STENCIL_REQUEST_CODE and replaces
		// only the frame.
		vStencil = findViewById(R.id.vStencil);
		vStencil.setOnClickListener(new View.OnClickListener() {
			//进入模板选择
            @Override
            public void onClick(View v) {
            	Intent it = new Intent(FrameActivity.this, MainActivity.class);
            	Bundle bundle = new Bundle();
            	bundle.putStringArray("values", new String[]{"imageUri", curItem});
            	it.putExtras(bundle);
            	startActivityForResult(it, STENCIL_REQUEST_CODE);
            }
        });
		
		vCamera = findViewById(R.id.vCamera);
		// Opens the gallery picker; the result under PICK_REQUEST_CODE sets imageUri and leaves
		// decoding to onResume.
		vCamera.setOnClickListener(new View.OnClickListener() {
			//从相册选择图片
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            	intent.setType("image/*");
            	startActivityForResult(intent, PICK_REQUEST_CODE);
            }
        });		
		
		bottom_bar=(BottomBar)findViewById(R.id.bottom_bar);
		bottom_bar.setOnBottomBarListener(this);
		
		scrollview = findViewById(R.id.scrollview);
		
		//设置编辑栏
		edit_bar=(EditBarView)findViewById(R.id.edit_bar);
		edit_bar.setItemClickListener(new EditItemClickListener());
		
		//设置分享栏
		share_bar=(ShareBarView)findViewById(R.id.share_bar);
		share_bar.setItemClickListener(new ShareItemClickListener());
		
		//设置滤镜栏
		filter_bar=(FilterBarView)findViewById(R.id.filter_bar);
		// The filter bar feeds three listeners: curve and art filters, masks, and the blend
		// slider.
		filter_bar.setFilterItemClickListener(new FilterItemClickListener());
		filter_bar.setShotItemClickListener(new ShotItemClickListener());
		filter_bar.setalphaChangeListener(new AlphaItemClickListener());
	}
	
	@Override
	protected void onDestroy() {
		// Recycles every bitmap this activity owns before the superclass teardown.
		if (adView != null) {
			adView.destroy();
		}
	    if (mOriBitmap != null && !mOriBitmap.isRecycled()) {
	        mOriBitmap.recycle();
	    }
	    mOriBitmap = null;

	    if (shareBitmap != null && !shareBitmap.isRecycled()) {
	    	shareBitmap.recycle();
	    }
	    shareBitmap = null;
	    
	    if (filtered != null && !filtered.isRecycled()) {
	        filtered.recycle();
	    }
	    filtered = null;
	    
		if (shotFilter != null && !shotFilter.isRecycled()) {
			shotFilter.recycle();
		}
		shotFilter = null;
	    System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set before posting so that a second resume during the 200 ms wait does not
		// queue another decode.
		if (!isCropedImage) {
			
			isCropedImage = true;
			showProcessDialog();
			// The 200 ms delay on the main thread lets the dialog appear before the blocking
			// decode in handleCropAndSetImage.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if (imageUri != null) {
						handleCropAndSetImage(imageUri);
					}
					dismissProcessDialog();
				}
			}, 200);
		}
	}
	
	
	private void showProcessDialog(){
		if (dlg == null) {
			dlg = new FragmentProcessDialog();
			Bundle bundle = new Bundle();
			bundle.putString("text", getResources().getString(R.string.processing));
			dlg.setArguments(bundle);
		}
		// Any exception from show is ignored, so the dialog may just not appear.
		try{
			dlg.show(getSupportFragmentManager(), "process");
		}catch(Exception e){
		}
	}
	
	private void dismissProcessDialog(){
		if (dlg != null) {
			// dismissAllowingStateLoss still works after the activity state has been saved.
			dlg.dismissAllowingStateLoss();
		}
	}
	
	//----------------------------------------------------------
	//底部导航栏相关
	public enum BottomBarState{
		NONE,
		EDIT,
		FLITER,
		SHARE
	}
	
	
	@Override
	public void onBottomItemClick(int id) {
		switch(id){
		case BottomBar.BOTTOM_FILTER:
			onBottomFilterClick();
			break;
			
		case BottomBar.BOTTOM_EDIT:
			onBottomEditClick();
			break;
			
		case BottomBar.BOTTOM_SHARE:
			onBottomShareClick();
			break;
		}
		this.isBottomOperationViewShow=true;
	}
	
	EditBarView edit_bar;

	//编辑
	private void onBottomEditClick(){
		// The state is compared with this bar's own state: on a match every bar is cleared and
		// this one loaded; otherwise every bar is just cleared, which closes it.
		BottomBarState barState=bottom_bar.getBottomBarState();
		if (barState==BottomBarState.EDIT) {
			resetBarViewStats();
			edit_bar.loadAdapter();
		} else {
			resetBarViewStats();
		}
	}
	ShareBarView share_bar;
	//分享
	private void onBottomShareClick() {
		BottomBarState barState=bottom_bar.getBottomBarState();
		if (barState==BottomBarState.SHARE) {
			resetBarViewStats();
			share_bar.loadAdapter();
		} else {
			resetBarViewStats();
		}
	}

	FilterBarView filter_bar;
	//滤镜
	private void onBottomFilterClick() {
		BottomBarState barState=bottom_bar.getBottomBarState();
		if (barState==BottomBarState.FLITER) {
			resetBarViewStats();
			filter_bar.loadAdapter();
		} else {
			resetBarViewStats();

		}
	}

	//返回键的处理函数
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open bar (both the bottom bar's state and the item bars) and only
		// finishes the activity when none was open.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (this.isBottomOperationViewShow) {
				bottom_bar.resetBarViewStats();
				resetBarViewStats();
			} else {
				finish();
			}
				
		}
		// Every key, back included, returns false.
		return false;
	}
	
	/**
	 * Clears the flag together with all three adapters so that the back key finishes the activity
	 * next time.
	 */
	private void resetBarViewStats(){
		isBottomOperationViewShow=false;
		edit_bar.clearAdapter();
		share_bar.clearAdapter();
		filter_bar.clearAdapter();
	}
	
	//编辑栏点击事件监听器
	private class EditItemClickListener implements ImageLayout.OnItemClickListener {
		@Override
		public void ItemClick(View vw, String strMessage) {
			// Zoom steps are 1/0.9≈1.111 and 0.9, so one zoom in followed by one zoom out returns
			// to the same scale.
			if(strMessage=="edit_right90"){
				frmView.postRotation(90);
			}else if(strMessage=="edit_left90"){
				frmView.postRotation(-90);
			}else if(strMessage=="edit_eversion"){
				frmView.reversal(180);
			}else if(strMessage=="edit_upturn"){
				frmView.reversal(0);
			}else if(strMessage=="edit_zoom"){
				frmView.zoom(1 / 0.9f);
			}else if(strMessage=="edit_narrow"){
				frmView.zoom(0.9f);
			} 
		}
	}
	
	//滤镜栏点击事件监听器
	@SuppressLint("ShowToast")
	private class FilterItemClickListener implements ImageLayout.OnItemClickListener {
		@SuppressLint("ShowToast")
		@Override
		public void ItemClick(View vw, String strMessage) {
			Resources resources = getResources();
			
			// Both managers are built fresh on every click from the app resources.
			CurveFilterManager mLensManager = new CurveFilterManager(resources);
			ArtManager mArtManager = new ArtManager(resources);
			
			// Removes the cached filtered PNG so that a later mask starts from this filter's
			// output or the source.
			BitmapIoCache.remove("FILTER_PROCESSED_BITMPA");
			
			// setFilter recycles the source after every filter, so it is decoded again here before
			// it is used.
			if (mOriBitmap== null
					|| mOriBitmap.isRecycled()) {
				mOriBitmap = CropItemImage(imageUri );
			}
			
			// A new filter clears both the previous filter and any mask, so filters never stack.
			try {
				if (filtered!= null
						&& !filtered.isRecycled()) {
					filtered.recycle();
				}
				filtered = null;
				if (shotFilter!= null
						&& !shotFilter.isRecycled()) {
					shotFilter.recycle();
				}
				shotFilter = null;
			} catch (Exception e) {
			}
			
			
			// filter_ori shows the source and leaves filterres null, so no async filter runs and
			// no dialog is shown.
			if(strMessage=="filter_ori"){
				frmView.setPictureWithStatKeeper(mOriBitmap);
			}
			
			TRes filterres = null;
			String type = null;
			// lens01 to lens08 map to curve resources 1 to 8, and art01 to art06 to art resources
			// 1 to 6.
			if(strMessage=="filter_lens01"){	
				filterres = mLensManager.getRes(1);
				type = "Curve";
			}else if(strMessage=="filter_lens02"){	
				filterres = mLensManager.getRes(2);
				type = "Curve";
			}else if(strMessage=="filter_lens03"){	
				filterres = mLensManager.getRes(3);
				type = "Curve";
			}else if(strMessage=="filter_lens04"){	
				filterres = mLensManager.getRes(4);
				type = "Curve";
			}else if(strMessage=="filter_lens05"){	
				filterres = mLensManager.getRes(5);
				type = "Curve";
			}else if(strMessage=="filter_lens06"){	
				filterres = mLensManager.getRes(6);
				type = "Curve";
			}else if(strMessage=="filter_lens07"){	
				filterres = mLensManager.getRes(7);
				type = "Curve";
			}else if(strMessage=="filter_lens08"){	
				filterres = mLensManager.getRes(8);
				type = "Curve";
			}else if(strMessage=="filter_art01"){
				filterres = mArtManager.getRes(1);
				type = "Art";
			}else if(strMessage=="filter_art02"){
				filterres = mArtManager.getRes(2);
				type = "Art";
			}else if(strMessage=="filter_art03"){
				filterres = mArtManager.getRes(3);
				type = "Art";
			}else if(strMessage=="filter_art04"){
				filterres = mArtManager.getRes(4);
				type = "Art";
			}else if(strMessage=="filter_art05"){
				filterres = mArtManager.getRes(5);
				type = "Art";
			}else if(strMessage=="filter_art06"){
				filterres = mArtManager.getRes(6);
				type = "Art";
			}
			
			if (filterres!=null) {
				showProcessDialog();
				setFilter(filterres, type, new AsyncFilterProcess.OnFilterProcessListener() {
					
					@Override
					public void onFilteProcessFinish(Bitmap bmp) {
						// The dialog shown just above is closed only when the async filter reports
						// completion.
						dismissProcessDialog();
					}
				});
			}
		}
	}
	
	//分享栏点击事件侦听器
	private class ShareItemClickListener implements ImageLayout.OnItemClickListener {
	    
		@Override
		public void ItemClick(View vw, String strMessage) {
			showProcessDialog();
			// Renders the framed picture at the quality configured for "high"; the result is held
			// in shareBitmap.
			int quality = SysConfig.getImageQuality("high");
			shareBitmap = frmView.getOutputImage(quality);
			
			// Saving writes a timestamped JPEG, and both callbacks close the dialog and recycle
			// shareBitmap.
			if (strMessage == "share_save") {
				ImageSaver.saveImage(FrameActivity.this, "InstaFrame",
						shareBitmap, "InstaFrame" + System.currentTimeMillis() + ".jpg",
						new SaveCallback() {
	
							@Override
							public void onSaveSuccess() {
								dismissProcessDialog();
								if (shareBitmap != null
										&& !shareBitmap.isRecycled()) {
									shareBitmap.recycle();
									shareBitmap = null;
								}
								Toast.makeText(FrameActivity.this,
										"Photo Save Success",
										Toast.LENGTH_LONG).show();

							}
	
							@Override
							public void onSaveFailed() {
								dismissProcessDialog();
								if (shareBitmap != null
										&& !shareBitmap.isRecycled()) {
									shareBitmap.recycle();
									shareBitmap = null;
								}
								FlurryAgent.logEvent("MirrorSavePhotoFail");
								Toast.makeText(FrameActivity.this,
										"Sorry,Photo Save Fail",
										Toast.LENGTH_LONG).show();
							}
						}, Bitmap.CompressFormat.JPEG);
			} else {
				// Every share branch checks that the target app is installed and shows a toast
				// either way; share_more passes no package.
				ShareUtil.setShareTag("#InstaFrame");
				
				if (strMessage == "share_facebook") {
					boolean isInstall = ShareUtil.isFacebookInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToFacebook(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Facebook!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_instagram") {
					boolean isInstall = ShareUtil.isInstagramInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToInstagram(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Instagram!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_twitter") {
					boolean isInstall = ShareUtil.isTwitterInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToTwitter(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Twitter!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_line") {
					boolean isInstall = ShareUtil.isLineInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToLine(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Line!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_weibo") {
					boolean isInstall = ShareUtil.isWeiboInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToWeibo(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Weibo!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_tumblr") {
					boolean isInstall = ShareUtil.isTumblrInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToTumblr(FrameActivity.this, shareBitmap, 0);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install Tumblr!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_whatsapp") {
					boolean isInstall = ShareUtil.isWhatsAppInstalled(FrameActivity.this);
					if(isInstall){
						ShareUtil.shareToApp(FrameActivity.this, "com.whatsapp", null, "#InstaFrame", shareBitmap);
						Toast.makeText(FrameActivity.this, "share success", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(FrameActivity.this, "Need Install WhatsApp!", Toast.LENGTH_LONG).show();
					}
				} else if (strMessage == "share_more") {
					ShareUtil.shareToApp(FrameActivity.this, null, "CartoonFrame", "#CartoonFrame", shareBitmap);
				}
				// On the share path the dialog closes right after dispatch, and shareBitmap stays
				// referenced until a later share reassigns it or onDestroy recycles it.
				dismissProcessDialog();
				
			}
		}
	}
	
	//------------------------------------------------------------------
	
	//选择图片或模板返回后的处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Cancelled results are ignored, so the current frame and picture stay.
			if (resultCode == RESULT_OK) {
				switch(requestCode){
				case STENCIL_REQUEST_CODE:{
					Bundle b = data.getExtras();
					String resType = b.getString("resType");
					String resName = b.getString("resName");
					curItem = b.getString("curItem");
					
					// Resolves the frame the same way as onCreate; the picture and its filters are
					// left in place.
					if(resType.compareTo(FrameGridAdapter.FrameDataType.SIMPLE.toString())==0){
						SimpleFrameManager manager = new SimpleFrameManager();
						manager.setContext(this);
						manager.init();
							
						frmRes = (TFrameRes)manager.getRes(resName);
					} else if(resType.compareTo(FrameGridAdapter.FrameDataType.MAG.toString())==0){
						MagFrameManager manager = new MagFrameManager();
						manager.setContext(this);
						manager.init();
							
						frmRes = (TFrameRes)manager.getRes(resName);
					}
					frmView.setFrameRes(frmRes);
					frmView.dataChangeShowNow(false);
					resetBarViewStats();
					break;
				}
				case PICK_REQUEST_CODE:{
					Uri uri= data.getData();
					// Without a data uri, a camera result carries a bitmap under the "data" extra,
					// which is written to a temporary JPEG so it can be decoded like any file uri.
					if((uri==null) && (data.getExtras()!=null)){     //系统拍照
						Bitmap bitmaptmp= (Bitmap)data.getExtras().get("data");
						String photofile= Environment.getExternalStorageDirectory()+"/tmpimage.jpg";
						File tmpFile= new File(photofile);
						
						// By the time the stream opens nothing is left at that path: delete
						// removes either an older file or the directory mkdirs just created.
						tmpFile.mkdirs();
						if(tmpFile.exists()){
							tmpFile.delete();
						}
						FileOutputStream fout= null;
						try{
							   fout= new FileOutputStream(photofile);
							   bitmaptmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
							   uri= Uri.fromFile(tmpFile);
					    }catch(FileNotFoundException e){
					       e.printStackTrace();
					    }finally{
					           	try{
					       		  if(fout!=null){
					       		  	fout.flush();
					       		  	fout.close();
					       		  }
					           	}catch(IOException e){
					           		e.printStackTrace();
					           	}
					     }
						
					}	
					// Without a data uri, extras or a written temp file there is no picture to show.
					if(uri==null){
						break;
					}
					imageUri = uri;
					if(uri.toString().startsWith("file://")) {
						fileName= imageUri.getPath();
					} else {
						fileName= BitmapDbUtil.imagelPathFromURI(this, uri);
					}
		  			// onActivityResult runs before onResume, so clearing the flag makes onResume
		  			// decode the new picture.
		  			isCropedImage = false;
					break;
				}
				
				}
			}
	}
	
	//滤镜处理
		TRes currRes = null;
		String currType = null;
		/**
		 * Output of the last curve or art filter, composited over the source; null when none is
		 * active or after a mask has consumed it.
		 */
		Bitmap filtered = null;

	public void setFilter(final TRes res, final String type, final AsyncFilterProcess.OnFilterProcessListener listener) {
		// A null res does nothing, and the listener is not called.
		if (res != null) {
			currRes = res;
			currType = type;
			
				// Filtering always starts from mOriBitmap, so a new filter replaces the previous
				// one instead of stacking.
				AsyncFilterProcess.asyncFilterProcess(getResources(), mOriBitmap, type, currRes, new AsyncFilterProcess.OnFilterProcessListener(){

					@Override
					public void onFilteProcessFinish(Bitmap bmp) {
						filtered = bmp;
						// With bmp set, getResultBitmap draws into a fresh copy, so the view does
						// not hold the mOriBitmap recycled just below.
						Bitmap resultBitmap = getResultBitmap();
		    			frmView.setPictureWithStatKeeper(resultBitmap);
		
						if (listener != null) {
							// The listener receives null, not the filtered bitmap.
							listener.onFilteProcessFinish(null);
						}
		    			if (
		    					mOriBitmap != null
		    					&& !mOriBitmap.isRecycled()) {
							mOriBitmap.recycle();
						}
						if (shotFilter != null
								&& !shotFilter.isRecycled()) {
							shotFilter.recycle();
						}
						shotFilter = null;
					}
        			
		        });
		}
	}
	
	//用相册中最新的图片作为选图按钮的图标
	private void setPickIcon(){
		Cursor cursor;
		String[] projection= {"_id", "datetaken" };
		String sortOrder= MediaStore.Images.Media.DATE_TAKEN+ " desc";
		// Takes the newest image by date taken; an empty result leaves the button icon unchanged.
		cursor= managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
		if(cursor!=null && cursor.moveToFirst()){
			int columnIndex= cursor.getColumnIndex(projection[0]);
			Uri myuri= Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(columnIndex));
			String strfilename= BitmapDbUtil.imagelPathFromURI(this, myuri);
			if(myuri.toString().startsWith("file://")) {
				strfilename= myuri.getPath();
			}
			// A 60x60 thumbnail with corners rounded by 10, applied only when decoding succeeded.
			Bitmap bmp= BitmapUtil.getImageThumbnail(strfilename, 60, 60);
			bmp= BitmapUtil.getRoundedCornerBitmap(bmp, 10);
			if(bmp!=null){
				((ImageView)vCamera).setImageBitmap(bmp);
			}
		}
	}
	
	//蒙版滤镜栏点击事件监听器
	private class ShotItemClickListener implements ImageLayout.OnItemClickListener {
		
		@Override
		public void ItemClick(View vw, String strMessage) {
			// Known mask names map to a ShotRes whose image file is passed on; unknown names are
			// ignored.
			ShotManager sm = new ShotManager();
			sm.initShotData(getResources());
		       
		        if (strMessage == "1974") {
		        	ShotRes sr = (ShotRes)sm.getRes("1974");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "absinth02") {
		        	ShotRes sr = (ShotRes)sm.getRes("absinth02");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "buenos_aires") {
		        	ShotRes sr = (ShotRes)sm.getRes("buenos_aires");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "denim") {
		        	ShotRes sr = (ShotRes)sm.getRes("denim");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "denim02") {
		        	ShotRes sr = (ShotRes)sm.getRes("denim02");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "royalblue") {
		        	ShotRes sr = (ShotRes)sm.getRes("royalblue");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "smoky") {
		        	ShotRes sr = (ShotRes)sm.getRes("smoky");
		        	withMaskFilter(sr.getImageFilename());
		        } else if (strMessage == "toaster") {
		        	ShotRes sr = (ShotRes)sm.getRes("toaster");
		        	withMaskFilter(sr.getImageFilename());
		        } 
		}
	}
	
	
	Bitmap shotFilter = null;
	boolean isfinish=true;
	public void withMaskFilter(final String filename) {
		// With a filter active, the filtered bitmap is first written to the cache as a PNG, and
		// the mask is applied in the completion callback.
		if (filtered != null) {
			// Clicks that arrive while a cache write is still pending are dropped.
			if (isfinish) {
				isfinish = false;
				showProcessDialog();
	
			//先把已滤镜的图片存入缓存，完成后再叠加蒙版
			AsyncPutPng.asyncPutPng("FILTER_PROCESSED_BITMPA", filtered, false, new AsyncPutPng.OnPutPngListener() {
				
				@Override
				public void onPutPngProcessFinish(Boolean result) {
					withMaskFilterProcessImpl(filename);
					isfinish = true;
					dismissProcessDialog();
				}
			});
			}
		} else {
			// With no filter active, the mask is applied right away on the calling thread.
			withMaskFilterProcessImpl(filename);
		}
	}
	
	private void withMaskFilterProcessImpl(String filename) {
		Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(getResources(), filename);
		
		// The input is chosen in the order cached PNG, filtered, source, or a new decode; it is
		// never shotFilter, so a new mask replaces the previous one instead of stacking.
		Bitmap waitProcess = BitmapIoCache.getBitmap("FILTER_PROCESSED_BITMPA");
		if (waitProcess == null) {
			waitProcess = filtered;
		}
		if (waitProcess == null) {
			waitProcess = mOriBitmap;
		}
		if (waitProcess== null
				|| waitProcess.isRecycled()) {
			mOriBitmap = CropItemImage(imageUri);
			waitProcess = mOriBitmap;
		}
		// The mask image from the assets is blended over the input with MULTIPLY.
		Bitmap dst = MaskFilter.filter(waitProcess, iMaskBitmap, new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY), false, true);
		
		if (filtered != null
				&& !filtered.isRecycled()) {
			filtered.recycle();
		}
		filtered = null;
		// The input is recycled unless it is the source, which later composites still need.
		if (waitProcess != mOriBitmap
				&& waitProcess!= null
				&& !waitProcess.isRecycled()) {
			waitProcess.recycle();
		}
		if (shotFilter != null
				&& !shotFilter.isRecycled()) {
			shotFilter.recycle();
		}
		shotFilter = null;
		
		shotFilter = dst;
		// The composite draws the mask result at the current alpha over the source.
		Bitmap resultBitmap = getResultBitmap();
    	frmView.setPictureWithStatKeeper(resultBitmap);
	}
	
	/**
	 * Paint alpha for the overlay; 255 draws it fully opaque.
	 */
	int alpha = 255;
	
	public Bitmap getResultBitmap() {
		if (mOriBitmap== null || mOriBitmap.isRecycled()) {
			mOriBitmap = CropItemImage(imageUri );
		}
		Bitmap dst = null;
		if (mOriBitmap != null) {
			// Without overlays the source itself is returned, not a copy.
			if (shotFilter == null && filtered == null) {
				dst = mOriBitmap;
				return dst;
			}
			
			// A mutable ARGB_8888 copy, so the source stays untouched while the overlay is drawn.
			dst = mOriBitmap.copy(Bitmap.Config.ARGB_8888, true);
			
			Canvas dstCanvas = new Canvas(dst);
			Paint paint = new Paint();
			paint.setAlpha(alpha);
			
			// Overlay priority is mask result, then filter output, then the cached PNG. It is
			// drawn unscaled at the origin, so it covers the source exactly only at the same size.
			Bitmap processBitmap = shotFilter;
			if (processBitmap == null) {
				processBitmap = filtered;
			}
			if (processBitmap == null) {
				processBitmap = BitmapIoCache.getBitmap("FILTER_PROCESSED_BITMPA");
			}
			dstCanvas.drawBitmap(processBitmap , 0, 0, paint);
		}
		
		// Null when the source could not be decoded.
		return dst;
	}

	
	/**
	 * Each change recomposes from scratch, allocating a new copy of the source.
	 */
	public void setFilterAlpha(int alpha) {
		this.alpha = alpha;
		Bitmap resultBitmap = getResultBitmap();
    	frmView.setPictureWithStatKeeper(resultBitmap);
	}
	
	private class AlphaItemClickListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The progress value becomes the paint alpha unchanged, also for changes not made by
			// the user.
			setFilterAlpha(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
	}
}
