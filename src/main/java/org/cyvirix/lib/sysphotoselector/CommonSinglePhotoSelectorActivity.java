/*
 * Shows the device's photo folders as swipeable tabs and reports a tapped photo as a file Uri
 * through onPhotoSelected. onCreate builds a full-screen layout, starts MediaScanHelper and loads
 * the folders, either with MediaLoadTask on API 10 and below or with the MediaLoaderManager
 * singleton otherwise. Both paths pass the result to showPhotoFolders, which builds the
 * FolderPagerAdapter and binds it to the ViewPager and tab strip. MediaScanHelper is started in
 * onCreate and onStart and stopped in onStop and onDestroy, and onDestroy also releases the
 * adapter and clears the SelectionManager singleton.
 */
package org.cyvirix.lib.sysphotoselector;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.List;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.service.MediaLoadTask;
import org.cyvirix.lib.service.MediaLoaderManager;
import org.cyvirix.lib.service.MediaScanHelper;
import org.cyvirix.lib.service.MediaSource;
import org.cyvirix.lib.service.OnFoldersLoadedListener;
import org.cyvirix.lib.service.PhotoFolders;

public class CommonSinglePhotoSelectorActivity extends FragmentActivityTemplate {
	/**
	 * Stays null until the folders arrive, so onDestroy checks it before disposing.
	 */
	FolderPagerAdapter pagerAdapter;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	private void showPhotoFolders(PhotoFolders photoFolders) {
		// A null result only shows a toast, and the pager is left without an adapter.
		if (photoFolders == null) {
			Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
		} else {
			List<List<ImageMediaItem>> allPhotos = photoFolders.getFolderList();
			pagerAdapter = new FolderPagerAdapter(getSupportFragmentManager(), this);
			pagerAdapter.setFolders(allPhotos);
			pagerAdapter.setMode(2);
			pagerAdapter.setOnPhotoClickListener(new FolderPagerAdapter.OnPhotoClickListener() {
				@Override
				public void onPhotoClicked(ImageMediaItem photo, View view) {
					Uri uri = Uri.fromFile(new File(photo.getPath()));
					onPhotoSelected(uri);
				}

				@Override
				public void onAlbumLoaded() {

				}
			});
			viewPager.setAdapter(pagerAdapter);
			// The strip is bound only after the pager has its adapter.
			tabStrip.setViewPager(viewPager);
		}
	}

	// Called with the chosen photo; subclasses override it.
	public void onPhotoSelected(Uri uri) {

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this order
		// must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(org.cyvirix.lib.sysphotoselector.R.layout.activity_common_single_photo_selector);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setIndicatorColor(getResources().getColor(org.cyvirix.lib.sysphotoselector.R.color.photoselector_common_main_color));
		// ARGB value, fully opaque red.
		tabStrip.setDividerColor(0xFFFF0000);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// onStart runs after onCreate and calls start again, so the first launch starts the helper
		// twice.
		MediaScanHelper.start();
		// API 10 and below load the folders with a task, newer ones through the loader manager
		if (Build.VERSION.SDK_INT <= 10) {
			MediaSource mediaSource = new MediaSource();
			MediaLoadTask mediaLoadTask = new MediaLoadTask(this, mediaSource);
			mediaLoadTask.setOnFoldersLoadedListener(new OnFoldersLoadedListener() {
				@Override
				public void onFoldersLoaded(PhotoFolders photoFolders) {
					showPhotoFolders(photoFolders);
					dismissProcessDialog();
				}
			});
			mediaLoadTask.load();
		} else {
			MediaLoaderManager.init(this, new MediaSource());
			MediaLoaderManager loaderManager = MediaLoaderManager.getInstance();
			loaderManager.setOnScanFinishedListener(new OnFoldersLoadedListener() {
				@Override
				public void onFoldersLoaded(PhotoFolders photoFolders) {
					showPhotoFolders(photoFolders);
					// The singleton is shut down once its result is delivered; the next onCreate
					// calls init again before getInstance.
					MediaLoaderManager.shutdown();
					dismissProcessDialog();
				}
			});
			loaderManager.startScan();

		}

		findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		MediaScanHelper.stop();
		if (pagerAdapter != null) {
			pagerAdapter.dispose();
			pagerAdapter = null;
		}
		// Clears the shared selection so the next selector screen starts empty.
		SelectionManager.getInstance().clearAll();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		MediaScanHelper.start();
		super.onStart();
	}

	@Override
	protected void onStop() {
		MediaScanHelper.stop();
		super.onStop();
	}
}
