package org.cyvirix.lib.service;

public interface OnFoldersLoadedListener {
    /** Called on the main thread with the scanned folders. */
    void onFoldersLoaded(PhotoFolders photoFolders);
}
