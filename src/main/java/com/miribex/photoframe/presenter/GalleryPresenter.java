/*
 * Sits between a GalleryCursorView and the GalleryModelImpl it creates with itself as the
 * callback, forwarding load requests to the model and cursors or an empty result back to the view.
 * Each forwarding method checks the view for null, so calls arriving after destroy are dropped.
 */
package com.miribex.photoframe.presenter;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.miribex.photoframe.gallery.model.GalleryModelImpl;
import com.miribex.photoframe.gallery.view.GalleryCursorView;

public class GalleryPresenter implements PhotoGalleryView {

    private GalleryCursorView view;
    private com.miribex.photoframe.gallery.model.GalleryModel model;

    public GalleryPresenter(GalleryCursorView view) {
        this.view = view;

        this.model = new GalleryModelImpl(this);

    }

    @Override
    public void showCursor(Cursor cursor) {
        if(view != null)
            view.onCursorLoaded(cursor);
    }

    @Override
    public void swapCursor(Cursor cursor) {
        if(view != null)
            view.onCursorReset(cursor);
    }

    @Override
    public void loadImages(boolean restart) {
        if(view != null){
            model.loadImages(restart);
        }
    }

    @Override
    public void showNoImages() {
        if(view != null){
            view.onNoImages();
        }
    }

    @Override
    public void destroy() {
        // Call destroy once: it sets the model to null, and a second call would reach it.
        model.destroy();
        model = null;
        view = null;
    }

    @Override
    public FragmentActivity getActivity() {
        if(view != null){
            return view.getActivity();
        }
        return null;
    }

    @Override
    public String getSelectFolder() {
        // Returns null once the view is gone.
        return view != null?view.getSelectFolder():null;
    }
}
