/*
 * Binds the activity_main layout: a text view, a RecyclerView and an included keyboard whose
 * subtree is bound in turn by ViewKeyboardBinding. inflate builds the layout and passes its root
 * to bind. bind finds the three views in order and throws on the first missing one. getRoot
 * returns the LinearLayout root.
 */
package com.hb.gc.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hb.gc.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView input;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Nested binding for the keyboard subtree, not the raw view; its keys and rows are reached
   * through it.
   */
  @NonNull
  public final ViewKeyboardBinding viewKeyboard;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView input,
      @NonNull RecyclerView rvCategory, @NonNull ViewKeyboardBinding viewKeyboard) {
    this.rootView = rootView;
    this.input = input;
    this.rvCategory = rvCategory;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later with addView keeps the returned root as the inflated view
    // while still giving it layout parameters from parent; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "input";
      TextView input = (TextView) rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

      missingId = "rvCategory";
      RecyclerView rvCategory = (RecyclerView) rootView.findViewById(R.id.rv_category);
      if (rvCategory == null) {
        break missingId;
      }

      missingId = "viewKeyboard";
      View viewKeyboard = rootView.findViewById(R.id.view_keyboard);
      if (viewKeyboard == null) {
        break missingId;
      }
      // The nested bind searches only inside the keyboard view and throws its own exception naming
      // the inner view, such as keyDelete, so that failure never reaches the throw below.
      ViewKeyboardBinding binding_viewKeyboard = ViewKeyboardBinding.bind(viewKeyboard);

      return new ActivityMainBinding((LinearLayout) rootView, input, rvCategory,
          binding_viewKeyboard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
