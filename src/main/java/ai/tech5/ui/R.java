package ai.tech5.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public final static int border_color_fail = 2131034146;
        public final static int border_color_pass = 2131034147;
        public final static int overlay_color = 2131034698;
        public final static int status_text_color = 2131034719;
        public final static int status_text_background_color = 2131034718;

        private color() {
        }
    }

    public static final class drawable {
        public final static int ic_baseline_camera_24 = 2131165311;

        private drawable() {
        }
    }

    public static final class id {
        public final static int btn_capture = 2131230824;
        public final static int overlay = 2131231106;
        public final static int txt_location = 2131231254;
        public final static int txt_status = 2131231255;
        public final static int view_finder = 2131231262;

        private id() {
        }
    }

    public static final class layout {
        public final static int activity_face_capture = 2131427356;

        private layout() {
        }
    }

    public static final class string {
        public final static int app_name = 2131689502;
        public final static int ok = 2131689634;
        public final static int camera_down_message = 2131689507;
        public final static int camera_up_message = 2131689509;
        public final static int face_not_in_centre_x = 2131689541;
        public final static int eyes_closed_message = 2131689538;
        public final static int no_faces_detected_message = 2131689633;
        public final static int multiple_faces_detected = 2131689630;
        public final static int camera_close_message = 2131689506;
        public final static int hold_still_and_center = 2131689546;
        public final static int mask_detected_message = 2131689573;
        public final static int hold_still_message = 2131689547;
        public final static int camera_far_message = 2131689508;
        public final static int please_wait = 2131689645;
        public final static int look_straight_message = 2131689557;
        public final static int sunglasses_detected_message = 2131689653;
        public final static int spoof_detected_message = 2131689651;
        public final static int open_eyes_message = 2131689636;
        public final static int detection_failed_message = 2131689534;

        private string() {
        }
    }

}
