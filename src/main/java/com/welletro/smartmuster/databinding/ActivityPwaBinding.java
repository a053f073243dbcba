/*
 * Wraps the inflated web-app screen, giving callers typed access to its WebView and progress bar.
 * Both inflate overloads pass through bind, which finds the progress bar and then the web view by
 * ID. If either is absent, bind throws with the resource name of the first one missing, so a
 * binding exists only when both are present.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletro.smartmuster.R;

public final class ActivityPwaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final WebView webview;

  private ActivityPwaBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loginProgress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.loginProgress = loginProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout parameters without attaching; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Each lookup stores its ID first, so breaking out of the block leaves id on the view that was
    // not found; with both views missing, only the progress bar is reported.
    missingId: {
      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPwaBinding((RelativeLayout) rootView, loginProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
