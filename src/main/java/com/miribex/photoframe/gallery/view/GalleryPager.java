/*
 * Shows one folder's media, or all media when the folder is "all", as a grid inside a page of the
 * gallery ViewPager. Every constructor runs init, which creates a GalleryPresenter, inflates the
 * grid layout through getActivity() and wires the grid's listeners, so the context must be a
 * GalleryActivity. Each attach to a window asks the presenter to load. Results come back through
 * onCursorLoaded, onCursorReset and onNoImages, which create or feed a MediaCursorAdapter. A tap
 * turns the cursor row into a URI for GalleryActivity.onPhotoPicked, and a long press shows a
 * preview cover until the finger lifts.
 */
package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.gallery.model.MediaCursorHelper;
import com.miribex.photoframe.gallery.model.MediaItem;
import com.miribex.photoframe.gallery.model.MediaOptions;
import com.miribex.photoframe.presenter.GalleryPresenter;
import com.miribex.photoframe.presenter.PhotoGalleryView;

import org.cyvirix.lib.utils.ScreenUtils;

public class GalleryPager extends FrameLayout implements AdapterView.OnItemClickListener, GalleryCursorView {

    private GridView gridView;
    private PhotoGalleryView presenter;

    private MediaCursorAdapter adapter;
    private MediaOptions options;

    /**
     * The first attach passes false to loadImages; every later attach passes true.
     */
    private boolean firstLayout = true;

    private int spacing;
    /**
     * 1 for photos and 2 for videos, as set in create; it chooses the URI helper for each row.
     */
    private int mediaType;
    /**
     * Null means every folder; create leaves it null for "all".
     */
    private String folder;
    private int maxCount;

    private int itemSize;

    public GalleryPager(@NonNull Context context) {
        super(context);
        init();
    }

