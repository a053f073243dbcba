/*
 * Binds the splash layout's logo, progress bar and three text views to typed fields. inflate
 * builds activity_splash and passes its root to bind. bind finds each child by id in a fixed order
 * and either builds the binding or throws, naming the first id it did not find. The object keeps
 * only references to views inside that one inflated tree.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletro.smartmuster.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textDevelopedBy;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so construction goes through bind, which has already confirmed that all five views
   * are non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull ProgressBar splashProgress, @NonNull TextView textCompany,
      @NonNull TextView textDevelopedBy, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.logo = logo;
    this.splashProgress = splashProgress;
    this.textCompany = textCompany;
    this.textDevelopedBy = textDevelopedBy;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the splash root itself, which bind needs. A non-null
    // parent only shapes the root's layout params, and attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The logo is checked first, so a layout missing both the logo and text_version reports the
      // logo.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.text_company;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_developed_by;
      TextView textDevelopedBy = ViewBindings.findChildViewById(rootView, id);
      if (textDevelopedBy == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, logo, splashProgress,
          textCompany, textDevelopedBy, textVersion);
    }
    // The resource name of the last assigned id becomes the message, so the error points at the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
