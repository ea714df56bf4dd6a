/*
 * Binds the photo_select_gradview layout, a ConstraintLayout holding one required
 * PhotoItemGradView under the gridView id. Both inflate overloads end in bind, which returns an
 * instance only when that view is found.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.mag.theme.PhotoItemGradView;

public final class PhotoSelectGradviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under gridView must be a PhotoItemGradView or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PhotoItemGradView gridView;

  private PhotoSelectGradviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoItemGradView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectGradviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectGradviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.photo_select_gradview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectGradviewBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, and R.id.gridView is used directly
    // in both the lookup and the error message.
    PhotoItemGradView gridView = rootView.findViewById(R.id.gridView);
    if (gridView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gridView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a missing gridView is reported before a wrong root
    // type.
    return new PhotoSelectGradviewBinding((ConstraintLayout) rootView, gridView);
  }
}
