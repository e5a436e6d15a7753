/*
 * Binds a keyboard view: a LinearLayout root with a delete key, two text keys and five row
 * layouts. ActivityMainBinding.bind calls bind on the keyboard subtree, so a missing key or row
 * here surfaces as a failure to bind the whole main layout. The rows are exposed as plain
 * LinearLayouts, so anything inside them without its own field must be reached through those row
 * views.
 */
package com.hb.gc.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class ViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView keyDelete;

  @NonNull
  public final TextView keyM;

  @NonNull
  public final TextView keyStart;

  @NonNull
  public final LinearLayout row01;

  @NonNull
  public final LinearLayout row02;

  @NonNull
  public final LinearLayout row03;

  @NonNull
  public final LinearLayout row04;

  @NonNull
  public final LinearLayout row05;

  private ViewKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView keyDelete, @NonNull TextView keyM, @NonNull TextView keyStart,
      @NonNull LinearLayout row01, @NonNull LinearLayout row02, @NonNull LinearLayout row03,
      @NonNull LinearLayout row04, @NonNull LinearLayout row05) {
    this.rootView = rootView;
    this.keyDelete = keyDelete;
    this.keyM = keyM;
    this.keyStart = keyStart;
    this.row01 = row01;
    this.row02 = row02;
    this.row03 = row03;
    this.row04 = row04;
    this.row05 = row05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      // The order of lookups decides which name is reported. With both keyDelete and row05 absent,
      // the break at keyDelete fires first and the message names keyDelete.
      missingId = "keyDelete";
      AppCompatImageView keyDelete = (AppCompatImageView) rootView.findViewById(R.id.key_delete);
      if (keyDelete == null) {
        break missingId;
      }

      missingId = "keyM";
      // keyM and keyStart are bound as TextView, so a view of another class under those IDs throws
      // ClassCastException here rather than reaching the null check.
      TextView keyM = (TextView) rootView.findViewById(R.id.key_m);
      if (keyM == null) {
        break missingId;
      }

      missingId = "keyStart";
      TextView keyStart = (TextView) rootView.findViewById(R.id.key_start);
      if (keyStart == null) {
        break missingId;
      }

      missingId = "row01";
      LinearLayout row01 = (LinearLayout) rootView.findViewById(R.id.row_01);
      if (row01 == null) {
        break missingId;
      }

      missingId = "row02";
      LinearLayout row02 = (LinearLayout) rootView.findViewById(R.id.row_02);
      if (row02 == null) {
        break missingId;
      }

      missingId = "row03";
      LinearLayout row03 = (LinearLayout) rootView.findViewById(R.id.row_03);
      if (row03 == null) {
        break missingId;
      }

      missingId = "row04";
      LinearLayout row04 = (LinearLayout) rootView.findViewById(R.id.row_04);
      if (row04 == null) {
        break missingId;
      }

      missingId = "row05";
      LinearLayout row05 = (LinearLayout) rootView.findViewById(R.id.row_05);
      if (row05 == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches the type getRoot returns; a root of another type
      // throws ClassCastException after all eight views are found.
      return new ViewKeyboardBinding((LinearLayout) rootView, keyDelete, keyM, keyStart, row01,
          row02, row03, row04, row05);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
