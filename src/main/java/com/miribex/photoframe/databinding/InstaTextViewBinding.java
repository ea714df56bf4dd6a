/*
 * Binds the insta_text_view layout, whose FrameLayout root holds one ISShowTextStickerView, to a
 * typed object. The inflate overloads build the tree and delegate to bind, which looks the view up
 * once and throws at once if it is absent.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.view.ISShowTextStickerView;

/**
 * A view binding class for the layout R.layout.insta_text_view.
 */
public final class InstaTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ISShowTextStickerView showTextView;

    private InstaTextViewBinding(@NonNull FrameLayout rootView,
            @NonNull ISShowTextStickerView showTextView) {
        this.rootView = rootView;
        this.showTextView = showTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstaTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstaTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation even though attaching waits for the
        // explicit addView below.
        View root = inflater.inflate(R.layout.insta_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstaTextViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.show_text_view;
            // findViewById searches the root and all its descendants, so this view may sit at any
            // depth under the FrameLayout.
            ISShowTextStickerView showTextView = rootView.findViewById(id);
            if (showTextView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, otherwise a
            // ClassCastException is thrown.
            return new InstaTextViewBinding((FrameLayout) rootView, showTextView);
        }
        // Only one lookup exists, so reaching this point always means show_text_view was not found
        // in the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
