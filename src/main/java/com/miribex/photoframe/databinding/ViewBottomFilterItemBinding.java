/*
 * Binds the view_bottom_filter_item layout, rooted at a ConstraintLayout, to typed fields for four
 * ImageViews and one TextView. inflate creates the view tree and optionally adds it to a parent,
 * then hands it to bind. bind resolves each child by ID and builds the instance, or throws a
 * NullPointerException naming the first absent ID. Two of the lookups use ID constants from
 * androidx library R classes instead of the app's own R.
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

public final class ViewBottomFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView normal;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView selectedTop;

  @NonNull
  public final TextView title;

  private ViewBottomFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView normal, @NonNull ImageView selected,
      @NonNull ImageView selectedTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.normal = normal;
    this.selected = selected;
    this.selectedTop = selectedTop;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // This ID comes from androidx.core's R class, so the view in the layout must carry the ID
      // with that same value or this lookup returns null and binding fails.
      id = androidx.core.R.id.normal;
      ImageView normal = rootView.findViewById(androidx.core.R.id.normal);
      if (normal == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = rootView.findViewById(R.id.selected);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selectedTop;
      ImageView selectedTop = rootView.findViewById(R.id.selectedTop);
      if (selectedTop == null) {
        break missingId;
      }

      // Like normal above, title uses an ID from a library R class, here androidx.media, rather
      // than the app's R.
      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens outside the labeled block's null checks, so a root of
      // another type throws ClassCastException, not the missing-view error.
      return new ViewBottomFilterItemBinding((ConstraintLayout) rootView, imageView, normal,
          selected, selectedTop, title);
    }
    // Example: if selected is absent, imageView and normal pass, id holds R.id.selected, and its
    // resource name ends the message; selectedTop and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
