/*
 * Binds the fragment_gallery layout, a RelativeLayout root holding an ImageView and a GridView, so
 * callers reach both through final fields. inflate delegates to bind, which requires both ids and
 * otherwise throws with the missing one's name.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkImg;

    @NonNull
    public final GridView grid;

    private FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
            @NonNull GridView grid) {
        this.rootView = rootView;
        this.checkImg = checkImg;
        this.grid = grid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so the returned root is the layout itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // checkImg is looked up before grid, so when both are absent the error names checkImg.
            id = R.id.checkImg;
            ImageView checkImg = rootView.findViewById(id);
            if (checkImg == null) {
                break missingId;
            }

            id = R.id.grid;
            GridView grid = rootView.findViewById(id);
            if (grid == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new FragmentGalleryBinding((RelativeLayout) rootView, checkImg, grid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
