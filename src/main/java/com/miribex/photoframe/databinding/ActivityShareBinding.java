/*
 * Holds typed references to twenty-six child views of the activity_share layout, plus its
 * RelativeLayout root. Callers obtain an instance from inflate, which inflates the layout and
 * hands the root to bind, or call bind directly on a root inflated elsewhere. bind resolves each
 * child by resource id in a fixed order and stops at the first id with no matching view. As a
 * result, an instance is only built when all twenty-six children were found. Fields are final and
 * set once in the private constructor, so a binding cannot be repointed later.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers get the layout type
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRepreview;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView saveSuccess;

  @NonNull
  public final TextView shareTo;

  @NonNull
  public final LinearLayout shareapplayout1;

  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final FrameLayout vBack;

  @NonNull
  public final FrameLayout vHome;

  /**
   * Parameters follow the exact order of the argument list built in bind. Many share a type (nine
   * ImageViews, then five RelativeLayouts, then several FrameLayouts and TextViews). Swapping two
   * same-typed arguments would still compile but would silently bind the wrong view to a field.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView homeImg, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView imgPreview, @NonNull ImageView imgRepreview,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull FrameLayout nativeAd,
      @NonNull TextView saveSuccess, @NonNull TextView shareTo,
      @NonNull LinearLayout shareapplayout1, @NonNull FrameLayout topbar,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull FrameLayout vBack,
      @NonNull FrameLayout vHome) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.homeImg = homeImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgPreview = imgPreview;
    this.imgRepreview = imgRepreview;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.nativeAd = nativeAd;
    this.saveSuccess = saveSuccess;
    this.shareTo = shareTo;
    this.shareapplayout1 = shareapplayout1;
    this.topbar = topbar;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.vBack = vBack;
    this.vHome = vHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent. bind needs that root in order to cast it and search beneath it.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the id it is about to look up into id before calling findViewById. When a
    // lookup returns null and breaks out, id therefore still holds that missing view's id for the
    // message below. Example: if img3 is absent, backImg, homeImg, img1 and img2 are found, id
    // becomes R.id.img3, and the exception names img3. Ids after img3 are never tried.
    missingId: {
      id = R.id.backImg;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found. If two views share an id, the first match is returned.
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.homeImg;
      ImageView homeImg = rootView.findViewById(id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_repreview;
      ImageView imgRepreview = rootView.findViewById(id);
      if (imgRepreview == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // The id looked up is native_ad, spelled differently from the field nativeAd. It is the id,
      // not the field name, that must exist in the layout.
      id = R.id.native_ad;
      FrameLayout nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.saveSuccess;
      TextView saveSuccess = rootView.findViewById(id);
      if (saveSuccess == null) {
        break missingId;
      }

      id = R.id.shareTo;
      TextView shareTo = rootView.findViewById(id);
      if (shareTo == null) {
        break missingId;
      }

      id = R.id.shareapplayout1;
      LinearLayout shareapplayout1 = rootView.findViewById(id);
      if (shareapplayout1 == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.vBack;
      FrameLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vHome;
      FrameLayout vHome = rootView.findViewById(id);
      if (vHome == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twenty-six lookups succeed. A root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityShareBinding((RelativeLayout) rootView, backImg, homeImg, img1, img2, img3,
          img4, img5, imgPreview, imgRepreview, layout1, layout2, layout3, layout4, layout5,
          nativeAd, saveSuccess, shareTo, shareapplayout1, topbar, txt1, txt2, txt3, txt4, txt5,
          vBack, vHome);
    }
    // getResourceName converts the int id into a readable resource name for the message. The
    // NullPointerException thrown here signals a layout that lacks a required view, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
