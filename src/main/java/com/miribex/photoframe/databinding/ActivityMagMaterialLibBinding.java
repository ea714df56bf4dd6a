/*
 * Binds the views of the activity_mag_material_lib layout to typed fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds the four
 * required child views by id and builds an immutable holder. If any child is absent, bind throws
 * instead of returning a partly filled binding, so every public field is non-null once an instance
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class ActivityMagMaterialLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView goToTop;

  @NonNull
  public final RecyclerView magList;

  @NonNull
  public final TextView txtTab;

  private ActivityMagMaterialLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView goToTop, @NonNull RecyclerView magList,
      @NonNull TextView txtTab) {
    this.rootView = rootView;
    this.back = back;
    this.goToTop = goToTop;
    this.magList = magList;
    this.txtTab = txtTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagMaterialLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagMaterialLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent;
    // the parent, when given, only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_mag_material_lib, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagMaterialLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so breaking out of this block
    // leaves id naming the first view not found. Lookups run in declaration order, and later ones
    // are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goToTop;
      ImageView goToTop = rootView.findViewById(id);
      if (goToTop == null) {
        break missingId;
      }

      id = R.id.mag_list;
      RecyclerView magList = rootView.findViewById(id);
      if (magList == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = rootView.findViewById(id);
      if (txtTab == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMagMaterialLibBinding((ConstraintLayout) rootView, back, goToTop, magList,
          txtTab);
    }
    // Turns the int id into its resource name, so the message names the missing view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
