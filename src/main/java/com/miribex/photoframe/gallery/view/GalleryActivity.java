/*
 * Runs a photo picker: a ViewPager shows one GalleryPager grid per folder path the presenter
 * reports, and a horizontal strip lists the photos chosen so far. Grid taps, camera shots and the
 * system picker all end in onPhotoPicked, which either returns one URI at once in single-select
 * mode or hands the URI to the presenter. The GalleryHost overrides, such as onPhotoAdded,
 * refreshSelection and submitSelection, redraw the views when the selection changes. onCreate must
 * read the intent extras and create the presenter before initViews builds the views. A shared 500
 * ms click gate throttles the buttons.
 */
package com.miribex.photoframe.gallery.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miribex.StyleInstaFrame.R;
import com.miribex.permissionsdispatcher.PermissionRequester;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.databinding.ActivityGalleryBinding;
import com.miribex.photoframe.gallery.model.MediaOptions;
import com.miribex.photoframe.presenter.PhotoSelection;
import com.miribex.photoframe.presenter.PhotoSelectionPresenter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.prefs.PrefsStore;
import org.cyvirix.lib.utils.ScreenUtils;

public class GalleryActivity extends FragmentActivityTemplate implements GalleryHost {

    private ActivityGalleryBinding binding;

    private SelectedItemAdapter adapter;
    private PermissionRequester permissionHelper;
    private GalleryPagerAdapter pagerAdapter;
    /**
     * Default limit; onCreate replaces it with the intent extra, and the same value is passed to
     * every page and shown in the counter.
     */
    private int maxSelect = 20;
    /**
     * Click gate flag: isThrottled clears it and resetClickGate sets it again 500 ms later.
     */
    private boolean canClick = true;
    /**
     * True only when maxSelect is 1; picks then skip the presenter and the strip's bottom bar is
     * hidden.
     */
    private boolean singleSelect = false;
    /**
     * Prefix for the logged event names; it comes from an extra and may be null.
     */
    private String nextFlag;
    private boolean showTips;
    private Intent nextIntent;
    private PhotoSelection presenter;
    /**
     * Target of the running camera capture. openCamera sets it, and onActivityResult reads it for
     * request code 6, on success or on cancel.
     */
    private Uri cameraUri;
    /**
     * Runs the delayed gate reset and the delayed submit. onDestroy clears its callbacks and sets
     * it to null.
     */
    private Handler handler = new Handler();
    /**
     * Blocks a second submitSelection until the delayed submitPhotos has run.
     */
    private boolean submitting = false;
    /**
     * Inserts an empty MediaStore image row for the camera to write into, and returns its content
     * URI, or null if the insert fails. RELATIVE_PATH is only put on API 29 and later, where that
     * column exists.
     */
    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/preventpro");
        }
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void onCameraPermission(int requestCode) {
        // 1 is the code that requestCamera passes to checkPermissions, so only that request opens
        // the camera.
        if (requestCode == 1) {
            onCameraCapture();
         }
    }

    /**
     * Grants reported later by the permission helper reach onCameraPermission through this
     * callback.
     */
    private void initPermissions() {
        permissionHelper = new PermissionRequester(this);
        permissionHelper.setPermissionCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                onCameraPermission(requestCode);
            }
        });
    }

    /**
     * Returns true only while the stored flag is empty, and stores "true" in the same call, so the
     * first call returns true and every later call returns false.
     */
    private boolean isFirstOpen() {
        boolean flag = true;
        String firstOpen = PrefsStore.get(this, "GalleryTips", "firstOpen");
        if (TextUtils.isEmpty(firstOpen)) {
            PrefsStore.put(this, "GalleryTips", "firstOpen", "true");
        } else {
            flag = false;
        }
        return flag;
    }

    private void onGalleryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the strip removes that position only while the strip is not scrolling, so
        // touches during a fling do not remove anything.
        if (binding.galleryRecyclerView != null && binding.galleryRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            presenter.removePhoto(position);
        }
    }

    private void onNextClick(View view) {
        onNextAction();
    }

    private void onCameraButtonClick(View v) {
        takePhoto();
    }

    private void onPhotoButtonClick(View v) {
        pickPhoto();
    }

    private void onDeleteClick(View v) {
        deleteSelected();
    }

    private void onBackClick(View v) {
        PointEventUtil.logFirebaseEvent(nextFlag + "_gallery_page_back");
        finish();
    }

    /**
     * Returns true so the full-screen cover takes every touch. It hides itself on ACTION_UP, which
     * ends the long-press preview that GalleryPager starts.
     */
    private boolean onCoverTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.coverLl.setVisibility(View.GONE);
        }
        return true;
    }

    private void resetClickGate() {
        canClick = true;
    }

    /**
     * Hands the selection to the next activity if one was supplied, otherwise returns it as the
     * result and finishes. Clearing submitting lets a later selection be submitted again.
     */
    private void submitPhotos(List<Uri> list) {
        // Turns the URIs into strings because the result is sent as a string array-list extra
        // named "uris".
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : list) {
            uris.add(uri.toString());
        }
        PointEventUtil.logFirebaseEvent(nextFlag + "_photo_page_next");
        if (nextIntent != null) {
            nextIntent.putStringArrayListExtra("uris", uris);
            startActivity(nextIntent);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra("uris", uris);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
        submitting = false;
    }

    /**
     * Prefers a MediaStore row as the output target and falls back to a file under external
     * Pictures when the insert returns null. If neither works, or no app handles the capture
     * intent, nothing starts and cameraUri keeps its old value. Request code 6 is the one
     * onActivityResult handles.
     */
    private void openCamera() {
        PointEventUtil.logFirebaseEvent(nextFlag + "_gallery_page_camera");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri;
            imageUri = createImageUri();

            if (imageUri == null) {
                File photoFile = createImageFile();
                if (photoFile != null) {
                    imageUri = Uri.fromFile(photoFile);
                }
            }

            if (imageUri != null) {
                cameraUri = imageUri;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 6);
            }
        }
    }

    /**
     * Storage and camera permissions are checked together. If all are already held the camera path
     * runs at once; otherwise the helper asks for them and its callback continues later.
     */
    private void checkPermissions(int requestCode) {
        String[] requests = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        permissionHelper.setRequest(requests, requestCode);
        if (permissionHelper.hasPermissions()) {
            onCameraPermission(requestCode);
        } else {
            permissionHelper.requestPermissions();
        }
    }
    /**
     * Builds a file named from a second-resolution timestamp in a subfolder of external Pictures,
     * creating the folder if needed. Returns null unless the storage state for that file is
     * mounted.
     */
    private File createImageFile() {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = format + ".jpg";

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "abc";
        File parent = new File(path);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        File image = new File(parent, fileName);
        String state = EnvironmentCompat.getStorageState(image);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return image;
        }
        return null;
    }
    /**
     * Removes the row created before capture, so a cancelled shot leaves no empty image entry.
     * Only content URIs apply here; the fallback's file URI has no row, and the resolver would
     * throw on it.
     */
    public void deleteCameraUri() {
        if (cameraUri != null && ContentResolver.SCHEME_CONTENT.equals(cameraUri.getScheme())) {
            getContentResolver().delete(cameraUri, null, null);
        }
    }

    /**
     * Counts how many selected entries have the same string form as uri, so one URI picked twice
     * counts 2. Returns 0 for a null uri or an empty selection. GalleryPager shows this count plus
     * one as a badge.
     */
    public int countSelected(Uri uri) {
        int count = 0;
        if (uri != null && presenter.getSelectedCount() != 0) {
            for (Uri selected : presenter.getSelectedPhotos()) {
                if (selected.toString().equals(uri.toString())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Needs presenter to exist, because the strip adapter is built from
     * presenter.getSelectedPhotos. It can run a second time after permission request 10, which
     * sets every listener again.
     */
    public void initViews() {
        binding.galleryNext.setOnClickListener((view) -> onNextClick(view));
        binding.btnGalleryCamera.setOnClickListener((view) -> onCameraButtonClick(view));
        binding.btnGallery.setOnClickListener((view) -> onPhotoButtonClick(view));
        binding.galleryDelete.setOnClickListener((view) -> onDeleteClick(view));
        findViewById(R.id.gallery_back).setOnClickListener((view) -> onBackClick(view));
        binding.coverImg.setOnTouchListener((view, event) -> onCoverTouch(view, event));

        ViewGroup tipsDialog = findViewById(R.id.tips_dialog);
        // The tips dialog appears only when the caller asked for it and this is the first open
        // ever, since isFirstOpen records the open.
        if (showTips) {
            if (isFirstOpen()) {
                tipsDialog.setVisibility(View.VISIBLE);
                tipsDialog.findViewById(R.id.btn_next).setOnClickListener((view) -> tipsDialog.setVisibility(View.GONE));
                // An empty listener makes the dialog clickable, so taps on it stop there and do
                // not reach the views underneath.
                tipsDialog.setOnClickListener((view) -> {
                });
            }
        }

        pagerAdapter = new GalleryPagerAdapter();
        binding.pager.setAdapter(pagerAdapter);
        binding.indicator.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.galleryRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // Intercepting a second pointer's down event moves the gesture to the empty
                // onTouchEvent, so multi-touch gestures on the strip do nothing.
                int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                return action == MotionEvent.ACTION_POINTER_DOWN;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        binding.galleryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SelectedItemAdapter(this, presenter.getSelectedPhotos());
        adapter.setOnItemClickListener((parent, view, position, id) -> onGalleryItemClick(parent, view, position, id));
        binding.galleryRecyclerView.setAdapter(adapter);
        // A 10 dp inset is set only on the left of adapter position 0, so the strip starts
        // indented and the other items get no gap.
        int offset = ScreenUtils.dip2px(this, 10.0F);
        binding.galleryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = offset;
                }
            }
        });
        binding.tvSelected.setText("Select 1\u2013" + maxSelect + " photos");
        // In single-select mode the selection bar is hidden and the pager's bottom margin is set
        // to 0, so the pager fills the freed space.
        if (singleSelect) {
            binding.galleryBottomBar.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pager.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    public boolean isNotFull() {
        return !presenter.isFull();
    }

    /**
     * The first call closes the gate for 500 ms and returns false; calls in that window return
     * true. For example, taps at 0 ms and 300 ms let only the first through, and a tap at 600 ms
     * passes again. The delayed reset runs through handler.
     */
    public boolean isThrottled() {
        if (!canClick) {
            return true;
        }
        canClick = false;
        handler.postDelayed(() -> resetClickGate(), 500);
        return false;
    }

    public void takePhoto() {
        if (isThrottled()) return;
        presenter.takePhoto();
    }

    /**
     * Refreshes the counter text, the visible page's grid and the indicator. getCurrentPager is
     * null until the ViewPager has set a primary item.
     */
    @Override
    public void refreshSelection() {
        // Shows the count against the limit, for example "(3/20)".
        String string = "(" + presenter.getSelectedCount() + "/" + maxSelect + ")";
        binding.galleryNum.setText(string);
        pagerAdapter.getCurrentPager().refreshGrid();
        binding.indicator.invalidate();
    }

    public void deleteSelected() {
        if (isThrottled()) return;
        presenter.clearPhotos();
    }

    /**
     * index is the position of the newly inserted item. The strip scrolls to that index, and
     * Next becomes visible once something is added.
     */
    @Override
    public void onPhotoAdded(int index) {
        adapter.notifyItemsInserted(index);
        binding.galleryRecyclerView.scrollToPosition(index);
        binding.galleryNext.setVisibility(View.VISIBLE);
    }

    public void pickPhoto() {
        if (isThrottled()) return;
        presenter.pickPhoto();
    }

    /**
     * index is the position of the removed item. The strip scrolls to the item before it, which is
     * -1 when index 0 was removed.
     */
    @Override
    public void onPhotoRemoved(int index) {
        adapter.removeItemAt(index);
        binding.galleryRecyclerView.scrollToPosition(index - 1);
    }

    /**
     * Gated like the other buttons, and passes the action to the presenter, which may answer
     * through submitSelection.
     */
    public void onNextAction() {
        if (isThrottled()) return;
        presenter.next();
    }

    @Override
    public void requestCamera() {
        checkPermissions(1);
    }

    public void onCameraCapture() {
        openCamera();
    }

    /**
     * Probes uri by opening a stream and closing it at once. Only FileNotFoundException counts as
     * unreadable; a null stream or any other Throwable returns true.
     */
    public boolean isReadable(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable th) {
            return true;
        }
    }

    @Override
    public void showLimitReached() {
        String contentString = "You can add at most " + maxSelect + " stickers";
        Toast.makeText(this, contentString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectionEmpty() {
        // Reverses onPhotoAdded: Next is hidden again and the strip is redrawn from scratch.
        binding.galleryNext.setVisibility(View.GONE);
        binding.indicator.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Has one page per folder path the presenter reports; each page is a GalleryPager that is both
     * the view and the key object, so isViewFromObject compares identity. destroyItem releases a
     * page's presenter and adapter before removing it.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        GalleryPager currentPager;

        GalleryPager getCurrentPager() {
            return currentPager;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            GalleryPager pager = (GalleryPager) object;
            pager.release();
            container.removeView(pager);
        }

        @Override
        public int getCount() {
            return presenter.getPathCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Turns the last path segment into a title with a capital first letter, so "/x/camera"
            // becomes "Camera". A null path, or an empty last segment such as in "a/b/", throws
            // inside the try and keeps the "unknow" fallback.
            String path = presenter.getPhotoPath(position);
            String title = "unknow";
            try {
                String name = path.substring(path.lastIndexOf("/") + 1);
                title = name.substring(0, 1).toUpperCase() + name.substring(1);
            } catch (Exception e) {

            }
            return title;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page is built the same way: photos only, multiple select, no crop and an empty
            // preselection. The limit comes from maxSelect.
            MediaOptions.Builder builder = new MediaOptions.Builder();
            builder.setMultipleSelect(true);
            builder.setCropEnabled(false);
            builder.selectPhoto();
            builder.setSelectedItems(new ArrayList<>());
            GalleryPager pager = GalleryPager.create(GalleryActivity.this,
                    builder.build(), presenter.getPhotoPath(position), maxSelect);
            container.addView(pager);
            return pager;
        }


        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Tracks the visible page so refreshSelection can refresh its grid.
            currentPager = (GalleryPager) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    @Override
    public void openPicker() {
        PointEventUtil.logFirebaseEvent(nextFlag + "_gallery_page_photo");
        try {
            // Request code 9 is the one onActivityResult handles for the system picker; a failure
            // to start is only printed.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 9);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result first and then on the request code: 9 is the system picker and
        // 6 is the camera.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 9:
                        try {
                            Uri uri = data.getData();
                            // The URI is used only if isReadable accepts it and it is not null;
                            // any exception while reading the result is only printed.
                            if (isReadable(uri) && uri != null) {
                                onPhotoPicked(uri);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        // On success the camera result is the pre-made cameraUri, since
                        // EXTRA_OUTPUT was set and the returned data is not read.
                        if (adapter != null && cameraUri != null) {
                            onPhotoPicked(cameraUri);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case 6:
                        // A cancelled capture deletes the MediaStore row made in openCamera. A
                        // cancelled system pick does nothing.
                        deleteCameraUri();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            maxSelect = intent.getIntExtra("max_select_pic_number_key", 20);
            singleSelect = maxSelect == 1;
            showTips = intent.getBooleanExtra("show_people_tip_key", false);
            nextIntent = intent.getParcelableExtra("next_activity_intent");
            nextFlag = intent.getStringExtra("next_activity_flag");
            if (nextFlag != null) {
                PointEventUtil.logFirebaseEvent(nextFlag + "_gallery_page");
            }
        }
        presenter = new PhotoSelectionPresenter(this);
        initViews();
        initPermissions();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops a delayed gate reset or submit from running after
        // destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result is forwarded to the permission helper so its grant callback can fire. Code
        // 10 is handled here as well: a denial or an empty result finishes the activity, and a
        // grant rebuilds the views on the next message.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                handler.post(this::initViews);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the strip after returning from another activity, but only when something is
        // selected.
        if (presenter.getSelectedCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // The count is read before presenter.onResume runs, so the counter shows the value from
        // before that call. Single-select mode leaves the counter text alone.
        String countStr = String.valueOf(presenter.getSelectedCount());
        super.onResume();
        presenter.onResume();
        if (!singleSelect) {
            String string = "(" + countStr + "/" + maxSelect + ")";
            binding.galleryNum.setText(string);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void submitSelection(List<Uri> uris) {
        // Only the first call schedules a submit 200 ms later; further calls are ignored until
        // submitPhotos clears submitting. For example, two quick Next taps that both reach here
        // produce one submit.
        if (!submitting) {
            handler.postDelayed(() -> submitPhotos(uris), 200);
            submitting = true;
        }
    }

    /**
     * The selection limit, not the current count.
     */
    @Override
    public int getMaxSelect() {
        return maxSelect;
    }

    /**
     * In single-select mode the presenter is skipped: behind the click gate, the URI goes as
     * intent data either to the next activity (this one stays open) or back as the result, and the
     * activity finishes. In multiple-select mode the presenter adds it.
     */
    public void onPhotoPicked(Uri uri) {
        if (singleSelect) {
            if (isThrottled()) {
                return;
            }
            if (nextIntent != null) {
                nextIntent.setData(uri);
                startActivity(nextIntent);
                return;
            }
            Intent result = new Intent();
            result.setData(uri);
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        presenter.addPhoto(uri);
    }

    public void showCover(Boolean showCover, Uri uri) {
        // The argument is unboxed, so a null Boolean cannot be passed. The preview image is loaded
        // with the application context and is skipped when uri is null.
        if (showCover) {
            binding.coverLl.setVisibility(View.VISIBLE);
            if (uri != null) {
                Glide.with(getApplicationContext()).load(uri).into(binding.coverImg);
            }
        } else {
            binding.coverLl.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
