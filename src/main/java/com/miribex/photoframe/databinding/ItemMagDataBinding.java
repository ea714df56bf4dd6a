/*
 * Binds the item_mag_data layout, a RelativeLayout holding a progress bar and two images, and also
 * exposes the root itself as the root field. Both inflate overloads build the tree and hand it to
 * bind. bind checks the three children in order and then wraps them in a binding whose fields
 * never change.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

/**
 * A view binding class for the layout R.layout.item_mag_data.
 */
public final class ItemMagDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar downloading;

    @NonNull
    public final ImageView imgData;

    @NonNull
    public final ImageView imgDownload;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final RelativeLayout root;

    private ItemMagDataBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar downloading,
            @NonNull ImageView imgData, @NonNull ImageView imgDownload,
            @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.downloading = downloading;
        this.imgData = imgData;
        this.imgDownload = imgDownload;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params; the view is
        // attached only on request, just below.
        View root = inflater.inflate(R.layout.item_mag_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagDataBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.downloading;
            ProgressBar downloading = rootView.findViewById(id);
            if (downloading == null) {
                break missingId;
            }

            id = R.id.img_data;
            ImageView imgData = rootView.findViewById(id);
            if (imgData == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView imgDownload = rootView.findViewById(id);
            if (imgDownload == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot lead to the missing-ID path; it only
            // requires the root to be a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            return new ItemMagDataBinding((RelativeLayout) rootView, downloading, imgData,
                    imgDownload, root);
        }
        // Reached only from the three child lookups, so the named ID is downloading, img_data or
        // img_download, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
