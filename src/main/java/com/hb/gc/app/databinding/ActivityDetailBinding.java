/*
 * Holds typed references to the eleven named views of the activity_detail layout, so callers skip
 * repeated lookups and casts. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a view they already have. bind checks every
 * view in a fixed order and builds the object only when all are present. getRoot returns the
 * ConstraintLayout the views were found under.
 */
package com.hb.gc.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.hb.gc.app.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonNext;

  @NonNull
  public final AppCompatImageView buttonPrev;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView textSteps;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout vgControl;

  @NonNull
  public final FrameLayout viewgroupAds;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked for null; each field is final and set once here.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView buttonBack,
      @NonNull AppCompatImageView buttonNext, @NonNull AppCompatImageView buttonPrev,
      @NonNull AppCompatButton buttonSave, @NonNull FrameLayout content,
      @NonNull TextView textSteps, @NonNull TextView textTitle, @NonNull LinearLayout vgControl,
      @NonNull FrameLayout viewgroupAds) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.buttonSave = buttonSave;
    this.content = content;
    this.textSteps = textSteps;
    this.textTitle = textTitle;
    this.vgControl = vgControl;
    this.viewgroupAds = viewgroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the inflated view. The parent is still passed so the
    // root gets its layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    // Each break missingId leaves this labeled block before the return, so control falls to the
    // throw with missingId still naming the view just looked up. Lookups stop at the first missing
    // view, so later views are never searched.
    missingId: {
      missingId = "adView";
      // Each lookup searches rootView and its descendants by ID and casts the result; a view of
      // another class under that ID throws ClassCastException before the null check.
      AdView adView = (AdView) rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "buttonBack";
      AppCompatImageView buttonBack = (AppCompatImageView) rootView.findViewById(R.id.button_back);
      if (buttonBack == null) {
        break missingId;
      }

      missingId = "buttonNext";
      AppCompatImageView buttonNext = (AppCompatImageView) rootView.findViewById(R.id.button_next);
      if (buttonNext == null) {
        break missingId;
      }

      missingId = "buttonPrev";
      AppCompatImageView buttonPrev = (AppCompatImageView) rootView.findViewById(R.id.button_prev);
      if (buttonPrev == null) {
        break missingId;
      }

      missingId = "buttonSave";
      AppCompatButton buttonSave = (AppCompatButton) rootView.findViewById(R.id.button_save);
      if (buttonSave == null) {
        break missingId;
      }

      missingId = "content";
      FrameLayout content = (FrameLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "textSteps";
      TextView textSteps = (TextView) rootView.findViewById(R.id.text_steps);
      if (textSteps == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = (TextView) rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "vgControl";
      LinearLayout vgControl = (LinearLayout) rootView.findViewById(R.id.vg_control);
      if (vgControl == null) {
        break missingId;
      }

      missingId = "viewgroupAds";
      FrameLayout viewgroupAds = (FrameLayout) rootView.findViewById(R.id.viewgroup_ads);
      if (viewgroupAds == null) {
        break missingId;
      }

      // The cast to ConstraintLayout makes bind fail with ClassCastException for a root of any
      // other type, even when all eleven views are found.
      return new ActivityDetailBinding((ConstraintLayout) rootView, adView, appbar, buttonBack,
          buttonNext, buttonPrev, buttonSave, content, textSteps, textTitle, vgControl,
          viewgroupAds);
    }
    // Reached only through a break. For example, if the tree has adView but no appbar, adView is
    // dropped and the message ends in appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
