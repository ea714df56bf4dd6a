package org.cyvirix.lib.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Scanned images grouped by folder; each folder list holds at least one image.
 */
public class PhotoFolders {
    private final List<List<ImageMediaItem>> folderList = new ArrayList<>();

    void add(ImageMediaItem item) {
        for (List<ImageMediaItem> folder : folderList) {
            if (folder.get(0).getBucketName().equals(item.getBucketName())) {
                folder.add(item);
                return;
            }
        }
        List<ImageMediaItem> folder = new ArrayList<>();
        folder.add(item);
        folderList.add(folder);
    }

    public List<List<ImageMediaItem>> getFolderList() {
        return folderList;
    }
}
