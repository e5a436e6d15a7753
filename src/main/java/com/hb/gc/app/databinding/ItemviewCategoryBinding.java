/*
 * Binds an item layout whose FrameLayout root holds a start image and a three-character group. The
 * group is bound by LayoutCharacters3Binding, which binds each of its three characters in turn, so
 * one bind call here walks the whole item tree. The class offers only bind, so callers must
 * already hold the inflated item view.
 */
package com.hb.gc.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class ItemviewCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCharacters3Binding viewCharacters;

  @NonNull
  public final AppCompatImageView viewStart;

  private ItemviewCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCharacters3Binding viewCharacters, @NonNull AppCompatImageView viewStart) {
    this.rootView = rootView;
    this.viewCharacters = viewCharacters;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewCategoryBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "viewCharacters";
      View viewCharacters = rootView.findViewById(R.id.view_characters);
      if (viewCharacters == null) {
        break missingId;
      }
      // Bound before viewStart is looked up, so a fault inside the group, such as a missing
      // overlay_1, throws from the nested bind even when viewStart is also missing.
      LayoutCharacters3Binding binding_viewCharacters = LayoutCharacters3Binding.bind(viewCharacters);

      missingId = "viewStart";
      AppCompatImageView viewStart = (AppCompatImageView) rootView.findViewById(R.id.view_start);
      if (viewStart == null) {
        break missingId;
      }

      return new ItemviewCategoryBinding((FrameLayout) rootView, binding_viewCharacters, viewStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