    public GalleryPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GalleryPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化网格视图
    private void bindGrid(View base) {
        gridView = base.findViewById(R.id.grid);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener((parent, view, position, id) -> onGridItemLongClick(parent, view, position, id));
        gridView.setOnTouchListener((view, event) -> onGridTouch(view, event));
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustColumns());

    }

    /**
     * Shows the pressed row's photo or video in the activity's cover. Returning true consumes the
     * long press, so no item click follows it.
     */
    private boolean onGridItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof Cursor) {
            Uri uri;
            if (mediaType == 1) {
                uri = MediaCursorHelper.getPhotoUri((Cursor) item);
            } else {
                uri = MediaCursorHelper.getVideoUri((Cursor) item);
            }
            if (getActivity() != null) {
                getActivity().showCover(true, uri);
            }
        }
        return true;
    }

    /**
     * Returns false so the grid still scrolls and clicks; the lift that ends a long press also
     * hides the cover.
     */
    private boolean onGridTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getActivity().showCover(false, null);
        }
        return false;
    }

    /**
     * Runs on every global layout but acts only while the adapter has 0 columns, so the columns
     * are fixed once the grid has a width. For example, a 1080 px grid with 300 px items and 0
     * spacing gives floor(1080 / 300) = 3 columns of 360 px thumbnails.
     */
    private void adjustColumns() {
        if (adapter != null && adapter.getNumColumns() == 0) {
            int columns = (int) Math.floor(gridView.getWidth() * 1.0f / (itemSize + spacing));
            if (columns > 0) {
                int columnSize = (gridView.getWidth() / columns) - spacing;
                adapter.setNumColumns(columns);
                adapter.setThumbnailSize(columnSize);
            }
        }
    }

    /**
     * Creates a new gallery page.
     *
     * @param activity hosting activity
     * @param options  for the gallery picker
     * @param folder   folder to show, or "all" for every folder
     * @param maxCount maximum number of selectable items
     * @return instance of the gallery page
     */
    public static GalleryPager create(GalleryActivity activity,
                                      MediaOptions options,
                                      String folder, int maxCount) {
        GalleryPager pager = new GalleryPager(activity);
        pager.maxCount = maxCount;
        pager.options = options;
        // Any folder other than "all" restricts the page; "all" leaves folder null, which
        // getSelectFolder reports to the presenter.
        if (!folder.equals("all")) {
            pager.folder = folder;
        }

        // mediaType 2 (video) only when videos and no photos are allowed. Every other
        // combination uses 1 (photo).
        if (!options.canSelectPhoto() && options.canSelectVideo()) {
            pager.mediaType = 2;
        } else {
            pager.mediaType = 1;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pager.setLayoutParams(params);
        return pager;
    }

    /**
     * Load cursor from presenter into adapter.
     *
     * @param cursor returned from presenter
     */
    @Override
    public void onCursorLoaded(Cursor cursor) {
        gridView.setVisibility(VISIBLE);
        if (adapter == null) {
            // create adapter
            adapter = new MediaCursorAdapter(getActivity(), cursor, 0, mediaType, options);
            // The limit is the select mode (1: single pick, no badge); the column count stays 0
            // until adjustColumns computes it from the grid's width.
            adapter.setSelectMode(maxCount);
        } else {
            // load query into adapter
            adapter.setMediaType(mediaType);
            adapter.swapCursor(cursor);
        }
        // The adapter is attached to the grid only once; later loads just swap cursors.
        if (gridView.getAdapter() == null) {
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Swaps the given cursor into the adapter.
     *
     * @param cursor returned from presenter
     */
    @Override
    public void onCursorReset(Cursor cursor) {
        // A reset that comes before the first load is ignored, because no adapter exists yet.
        if (adapter != null) {
            adapter.swapCursor(cursor);
        }
    }

    /**
     * Initializes the presenter and view.
     */
    public void init() {
        presenter = new GalleryPresenter(this);
        // Thumbnails aim for 100 dp with no spacing; adjustColumns divides the grid width by this
        // size.
        itemSize = ScreenUtils.dip2px(getContext(), 100.0F);
        spacing = 0;
        View base = getActivity().getLayoutInflater().inflate(R.layout.fragment_gallery, this, true);
        bindGrid(base);
    }

    /**
     * Hides the grid.
     */
    @Override
    public void onNoImages() {
        gridView.setVisibility(GONE);
    }

    /**
     * Retrieves the selected folder to fetch from.
     *
     * @return folder name or null if none is selected
     */
    @Override
    public String getSelectFolder() {
        return folder;
    }


    public void refreshGrid() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the pager adapter's destroyItem, so the presenter and adapter views are released
     * when the page leaves the ViewPager.
     */
    public void release() {
        presenter.destroy();
        if (adapter != null) {
            adapter.releaseViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.loadImages(!firstLayout);
        firstLayout = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The badge views belong to the tapped cell; they are found here so the cell can be marked
        // before the activity is told.
        View selectedLayer = view.findViewById(R.id.layout_selected);
        TextView numberText = view.findViewById(R.id.num_selected);
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof Cursor) {
            Uri uri;
            if (mediaType == 1) {
                uri = MediaCursorHelper.getPhotoUri((Cursor) item);
            } else {
                uri = MediaCursorHelper.getVideoUri((Cursor) item);
            }
            MediaItem mediaItem = new MediaItem(mediaType, uri);
            // The item is added to the adapter before any check. The badge shows the activity's
            // current count for this URI plus one, so a photo already selected once shows 2, and a
            // single-pick page hides the badge.
            adapter.addSelected(mediaItem);
            if (getActivity().isNotFull()) {
                numberText.setText(String.valueOf(getActivity().countSelected(uri) + 1));
                selectedLayer.setVisibility(VISIBLE);
            }
            if (maxCount == 1) {
                selectedLayer.setVisibility(GONE);
            }
            // A URI already in the adapter's shared set shows a toast, hides the badge and stops
            // before onPhotoPicked.
            if (MediaCursorAdapter.selectedUris.contains(uri)) {
                Toast.makeText(getActivity(), getActivity().getText(R.string.loadPicFailure), Toast.LENGTH_SHORT).show();
                selectedLayer.setVisibility(GONE);
                return;
            }
            getActivity().onPhotoPicked(uri);
        }
    }

    @Override
    public GalleryActivity getActivity() {
        if (getContext() instanceof GalleryActivity) {
            return (GalleryActivity) getContext();
        }
        return null;
    }
}
