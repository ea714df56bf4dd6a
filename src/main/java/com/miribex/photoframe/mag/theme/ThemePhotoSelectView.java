/*
 * Lets the user pick up to `maxCount` photos from device albums or from the camera. The selection
 * is kept in three index-aligned slot lists, `selectedIds`, `selectedUris` and `selectedBitmaps`,
 * where null marks an empty slot, plus `idToUriMap`. A grid tap fills the first empty slot, or
 * replaces the slot at `currentPosition` once all slots are full. Each new photo is decoded
 * through `BitmapLoader`, and the result is reported to the `SelectionListener`. A camera result
 * triggers a media-scanner broadcast and a rescan that picks the newest Camera photo. The host
 * must be a `FragmentActivityTemplate` activity and must set the selection listener before the
 * first notification.
 */
package com.miribex.photoframe.mag.theme;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.application.StyleFxCollageEditorApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.service.MediaLoaderManager;
import org.cyvirix.lib.service.MediaScanHelper;
import org.cyvirix.lib.service.MediaSource;
import org.cyvirix.lib.service.PhotoFolders;
import org.cyvirix.lib.view.FolderListAdapter;

public class ThemePhotoSelectView extends FrameLayout {
    TextView titleView;
    LinearLayout selectAlbumLayout;
    ImageView albumImageView;
    FrameLayout cameraLayout;
    /**
     * Set by startCamera and read by notifyMediaScanner after the capture returns.
     */
    File cameraFile;



    private String photoFileName;
    private SelectionListener selectionListener;
    private Context context;
    private ListView albumListView;
    private FolderListAdapter albumAdapter;


    private ImageView cleanView;
    /**
     * Index in selectedBitmaps of the last loaded bitmap, or -1 after a removal or a count change.
     * It is passed to the listener as its currentPosition argument.
     */
    private int bitmapIndex = -1;
    /**
     * Slot ids; the position in this list is the slot number shared with selectedUris and
     * selectedBitmaps.
     */
    private List<String> selectedIds = new ArrayList<>();
    ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Lets removeSelectedAt find a slot's uri from its id. Cleared entries are set to null rather
     * than removed.
     */
    private HashMap<String, Uri> idToUriMap = new HashMap<>();
    List<Bitmap> selectedBitmaps = new ArrayList<>();
    private int maxCount = 1;
    /**
     * The slot replaced when every slot is full. It advances one step per replacement unless
     * currentIndexSet is true.
     */
    private int currentPosition = -1;
    /**
     * True when the host fixed the slot through setCurrentSelectItemIndex, so replacements keep
     * hitting that slot.
     */
    private boolean currentIndexSet;
    /**
     * The album shown in the grid; scan results move it to the Camera bucket when one exists.
     */
    private int currentAlbumPosition = 0;
    private PhotoSelectGradview photoGridView;
    private View selectedView = null;
    private final String cameraDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            + "/Camera";
    private OkClickListener okClickListener;

    Handler handler = new Handler();

    public ThemePhotoSelectView(@NonNull Context context) {
        super(context);

        initViews();
    }

