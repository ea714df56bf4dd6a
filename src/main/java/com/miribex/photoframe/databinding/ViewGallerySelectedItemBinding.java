/*
 * Binds the view_gallery_selected_item layout, whose root is a FrameLayout, to an
 * IgnoreRecycleImageView, a delete ImageView and a reference to the root itself. inflate builds
 * the tree and optionally adds it to a parent before calling bind. bind checks the two child IDs
 * and throws a NullPointerException naming the first one absent.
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

import org.cyvirix.lib.view.image.IgnoreRecycleImageView;

public final class ViewGallerySelectedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IgnoreRecycleImageView bgIconImage;

  @NonNull
  public final ImageView itemDelete;

  /**
   * The same object as rootView, so rootLayout and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ViewGallerySelectedItemBinding(@NonNull FrameLayout rootView,
      @NonNull IgnoreRecycleImageView bgIconImage, @NonNull ImageView itemDelete,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.bgIconImage = bgIconImage;
    this.itemDelete = itemDelete;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGallerySelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGallerySelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_gallery_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGallerySelectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_icon_image;
      IgnoreRecycleImageView bgIconImage = rootView.findViewById(R.id.bg_icon_image);
      if (bgIconImage == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = rootView.findViewById(R.id.item_delete);
      if (itemDelete == null) {
        break missingId;
      }

      // Taken from the root rather than by ID lookup, so there is no null check; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ViewGallerySelectedItemBinding((FrameLayout) rootView, bgIconImage, itemDelete,
          rootLayout);
    }
    // Only bg_icon_image or item_delete can reach this point, because the root-layout step has no
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
