/*
 * Binds the item_watermark layout, a FrameLayout holding an image and a selection view, to typed
 * fields. The root is also exposed as rootBg. Both inflate overloads build the tree and call bind.
 * bind checks the two children in order and throws with the first missing ID.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

/**
 * A view binding class for the layout R.layout.item_watermark.
 */
public final class ItemWatermarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImg;

    /**
     * Typed as plain View, so the lookup accepts any view type with this ID and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View ivSelect;

    /**
     * Same object as rootView; bind assigns the root to both.
     */
    @NonNull
    public final FrameLayout rootBg;

    private ItemWatermarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
            @NonNull View ivSelect, @NonNull FrameLayout rootBg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
        this.rootBg = rootBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent shape the layout params; attaching
        // is explicit below.
        View root = inflater.inflate(R.layout.item_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_select;
            View ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            // No lookup here, so this step never reaches the missing-ID path; it needs the root to
            // be a FrameLayout.
            FrameLayout rootBg = (FrameLayout) rootView;

            return new ItemWatermarkBinding((FrameLayout) rootView, ivImg, ivSelect, rootBg);
        }
        // Only iv_img or iv_select can be named here; if iv_img is missing, iv_select is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
