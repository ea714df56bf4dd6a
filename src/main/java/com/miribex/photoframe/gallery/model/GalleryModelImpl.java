/*
 * Runs one MediaStore image query per page as a CursorLoader and hands the result to the
 * PhotoGalleryView. A null or empty cursor becomes showNoImages, any other cursor becomes
 * showCursor, and a loader reset swaps in null. loadImages(false) reuses an existing loader with
 * this id; loadImages(true) rebuilds it, which reads the presenter's folder again. The query asks
 * only for _ID, in newest-modified-first order.
 */
package com.miribex.photoframe.gallery.model;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.miribex.photoframe.presenter.PhotoGalleryView;

/**
 * The MediaStore images of the presenter's folder (null: every folder), newest first, loaded
 * through the activity's LoaderManager, one loader per page.
 */
public class GalleryModelImpl implements GalleryModel, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * A static counter gives each instance its own id in the activity's shared LoaderManager, e.g.
     * three pages get 0, 1 and 2, so one page does not replace another page's loader.
     */
    private static int nextLoaderId = 0;

    private final PhotoGalleryView presenter;
    private final int loaderId = nextLoaderId++;

    public GalleryModelImpl(PhotoGalleryView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadImages(boolean restart) {
        LoaderManager manager = LoaderManager.getInstance(presenter.getActivity());
        if (restart) {
            // restartLoader drops the old loader and calls onCreateLoader again. initLoader reuses
            // a loader with the same id if one exists and redelivers its last cursor.
            manager.restartLoader(loaderId, null, this);
        } else {
            manager.initLoader(loaderId, null, this);
        }
    }

    @Override
    public void destroy() {
        // Skips the cleanup when the presenter no longer has an activity.
        if (presenter.getActivity() != null) {
            LoaderManager.getInstance(presenter.getActivity()).destroyLoader(loaderId);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The folder is read now: the page sets it after this model is built.
        String folder = presenter.getSelectFolder();
        String selection = null;
        String[] selectionArgs = null;
        if (folder != null) {
            // files directly in the folder, not in its sub-folders
            selection = MediaStore.Images.Media.DATA + " LIKE ? AND " + MediaStore.Images.Media.DATA + " NOT LIKE ?";
            // For folder "/sdcard/DCIM", "/sdcard/DCIM/a.jpg" matches the first pattern, while
            // "/sdcard/DCIM/Camera/b.jpg" also matches the second pattern and is therefore
            // excluded.
            selectionArgs = new String[]{folder + "/%", folder + "/%/%"};
        }
        return new CursorLoader(presenter.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // A null cursor and an empty cursor both take the no-images path, so showCursor only ever
        // receives at least one row.
        if (cursor == null || cursor.getCount() == 0) {
            presenter.showNoImages();
        } else {
            presenter.showCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        presenter.swapCursor(null);
    }
}
