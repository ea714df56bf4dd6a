/*
 * Binds the ly_back_dialog layout, whose ConstraintLayout root is exposed twice: through getRoot
 * and as the backDialog field. bind casts the root first, then looks up the cancel and OK text
 * views, an image and an inner ConstraintLayout. It throws a NullPointerException naming the first
 * id it cannot find. Both inflate overloads end in bind.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class LyBackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView rather than a child found by id, so it is always present
   * once the cast succeeds.
   */
  @NonNull
  public final ConstraintLayout backDialog;

  @NonNull
  public final TextView backDialogCancelBtn;

  @NonNull
  public final TextView backDialogOkBtn;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout lyBg;

  private LyBackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backDialog, @NonNull TextView backDialogCancelBtn,
      @NonNull TextView backDialogOkBtn, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout lyBg) {
    this.rootView = rootView;
    this.backDialog = backDialog;
    this.backDialogCancelBtn = backDialogCancelBtn;
    this.backDialogOkBtn = backDialogOkBtn;
    this.imageView8 = imageView8;
    this.lyBg = lyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on a detached root. Attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyBackDialogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // any missing id is checked.
    ConstraintLayout backDialog = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.backDialogCancelBtn;
      TextView backDialogCancelBtn = rootView.findViewById(id);
      if (backDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.backDialogOkBtn;
      TextView backDialogOkBtn = rootView.findViewById(id);
      if (backDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ly_bg;
      // lyBg is a nested ConstraintLayout, separate from the root. findViewById also checks the
      // root itself, so it would return the root if the root carried this id.
      ConstraintLayout lyBg = rootView.findViewById(id);
      if (lyBg == null) {
        break missingId;
      }

      return new LyBackDialogBinding((ConstraintLayout) rootView, backDialog, backDialogCancelBtn,
          backDialogOkBtn, imageView8, lyBg);
    }
    // Converts the last id tried into its resource name, so the message names backDialogOkBtn, for
    // example, when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
