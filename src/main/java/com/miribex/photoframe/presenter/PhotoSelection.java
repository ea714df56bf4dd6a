/*
 * Operations a photo selection screen drives: picking or taking photos within a limit, removing
 * and clearing them, reading stored paths, submitting, and lifecycle hooks.
 */
package com.miribex.photoframe.presenter;

import android.net.Uri;

import java.util.List;

public interface PhotoSelection {
    void pickPhoto();
    void removePhoto(int position);
    int getSelectedCount();
    List<Uri> getSelectedPhotos();
    void destroy();
    void takePhoto();
    boolean isFull();
    void addPhoto(Uri uri);
    void clearPhotos();
    String getPhotoPath(int position);
    int getPathCount();
    void next();
    void onResume();
    void pause();
}
