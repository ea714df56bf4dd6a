package org.cyvirix.lib.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * Test helper: MediaStore's images table in an in-memory database, with each row's file under the
 * app's cache folder. Robolectric has no MediaStore of its own.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a small PNG file into folder bucket and adds its row; returns the row's Uri. */
    public static Uri addImage(Context context, String bucket, String name) throws IOException {
        File file = new File(context.getCacheDir(), bucket + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, "
                + "bucket_display_name TEXT, relative_path TEXT, mime_type TEXT, date_modified INTEGER, kind INTEGER, image_id INTEGER)");
        return true;
    }

    private static String where(Uri uri, String selection) {
        String id = uri.getLastPathSegment();
        if (id == null || !id.matches("\\d+")) {
            return selection;
        }
        return "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("images", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The row's file; a row without one gets a new file in the cache folder. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            path = c.getString(0);
        }
        if (path == null) {
            path = new File(getContext().getCacheDir(), "media_" + uri.getLastPathSegment()).getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put("_data", path);
            update(uri, values, null, null);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
