package com.miribex.photoframe.gallery.model;

/**
 * Loads the images of one gallery page.
 */
public interface GalleryModel {
    /** Starts the query, or runs it again when restart is true. */
    void loadImages(boolean restart);

    /**
     * Releases the page's loader.
     */
    void destroy();
}
