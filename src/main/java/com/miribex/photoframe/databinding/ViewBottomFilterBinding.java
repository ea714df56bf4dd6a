/*
 * Binds the view_bottom_filter layout, whose root is a LinearLayout, and exposes typed fields for
 * four children: two ImageView buttons, a SimpleRecyclerView and a FrameLayout. inflate inflates
 * the layout and optionally adds it to a parent, then passes the root to bind. bind resolves the
 * children in order and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.view.SimpleRecyclerView;

public final class ViewBottomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final SimpleRecyclerView filterView;

  @NonNull
  public final FrameLayout topTitle;

  private ViewBottomFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnOk, @NonNull SimpleRecyclerView filterView,
      @NonNull FrameLayout topTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.filterView = filterView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams matching that parent
    // without adding it; adding is done manually below.
    View root = inflater.inflate(R.layout.view_bottom_filter, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFilterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, so when several views are missing only the first, btn_close
    // before btn_ok and so on, is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.filterView;
      SimpleRecyclerView filterView = rootView.findViewById(R.id.filterView);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      FrameLayout topTitle = rootView.findViewById(R.id.topTitle);
      if (topTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout comes after the checks; a root of another type throws
      // ClassCastException.
      return new ViewBottomFilterBinding((LinearLayout) rootView, btnClose, btnOk, filterView,
          topTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
