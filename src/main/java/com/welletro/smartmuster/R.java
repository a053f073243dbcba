package com.welletro.smartmuster;

/**
 * Resource IDs for the application. Generated from res/ directories by the
 * aapt tool.
 */
public final class R {
  private R() {
  }

  /**
   * Color resource IDs.
   */
  public static final class color {
    public static final int black = 0x7f050021;
    public static final int charcoal = 0x7f050030;
    public static final int gray = 0x7f05006b;
    public static final int green = 0x7f05006c;
    public static final int purple_200 = 0x7f050253;
    public static final int purple_500 = 0x7f050254;
    public static final int purple_700 = 0x7f050255;
    public static final int red = 0x7f050257;
    public static final int teal_200 = 0x7f050266;
    public static final int teal_700 = 0x7f050267;
    public static final int violet = 0x7f05026d;
    public static final int white = 0x7f05026e;

    private color() {
    }
  }

  /**
   * Dimension resource IDs.
   */
  public static final class dimen {
    public static final int button_text = 0x7f060053;
    public static final int dim10 = 0x7f060091;
    public static final int dim20 = 0x7f060092;
    public static final int dim30 = 0x7f060093;
    public static final int dim40 = 0x7f060094;
    public static final int dim50 = 0x7f060095;
    public static final int dim60 = 0x7f060096;
    public static final int fab_margin = 0x7f060099;
    public static final int heading_text = 0x7f06009e;
    public static final int medium_text = 0x7f060170;
    public static final int normal_text = 0x7f060233;
    public static final int small_text = 0x7f060243;
    public static final int x_small_text = 0x7f060259;

    private dimen() {
    }
  }

  /**
   * Drawable resource IDs.
   */
  public static final class drawable {
    public static final int faile_image = 0x7f070078;
    public static final int green_check_circle = 0x7f07007b;
    public static final int ic_action_in = 0x7f07007c;
    public static final int ic_action_name = 0x7f07007d;
    public static final int ic_action_out = 0x7f07007e;
    public static final int ic_baseline_camera_24 = 0x7f07007f;
    public static final int ic_baseline_flip_camera_android_24 = 0x7f070080;
    public static final int ic_baseline_switch_camera_24 = 0x7f070081;
    public static final int ic_launcher_background = 0x7f070084;
    public static final int ic_launcher_foreground = 0x7f070085;
    public static final int icon = 0x7f07008d;
    public static final int logo = 0x7f07008e;
    public static final int settings_cog_outline = 0x7f0700b8;

    private drawable() {
    }
  }

  /**
   * Resource IDs.
   */
  public static final class id {
    public static final int action_In = 0x7f080033;
    public static final int action_Out = 0x7f080034;
    public static final int btnLoginUser = 0x7f080066;
    public static final int btnVerifyOtp = 0x7f080067;
    public static final int btn_dialog = 0x7f080069;
    public static final int btn_submit = 0x7f08006a;
    public static final int chk_box_eye_closed = 0x7f08007f;
    public static final int chk_box_eye_liveness = 0x7f080080;
    public static final int chk_box_occulusion = 0x7f080081;
    public static final int edt_brisque_threshold = 0x7f0800c2;
    public static final int edt_capture_timeout = 0x7f0800c3;
    public static final int edt_compression_quality = 0x7f0800c4;
    public static final int edt_enable_after = 0x7f0800c5;
    public static final int edt_eye_close_threshold = 0x7f0800c6;
    public static final int edt_face_centre_to_image_centre_tolerance = 0x7f0800c7;
    public static final int edt_face_width_tolerance = 0x7f0800c8;
    public static final int edt_hotspots = 0x7f0800c9;
    public static final int edt_laugh = 0x7f0800ca;
    public static final int edt_liveness_threshold = 0x7f0800cb;
    public static final int edt_mask_threshold = 0x7f0800cc;
    public static final int edt_max_blur = 0x7f0800cd;
    public static final int edt_max_brightness = 0x7f0800ce;
    public static final int edt_max_exposure = 0x7f0800cf;
    public static final int edt_min_blur = 0x7f0800d0;
    public static final int edt_min_brightness = 0x7f0800d1;
    public static final int edt_min_exposure = 0x7f0800d2;
    public static final int edt_mouth_open = 0x7f0800d3;
    public static final int edt_msg_frequency = 0x7f0800d4;
    public static final int edt_pitch_threshold = 0x7f0800d5;
    public static final int edt_redeyes = 0x7f0800d6;
    public static final int edt_roll_threshold = 0x7f0800d7;
    public static final int edt_skintone = 0x7f0800d8;
    public static final int edt_sunglass_threshold = 0x7f0800d9;
    public static final int edt_uniform_backgroun = 0x7f0800da;
    public static final int edt_uniform_background_color = 0x7f0800db;
    public static final int edt_uniform_illumination = 0x7f0800dc;
    public static final int edt_yaw_threshold = 0x7f0800dd;
    public static final int et_mobile = 0x7f0800e3;
    public static final int et_otp = 0x7f0800e4;
    public static final int iv_status_image = 0x7f08011e;
    public static final int layout_login = 0x7f080123;
    public static final int layout_otp = 0x7f080124;
    public static final int login_progress = 0x7f08012e;
    public static final int logo = 0x7f08012f;
    public static final int splash_progress = 0x7f0801c7;
    public static final int text_company = 0x7f0801f7;
    public static final int text_developed_by = 0x7f0801f8;
    public static final int text_title = 0x7f0801fc;
    public static final int text_version = 0x7f0801fd;
    public static final int tv_result = 0x7f080214;
    public static final int tv_status = 0x7f080215;
    public static final int webview = 0x7f080226;

