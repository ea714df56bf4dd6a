/*
 * Gives typed access to the views of the activity_gallery layout, so screen code does not call
 * findViewById itself. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by ID. It either builds the binding from all of them or throws, naming
 * the first ID it could not find. The layout root must be a ConstraintLayout, because bind casts
 * it. All fields are final and set once in the private constructor, so a binding always points
 * into the one tree it was built from.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.miribex.StyleInstaFrame.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * The root passed to bind. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind throws instead of building a binding when any lookup fails, so every public field below
   * is non-null once a binding exists.
   */
  @NonNull
  public final ImageView btnCollageBack;

  @NonNull
  public final FrameLayout btnGallery;

  @NonNull
  public final FrameLayout btnGalleryCamera;

  @NonNull
  public final ImageView btnGalleryNative;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout coverLl;

  @NonNull
  public final FrameLayout galleryBack;

  @NonNull
  public final FrameLayout galleryBottomBar;

  @NonNull
  public final FrameLayout galleryDelete;

  @NonNull
  public final FrameLayout galleryNext;

  @NonNull
  public final TextView galleryNum;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final FrameLayout tipsDialog;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvSelected;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the
   * order in bind's final constructor call, because many arguments share a type and a swap would
   * still compile.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCollageBack, @NonNull FrameLayout btnGallery,
      @NonNull FrameLayout btnGalleryCamera, @NonNull ImageView btnGalleryNative,
      @NonNull TextView btnNext, @NonNull CardView cardView2, @NonNull ImageView coverImg,
      @NonNull LinearLayout coverLl, @NonNull FrameLayout galleryBack,
      @NonNull FrameLayout galleryBottomBar, @NonNull FrameLayout galleryDelete,
      @NonNull FrameLayout galleryNext, @NonNull TextView galleryNum,
      @NonNull RecyclerView galleryRecyclerView, @NonNull TabLayout indicator,
      @NonNull ImageView ivNext, @NonNull ViewPager pager, @NonNull TextView textView4,
      @NonNull FrameLayout tipsDialog, @NonNull ConstraintLayout topView,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnCollageBack = btnCollageBack;
    this.btnGallery = btnGallery;
    this.btnGalleryCamera = btnGalleryCamera;
    this.btnGalleryNative = btnGalleryNative;
    this.btnNext = btnNext;
    this.cardView2 = cardView2;
    this.coverImg = coverImg;
    this.coverLl = coverLl;
    this.galleryBack = galleryBack;
    this.galleryBottomBar = galleryBottomBar;
    this.galleryDelete = galleryDelete;
    this.galleryNext = galleryNext;
    this.galleryNum = galleryNum;
    this.galleryRecyclerView = galleryRecyclerView;
    this.indicator = indicator;
    this.ivNext = ivNext;
    this.pager = pager;
    this.textView4 = textView4;
    this.tipsDialog = tipsDialog;
    this.topView = topView;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind. When the binding comes from inflate, this
    // is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied. Use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the new root, and bind needs the root. The parent is still passed so that
    // layout params are created.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. The return
    // inside the block is reached only when all twenty-one lookups succeed.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID of the view
      // that was missing.
      id = R.id.btn_collage_back;
      // The expected view class comes from the local variable's type. A view with this ID but a
      // different class fails with a ClassCastException here, not with the missing-ID error.
      ImageView btnCollageBack = rootView.findViewById(id);
      if (btnCollageBack == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      FrameLayout btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_gallery_camera;
      FrameLayout btnGalleryCamera = rootView.findViewById(id);
      if (btnGalleryCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery_native;
      ImageView btnGalleryNative = rootView.findViewById(id);
      if (btnGalleryNative == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_ll;
      LinearLayout coverLl = rootView.findViewById(id);
      if (coverLl == null) {
        break missingId;
      }

      id = R.id.gallery_back;
      FrameLayout galleryBack = rootView.findViewById(id);
      if (galleryBack == null) {
        break missingId;
      }

      id = R.id.gallery_bottom_bar;
      FrameLayout galleryBottomBar = rootView.findViewById(id);
      if (galleryBottomBar == null) {
        break missingId;
      }

      id = R.id.gallery_delete;
      FrameLayout galleryDelete = rootView.findViewById(id);
      if (galleryDelete == null) {
        break missingId;
      }

      id = R.id.gallery_next;
      FrameLayout galleryNext = rootView.findViewById(id);
      if (galleryNext == null) {
        break missingId;
      }

      id = R.id.gallery_num;
      TextView galleryNum = rootView.findViewById(id);
      if (galleryNum == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = rootView.findViewById(id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      FrameLayout tipsDialog = rootView.findViewById(id);
      if (tipsDialog == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, btnCollageBack, btnGallery,
          btnGalleryCamera, btnGalleryNative, btnNext, cardView2, coverImg, coverLl, galleryBack,
          galleryBottomBar, galleryDelete, galleryNext, galleryNum, galleryRecyclerView, indicator,
          ivNext, pager, textView4, tipsDialog, topView, tvSelected);
    }
    // getResourceName turns the numeric ID into its resource name. For example, a layout without
    // gallery_num gives a message ending in id/gallery_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
