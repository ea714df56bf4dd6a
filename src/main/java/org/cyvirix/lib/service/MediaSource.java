package org.cyvirix.lib.service;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The images of MediaStore, newest first.
 */
public class MediaSource {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public MediaSource() {
    }

    /** Queries MediaStore; no rows, or no MediaStore, give null: to its callers, no picture. */
    PhotoFolders load(Context context) {
        PhotoFolders folders = new PhotoFolders();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(IMAGES, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String bucket = cursor.getString(2);
                folders.add(new ImageMediaItem(String.valueOf(id), ContentUris.withAppendedId(IMAGES, id),
                        cursor.getString(1), bucket == null ? "" : bucket));
            }
        } catch (RuntimeException e) {
            // no MediaStore here, or no permission to read it
        }
        return folders.getFolderList().isEmpty() ? null : folders;
    }
}