    private id() {
    }
  }

  /**
   * Layout resource IDs.
   */
  public static final class layout {
    public static final int activity_login = 0x7f0b001d;
    public static final int activity_main = 0x7f0b001e;
    public static final int activity_pwa = 0x7f0b001f;
    public static final int activity_settings = 0x7f0b0020;
    public static final int activity_splash = 0x7f0b0021;
    public static final int custom_action_bar = 0x7f0b0022;
    public static final int liveness_result_dialog_layout = 0x7f0b0033;

    private layout() {
    }
  }

  /**
   * Mipmap resource IDs.
   */
  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;
    public static final int ic_launcher_foreground = 0x7f0d0001;
    public static final int ic_launcher_round = 0x7f0d0002;

    private mipmap() {
    }
  }

  /**
   * String resource IDs.
   */
  public static final class string {
    public static final int action_settings = 0x7f0f001b;
    public static final int api_server_url = 0x7f0f001d;
    public static final int app_name = 0x7f0f001e;
    public static final int company_name = 0x7f0f003d;
    public static final int developed_by = 0x7f0f003f;
    public static final int first_fragment_label = 0x7f0f0046;
    public static final int hello_first_fragment = 0x7f0f0047;
    public static final int hello_second_fragment = 0x7f0f0048;
    public static final int label_eye_close = 0x7f0f004f;
    public static final int label_livehness = 0x7f0f0050;
    public static final int label_occulusion = 0x7f0f0051;
    public static final int location_url = 0x7f0f0052;
    public static final int log_in = 0x7f0f0053;
    public static final int login = 0x7f0f0054;
    public static final int network_activity_error = 0x7f0f009f;
    public static final int next = 0x7f0f00a0;
    public static final int ok_str = 0x7f0f00a3;
    public static final int otp = 0x7f0f00a5;
    public static final int otp_content = 0x7f0f00a6;
    public static final int otp_url = 0x7f0f00a7;
    public static final int please_wait = 0x7f0f00ad;
    public static final int previous = 0x7f0f00ae;
    public static final int registered_phone = 0x7f0f00af;
    public static final int response_error = 0x7f0f00b0;
    public static final int second_fragment_label = 0x7f0f00b2;
    public static final int todo = 0x7f0f00b6;
    public static final int verify_otp = 0x7f0f00b7;

    private string() {
    }
  }

  /**
   * Style resource IDs.
   */
  public static final class style {
    public static final int AppThemeFullScreen = 0x7f100008;
    public static final int CustomActionbar = 0x7f100111;
    public static final int Theme_SmartMuster = 0x7f10025f;
    public static final int Theme_SmartMuster_AppBarOverlay = 0x7f100260;
    public static final int Theme_SmartMuster_NoActionBar = 0x7f100261;
    public static final int Theme_SmartMuster_PopupOverlay = 0x7f100262;
    public static final int button_style = 0x7f100423;
    public static final int large_heading_style = 0x7f100424;
    public static final int text_medium_style = 0x7f100425;
    public static final int text_normal_style = 0x7f100426;
    public static final int text_small_style = 0x7f100427;
    public static final int text_style = 0x7f100428;

    private style() {
    }
  }

  /**
   * XML resource IDs.
   */
  public static final class xml {
    public static final int network_security_config = 0x7f120000;

    private xml() {
    }
  }
}
