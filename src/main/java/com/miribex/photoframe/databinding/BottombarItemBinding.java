/*
 * Binds the bottombar_item layout, a LinearLayout root holding one ImageView and one TextView.
 * inflate creates the view detached, optionally adds it to parent, and then delegates to bind.
 * bind fetches both children by id and throws a NullPointerException naming the first id it could
 * not find.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class BottombarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomimg;

  @NonNull
  public final TextView bottomtv;

  private BottombarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomimg,
      @NonNull TextView bottomtv) {
    this.rootView = rootView;
    this.bottomimg = bottomimg;
    this.bottomtv = bottomtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottombarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Returning the layout's own root lets bind cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottombar_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched for. If bottomimg is missing, bottomtv is never searched
    // and the message names bottomimg.
    missingId: {
      id = R.id.bottomimg;
      ImageView bottomimg = rootView.findViewById(id);
      if (bottomimg == null) {
        break missingId;
      }

      id = R.id.bottomtv;
      TextView bottomtv = rootView.findViewById(id);
      if (bottomtv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new BottombarItemBinding((LinearLayout) rootView, bottomimg, bottomtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
