/*
 * Lists the gallery pages by reading the DATA path of every external image, newest modified first.
 * Each distinct parent directory is kept in the order first seen, after the fixed "all" entry. So
 * the folder of the most recently changed image comes right after "all".
 */
package com.miribex.photoframe.gallery.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.miribex.photoframe.presenter.PhotoSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery pages: "all" first, then each folder holding MediaStore images, the newest first.
 */
public class SelectedPhotosModelImpl implements SelectedPhotosModel {
    private final PhotoSelection presenter;

    public SelectedPhotosModelImpl(PhotoSelection presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<String> loadPhotoPaths(Context context) {
        List<String> paths = new ArrayList<>();
        paths.add("all");
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, including the exception path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // The parent is everything before the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
                // "/sdcard/DCIM". Null paths and paths whose only slash is at index 0 are skipped.
                int slash = path == null ? -1 : path.lastIndexOf('/');
                // contains keeps each folder once however many images it holds.
                if (slash > 0 && !paths.contains(path.substring(0, slash))) {
                    paths.add(path.substring(0, slash));
                }
            }
        } catch (RuntimeException e) {
            // no MediaStore here, or no permission to read it: the "all" page alone
        }
        return paths;
    }
}
