/*
 * Binds the ly_homeback_dialog layout: a ConstraintLayout root, exposed both through getRoot and
 * as backDialog, plus cancel and OK text views and a txt_tips text view. bind casts the root,
 * looks up the three children in order and throws a NullPointerException naming the first one
 * missing. Both inflate overloads finish in bind.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class LyHomebackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, so it needs no lookup and can never be the missing view that
   * bind reports.
   */
  @NonNull
  public final ConstraintLayout backDialog;

  @NonNull
  public final TextView backDialogCancelBtn;

  @NonNull
  public final TextView backDialogOkBtn;

  @NonNull
  public final TextView txtTips;

  private LyHomebackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backDialog, @NonNull TextView backDialogCancelBtn,
      @NonNull TextView backDialogOkBtn, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.backDialog = backDialog;
    this.backDialogCancelBtn = backDialogCancelBtn;
    this.backDialogOkBtn = backDialogOkBtn;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyHomebackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root, for example to set as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyHomebackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so the flag must only be true
    // when parent is non-null.
    View root = inflater.inflate(R.layout.ly_homeback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyHomebackDialogBinding bind(@NonNull View rootView) {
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

      // txt_tips is looked up last, so it is reported only when both buttons were found.
      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      return new LyHomebackDialogBinding((ConstraintLayout) rootView, backDialog,
          backDialogCancelBtn, backDialogOkBtn, txtTips);
    }
    // getResourceName yields the full package-qualified name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
