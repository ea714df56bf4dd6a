/*
 * Binds the download_progress layout, whose ConstraintLayout root doubles as the
 * downloadProgressBar field, and exposes its RingProgressBar and TextView children. inflate
 * creates the view tree and hands it to bind, which looks up the two children by id and throws,
 * naming the id, if either is missing.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class DownloadProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root by cast, not by id lookup, so it can
     * never be reported missing.
     */
    @NonNull
    public final ConstraintLayout downloadProgressBar;

    @NonNull
    public final RingProgressBar progressBarDl;

    @NonNull
    public final TextView txtDlProgressbar;

    private DownloadProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout downloadProgressBar, @NonNull RingProgressBar progressBarDl,
            @NonNull TextView txtDlProgressbar) {
        this.rootView = rootView;
        this.downloadProgressBar = downloadProgressBar;
        this.progressBarDl = progressBarDl;
        this.txtDlProgressbar = txtDlProgressbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by addView after inflation keeps the returned root the inflated layout; a true
        // attach with a null parent fails at addView.
        View root = inflater.inflate(R.layout.download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before either
            // child lookup runs.
            ConstraintLayout downloadProgressBar = (ConstraintLayout) rootView;

            // id is set before each lookup so the break path below can report exactly which child
            // was absent.
            id = R.id.progress_bar_dl;
            RingProgressBar progressBarDl = rootView.findViewById(id);
            if (progressBarDl == null) {
                break missingId;
            }

            id = R.id.txt_dl_progressbar;
            TextView txtDlProgressbar = rootView.findViewById(id);
            if (txtDlProgressbar == null) {
                break missingId;
            }

            return new DownloadProgressBinding((ConstraintLayout) rootView, downloadProgressBar,
                    progressBarDl, txtDlProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
