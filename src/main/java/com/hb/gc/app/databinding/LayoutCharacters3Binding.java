/*
 * Binds a FrameLayout holding three character views, char_00, char_01 and char_02, each wrapped in
 * its own nested binding. The outer two use ViewCharacterWBinding and the middle one uses
 * ViewCharacterBinding. Each nested bind searches only its own subtree, so the overlay IDs the
 * characters share resolve separately for each one.
 */
package com.hb.gc.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class LayoutCharacters3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCharacterWBinding char00;

  @NonNull
  public final ViewCharacterBinding char01;

  @NonNull
  public final ViewCharacterWBinding char02;

  private LayoutCharacters3Binding(@NonNull FrameLayout rootView,
      @NonNull ViewCharacterWBinding char00, @NonNull ViewCharacterBinding char01,
      @NonNull ViewCharacterWBinding char02) {
    this.rootView = rootView;
    this.char00 = char00;
    this.char01 = char01;
    this.char02 = char02;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharacters3Binding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "char00";
      View char00 = rootView.findViewById(R.id.char_00);
      if (char00 == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, so a fault in the overlays of char_00
      // throws before char_01 or char_02 are looked up.
      ViewCharacterWBinding binding_char00 = ViewCharacterWBinding.bind(char00);

      missingId = "char01";
      View char01 = rootView.findViewById(R.id.char_01);
      if (char01 == null) {
        break missingId;
      }
      ViewCharacterBinding binding_char01 = ViewCharacterBinding.bind(char01);

      missingId = "char02";
      View char02 = rootView.findViewById(R.id.char_02);
      if (char02 == null) {
        break missingId;
      }
      ViewCharacterWBinding binding_char02 = ViewCharacterWBinding.bind(char02);

      // The cast to FrameLayout fails with ClassCastException if the root is another layout type.
      return new LayoutCharacters3Binding((FrameLayout) rootView, binding_char00, binding_char01,
          binding_char02);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
