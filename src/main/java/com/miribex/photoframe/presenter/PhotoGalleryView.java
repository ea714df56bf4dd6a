/*
 * Contract between a gallery view and its model: cursor delivery, load requests, empty results,
 * activity and folder lookups, teardown.
 */
package com.miribex.photoframe.presenter;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

public interface PhotoGalleryView {
    void showCursor(Cursor cursor);
    void swapCursor(Cursor cursor);
    void loadImages(boolean restart);
    void showNoImages();
    void destroy();
    FragmentActivity getActivity();
    String getSelectFolder();
}
