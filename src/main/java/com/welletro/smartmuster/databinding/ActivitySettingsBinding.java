/*
 * Binds the settings screen's layout to typed fields, so callers reach its submit button, three
 * checkboxes and the text inputs without doing their own view lookups. inflate builds the
 * activity_settings layout and hands its root to bind. bind looks up every required child by id in
 * a fixed order and builds the object only when all of them are found; otherwise it throws, naming
 * the first id it could not find. The object holds only references to views inside that one
 * inflated tree, and getRoot returns the tree's top RelativeLayout.
 */
package com.welletro.smartmuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welletro.smartmuster.R;

/**
 * Instances come only from bind, so each public field points to a view that was present when
 * binding ran. The references are final, so later changes to the view tree are not reflected here.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the supplied root to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The checkboxes are handed over as found; binding neither sets nor reads their checked state.
   */
  @NonNull
  public final CheckBox chkBoxEyeClosed;

  @NonNull
  public final CheckBox chkBoxEyeLiveness;

  @NonNull
  public final CheckBox chkBoxOcculusion;

  /**
   * Each text input matches its layout id written in snake case; for example, edtMaxBlur is
   * R.id.edt_max_blur. Binding leaves their text untouched, so any text they hold is not parsed or
   * validated here.
   */
  @NonNull
  public final TextInputEditText edtBrisqueThreshold;

  @NonNull
  public final TextInputEditText edtCaptureTimeout;

  @NonNull
  public final TextInputEditText edtCompressionQuality;

  @NonNull
  public final TextInputEditText edtEnableAfter;

  @NonNull
  public final TextInputEditText edtEyeCloseThreshold;

  @NonNull
  public final TextInputEditText edtFaceCentreToImageCentreTolerance;

  @NonNull
  public final TextInputEditText edtFaceWidthTolerance;

  @NonNull
  public final TextInputEditText edtHotspots;

  @NonNull
  public final TextInputEditText edtLaugh;

  @NonNull
  public final TextInputEditText edtLivenessThreshold;

  @NonNull
  public final TextInputEditText edtMaskThreshold;

  @NonNull
  public final TextInputEditText edtMaxBlur;

  @NonNull
  public final TextInputEditText edtMaxBrightness;

  @NonNull
  public final TextInputEditText edtMaxExposure;

  @NonNull
  public final TextInputEditText edtMinBlur;

  @NonNull
  public final TextInputEditText edtMinBrightness;

  @NonNull
  public final TextInputEditText edtMinExposure;

  @NonNull
  public final TextInputEditText edtMouthOpen;

  @NonNull
  public final TextInputEditText edtMsgFrequency;

  @NonNull
  public final TextInputEditText edtPitchThreshold;

  @NonNull
  public final TextInputEditText edtRedeyes;

  @NonNull
  public final TextInputEditText edtRollThreshold;

  @NonNull
  public final TextInputEditText edtSkintone;

  @NonNull
  public final TextInputEditText edtSunglassThreshold;

  @NonNull
  public final TextInputEditText edtUniformBackgroun;

  @NonNull
  public final TextInputEditText edtUniformBackgroundColor;

  @NonNull
  public final TextInputEditText edtUniformIllumination;

  @NonNull
  public final TextInputEditText edtYawThreshold;

  /**
   * Private, so the only way in is through bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookups of its own.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox chkBoxEyeClosed, @NonNull CheckBox chkBoxEyeLiveness,
      @NonNull CheckBox chkBoxOcculusion, @NonNull TextInputEditText edtBrisqueThreshold,
      @NonNull TextInputEditText edtCaptureTimeout,
      @NonNull TextInputEditText edtCompressionQuality, @NonNull TextInputEditText edtEnableAfter,
      @NonNull TextInputEditText edtEyeCloseThreshold,
      @NonNull TextInputEditText edtFaceCentreToImageCentreTolerance,
      @NonNull TextInputEditText edtFaceWidthTolerance, @NonNull TextInputEditText edtHotspots,
      @NonNull TextInputEditText edtLaugh, @NonNull TextInputEditText edtLivenessThreshold,
      @NonNull TextInputEditText edtMaskThreshold, @NonNull TextInputEditText edtMaxBlur,
      @NonNull TextInputEditText edtMaxBrightness, @NonNull TextInputEditText edtMaxExposure,
      @NonNull TextInputEditText edtMinBlur, @NonNull TextInputEditText edtMinBrightness,
      @NonNull TextInputEditText edtMinExposure, @NonNull TextInputEditText edtMouthOpen,
      @NonNull TextInputEditText edtMsgFrequency, @NonNull TextInputEditText edtPitchThreshold,
      @NonNull TextInputEditText edtRedeyes, @NonNull TextInputEditText edtRollThreshold,
      @NonNull TextInputEditText edtSkintone, @NonNull TextInputEditText edtSunglassThreshold,
      @NonNull TextInputEditText edtUniformBackgroun,
      @NonNull TextInputEditText edtUniformBackgroundColor,
      @NonNull TextInputEditText edtUniformIllumination,
      @NonNull TextInputEditText edtYawThreshold) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkBoxEyeClosed = chkBoxEyeClosed;
    this.chkBoxEyeLiveness = chkBoxEyeLiveness;
    this.chkBoxOcculusion = chkBoxOcculusion;
    this.edtBrisqueThreshold = edtBrisqueThreshold;
    this.edtCaptureTimeout = edtCaptureTimeout;
    this.edtCompressionQuality = edtCompressionQuality;
    this.edtEnableAfter = edtEnableAfter;
    this.edtEyeCloseThreshold = edtEyeCloseThreshold;
    this.edtFaceCentreToImageCentreTolerance = edtFaceCentreToImageCentreTolerance;
    this.edtFaceWidthTolerance = edtFaceWidthTolerance;
    this.edtHotspots = edtHotspots;
    this.edtLaugh = edtLaugh;
    this.edtLivenessThreshold = edtLivenessThreshold;
    this.edtMaskThreshold = edtMaskThreshold;
    this.edtMaxBlur = edtMaxBlur;
    this.edtMaxBrightness = edtMaxBrightness;
    this.edtMaxExposure = edtMaxExposure;
    this.edtMinBlur = edtMinBlur;
    this.edtMinBrightness = edtMinBrightness;
    this.edtMinExposure = edtMinExposure;
    this.edtMouthOpen = edtMouthOpen;
    this.edtMsgFrequency = edtMsgFrequency;
    this.edtPitchThreshold = edtPitchThreshold;
    this.edtRedeyes = edtRedeyes;
    this.edtRollThreshold = edtRollThreshold;
    this.edtSkintone = edtSkintone;
    this.edtSunglassThreshold = edtSunglassThreshold;
    this.edtUniformBackgroun = edtUniformBackgroun;
    this.edtUniformBackgroundColor = edtUniformBackgroundColor;
    this.edtUniformIllumination = edtUniformIllumination;
    this.edtYawThreshold = edtYawThreshold;
  }

  /**
   * Returns the RelativeLayout that bind received. This narrows the ViewBinding return type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * With attachToParent false, a null parent is accepted.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than the parent, so bind searches the right tree. The parent is still passed so the root's
    // layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the inflated view stays added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block acts as the single exit for failures. Any break skips the constructor call
    // and lands on the throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is reported. Example: if the layout lacks edt_laugh, the twelve lookups before
      // it succeed, id is set to R.id.edt_laugh, the null check breaks out, and the message names
      // that id.
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView and their descendants. Its result is
      // cast to the variable's type, so a view with this id but a different class fails with
      // ClassCastException rather than with the missing-view error.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The three checkboxes are looked up next, before any text input, so a missing checkbox is
      // reported ahead of a missing text input.
      id = R.id.chk_box_eye_closed;
      CheckBox chkBoxEyeClosed = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxEyeClosed == null) {
        break missingId;
      }

      id = R.id.chk_box_eye_liveness;
      CheckBox chkBoxEyeLiveness = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxEyeLiveness == null) {
        break missingId;
      }

      id = R.id.chk_box_occulusion;
      CheckBox chkBoxOcculusion = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxOcculusion == null) {
        break missingId;
      }

      id = R.id.edt_brisque_threshold;
      TextInputEditText edtBrisqueThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtBrisqueThreshold == null) {
        break missingId;
      }

      id = R.id.edt_capture_timeout;
      TextInputEditText edtCaptureTimeout = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptureTimeout == null) {
        break missingId;
      }

      id = R.id.edt_compression_quality;
      TextInputEditText edtCompressionQuality = ViewBindings.findChildViewById(rootView, id);
      if (edtCompressionQuality == null) {
        break missingId;
      }

      id = R.id.edt_enable_after;
      TextInputEditText edtEnableAfter = ViewBindings.findChildViewById(rootView, id);
      if (edtEnableAfter == null) {
        break missingId;
      }

      id = R.id.edt_eye_close_threshold;
      TextInputEditText edtEyeCloseThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtEyeCloseThreshold == null) {
        break missingId;
      }

      id = R.id.edt_face_centre_to_image_centre_tolerance;
      TextInputEditText edtFaceCentreToImageCentreTolerance = ViewBindings.findChildViewById(rootView, id);
      if (edtFaceCentreToImageCentreTolerance == null) {
        break missingId;
      }

      id = R.id.edt_face_width_tolerance;
      TextInputEditText edtFaceWidthTolerance = ViewBindings.findChildViewById(rootView, id);
      if (edtFaceWidthTolerance == null) {
        break missingId;
      }

      id = R.id.edt_hotspots;
      TextInputEditText edtHotspots = ViewBindings.findChildViewById(rootView, id);
      if (edtHotspots == null) {
        break missingId;
      }

      id = R.id.edt_laugh;
      TextInputEditText edtLaugh = ViewBindings.findChildViewById(rootView, id);
      if (edtLaugh == null) {
        break missingId;
      }

      id = R.id.edt_liveness_threshold;
      TextInputEditText edtLivenessThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtLivenessThreshold == null) {
        break missingId;
      }

      id = R.id.edt_mask_threshold;
      TextInputEditText edtMaskThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtMaskThreshold == null) {
        break missingId;
      }

      id = R.id.edt_max_blur;
      TextInputEditText edtMaxBlur = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxBlur == null) {
        break missingId;
      }

      id = R.id.edt_max_brightness;
      TextInputEditText edtMaxBrightness = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxBrightness == null) {
        break missingId;
      }

      id = R.id.edt_max_exposure;
      TextInputEditText edtMaxExposure = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxExposure == null) {
        break missingId;
      }

      id = R.id.edt_min_blur;
      TextInputEditText edtMinBlur = ViewBindings.findChildViewById(rootView, id);
      if (edtMinBlur == null) {
        break missingId;
      }

      id = R.id.edt_min_brightness;
      TextInputEditText edtMinBrightness = ViewBindings.findChildViewById(rootView, id);
      if (edtMinBrightness == null) {
        break missingId;
      }

      id = R.id.edt_min_exposure;
      TextInputEditText edtMinExposure = ViewBindings.findChildViewById(rootView, id);
      if (edtMinExposure == null) {
        break missingId;
      }

      id = R.id.edt_mouth_open;
      TextInputEditText edtMouthOpen = ViewBindings.findChildViewById(rootView, id);
      if (edtMouthOpen == null) {
        break missingId;
      }

      id = R.id.edt_msg_frequency;
      TextInputEditText edtMsgFrequency = ViewBindings.findChildViewById(rootView, id);
      if (edtMsgFrequency == null) {
        break missingId;
      }

      id = R.id.edt_pitch_threshold;
      TextInputEditText edtPitchThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtPitchThreshold == null) {
        break missingId;
      }

      id = R.id.edt_redeyes;
      TextInputEditText edtRedeyes = ViewBindings.findChildViewById(rootView, id);
      if (edtRedeyes == null) {
        break missingId;
      }

      id = R.id.edt_roll_threshold;
      TextInputEditText edtRollThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtRollThreshold == null) {
        break missingId;
      }

      id = R.id.edt_skintone;
      TextInputEditText edtSkintone = ViewBindings.findChildViewById(rootView, id);
      if (edtSkintone == null) {
        break missingId;
      }

      id = R.id.edt_sunglass_threshold;
      TextInputEditText edtSunglassThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtSunglassThreshold == null) {
        break missingId;
      }

      id = R.id.edt_uniform_backgroun;
      TextInputEditText edtUniformBackgroun = ViewBindings.findChildViewById(rootView, id);
      if (edtUniformBackgroun == null) {
        break missingId;
      }

      id = R.id.edt_uniform_background_color;
      TextInputEditText edtUniformBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (edtUniformBackgroundColor == null) {
        break missingId;
      }

      id = R.id.edt_uniform_illumination;
      TextInputEditText edtUniformIllumination = ViewBindings.findChildViewById(rootView, id);
      if (edtUniformIllumination == null) {
        break missingId;
      }

      // This is the last required view; passing this check means every lookup above has returned a
      // view.
      id = R.id.edt_yaw_threshold;
      TextInputEditText edtYawThreshold = ViewBindings.findChildViewById(rootView, id);
      if (edtYawThreshold == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out, so every argument is non-null. The cast
      // fails if the layout's root is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnSubmit, chkBoxEyeClosed,
          chkBoxEyeLiveness, chkBoxOcculusion, edtBrisqueThreshold, edtCaptureTimeout,
          edtCompressionQuality, edtEnableAfter, edtEyeCloseThreshold,
          edtFaceCentreToImageCentreTolerance, edtFaceWidthTolerance, edtHotspots, edtLaugh,
          edtLivenessThreshold, edtMaskThreshold, edtMaxBlur, edtMaxBrightness, edtMaxExposure,
          edtMinBlur, edtMinBrightness, edtMinExposure, edtMouthOpen, edtMsgFrequency,
          edtPitchThreshold, edtRedeyes, edtRollThreshold, edtSkintone, edtSunglassThreshold,
          edtUniformBackgroun, edtUniformBackgroundColor, edtUniformIllumination, edtYawThreshold);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/edt_laugh, which is easier to match against the layout than a raw number. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind or inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
