/*
 * Binds the simple_bottom_sticker_item layout, a ConstraintLayout with two required ImageView
 * children, download and imageView. bind finds both in that order and throws a
 * NullPointerException naming the first one absent. The inflate overloads inflate the layout
 * detached and then call bind.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class SimpleBottomStickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView imageView;

  private SimpleBottomStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView download, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.download = download;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBottomStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params. For items placed in a container, the
    // three-argument overload with that container as parent and attachToParent false lets the root
    // take the container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBottomStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_bottom_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBottomStickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // download is checked first, so when both views are absent the error names download.
      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws once both lookups have
      // succeeded.
      return new SimpleBottomStickerItemBinding((ConstraintLayout) rootView, download, imageView);
    }
    // Builds the resource name in the message from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
