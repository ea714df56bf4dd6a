/*
 * Wraps an inflated dialog_back_ad layout, whose root must be a RelativeLayout, and exposes ten of
 * its descendant views as final fields, so callers need no id lookups of their own. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and builds the binding
 * only after every lookup has succeeded. A single absent id stops the whole bind with an exception
 * that names that id, so a binding never holds a null view.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class DialogBackAdBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose return type is narrowed to RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved from ad_back_native, the first id bind checks; a view with that id that is not a
     * FrameLayout fails with ClassCastException at the assignment instead of the missing-view
     * exception.
     */
    @NonNull
    public final FrameLayout adBackNative;

    @NonNull
    public final TextView back;

    @NonNull
    public final ImageView btnXxx;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout lyButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout viewAdShow;

    @NonNull
    public final RelativeLayout viewNoAd;

    /**
     * Private, so instances come only from bind, which has already checked all eleven arguments
     * for null.
     */
    private DialogBackAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBackNative,
            @NonNull TextView back, @NonNull ImageView btnXxx, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull View line, @NonNull LinearLayout lyButton,
            @NonNull TextView title, @NonNull RelativeLayout viewAdShow,
            @NonNull RelativeLayout viewNoAd) {
        this.rootView = rootView;
        this.adBackNative = adBackNative;
        this.back = back;
        this.btnXxx = btnXxx;
        this.cancel = cancel;
        this.confirm = confirm;
        this.line = line;
        this.lyButton = lyButton;
        this.title = title;
        this.viewAdShow = viewAdShow;
        this.viewNoAd = viewNoAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is returned detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach always false and then calling addView lets parent still supply
        // layout params while the returned root stays the inflated view rather than the parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_back_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackAdBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break leaves id naming the view that was not
        // found; for example, if back is absent, id holds R.id.back and the message carries that
        // resource name.
        missingId: {
            id = R.id.ad_back_native;
            FrameLayout adBackNative = rootView.findViewById(id);
            if (adBackNative == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_xxx;
            ImageView btnXxx = rootView.findViewById(id);
            if (btnXxx == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ly_button;
            LinearLayout lyButton = rootView.findViewById(id);
            if (lyButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_ad_show;
            RelativeLayout viewAdShow = rootView.findViewById(id);
            if (viewAdShow == null) {
                break missingId;
            }

            id = R.id.view_no_ad;
            RelativeLayout viewNoAd = rootView.findViewById(id);
            if (viewNoAd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root throws
            // ClassCastException here, after all children were found.
            return new DialogBackAdBinding((RelativeLayout) rootView, adBackNative, back, btnXxx,
                    cancel, confirm, line, lyButton, title, viewAdShow, viewNoAd);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
