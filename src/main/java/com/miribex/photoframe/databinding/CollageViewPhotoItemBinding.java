/*
 * Binds the collage_view_photo_item layout to a FrameLayout root, exposed both by getRoot and as
 * FrameLayout1, plus four required children: a FrameLayout, two ImageViews and a TextView. Both
 * inflate overloads end in bind. bind checks the children in the order fl_photo_overview, imgView,
 * iv_photo_remove, tv_photoitem_text and throws at the first missing one, naming it by resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class CollageViewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout FrameLayout1;

  @NonNull
  public final FrameLayout flPhotoOverview;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivPhotoRemove;

  @NonNull
  public final TextView tvPhotoitemText;

  private CollageViewPhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FrameLayout1, @NonNull FrameLayout flPhotoOverview,
      @NonNull ImageView imgView, @NonNull ImageView ivPhotoRemove,
      @NonNull TextView tvPhotoitemText) {
    this.rootView = rootView;
    this.FrameLayout1 = FrameLayout1;
    this.flPhotoOverview = flPhotoOverview;
    this.imgView = imgView;
    this.ivPhotoRemove = ivPhotoRemove;
    this.tvPhotoitemText = tvPhotoitemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.collage_view_photo_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageViewPhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast runs before any id lookup. A root that is not a FrameLayout throws
      // ClassCastException and never reaches the missing-view message.
      FrameLayout FrameLayout1 = (FrameLayout) rootView;

      id = R.id.fl_photo_overview;
      FrameLayout flPhotoOverview = rootView.findViewById(id);
      if (flPhotoOverview == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_photo_remove;
      ImageView ivPhotoRemove = rootView.findViewById(id);
      if (ivPhotoRemove == null) {
        break missingId;
      }

      id = R.id.tv_photoitem_text;
      TextView tvPhotoitemText = rootView.findViewById(id);
      if (tvPhotoitemText == null) {
        break missingId;
      }

      // rootView and FrameLayout1 are passed as the same view, once per field.
      return new CollageViewPhotoItemBinding((FrameLayout) rootView, FrameLayout1, flPhotoOverview,
          imgView, ivPhotoRemove, tvPhotoitemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
