/*
 * Binds a character view shaped like the one ViewCharacterBinding handles: a FrameLayout root and
 * three image overlays under overlay_0, overlay_1 and overlay_2. LayoutCharacters3Binding uses it
 * for the first and third characters. bind checks the overlays in order and throws
 * NullPointerException naming the first missing one. Otherwise it builds an instance whose getRoot
 * returns that FrameLayout.
 */
package com.hb.gc.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class ViewCharacterWBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView overlay0;

  @NonNull
  public final AppCompatImageView overlay1;

  @NonNull
  public final AppCompatImageView overlay2;

  private ViewCharacterWBinding(@NonNull FrameLayout rootView,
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
  public static ViewCharacterWBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "overlay0";
      // Searches only the view passed in and its descendants, so when called on char_00 the
      // overlay found belongs to that character and not to char_01 or char_02.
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

      return new ViewCharacterWBinding((FrameLayout) rootView, overlay0, overlay1, overlay2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
