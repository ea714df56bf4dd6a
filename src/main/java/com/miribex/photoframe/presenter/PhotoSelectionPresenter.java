package com.miribex.photoframe.presenter;

import android.net.Uri;

import com.miribex.photoframe.gallery.model.SelectedPhotosModel;
import com.miribex.photoframe.gallery.model.SelectedPhotosModelImpl;
import com.miribex.photoframe.gallery.view.GalleryHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of selected photos is limited by the host's getSelectedCount.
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
        photoPaths = model.loadPhotoPaths(view.getContext());
    }

    @Override
    public void confirmSelection() {
        if (isFull()) {
            view.updateTitle();
        } else {
            view.showProgress();
        }
    }

    @Override
    public void removePhoto(int position) {
        // Positions at or past the end are ignored rather than thrown.
        if (selectedPhotos.size() > position) {
            selectedPhotos.remove(position);
            view.setMaxSelection(position);
            if (selectedPhotos.isEmpty()) {
                view.hideProgress();
            }

            view.clearSelection();
        }
    }

    @Override
    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    @Override
    public List<Uri> getSelectedPhotos() {
        // Returns the live list, so changes made by callers alter the selection.
        return selectedPhotos;
    }

    @Override
    public void destroy() {
        view = null;
        model = null;
    }

    @Override
    public void refreshButton() {
        if (isFull()) {
            view.updateTitle();
        } else {
            view.notifyAdapterChanged();
        }
    }

    @Override
    public boolean isFull() {
        // The host's getSelectedCount is the capacity; a count of zero means the selection is
        // always full.
        return selectedPhotos.size() >= view.getSelectedCount();
    }

    @Override
    public void addPhoto(Uri uri) {
        // When full, the photo is not added and only the title is updated.
        if (isFull()) {
            view.updateTitle();
        } else {
            selectedPhotos.add(uri);
            // Passes the index of the photo just added, so the first photo gives 0.
            view.setSelectedCount(selectedPhotos.size()-1);
            view.clearSelection();
        }
    }

    @Override
    public void clearPhotos() {
        selectedPhotos.clear();
        view.hideProgress();
        view.clearSelection();
    }

    @Override
    public String getPhotoPath(int position) {
        // Throws for a position outside 0 to getPathCount() - 1.
        return photoPaths.get(position);
    }

    @Override
    public int getPathCount() {
        return photoPaths.size();
    }

    @Override
    public void next() {
        view.setSelectedUris(selectedPhotos);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }
}
