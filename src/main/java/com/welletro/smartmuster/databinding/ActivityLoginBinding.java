/*
 * Wraps the inflated login layout so callers reach its buttons, phone and OTP inputs, progress bar
 * and text labels as typed fields instead of repeated ID lookups. Both inflate overloads end in
 * bind, which looks up each of the eleven views by ID in a fixed order. It either builds the
 * binding with all of them or throws, naming the first one not found. The instance holds only
 * final references, so it reflects the view tree as it was when bound.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welletro.smartmuster.R;
import com.welletro.smartmuster.view.OtpEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot; the public fields below are views
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginUser;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final OtpEditText etOtp;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textDevelopedBy;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersion;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginUser,
      @NonNull Button btnVerifyOtp, @NonNull TextInputEditText etMobile,
      @NonNull OtpEditText etOtp, @NonNull RelativeLayout layoutLogin,
      @NonNull LinearLayout layoutOtp, @NonNull ProgressBar loginProgress,
      @NonNull TextView textCompany, @NonNull TextView textDevelopedBy, @NonNull TextView textTitle,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.btnLoginUser = btnLoginUser;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etMobile = etMobile;
    this.etOtp = etOtp;
    this.layoutLogin = layoutLogin;
    this.layoutOtp = layoutOtp;
    this.loginProgress = loginProgress;
    this.textCompany = textCompany;
    this.textDevelopedBy = textDevelopedBy;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to the next step; when attachToParent is true, parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. The checks
    // run in field order, so if several views are absent only the first is reported.
    missingId: {
      id = R.id.btnLoginUser;
      Button btnLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginUser == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_otp;
      OtpEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.layout_login;
      RelativeLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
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

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLoginUser, btnVerifyOtp,
          etMobile, etOtp, layoutLogin, layoutOtp, loginProgress, textCompany, textDevelopedBy,
          textTitle, textVersion);
    }
    // getResourceName turns the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
