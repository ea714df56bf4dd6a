/*
 * Gives typed access to the four child views of the activity_home_new layout and to its
 * ConstraintLayout root. inflate builds the tree and bind resolves each child by ID, throwing on
 * the first one it cannot find. Unlike the other children, rootBg is not looked up: it is the root
 * view itself, so rootBg and getRoot() return the same object.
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

public final class ActivityHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHomeFrame;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mainImg;

  /**
   * Holds the same instance as rootView; bind sets both from the one layout root.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final ImageView topImg;

  private ActivityHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHomeFrame, @NonNull ImageView logo, @NonNull ImageView mainImg,
      @NonNull ConstraintLayout rootBg, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.btnHomeFrame = btnHomeFrame;
    this.logo = logo;
    this.mainImg = mainImg;
    this.rootBg = rootBg;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root and not the parent. The
    // optional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks to the throw below, with id naming the view that was missing.
    missingId: {
      id = R.id.btn_home_frame;
      ImageView btnHomeFrame = rootView.findViewById(id);
      if (btnHomeFrame == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageView mainImg = rootView.findViewById(id);
      if (mainImg == null) {
        break missingId;
      }

      // Needs no lookup, because the root of this layout carries this ID. A root of another class
      // fails here with a ClassCastException.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      return new ActivityHomeNewBinding((ConstraintLayout) rootView, btnHomeFrame, logo, mainImg,
          rootBg, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
