/*
 * Binds the tab_imageview layout, whose root is itself an ImageView. getRoot and the imageView
 * field refer to the same object, and no child lookup takes place.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class TabImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same reference as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ImageView imageView;

  private TabImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied afterwards through addView, so it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.tab_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabImageviewBinding bind(@NonNull View rootView) {
    // Besides the cast below, the only failure path: a null root throws NullPointerException with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any layout whose root is not an ImageView throws
    // ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new TabImageviewBinding((ImageView) rootView, imageView);
  }
}
