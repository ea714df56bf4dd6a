/*
 * Builds a content Uri from the _ID of the cursor's current row, under the external image or video
 * collection; _ID 42 gives the images collection Uri ending in /42. The cursor must be positioned
 * on a row and carry _ID, or getColumnIndexOrThrow throws IllegalArgumentException.
 */
package com.miribex.photoframe.gallery.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

/**
 * Content Uris of the MediaStore row a cursor stands on.
 */
public class MediaCursorHelper {

    public static Uri getPhotoUri(Cursor cursor) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getId(cursor));
    }

    public static Uri getVideoUri(Cursor cursor) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getId(cursor));
    }

    private static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
    }
}
