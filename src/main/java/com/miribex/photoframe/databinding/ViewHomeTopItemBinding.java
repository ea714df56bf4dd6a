/*
 * Binds the view_home_top_item layout, rooted at a ConstraintLayout, to typed fields for a
 * CardView, three ImageViews and a TextView. Both inflate overloads build the view tree,
 * optionally add it to a parent, and pass the root to bind. bind finds each child by ID in
 * declaration order and returns the filled instance, or throws a NullPointerException with the
 * resource name of the first ID it could not find.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class ViewHomeTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView collage;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView textView;

  private ViewHomeTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView collage, @NonNull ImageView poster, @NonNull ImageView square,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collage = collage;
    this.poster = poster;
    this.square = square;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment can be done explicitly below; a non-null parent still
    // gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.view_home_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below reports exactly the ID that failed.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: a missing cardView ends the search before
      // collage, poster, square or textView are tried.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collage;
      ImageView collage = rootView.findViewById(R.id.collage);
      if (collage == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(R.id.poster);
      if (poster == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = rootView.findViewById(R.id.square);
      if (square == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ViewHomeTopItemBinding((ConstraintLayout) rootView, cardView, collage, poster,
          square, textView);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
