/*
 * Binds the item_magfont layout, a LinearLayout holding one TextView, to a typed object. inflate
 * builds the tree and bind looks the text view up once, throwing if it is absent.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

/**
 * A view binding class for the layout R.layout.item_magfont.
 */
public final class ItemMagfontBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMagfont;

    /**
     * Private, so instances come only from bind, which guarantees both views are non-null.
     */
    private ItemMagfontBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMagfont) {
        this.rootView = rootView;
        this.tvMagfont = tvMagfont;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagfontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagfontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; attachment is done below when
        // asked.
        View root = inflater.inflate(R.layout.item_magfont, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagfontBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.tv_magfont;
            TextView tvMagfont = rootView.findViewById(id);
            if (tvMagfont == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a different root type throws
            // ClassCastException.
            return new ItemMagfontBinding((LinearLayout) rootView, tvMagfont);
        }
        // With one lookup, reaching here always means tv_magfont was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
