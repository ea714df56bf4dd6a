/*
 * Binds the layout_rate_star_dialog layout: a ConstraintLayout root holding a background view, two
 * buttons, an icon, a title, a hint image, a FrameLayout and five star images, all required. Both
 * inflate overloads funnel into bind. bind looks up the twelve children in a fixed order and
 * either builds an instance whose public final fields are all non-null or throws. The star images
 * are separate fields rather than an array, so code that treats them as a row must index them
 * itself.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class LayoutRateStarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Button fiveStar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button nothanks;

  @NonNull
  public final FrameLayout pingLun;

  @NonNull
  public final ImageView starDialogHint;

  /**
   * The five star images are held as separate fields numbered 1 to 5, matching the ids
   * star_dialog_star1 through star_dialog_star5.
   */
  @NonNull
  public final ImageView starDialogStar1;

  @NonNull
  public final ImageView starDialogStar2;

  @NonNull
  public final ImageView starDialogStar3;

  @NonNull
  public final ImageView starDialogStar4;

  @NonNull
  public final ImageView starDialogStar5;

  @NonNull
  public final TextView title;

  private LayoutRateStarDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Button fiveStar, @NonNull ImageView icon, @NonNull Button nothanks,
      @NonNull FrameLayout pingLun, @NonNull ImageView starDialogHint,
      @NonNull ImageView starDialogStar1, @NonNull ImageView starDialogStar2,
      @NonNull ImageView starDialogStar3, @NonNull ImageView starDialogStar4,
      @NonNull ImageView starDialogStar5, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.fiveStar = fiveStar;
    this.icon = icon;
    this.nothanks = nothanks;
    this.pingLun = pingLun;
    this.starDialogHint = starDialogHint;
    this.starDialogStar1 = starDialogStar1;
    this.starDialogStar2 = starDialogStar2;
    this.starDialogStar3 = starDialogStar3;
    this.starDialogStar4 = starDialogStar4;
    this.starDialogStar5 = starDialogStar5;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateStarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root to hand to
    // whatever hosts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateStarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches. The given parent only
    // shapes layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_rate_star_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateStarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on any break the variable still names the view
    // that was not found. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.five_star;
      Button fiveStar = rootView.findViewById(id);
      if (fiveStar == null) {
        break missingId;
      }

      // The icon and title ids come from androidx.media.R, not the imported R, so renaming those
      // ids in the layout breaks these two lookups.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nothanks;
      Button nothanks = rootView.findViewById(id);
      if (nothanks == null) {
        break missingId;
      }

      id = R.id.ping_lun;
      FrameLayout pingLun = rootView.findViewById(id);
      if (pingLun == null) {
        break missingId;
      }

      id = R.id.star_dialog_hint;
      ImageView starDialogHint = rootView.findViewById(id);
      if (starDialogHint == null) {
        break missingId;
      }

      // Stars are looked up in ascending order, so if star3 and star5 are both absent, the error
      // names star_dialog_star3.
      id = R.id.star_dialog_star1;
      ImageView starDialogStar1 = rootView.findViewById(id);
      if (starDialogStar1 == null) {
        break missingId;
      }

      id = R.id.star_dialog_star2;
      ImageView starDialogStar2 = rootView.findViewById(id);
      if (starDialogStar2 == null) {
        break missingId;
      }

      id = R.id.star_dialog_star3;
      ImageView starDialogStar3 = rootView.findViewById(id);
      if (starDialogStar3 == null) {
        break missingId;
      }

      id = R.id.star_dialog_star4;
      ImageView starDialogStar4 = rootView.findViewById(id);
      if (starDialogStar4 == null) {
        break missingId;
      }

      id = R.id.star_dialog_star5;
      ImageView starDialogStar5 = rootView.findViewById(id);
      if (starDialogStar5 == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds. A layout with a
      // different root type therefore reports missing ids first, and throws ClassCastException
      // only once all ids are present.
      return new LayoutRateStarDialogBinding((ConstraintLayout) rootView, bg, fiveStar, icon,
          nothanks, pingLun, starDialogHint, starDialogStar1, starDialogStar2, starDialogStar3,
          starDialogStar4, starDialogStar5, title);
    }
    // Resolves the failing id to its resource name for the message. The exception type is
    // NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
