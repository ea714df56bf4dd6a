package com.miribex.photoframe.gallery.model;

import android.content.Context;

import java.util.List;

/**
 * The folders the gallery shows, one page each.
 */
public interface SelectedPhotosModel {
    /**
     * Folder paths, with "all" first.
     */
    List<String> loadPhotoPaths(Context context);
}
