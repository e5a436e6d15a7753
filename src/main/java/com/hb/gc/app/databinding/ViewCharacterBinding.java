/*
 * Binds one character view: a FrameLayout root with three image overlays found by the IDs
 * overlay_0, overlay_1 and overlay_2. bind looks them up in that order and throws
 * NullPointerException naming the first one absent; LayoutCharacters3Binding calls it for the
 * middle character. The lookups search the given root and its descendants, so the root passed in
 * must be the character view itself, or an overlay from a sibling character could be found first.
 */
package com.hb.gc.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class ViewCharacterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView overlay0;

  @NonNull
  public final AppCompatImageView overlay1;

  @NonNull
  public final AppCompatImageView overlay2;

  private ViewCharacterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView overlay0, @NonNull AppCompatImageView overlay1,
      @NonNull AppCompatImageView overlay2) {
    this.rootView = rootView;
    this.overlay0 = overlay0;
    this.overlay1 = overlay1;
    this.overlay2 = overlay2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharacterBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "overlay0";
      AppCompatImageView overlay0 = (AppCompatImageView) rootView.findViewById(R.id.overlay_0);
      if (overlay0 == null) {
        break missingId;
      }

      missingId = "overlay1";
      AppCompatImageView overlay1 = (AppCompatImageView) rootView.findViewById(R.id.overlay_1);
      if (overlay1 == null) {
        break missingId;
      }

      missingId = "overlay2";
      AppCompatImageView overlay2 = (AppCompatImageView) rootView.findViewById(R.id.overlay_2);
      if (overlay2 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException after
      // all three overlays are found.
      return new ViewCharacterBinding((FrameLayout) rootView, overlay0, overlay1, overlay2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
