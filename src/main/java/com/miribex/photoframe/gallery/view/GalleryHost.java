package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Callbacks the gallery loader uses to drive its host screen's selection state, title and progress
 * indicator.
 */
public interface GalleryHost {
    Context getContext();

    void notifyAdapterChanged();

    void updateTitle();

    void hideProgress();

    void showProgress();

    void setSelectedUris(List<Uri> list);

    void clearSelection();

    int getSelectedCount();

    void setSelectedCount(int count);

    void setMaxSelection(int max);
}
