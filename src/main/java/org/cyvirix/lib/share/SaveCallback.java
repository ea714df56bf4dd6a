package org.cyvirix.lib.share;

public interface SaveCallback {
    void onSaveSuccess();

    void onSaveFailed();
}
