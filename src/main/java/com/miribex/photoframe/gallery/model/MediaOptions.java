package com.miribex.photoframe.gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gallery lets the user pick, built with {@link Builder}. The Builder offers no video
 * option, so videos are never selectable; crop and the preselected items are kept by the Builder
 * only, as no page reads them.
 */
public class MediaOptions {
    private final boolean photo;
    private final boolean multiple;

    /**
     * Values are copied at build time, so later Builder changes do not reach this object.
     */
    private MediaOptions(Builder builder) {
        photo = builder.photo;
        multiple = builder.multiple;
    }

    public boolean canSelectPhoto() {
        return photo;
    }

    public boolean canSelectVideo() {
        return false;
    }

    public boolean canSelectMultiplePhoto() {
        // Multiple selection counts only when photos are selectable at all.
        return photo && multiple;
    }

    public boolean canSelectMultipleVideo() {
        return false;
    }

    public static class Builder {
        /**
         * Everything is off by default; without selectPhoto nothing can be picked.
         */
        private boolean photo;
        private boolean multiple;
        private boolean crop;
        private List<MediaItem> selectedItems = new ArrayList<>();

        public Builder() {
        }

        public Builder setMultipleSelect(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder setCropEnabled(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder selectPhoto() {
            photo = true;
            return this;
        }

        public Builder setSelectedItems(List<MediaItem> items) {
            // The caller's list is stored as given, not copied.
            selectedItems = items;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
