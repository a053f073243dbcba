/*
 * Binds the liveness result dialog layout's button, status image and two text views to typed
 * fields. inflate builds liveness_result_dialog_layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it did not find. Callers then reach the views through the public fields and the RelativeLayout
 * through getRoot.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletro.smartmuster.R;

public final class LivenessResultDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances arise only after bind has found all four views.
   */
  private LivenessResultDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialog, @NonNull ImageView ivStatusImage, @NonNull TextView tvResult,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.ivStatusImage = ivStatusImage;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivenessResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog layout's root instead of the parent, so bind
    // runs on that root.
    View root = inflater.inflate(R.layout.liveness_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessResultDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // btn_dialog is checked first. Example: if only tv_status is absent, three lookups succeed,
      // id becomes R.id.tv_status, and the exception names it.
      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.iv_status_image;
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LivenessResultDialogLayoutBinding((RelativeLayout) rootView, btnDialog,
          ivStatusImage, tvResult, tvStatus);
    }
    // getResourceName gives the full name of the id that was not found, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
