/*
 * Hosts a full-screen pager of frame grids and reacts when a frame icon is tapped, acting in one
 * of two modes. If it was started with an image URI, it returns the chosen frame and page to its
 * caller. Otherwise it asks the gallery for a picture and then opens FrameActivity with that
 * picture and the frame. The fields resName and dataType are set at the tap and read later in
 * onActivityResult, so the tap must come before the picker result.
 */
package com.miribex.StyleInstaFrame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.miribex.StyleInstaFrame.fragment.FrameGridAdapter;
import com.miribex.StyleInstaFrame.fragment.FrameGridFragment;
import com.miribex.StyleInstaFrame.frame.FrameActivity;
import com.miribex.StyleInstaFrame.main.MainPagerAdapter;
import com.miribex.StyleInstaFrame.res.TFrameRes;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends FragmentActivity implements FrameGridFragment.OnFrameIconItemClickListener {

	ViewPager mViewPager;
	MainPagerAdapter mainPagerAdapter;
	String resName;
	String dataType;
	
	Intent it;
	String imageUri;
	String curItem="0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN); //去除标题栏
		
		mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
		mainPagerAdapter.setOnFrameIconItemClickListener(this);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		PagerTabStrip pager_tab_strip = (PagerTabStrip) findViewById(R.id.pager_tab_strip);
		pager_tab_strip.setDrawFullUnderline(false);
		mViewPager.setAdapter(mainPagerAdapter);
		it=this.getIntent();
		if (it!=null){
     		 Bundle bundle=it.getExtras();
     		 if (bundle!=null){
     			  // The array holds the image URI at index 0 and the page index as a decimal
     			  // string at index 1. A shorter array or a non-numeric page throws here.
     			  String values[]=bundle.getStringArray("values");
     			  if (values!=null){
     				       imageUri=values[0];
     				       curItem=values[1];
     				       int intItem= Integer.parseInt(curItem);
     				       mViewPager.setCurrentItem(intItem);
     			  }
     		 }
        }
		FlurryAgent.onStartSession(this,"YOUR_FLURRY_API_KEY");
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onFrameIconItemClick(TFrameRes frmRes,
			FrameGridAdapter.FrameDataType mCurrFrameDataType) {
		resName = frmRes.getName();
		dataType = mCurrFrameDataType.toString();
		// A non-null imageUri puts the activity in chooser mode: it writes the frame and the
		// current page onto its own start intent and finishes with RESULT_OK. Without it, the
		// gallery is opened with request code 0, which is handled in onActivityResult.
		if (it!=null&&imageUri!=null){
			it.putExtra("resName", resName);
			it.putExtra("resType", dataType);
			it.putExtra("curItem", String.valueOf(mViewPager.getCurrentItem()));
			setResult(RESULT_OK,it);
			finish();
		}else 
		{
		   	Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
           	intent.setType("image/*");  
        	startActivityForResult(intent, 0);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case 0:
				// With no data URI, a picture may still come back as a Bitmap under the "data"
				// extra. It is saved as a quality-100 JPEG to tmpimage.jpg on external storage,
				// and that file's URI is used instead.
				Uri uri = data.getData();
				if (uri == null) {
					if (data.getExtras() != null) {
						Bitmap bitmap = (Bitmap) data.getExtras().get("data");
						FileOutputStream fout = null;
						File f=new   File(Environment.getExternalStorageDirectory()+"/tmpimage.jpg");
						f.mkdirs();
						if (f.exists())  
						{
						f.delete();
						}
						try {
							fout = new FileOutputStream(Environment.getExternalStorageDirectory()+"/tmpimage.jpg");
							if (bitmap == null) {
								FlurryAgent.logEvent("MirrorCameraError");
								Toast.makeText(this, "Camera data acquisition failure", Toast.LENGTH_LONG).show();
								// This break leaves the switch after the finally block closes the
								// stream, so FrameActivity is not started.
								break;
							} else {
								bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
								uri=Uri.fromFile(f);
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}finally{
							try {
								if (fout != null) {
									fout.flush();
									fout.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
							
						}
					}
				}
				// uri is still null if there was neither a data URI nor extras, or the temp file
				// could not be opened: there is no picture to open FrameActivity with.
				if (uri == null) {
					break;
				}
				// This local intent shadows the field 'it'. resName and dataType still hold the
				// values stored by the tap that opened the picker.
				Intent it = new Intent(MainActivity.this, FrameActivity.class);
				it.putExtra("resName", resName);
				it.putExtra("resType", dataType);
				it.putExtra("uri", uri.toString());
				// The page goes along as a decimal string, the same form this activity parses from
				// values[1].
				it.putExtra("curItem", String.valueOf(mViewPager.getCurrentItem()));
				startActivity(it);
				break;
			default:
				break;
			}
		}
		
	}
	
	
}