    public ThemePhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ThemePhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void onAlbumItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        currentAlbumPosition = position;
        showAlbum(position);
    }

    /**
     * Switches between the album list and the photo grid and swaps the header arrow image to
     * match.
     */
    private void toggleAlbumList(View view) {
        if (photoGridView.getVisibility() == VISIBLE) {
            albumListView.setVisibility(VISIBLE);
            albumImageView.setImageResource(R.drawable.album_gb);
            photoGridView.setVisibility(GONE);
        } else {
            albumListView.setVisibility(GONE);
            albumImageView.setImageResource(R.drawable.album_zk);
            photoGridView.setVisibility(VISIBLE);
        }
    }

    private void scanCameraFolder() {
        scanImages(SCANTYPE.CAREMA_SCAN);
    }

    private void notifyMediaScanner() {
        try {
            // A background thread started by onActivityResult runs this method. The broadcast asks
            // the media scanner to index the captured file, and the rescan 600 ms later gives it
            // time to finish before onScanResult looks for the newest Camera item.
            Uri uri = Uri.fromFile(new File(cameraFile.getAbsolutePath()));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            getContext().sendBroadcast(intent);

            handler.postDelayed(() -> {
                scanCameraFolder();
            }, 600);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * 加载选中的图片并加入已选列表
     *
     * @param uri 目标图片的uri
     */
    private void addImageFromUri(Uri uri) {

        List<Uri> uris = new ArrayList<>();
        uris.add(uri);

        // The decode size depends on the slot count, and selectedUris includes null slots. For
        // example, 4 slots give 600, or 400 on a low-memory device.
        int imgSize = getImageSize(960, selectedUris.size());

        BitmapLoader.load(context, uris, imgSize, new BitmapLoader.LoadCallback() {
            @Override
            public void onLoaded(List<Bitmap> bitmaps) {
                if (bitmaps != null && bitmaps.size() != 0) {
                    try {
                        // The new bitmap goes into the first null slot of selectedBitmaps. This
                        // relies on that list having its empty slots at the same indices as
                        // selectedUris.
                        addToFirstEmpty(selectedBitmaps, bitmaps.get(0));
                        bitmapIndex = selectedBitmaps.indexOf(bitmaps.get(0));
                    } catch (Exception ignore) {
                    }

                    if (selectedBitmaps == null || selectedBitmaps.size() < 1) {
                        Toast.makeText(context, "Image is not exist!", Toast.LENGTH_SHORT).show();
                    } else {
                        notifySelectionChanged();
                        ((FragmentActivityTemplate) context).dismissProcessDialog();
                    }
                } else {
                    ((FragmentActivityTemplate) context).dismissProcessDialog();
                }
            }

            @Override
            public void onError() {
                ((FragmentActivityTemplate) context).dismissProcessDialog();
            }

            @Override
            public void onStart() {
                ((FragmentActivityTemplate) context).showProcessDialog();
            }
        });
    }

    /**
     * Does nothing until a scan has created the album adapter. Otherwise it shows the folder's
     * items in the grid, re-marks the current ids as selected and brings the grid to the front.
     */
    private void showAlbum(int position) {
        if (albumAdapter == null) {
            return;
        }
        List<ImageMediaItem> list = (List<ImageMediaItem>) albumAdapter.getItem(position);
        photoGridView.setDisplayData(list, true);
        photoGridView.setSelectedIds(selectedIds);

        String albTitle = albumAdapter.getTitle(position);

        titleView.setText(albTitle);
        albumListView.setVisibility(View.INVISIBLE);
        albumImageView.setImageResource(R.drawable.album_zk);
        photoGridView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the slot but keeps its place so later slots keep their index. replacing skips the
     * listener call, because a new image follows and will notify.
     */
    private void removeBitmapAt(int pos, boolean replacing) {
        Bitmap bmp = selectedBitmaps.get(pos);
        selectedBitmaps.set(pos, null);
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        // The slot is now empty, so no loaded bitmap is current.
        bitmapIndex = -1;
        if (!replacing) {
            selectedView = null;
            notifySelectionChanged();
        }
    }

    /**
     * Takes the first folder whose first item belongs to the "Camera" bucket, makes it the current
     * album and treats its first item as the newest photo. Only CAREMA_SCAN changes the selection.
     * Either scan type rebuilds the album adapter and redisplays the current album.
     */
    private void onScanResult(PhotoFolders photofolders, SCANTYPE type) {
        if (photofolders != null) {
            List<List<ImageMediaItem>> folderList = photofolders.getFolderList();

            if (folderList != null && folderList.size() != 0) {
                ImageMediaItem item = null;
                int i = 0;
                for (List<ImageMediaItem> folder : folderList) {
                    if (TextUtils.equals("Camera", folder.get(0).getBucketName())) {
                        item = folder.get(0);
                        currentAlbumPosition = i;
                        break;
                    }
                    i++;
                }
                if (type == SCANTYPE.CAREMA_SCAN) {
                    if (item != null) {
                        selectedView = null;
                        if (maxCount == 1) {
                            // In single-photo mode with its one slot present, slot 0 is
                            // overwritten in place and its old bitmap recycled. addImageFromUri
                            // then refills that null bitmap slot.
                            if (selectedUris.size() == maxCount) {
                                photoGridView.deselectItem(selectedIds.get(0));
                                selectedUris.set(0, item.getUri());
                                selectedIds.set(0, item.getId());
                                idToUriMap.put(item.getId(), item.getUri());
                                Bitmap bmp = selectedBitmaps.get(0);
                                selectedBitmaps.set(0, null);
                                if (bmp != null && !bmp.isRecycled()) {
                                    bmp.recycle();
                                }
                            } else {
                                selectedUris.add(item.getUri());
                                selectedIds.add(item.getId());
                                idToUriMap.put(item.getId(), item.getUri());
                            }
                            addImageFromUri(item.getUri());
                        } else {
                            // Slots are pre-filled with nulls, so the selection count is the
                            // number of non-null ids, not the list size.
                            int selectedCount = 0;
                            for (int k = 0; k < selectedIds.size(); k++) {
                                if (selectedIds.get(k) != null) {
                                    selectedCount++;
                                }
                            }
                            // Round-robin replacement: with maxCount 3 and currentPosition -1,
                            // successive replacements hit slots 0, 1, 2 and then 0 again. A fixed
                            // index such as 2 stays at 2 % 3 = 2.
                            if (selectedCount >= maxCount) {
                                if (!currentIndexSet) {
                                    currentPosition = currentPosition + 1;
                                }
                                currentPosition %= maxCount;
                                removeSelectedAt(currentPosition);
                            }
                            addSelectedItem(item);
                        }
                    }
                }

                if (albumAdapter != null) {
                    // The old adapter is disposed before its replacement is built.
                    albumAdapter.dispose();
                }
                albumAdapter = null;
                albumAdapter = new FolderListAdapter(context);
                if (albumListView != null) {
                    albumAdapter.setListView(albumListView);
                }

                albumAdapter.setData(photofolders, folderList);
                albumListView.setAdapter(albumAdapter);

                showAlbum(currentAlbumPosition);

            } else {
                // No folders, or a null result, shows the empty-state text instead of the grid.
                findViewById(R.id.tv_no_pictures).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.tv_no_pictures).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the slot without shrinking the lists. removeBitmapAt is called with replacing set,
     * so no notification is sent here; the replacement added next notifies once its bitmap loads.
     * The map entry is cleared only when no other slot still holds the same uri.
     */
    private void removeSelectedImage(String id, Uri url, View selectedView) {
        if (id == null) {
            return;
        }
        int index = selectedIds.indexOf(id);
        if (index != -1) {
            selectedIds.set(index, null);
        }
        if (url != null) {
            int index2 = selectedUris.indexOf(url);
            Log.e("ROVEN", "removeSelectimg: " +
                    "" + index2 + "  " + selectedUris + "  " + idToUriMap);
            if (index2 != -1) {
                selectedUris.set(index2, null);
                if (!selectedUris.contains(url)) {
                    idToUriMap.put(id, null);
                }
                removeBitmapAt(index2, true);
            }
        } else {
            Log.e("ROVEN", "removeSelectimg: ", new Exception(id + "------" + selectedUris + "-------" + idToUriMap));
        }
    }

    /**
     * The grid's own deselection path. Unlike removeSelectedImage, it notifies the listener and
     * clears the map entry unconditionally.
     */
    private void onItemDeselected(ImageMediaItem item, View itemView) {
        int index = selectedIds.indexOf(item.getId());
        if (index != -1) {
            selectedIds.set(index, null);
        }
        int index2 = selectedUris.indexOf(item.getUri());
        Log.e("ROVEN", "removeSelectimg: " +
                "" + index2 + "  " + selectedUris + "  " + idToUriMap);
        if (index2 != -1) {
            selectedUris.set(index2, null);
            idToUriMap.put(item.getId(), null);
            removeBitmapAt(index2, false);
        }
    }

    /**
     * Fills the first null, otherwise appends. For example, [a, null, c] plus d gives [a, d, c],
     * and [a, b] plus d gives [a, b, d].
     */
    private <V> void addToFirstEmpty(List<V> slots, V item) {
        boolean added = false;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i) == null) {
                slots.set(i, item);
                added = true;
                break;
            }
        }
        if (!added) {
            slots.add(item);
        }
    }

    private void notifySelectionChanged() {
        // The listener receives the live lists, not copies, so later slot changes show through
        // them.
        selectionListener.onSelectionChanged(selectedUris, selectedBitmaps, selectedView, bitmapIndex);
    }

    private void scanImages(SCANTYPE type) {
        MediaSource source = new MediaSource();

        // The manager is initialised for every scan and shut down in onScanFinished, so each scan
        // starts fresh.
        MediaLoaderManager.init(context, source);

        MediaLoaderManager loaderManager = MediaLoaderManager.getInstance();
        loaderManager.setOnScanFinishedListener(photoFolders -> {
            onScanFinished(type, photoFolders);
        });
        loaderManager.startScan();
    }

    private void initViews() {
        // Scanning starts before the album views are bound; the results reach albumListView and
        // photoGridView, found just above.
        MediaScanHelper.start();
        this.context = this.getContext();
        inflate(context, R.layout.theme_photo_view, this);

        photoGridView = this.findViewById(R.id.gridView);
        albumListView = this.findViewById(R.id.listView1);


        scanImages(SCANTYPE.INIT_SCAN);

        bindAlbumViews(albumListView);

        bindButtons();

    }

    private void bindButtons() {

        ImageView cameraIcon = this.findViewById(R.id.iv_take_cream);
        cameraIcon.setOnClickListener(this::onTakePhotoClick);

        cleanView = this.findViewById(R.id.iv_clean);
        cleanView.setOnClickListener(this::onCleanClick);
    }


    private void bindAlbumViews(ListView listView) {
        titleView = this.findViewById(R.id.tx_title);
        selectAlbumLayout = this.findViewById(R.id.ll_select_alb);
        albumImageView = this.findViewById(R.id.iv_alb_img);
        cameraLayout = this.findViewById(R.id.fl_select_cream);
        cameraLayout.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(this::onAlbumItemClick);
        selectAlbumLayout.setOnClickListener(this::toggleAlbumList);


        // The grid's onItemClick adds the tapped photo, and its onItemSelected callback removes
        // one through onItemDeselected.
        photoGridView.setOnPhotoItem(new PhotoSelectGradview.OnItemActionListener() {
            @Override
            public void onItemClick(ImageMediaItem item, View itemView) {
                // The tapped view is stored before the add, so the notification that follows the
                // bitmap load carries it.
                selectedView = itemView;
                if (item != null) {
                    int selectedCount = 0;
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (selectedIds.get(i) != null) {
                            selectedCount++;
                        }
                    }
                    Log.e("ROVEN", "addSelectImg--2: " + idToUriMap);
                    // Same full-selection rule as the camera path: free the slot at
                    // currentPosition, then fill the first empty slot.
                    if (selectedCount >= maxCount) {
                        if (!currentIndexSet) {
                            currentPosition = currentPosition + 1;
                        }
                        currentPosition = currentPosition % maxCount;
                        removeSelectedAt(currentPosition);
                    }
                    addSelectedItem(item);
                    photoGridView.onItemSelected(item, itemView);
                }
            }

            @Override
            public void onItemSelected(ImageMediaItem item, PhotoItemGradView view) {
                onItemDeselected(item, view);
            }
        });

    }

    private void onScanFinished(SCANTYPE type, PhotoFolders photoFolders) {
        onScanResult(photoFolders, type);

        MediaLoaderManager.shutdown();
    }

    private void onTakePhotoClick(View cameraLayout) {
        PointEventUtil.logFirebaseEvent("frame_gallery_page_camera");
        // On API 23 and above without the camera permission, only the permission request is made
        // here. startCamera is public so the caller can start the camera once the permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA}, 13);
        } else {
            startCamera();
        }
    }

    private void onCleanClick(View view) {
        if (okClickListener != null)
            okClickListener.onOkClick();
    }


    /**
     * requestCode, resultCode and data are not inspected, so a cancelled capture also triggers the
     * scan.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            new Thread(() -> notifyMediaScanner()).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public void startCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                File outDir = new File(cameraDirPath);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The millisecond timestamp keeps file names distinct between captures.
                photoFileName = "IMG" + System.currentTimeMillis() + ".jpg";
                cameraFile = new File(outDir, photoFileName);
                int currentapiVersion = Build.VERSION.SDK_INT;

                Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                if (currentapiVersion < Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    ((Activity) context).startActivityForResult(intent, 65285);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());

                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    ((Activity) context).startActivityForResult(intent, 65285);
                }
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "no file", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "no SdCard", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Out-of-range positions are ignored. The grid's mark is cleared before the slot is emptied,
     * and the uri comes from idToUriMap because the slot's id is the key.
     */
    public void removeSelectedAt(int position) {
        if (position < 0 || position >= selectedIds.size()) return;
        String itemId = selectedIds.get(position);
        photoGridView.deselectItem(itemId);
        removeSelectedImage(itemId, idToUriMap.get(itemId), null);
    }

    public void addSelectedItem(ImageMediaItem item) {
        // The id and the uri each go to their own list's first null, which is the same index while
        // the lists' nulls stay aligned. The bitmap arrives later through addImageFromUri.
        addToFirstEmpty(selectedIds, item.getId());
        Log.e("ROVEN", "addSelectImg: " + idToUriMap);
        addToFirstEmpty(selectedUris, item.getUri());
        idToUriMap.put(item.getId(), item.getUri());
        Log.e("ROVEN", "addSelectImg -- 1: " + idToUriMap);
        addImageFromUri(item.getUri());
    }


    public void release() {
        MediaScanHelper.stop();
        if (albumAdapter != null) {
            albumAdapter.dispose();
        }
        albumAdapter = null;
        photoGridView.reset();
    }

    /**
     * Index 0 holds the low-memory size and index 1 the normal size; only those two entries are
     * read. For example, count 3 gives 700, or 500 on a low-memory device. Any count outside 1 to
     * 9, including 0, gives 612.
     */
    public int getImageSize(int fullSize, int count) {
        boolean isLargeMemory = !StyleFxCollageEditorApplication.isLowMemory;
        int[] imageSizeArr = new int[10];
        switch (count) {
            case 1:
                imageSizeArr[0] = 800;
                imageSizeArr[1] = 960;
                break;
            case 2:
                imageSizeArr[0] = 600;
                imageSizeArr[1] = 800;
                break;
            case 3:
                imageSizeArr[0] = 500;
                imageSizeArr[1] = 700;
                break;
            case 4:
                imageSizeArr[0] = 400;
                imageSizeArr[1] = 600;
                break;
            case 5:
                imageSizeArr[0] = 340;
                imageSizeArr[1] = 520;
                break;
            case 6:
                imageSizeArr[0] = 300;
                imageSizeArr[1] = 460;
                break;
            case 7:
                imageSizeArr[0] = 300;
                imageSizeArr[1] = 450;
                break;
            case 8:
                imageSizeArr[0] = 280;
                imageSizeArr[1] = 430;
                break;
            case 9:
                imageSizeArr[0] = 260;
                imageSizeArr[1] = 400;
                break;
            default:
                imageSizeArr[0] = 612;
                imageSizeArr[1] = 612;
                break;
        }
        return isLargeMemory ? imageSizeArr[1] : imageSizeArr[0];
    }

    /**
     * Passing -1 removes the fixed slot and returns replacement to round robin from the current
     * position.
     */
    public void setCurrentSelectItemIndex(int index) {
        this.currentPosition = index;
        this.currentIndexSet = index != -1;
    }


    public void setOnOkClickListener(OkClickListener listener) {
        this.okClickListener = listener;
    }

    public void setOnPhotoSelectViewClickListener(SelectionListener photoSelectViewListener) {
        this.selectionListener = photoSelectViewListener;
    }

    /**
     * Trims trailing slots and recycles their bitmaps, or pads all three lists with nulls. For
     * example, 3 slots become 5 by adding two nulls, or 1 by removing the last two. The lists are
     * assumed to be the same size, and the method ends by redisplaying the album and notifying the
     * listener.
     */
    public void setPhotosCount(int count) {
        while (this.selectedIds.size() > count) {
            this.selectedIds.remove(this.selectedIds.size() - 1);
            this.selectedUris.remove(this.selectedUris.size() - 1);
            Bitmap bitmap = this.selectedBitmaps.remove(this.selectedBitmaps.size() - 1);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        if (this.selectedIds.size() < count) {
            int toAdd = count - this.selectedIds.size();
            for (int i = 0; i < toAdd; i++) {
                this.selectedIds.add(null);
                this.selectedUris.add(null);
                this.selectedBitmaps.add(null);
            }
        }

        this.maxCount = count;

        String formatText = getResources().getString(R.string.mult_pics);
        String[] strArray = formatText.split("4");
        String text = strArray[0] + count + strArray[1];

        showAlbum(currentAlbumPosition);

        bitmapIndex = -1;
        selectedView = null;
        notifySelectionChanged();
    }

    /**
     * Swaps the ids, uris and bitmaps of two slots; a bad index is ignored silently.
     */
    public void setSwapSelectIndex(int index, int toIndex) {

        // idToUriMap needs no change, because it maps ids to uris, not to slot positions.
        try {
            Collections.swap(selectedIds, index, toIndex);
            Collections.swap(selectedUris, index, toIndex);
            Collections.swap(selectedBitmaps, index, toIndex);
        } catch (Throwable ex) {

        }

    }

    /**
     * INIT_SCAN only rebuilds the albums. CAREMA_SCAN also selects the newest Camera photo.
     */
    enum SCANTYPE {
        INIT_SCAN,
        CAREMA_SCAN
    }

    public interface SelectionListener {
        /**
         * currentPosition receives bitmapIndex, which is -1 after removals and count changes.
         */
        void onSelectionChanged(List<Uri> selectedUris, List<Bitmap> selectedBitmaps, View selectedView, int currentPosition);
    }

    public interface OkClickListener {
        void onOkClick();
    }


}
