/*
 * Binds the view_mag layout, whose root is a FrameLayout, exposing the root again as mag together
 * with a StickerCanvasView found by ID. inflate builds the tree, optionally adds it to a parent,
 * then calls bind. bind reports a missing sticker_root with a NullPointerException carrying its
 * resource name.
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

import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;

public final class ViewMagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root FrameLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout mag;

  @NonNull
  public final StickerCanvasView stickerRoot;

  private ViewMagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mag,
      @NonNull StickerCanvasView stickerRoot) {
    this.rootView = rootView;
    this.mag = mag;
    this.stickerRoot = stickerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before id is set, and has no null check, so a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view message.
      FrameLayout mag = (FrameLayout) rootView;

      // sticker_root is the only child looked up, so it is the only ID the error message can name.
      id = R.id.sticker_root;
      StickerCanvasView stickerRoot = rootView.findViewById(R.id.sticker_root);
      if (stickerRoot == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as mag.
      return new ViewMagBinding((FrameLayout) rootView, mag, stickerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
