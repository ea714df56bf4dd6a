/*
 * Wraps the theme_photo_view layout in an object holding typed references to its RelativeLayout
 * root and ten child views, so callers use fields instead of calling findViewById themselves. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. It either
 * builds the instance or throws a NullPointerException naming the first ID it could not find.
 * Every reference is set once in the private constructor, and instances come only from inflate or
 * bind.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.mag.theme.PhotoSelectGradview;

public final class ThemePhotoViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it back so callers can attach
   * it or use it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flSelectCream;

  @NonNull
  public final PhotoSelectGradview gridView;

  @NonNull
  public final ImageView ivAlbImg;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivTakeCream;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final LinearLayout llSelectAlb;

  @NonNull
  public final TextView tvNoPictures;

  @NonNull
  public final TextView txTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ThemePhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flSelectCream, @NonNull PhotoSelectGradview gridView,
      @NonNull ImageView ivAlbImg, @NonNull ImageView ivClean, @NonNull ImageView ivTakeCream,
      @NonNull ListView listView1, @NonNull LinearLayout llSelectAlb,
      @NonNull TextView tvNoPictures, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flSelectCream = flSelectCream;
    this.gridView = gridView;
    this.ivAlbImg = ivAlbImg;
    this.ivClean = ivClean;
    this.ivTakeCream = ivTakeCream;
    this.listView1 = listView1;
    this.llSelectAlb = llSelectAlb;
    this.tvNoPictures = tvNoPictures;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, so whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true; the parent is still
    // passed so the root's layout_* attributes become LayoutParams suited to it. Attaching happens
    // in a separate step below.
    View root = inflater.inflate(R.layout.theme_photo_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePhotoViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it still names the
    // view that came back null.
    int id;
    // Each failed check breaks straight to the error path after this block; the block's last
    // statement returns, so a successful run never reaches that path.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and its whole subtree and returns the first view carrying
      // this ID.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_select_cream;
      FrameLayout flSelectCream = rootView.findViewById(R.id.fl_select_cream);
      if (flSelectCream == null) {
        break missingId;
      }

      id = R.id.gridView;
      PhotoSelectGradview gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_alb_img;
      ImageView ivAlbImg = rootView.findViewById(R.id.iv_alb_img);
      if (ivAlbImg == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(R.id.iv_clean);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_take_cream;
      ImageView ivTakeCream = rootView.findViewById(R.id.iv_take_cream);
      if (ivTakeCream == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = rootView.findViewById(R.id.listView1);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.ll_select_alb;
      LinearLayout llSelectAlb = rootView.findViewById(R.id.ll_select_alb);
      if (llSelectAlb == null) {
        break missingId;
      }

      id = R.id.tv_no_pictures;
      TextView tvNoPictures = rootView.findViewById(R.id.tv_no_pictures);
      if (tvNoPictures == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(R.id.tx_title);
      if (txTitle == null) {
        break missingId;
      }

      // The cast sits after the null checks, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ThemePhotoViewBinding((RelativeLayout) rootView, container, flSelectCream,
          gridView, ivAlbImg, ivClean, ivTakeCream, listView1, llSelectAlb, tvNoPictures, txTitle);
    }
    // Example: if listView1 is absent, the six earlier checks pass, id holds R.id.listView1, and
    // its full resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
