/*
 * Gives typed access to the item_gallery_media layout: a RelativeLayout with a selection overlay,
 * a number label and a PickerImageView thumbnail. inflate builds the tree and passes it to bind.
 * bind resolves each child once in a fixed order and throws with the first missing ID. The root is
 * also exposed as container, so both fields hold the same object.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.gallery.view.PickerImageView;

/**
 * A view binding class for the layout R.layout.item_gallery_media.
 */
public final class ItemGalleryMediaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind stores the root view itself here, so anything done through
     * container also affects the object returned by getRoot.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout layoutSelected;

    @NonNull
    public final TextView numSelected;

    @NonNull
    public final PickerImageView thumbnail;

    private ItemGalleryMediaBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull FrameLayout layoutSelected,
            @NonNull TextView numSelected, @NonNull PickerImageView thumbnail) {
        this.rootView = rootView;
        this.container = container;
        this.layoutSelected = layoutSelected;
        this.numSelected = numSelected;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view is added to it below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_gallery_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryMediaBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when every child exists.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.layout_selected;
            FrameLayout layoutSelected = rootView.findViewById(id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.num_selected;
            TextView numSelected = rootView.findViewById(id);
            if (numSelected == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            PickerImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            // rootView and container receive the same instance.
            return new ItemGalleryMediaBinding((RelativeLayout) rootView, container, layoutSelected,
                    numSelected, thumbnail);
        }
        // For example, with layout_selected and num_selected present but thumbnail absent, id
        // equals R.id.thumbnail when the block is left, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
