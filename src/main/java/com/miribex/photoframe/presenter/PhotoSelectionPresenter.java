/*
 * Keeps an in-memory list of chosen photo URIs plus a path list loaded once through
 * SelectedPhotosModelImpl, and tells the GalleryHost after each change. Adding, picking and taking
 * photos are each gated by isFull, which re-reads the host's limit on every check. A change
 * notifies the host per item first (onPhotoAdded or onPhotoRemoved), then onSelectionEmpty when
 * the list is empty, then refreshSelection. onResume and pause do nothing.
 */
package com.miribex.photoframe.presenter;

import android.net.Uri;

import com.miribex.photoframe.gallery.model.SelectedPhotosModel;
import com.miribex.photoframe.gallery.model.SelectedPhotosModelImpl;
import com.miribex.photoframe.gallery.view.GalleryHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of selected photos is limited by the host's getMaxSelect.
 */
public class PhotoSelectionPresenter implements PhotoSelection{

    private GalleryHost view;
    private SelectedPhotosModel model;

    private final List<Uri> selectedPhotos;
    private final List<String> photoPaths;

    public PhotoSelectionPresenter(GalleryHost view) {
        this.view = view;
        this.model = new SelectedPhotosModelImpl(this);

        selectedPhotos = new ArrayList<>();
        // Read once here and never reloaded.
        photoPaths = model.loadPhotoPaths(view.getContext());
    }

    @Override
    public void pickPhoto() {
        if (isFull()) {
            view.showLimitReached();
        } else {
            view.openPicker();
        }
    }

    @Override
    public void removePhoto(int position) {
        // Only positions past the end are ignored; position must not be negative.
        if (selectedPhotos.size() > position) {
            selectedPhotos.remove(position);
            view.onPhotoRemoved(position);
            if (selectedPhotos.isEmpty()) {
                view.onSelectionEmpty();
            }

            view.refreshSelection();
        }
    }

    @Override
    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    @Override
    public List<Uri> getSelectedPhotos() {
        // Returns the live list, so changes made through it skip every host notification.
        return selectedPhotos;
    }

    @Override
    public void destroy() {
        view = null;
        model = null;
    }

    @Override
    public void takePhoto() {
        if (isFull()) {
            view.showLimitReached();
        } else {
            view.requestCamera();
        }
    }

    @Override
    public boolean isFull() {
        // The host's getMaxSelect is the capacity; a limit of zero means the selection is
        // always full.
        return selectedPhotos.size() >= view.getMaxSelect();
    }

    @Override
    public void addPhoto(Uri uri) {
        // When full, the photo is not added and only the limit is shown.
        if (isFull()) {
            view.showLimitReached();
        } else {
            selectedPhotos.add(uri);
            // Index of the appended photo, for example 0 for the first one.
            view.onPhotoAdded(selectedPhotos.size()-1);
            view.refreshSelection();
        }
    }

    @Override
    public void clearPhotos() {
        selectedPhotos.clear();
        view.onSelectionEmpty();
        view.refreshSelection();
    }

    @Override
    public String getPhotoPath(int position) {
        // position must lie from 0 to getPathCount() minus one.
        return photoPaths.get(position);
    }

    @Override
    public int getPathCount() {
        return photoPaths.size();
    }

    @Override
    public void next() {
        // Hands the host the live list itself.
        view.submitSelection(selectedPhotos);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }
}
