/*
 * Binds the view_bottom_sticker layout, rooted at a LinearLayout, to typed fields for a close
 * ImageView, a TabLayout and a ViewPager. inflate inflates the layout and optionally adds it to a
 * parent, then calls bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.miribex.StyleInstaFrame.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewBottomStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ViewBottomStickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only shapes the
    // root's LayoutParams; adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.btn_close is also looked up by ViewBottomFilterBinding; each binding searches only
      // its own root's subtree, so the two views do not collide.
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast is not guarded, so a root of another type throws ClassCastException
      // after all three lookups succeed.
      return new ViewBottomStickerBinding((LinearLayout) rootView, btnClose, tabLayout, viewPager);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
