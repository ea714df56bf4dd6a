/*
 * Binds the frame_activity layout, a FrameLayout root, to thirteen typed fields, among them the
 * InstaTextView2 and MagView widgets and a RecyclerView. inflate builds the tree and calls bind,
 * which checks twelve ids in order and fails on the first absent one with an exception naming it.
 * The root field is never looked up: bind fills it from the root view itself, so it and getRoot
 * return the same object.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.view.InstaTextView2;
import com.miribex.photoframe.mag.view.MagView;

public final class FrameActivityBinding implements ViewBinding {
    /**
     * Same reference as the public root field; both come from the view passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adBanner;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView btShare;

    @NonNull
    public final RecyclerView editorBottomBar;

    @NonNull
    public final FrameLayout editorBottomMenu;

    @NonNull
    public final FrameLayout editorBottomMenuRoot;

    @NonNull
    public final InstaTextView2 instaTextView;

    /**
     * Bound from the id mag_view; a view there of another type throws ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final MagView magView;

    /**
     * Tied to no id; it is set by casting the bound view, so it can never trigger the missing-view
     * path.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout topbar;

    @NonNull
    public final FrameLayout vBack;

    @NonNull
    public final FrameLayout vNext;

    @NonNull
    public final FrameLayout vShare;

    /**
     * Receives the root view twice, as rootView and root, because bind passes the same FrameLayout
     * for both.
     */
    private FrameActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBanner,
            @NonNull ImageView backImg, @NonNull TextView btShare,
            @NonNull RecyclerView editorBottomBar, @NonNull FrameLayout editorBottomMenu,
            @NonNull FrameLayout editorBottomMenuRoot, @NonNull InstaTextView2 instaTextView,
            @NonNull MagView magView, @NonNull FrameLayout root, @NonNull FrameLayout topbar,
            @NonNull FrameLayout vBack, @NonNull FrameLayout vNext, @NonNull FrameLayout vShare) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.backImg = backImg;
        this.btShare = btShare;
        this.editorBottomBar = editorBottomBar;
        this.editorBottomMenu = editorBottomMenu;
        this.editorBottomMenuRoot = editorBottomMenuRoot;
        this.instaTextView = instaTextView;
        this.magView = magView;
        this.root = root;
        this.topbar = topbar;
        this.vBack = vBack;
        this.vNext = vNext;
        this.vShare = vShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local root is the freshly inflated tree; it is added with addView only when asked,
        // which requires a non-null parent, and is always what bind receives.
        View root = inflater.inflate(R.layout.frame_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are written to id before each lookup so that any break reports the current one;
            // if ad_banner is present but editor_bottomMenu is missing, the message names
            // editor_bottomMenu.
            id = R.id.ad_banner;
            FrameLayout adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.backImg;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.btShare;
            TextView btShare = rootView.findViewById(id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.editor_bottomBar;
            RecyclerView editorBottomBar = rootView.findViewById(id);
            if (editorBottomBar == null) {
                break missingId;
            }

            id = R.id.editor_bottomMenu;
            FrameLayout editorBottomMenu = rootView.findViewById(id);
            if (editorBottomMenu == null) {
                break missingId;
            }

            id = R.id.editor_bottomMenuRoot;
            FrameLayout editorBottomMenuRoot = rootView.findViewById(id);
            if (editorBottomMenuRoot == null) {
                break missingId;
            }

            id = R.id.instaTextView;
            InstaTextView2 instaTextView = rootView.findViewById(id);
            if (instaTextView == null) {
                break missingId;
            }

            id = R.id.mag_view;
            MagView magView = rootView.findViewById(id);
            if (magView == null) {
                break missingId;
            }

            // There is no lookup and id is not updated here; the cast throws ClassCastException if
            // the layout root is not a FrameLayout, before the remaining four lookups run.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.topbar;
            FrameLayout topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.vBack;
            FrameLayout vBack = rootView.findViewById(id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.vNext;
            FrameLayout vNext = rootView.findViewById(id);
            if (vNext == null) {
                break missingId;
            }

            id = R.id.vShare;
            FrameLayout vShare = rootView.findViewById(id);
            if (vShare == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts yield the same object passed as
            // rootView and root.
            return new FrameActivityBinding((FrameLayout) rootView, adBanner, backImg, btShare,
                    editorBottomBar, editorBottomMenu, editorBottomMenuRoot, instaTextView, magView,
                    root, topbar, vBack, vNext, vShare);
        }
        // Reached only via break, so id always holds one of the twelve looked-up ids, never one
        // for the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
