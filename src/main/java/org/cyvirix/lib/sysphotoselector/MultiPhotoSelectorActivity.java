/*
 * Lets the user pick several photos. A ListView shows the photo folders, and tapping one shows
 * that folder in a PhotoFragment grid over the list. Tapped photos go to a PhotoChooseBarView, and
 * the OK button asks that bar to confirm, with the activity as the bar's listener. A "selected of
 * max" label is reformatted from the bar's item count after each add or remove. Folder loading
 * works as in the single-photo selector and ends in showFolderList. The list's visibility tells
 * the two screen states apart: when the list is visible, back closes the activity; otherwise back
 * hides the grid and shows the list again.
 */
package org.cyvirix.lib.sysphotoselector;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.service.MediaLoadTask;
import org.cyvirix.lib.service.MediaLoaderManager;
import org.cyvirix.lib.service.MediaScanHelper;
import org.cyvirix.lib.service.MediaSource;
import org.cyvirix.lib.service.OnFoldersLoadedListener;
import org.cyvirix.lib.service.PhotoFolders;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.view.FolderListAdapter;
import org.cyvirix.lib.view.PhotoChooseBarView;

/**
 * Photo taps from the fragment and events from the choose bar are both routed to this activity
 * through the two listener interfaces.
 */
public class MultiPhotoSelectorActivity  extends FragmentActivityTemplate implements PhotoFragment.OnPhotoClickListener, PhotoChooseBarView.OnChooseClickListener{

	PhotoChooseBarView chooseBar;
	ListView listView;
	Button okButton;
	ImageView backButton;
	TextView titleView;
	FolderListAdapter folderAdapter;
	PhotoFragment albumFragment;
	TextView countView;

	/**
	 * Passed to the fragment as its grid column count.
	 */
	private int columnCount = 4;
	private int offsetX = 0;
	private int offsetY = 0;
	/**
	 * String resource formatted with two ints, the current count and maxSelectCount.
	 */
	String selectedFormat;
	/**
	 * In this class it is only used as the second number in the count label.
	 */
	int maxSelectCount = 9;

	private void showFolderList(PhotoFolders photoFolders)
	{
		// A null result only shows a toast, and the list is left without an adapter.
		if (photoFolders == null) {
			Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
		}
		else {
			List<List<ImageMediaItem>> allPhotos = photoFolders.getFolderList();

			folderAdapter = new FolderListAdapter(this);
			if (listView != null)
				folderAdapter.setListView(listView);
			// The adapter receives both the folders object and its list of folders.
			folderAdapter.setData(photoFolders, allPhotos);
			listView.setAdapter(folderAdapter);
		}
	}

	@Override
	public void onItemRemoved(final ImageMediaItem item) {
		// The count is read from the bar after the item has left it.
		String selectedString = String.format(selectedFormat, chooseBar.getItemCount(), maxSelectCount);
		countView.setText(selectedString);
	}

	@Override
	public void onPhotoClicked(final ImageMediaItem item, View view) {
		// The photo is added to the bar first, so the label counts it; with a third photo and a
		// max of 9, the format gets 3 and 9.
		chooseBar.addItem(item);
		String selectedString = String.format(selectedFormat, chooseBar.getItemCount(), maxSelectCount);
		countView.setText(selectedString);
	}

	/**
	 * Empty hooks for the confirmed selection, which a subclass overrides to receive the Uris and,
	 * in the second form, the items too.
	 */
	@Override
	public void onConfirm(List<Uri> locations) {

	}

