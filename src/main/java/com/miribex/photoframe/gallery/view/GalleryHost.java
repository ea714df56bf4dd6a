package com.miribex.photoframe.gallery.view;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Callbacks the photo selection presenter uses to drive its host screen: the selected-photos strip
 * and counter, the selection limit, the camera and the system picker.
 */
public interface GalleryHost {
    Context getContext();

    void requestCamera();

    void showLimitReached();

    void onSelectionEmpty();

    void openPicker();

    void submitSelection(List<Uri> list);

    void refreshSelection();

    int getMaxSelect();

    void onPhotoAdded(int index);

    void onPhotoRemoved(int index);
}
