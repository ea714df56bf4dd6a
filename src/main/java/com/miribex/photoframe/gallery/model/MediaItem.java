package com.miribex.photoframe.gallery.model;

import android.net.Uri;

/**
 * One photo (media type 1) or video (media type 2) of the gallery; equal when type and Uri are.
 */
public class MediaItem {
    private final int mediaType;
    private final Uri uri;

    public MediaItem(int mediaType, Uri uri) {
        this.mediaType = mediaType;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        // Two null Uris count as equal when the types match.
        return mediaType == other.mediaType && (uri == null ? other.uri == null : uri.equals(other.uri));
    }

    @Override
    public int hashCode() {
        // Consistent with equals. For example, type 1 with a null Uri hashes to 31.
        return 31 * mediaType + (uri == null ? 0 : uri.hashCode());
    }
}
