/*
 * Binds the view_mag_edittext layout, rooted at a LinearLayout, to typed fields for two Buttons, a
 * FrameLayout, a font ListView, an EditText and the root itself as root. inflate inflates the
 * tree, optionally adds it to a parent and calls bind. bind looks up five children by ID in order,
 * then takes root from the root view, and throws a NullPointerException naming the first child ID
 * that is absent.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

public final class ViewMagEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFont;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final ListView fontList;

  @NonNull
  public final EditText magEdit;

  @NonNull
  public final Button ok;

  /**
   * The same object as rootView; root and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  private ViewMagEdittextBinding(@NonNull LinearLayout rootView, @NonNull Button btnFont,
      @NonNull FrameLayout contentParent, @NonNull ListView fontList, @NonNull EditText magEdit,
      @NonNull Button ok, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnFont = btnFont;
    this.contentParent = contentParent;
    this.fontList = fontList;
    this.magEdit = magEdit;
    this.ok = ok;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams without adding it; the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mag_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_font, content_parent, font_list, mag_edit, then ok, and only the first
    // missing one reaches the error path.
    missingId: {
      id = R.id.btn_font;
      Button btnFont = rootView.findViewById(R.id.btn_font);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.content_parent;
      FrameLayout contentParent = rootView.findViewById(R.id.content_parent);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.font_list;
      ListView fontList = rootView.findViewById(R.id.font_list);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.mag_edit;
      EditText magEdit = rootView.findViewById(R.id.mag_edit);
      if (magEdit == null) {
        break missingId;
      }

      // Example: if ok is absent after the other four checks pass, id holds R.id.ok and the
      // message names ok's resource.
      id = R.id.ok;
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // Taken from rootView instead of by lookup, so it needs no null check but throws
      // ClassCastException for a root of another type.
      LinearLayout root = (LinearLayout) rootView;

      // rootView is cast again and passed alongside root, so the constructor receives the same
      // view twice.
      return new ViewMagEdittextBinding((LinearLayout) rootView, btnFont, contentParent, fontList,
          magEdit, ok, root);
    }
    // Runs only after a break, so id always names a child lookup that returned null, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
