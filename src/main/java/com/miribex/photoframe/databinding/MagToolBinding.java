/*
 * Binds the mag_tool layout, a LinearLayout with six required FrameLayout children identified by
 * the mag_* ids and tv_down. Callers inflate through either overload, which delegates to bind, or
 * bind an existing view. The resulting public fields give direct access to each child without
 * further lookups. A missing child stops binding with a NullPointerException that names it.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class MagToolBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, so the layout root must be a LinearLayout for the cast in
   * bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout magChangePhoto;

  @NonNull
  public final FrameLayout magFilter;

  @NonNull
  public final FrameLayout magFlip;

  @NonNull
  public final FrameLayout magMirror;

  @NonNull
  public final FrameLayout magRotate;

  @NonNull
  public final FrameLayout tvDown;

  private MagToolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout magChangePhoto,
      @NonNull FrameLayout magFilter, @NonNull FrameLayout magFlip, @NonNull FrameLayout magMirror,
      @NonNull FrameLayout magRotate, @NonNull FrameLayout tvDown) {
    this.rootView = rootView;
    this.magChangePhoto = magChangePhoto;
    this.magFilter = magFilter;
    this.magFlip = magFlip;
    this.magMirror = magMirror;
    this.magRotate = magRotate;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mag_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagToolBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the shared error path below knows which of the six
    // ids failed.
    missingId: {
      id = R.id.mag_change_photo;
      // The generic result of findViewById is cast to FrameLayout at this assignment. A view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      FrameLayout magChangePhoto = rootView.findViewById(id);
      if (magChangePhoto == null) {
        break missingId;
      }

      id = R.id.mag_filter;
      FrameLayout magFilter = rootView.findViewById(id);
      if (magFilter == null) {
        break missingId;
      }

      id = R.id.mag_flip;
      FrameLayout magFlip = rootView.findViewById(id);
      if (magFlip == null) {
        break missingId;
      }

      id = R.id.mag_mirror;
      FrameLayout magMirror = rootView.findViewById(id);
      if (magMirror == null) {
        break missingId;
      }

      id = R.id.mag_rotate;
      FrameLayout magRotate = rootView.findViewById(id);
      if (magRotate == null) {
        break missingId;
      }

      id = R.id.tv_down;
      FrameLayout tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is checked only after all six lookups succeed.
      return new MagToolBinding((LinearLayout) rootView, magChangePhoto, magFilter, magFlip,
          magMirror, magRotate, tvDown);
    }
    // Reports, as its full resource name, the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
