/*
 * Inflates the layout_rate_loveit_dialog layout and binds its seven required child views into
 * public final fields under a ConstraintLayout root. Both inflate overloads end in bind, and
 * callers may also call bind directly on a view that is already inflated. bind throws a
 * NullPointerException naming the first view it cannot find, so a returned instance always holds
 * non-null references.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class LayoutRateLoveitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button loveIt;

  @NonNull
  public final Button noway;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRoot;

  private LayoutRateLoveitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView emoji, @NonNull ImageView icon, @NonNull Button loveIt,
      @NonNull Button noway, @NonNull TextView title, @NonNull LinearLayout titleRoot) {
    this.rootView = rootView;
    this.bg = bg;
    this.emoji = emoji;
    this.icon = icon;
    this.loveIt = loveIt;
    this.noway = noway;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateLoveitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateLoveitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // attaching happens separately through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rate_loveit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateLoveitDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, and that is the id the error reports.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      // The icon and title ids are read from the androidx.media R class, so the layout must
      // declare those same ids for these lookups to succeed.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.love_it;
      Button loveIt = rootView.findViewById(id);
      if (loveIt == null) {
        break missingId;
      }

      id = R.id.noway;
      Button noway = rootView.findViewById(id);
      if (noway == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after every lookup has passed.
      return new LayoutRateLoveitDialogBinding((ConstraintLayout) rootView, bg, emoji, icon, loveIt,
          noway, title, titleRoot);
    }
    // getResourceName turns the numeric id into its full resource name. If emoji is the first
    // absent view, the message reads "Missing required view with ID: <package>:id/emoji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
