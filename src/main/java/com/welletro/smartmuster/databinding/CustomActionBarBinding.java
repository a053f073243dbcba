/*
 * Binds the custom action bar layout, a RelativeLayout holding two image views, to typed fields.
 * inflate builds custom_action_bar and hands its root to bind. bind requires both children by id
 * and throws, naming the first one it could not find.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletro.smartmuster.R;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIn;

  @NonNull
  public final ImageView actionOut;

  /**
   * Private, so the only source of instances is bind, which has checked both image views for null.
   */
  private CustomActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionIn,
      @NonNull ImageView actionOut) {
    this.rootView = rootView;
    this.actionIn = actionIn;
    this.actionOut = actionOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the bar's own root, so bind
    // searches that root rather than the parent.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // action_In is checked before action_Out, so if both are absent the error names action_In.
      id = R.id.action_In;
      ImageView actionIn = ViewBindings.findChildViewById(rootView, id);
      if (actionIn == null) {
        break missingId;
      }

      id = R.id.action_Out;
      ImageView actionOut = ViewBindings.findChildViewById(rootView, id);
      if (actionOut == null) {
        break missingId;
      }

      // Both views were found. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new CustomActionBarBinding((RelativeLayout) rootView, actionIn, actionOut);
    }
    // The id left over from the failed lookup is turned into its resource name, which is used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
