/*
 * Binds the item_mag_icon layout, a RelativeLayout with a progress bar and three images, to typed
 * fields. inflate creates the tree and delegates to bind. bind resolves the four children in order
 * and either returns the finished binding or throws with the first ID not found. No field can
 * change after construction.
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
 * A view binding class for the layout R.layout.item_mag_icon.
 */
public final class ItemMagIconBinding implements ViewBinding {
    /**
     * Root of the tree; returned by getRoot and never reassigned.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar downloading;

    @NonNull
    public final ImageView iconDownload;

    @NonNull
    public final ImageView itemImg;

    @NonNull
    public final ImageView itemSelectedStatus;

    private ItemMagIconBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar downloading,
            @NonNull ImageView iconDownload, @NonNull ImageView itemImg,
            @NonNull ImageView itemSelectedStatus) {
        this.rootView = rootView;
        this.downloading = downloading;
        this.iconDownload = iconDownload;
        this.itemImg = itemImg;
        this.itemSelectedStatus = itemSelectedStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater layout params to apply; adding to it happens separately so
        // attachToParent alone decides attachment.
        View root = inflater.inflate(R.layout.item_mag_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagIconBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            // Lookups run in declaration order, and each later check is skipped once one fails, so
            // only the first absent view is ever reported.
            id = R.id.downloading;
            ProgressBar downloading = rootView.findViewById(id);
            if (downloading == null) {
                break missingId;
            }

            id = R.id.icon_download;
            ImageView iconDownload = rootView.findViewById(id);
            if (iconDownload == null) {
                break missingId;
            }

            id = R.id.item_img;
            ImageView itemImg = rootView.findViewById(id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_selected_status;
            ImageView itemSelectedStatus = rootView.findViewById(id);
            if (itemSelectedStatus == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast then requires a RelativeLayout root.
            return new ItemMagIconBinding((RelativeLayout) rootView, downloading, iconDownload,
                    itemImg, itemSelectedStatus);
        }
        // Example: with downloading and icon_download found but item_img missing, id equals
        // R.id.item_img on exit and item_selected_status is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
