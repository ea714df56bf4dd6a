/*
 * Binds the activity_theme layout to typed fields for its ten required children, including a
 * MagView and a RecyclerView. Its FrameLayout root is also exposed as the public field root. The
 * inflate overloads inflate the layout detached and pass its root to bind. bind looks each child
 * up by id in declaration order, exits to the error path at the first one missing, and otherwise
 * builds the binding. An existing instance therefore holds non-null references to all eleven
 * views.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.mag.view.MagView;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MagView magView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final FrameLayout vBack;

  @NonNull
  public final FrameLayout vNext;

  @NonNull
  public final FrameLayout vShare;

  private ActivityThemeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull ImageView backImg, @NonNull TextView btShare, @NonNull FrameLayout flTool,
      @NonNull RecyclerView list, @NonNull MagView magView, @NonNull FrameLayout root,
      @NonNull FrameLayout topbar, @NonNull FrameLayout vBack, @NonNull FrameLayout vNext,
      @NonNull FrameLayout vShare) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.backImg = backImg;
    this.btShare = btShare;
    this.flTool = flTool;
    this.list = list;
    this.magView = magView;
    this.root = root;
    this.topbar = topbar;
    this.vBack = vBack;
    this.vNext = vNext;
    this.vShare = vShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching happens below, so the layout
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.fl_tool;
      FrameLayout flTool = rootView.findViewById(id);
      if (flTool == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mag_view;
      // Assigning to a MagView variable relies on the view with id mag_view being a MagView. Any
      // other class there throws ClassCastException instead of taking the missing-id path.
      MagView magView = rootView.findViewById(id);
      if (magView == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup or null check, so id keeps the previous value.
      // A root that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.topbar;
      FrameLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vBack;
      FrameLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vNext;
      FrameLayout vNext = rootView.findViewById(id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vShare;
      FrameLayout vShare = rootView.findViewById(id);
      if (vShare == null) {
        break missingId;
      }

      // The first argument and root are the same view, cast twice.
      return new ActivityThemeBinding((FrameLayout) rootView, adBanner, backImg, btShare, flTool,
          list, magView, root, topbar, vBack, vNext, vShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
