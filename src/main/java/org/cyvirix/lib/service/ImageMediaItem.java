package org.cyvirix.lib.service;

import android.net.Uri;

/**
 * One image of MediaStore.
 */
public class ImageMediaItem {
    private final String id;
    private final Uri uri;
    private final String path;
    private final String bucketName;

    public ImageMediaItem(String id, Uri uri, String path, String bucketName) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.bucketName = bucketName;
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    /** The image's file path. */
    public String getPath() {
        return path;
    }

    /** The name of the folder (bucket) that holds the image. */
    public String getBucketName() {
        return bucketName;
    }

    /** A scan gives MediaStore images only, never the "take a photo" cell. */
    public boolean isCameraItem() {
        return false;
    }
}
