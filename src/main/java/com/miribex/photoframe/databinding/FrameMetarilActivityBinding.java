/*
 * Wraps the frame_metaril_activity layout so callers reach its two images, its RecyclerView and
 * its tab text as typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind. bind resolves each child by ID once and builds the binding, and
 * it can also be called on a tree inflated elsewhere. All fields are final and set only in the
 * private constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

/**
 * A view binding class for the layout R.layout.frame_metaril_activity.
 */
public final class FrameMetarilActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView goToTop;

    @NonNull
    public final RecyclerView magList;

    @NonNull
    public final TextView txtTab;

    private FrameMetarilActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView goToTop, @NonNull RecyclerView magList, @NonNull TextView txtTab) {
        this.rootView = rootView;
        this.back = back;
        this.goToTop = goToTop;
        this.magList = magList;
        this.txtTab = txtTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameMetarilActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameMetarilActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so attaching is done explicitly below.
        View root = inflater.inflate(R.layout.frame_metaril_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameMetarilActivityBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.goToTop;
            ImageView goToTop = rootView.findViewById(id);
            if (goToTop == null) {
                break missingId;
            }

            id = R.id.mag_list;
            RecyclerView magList = rootView.findViewById(id);
            if (magList == null) {
                break missingId;
            }

            id = R.id.txt_tab;
            TextView txtTab = rootView.findViewById(id);
            if (txtTab == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FrameMetarilActivityBinding((ConstraintLayout) rootView, back, goToTop,
                    magList, txtTab);
        }
        // id still holds the last ID tried, so the message names the first missing view in lookup
        // order: if back is found but goToTop is not, goToTop's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