	@Override
	public void onConfirmWithItems(List<Uri> locations, List<ImageMediaItem> components) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(org.cyvirix.lib.sysphotoselector.R.layout.activity_ps_multi_selector);
		MediaScanHelper.start();
		listView = (ListView) findViewById(R.id.listView1);
		okButton = (Button) findViewById(R.id.btOK);
		selectedFormat = getResources().getString(R.string.photo_selected);
		countView = (TextView) findViewById(R.id.tx_middle);
		// The label starts at 0 of maxSelectCount before anything is chosen.
		String selectedString = String.format(selectedFormat, 0, maxSelectCount);
		countView.setText(selectedString);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// chooseBar is assigned later in onCreate, but a click can only arrive after
				// onCreate returns, so it is set by then.
				chooseBar.confirm();
			}
		});

		// API 10 and below load the folders with a task, newer ones through the loader manager
		if (Build.VERSION.SDK_INT <= 10) {
			MediaSource mediaSource = new MediaSource();
			MediaLoadTask mediaLoadTask = new MediaLoadTask(this, mediaSource);
			mediaLoadTask.setOnFoldersLoadedListener(new OnFoldersLoadedListener() {
				@Override
				public void onFoldersLoaded(PhotoFolders photoFolders) {
					showFolderList(photoFolders);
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
					showFolderList(photoFolders);
					MediaLoaderManager.shutdown();
					dismissProcessDialog();
				}
			});
			loaderManager.startScan();
		}

		titleView = (TextView) findViewById(R.id.tx_title);

		backButton = (ImageView) findViewById(R.id.btBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A visible list means no folder is open, so back leaves the screen.
				if (listView.getVisibility() == View.VISIBLE) {
					closeActivity();
				} else {
					// The list only becomes invisible in the item-click handler, which creates
					// albumFragment first, so it is non-null here.
					if (!albumFragment.isHidden()) {
						titleView.setText(getResources().getString(R.string.lib_album));
						FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
						albumFragment.refreshAdapter();
						albumFragment.setContext(MultiPhotoSelectorActivity.this);
						transaction.hide(albumFragment);
						// Allowing state loss keeps the commit from throwing if the activity has
						// already saved its state.
						transaction.commitAllowingStateLoss();
						listView.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		chooseBar = (PhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
		chooseBar.setOnChooseClickListener(this);


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each adapter item is one folder's photo list, hence the unchecked cast.
				List<ImageMediaItem> folder = (List<ImageMediaItem>) folderAdapter.getItem(position);
				if (albumFragment == null) {
					// The size is a quarter of the screen width, which matches the default of 4
					// columns; a 1080 px wide screen gives 270.
					albumFragment = PhotoFragment.newInstance(ScreenUtils.getScreenWidth(MultiPhotoSelectorActivity.this) / 4);
					albumFragment.setSpacing(offsetX,offsetY);
					albumFragment.setNumColumns(columnCount);
					albumFragment.setContext(MultiPhotoSelectorActivity.this);
					albumFragment.setListener(MultiPhotoSelectorActivity.this);
					albumFragment.setPhotoData(folder, false);

					// The first tap adds the fragment to the container, and later taps reuse it by
					// showing it with new data.
					getSupportFragmentManager().beginTransaction().add(R.id.container, albumFragment).commitAllowingStateLoss();
				} else {
					albumFragment.refreshAdapter();
					albumFragment.setContext(MultiPhotoSelectorActivity.this);
					albumFragment.setPhotoData(folder, true);
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.show(albumFragment);
					transaction.commitAllowingStateLoss();

				}
				String albumName = folderAdapter.getTitle(position);
				titleView.setText(albumName);
				// Hiding the list marks the grid state that the back button and back key check.
				listView.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any menu items.
		return true;
	}

	@Override
	protected void onDestroy() {
		MediaScanHelper.stop();
		if(folderAdapter != null) {
			folderAdapter.dispose();
		}
		// Fields are nulled after disposal so nothing keeps the released objects.
		folderAdapter = null;
		if(albumFragment != null) {
			albumFragment.refreshAdapter();
		}
		albumFragment = null;
		if(chooseBar != null) {
			chooseBar.dispose();
		}
		chooseBar = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same two-state logic as the on-screen back button and
		// is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (listView.getVisibility() == View.VISIBLE) {
				closeActivity();
			} else {
				if (!albumFragment.isHidden()) {
					titleView.setText(getResources().getString(R.string.lib_album));
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					albumFragment.refreshAdapter();
					albumFragment.setContext(this);
					transaction.hide(albumFragment);
					transaction.commitAllowingStateLoss();
					listView.setVisibility(View.VISIBLE);
				}
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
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

	public void closeActivity() {
		finish();
	}

	/**
	 * Returns the activity itself for callers that need a Context.
	 */
	public Context getContext() {
		return this;
	}
}
