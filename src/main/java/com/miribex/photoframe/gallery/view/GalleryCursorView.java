/*
 * Declares the callbacks a gallery screen provides so a media cursor can be delivered to it, reset
 * or reported empty.
 */
package com.miribex.photoframe.gallery.view;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

public interface GalleryCursorView {
    void onCursorLoaded(Cursor cursor);

    void onCursorReset(Cursor cursor);

    void onNoImages();

    FragmentActivity getActivity();

    String getSelectFolder();
}
