package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public final static int cardBackgroundColor = 2130903172;
        public final static int cardCornerRadius = 2130903173;
        public final static int cardElevation = 2130903174;
        public final static int cardMaxElevation = 2130903176;
        public final static int cardPreventCornerOverlap = 2130903177;
        public final static int cardUseCompatPadding = 2130903178;
        public final static int cardViewStyle = 2130903179;
        public final static int contentPadding = 2130903316;
        public final static int contentPaddingBottom = 2130903317;
        public final static int contentPaddingLeft = 2130903319;
        public final static int contentPaddingRight = 2130903320;
        public final static int contentPaddingTop = 2130903322;

        private attr() {
        }
    }

    public static final class color {
        public final static int cardview_dark_background = 2131034156;
        public final static int cardview_light_background = 2131034157;
        public final static int cardview_shadow_end_color = 2131034158;
        public final static int cardview_shadow_start_color = 2131034159;

        private color() {
        }
    }

    public static final class dimen {
        public final static int cardview_compat_inset_shadow = 2131099732;
        public final static int cardview_default_elevation = 2131099733;
        public final static int cardview_default_radius = 2131099734;

        private dimen() {
        }
    }

    public static final class style {
        public final static int Base_CardView = 2131755022;
        public final static int CardView = 2131755278;
        public final static int CardView_Dark = 2131755279;
        public final static int CardView_Light = 2131755280;

        private style() {
        }
    }

    public static final class styleable {
        public final static int[] CardView;
        public final static int CardView_android_minHeight = 1;
        public final static int CardView_android_minWidth = 0;
        public final static int CardView_cardBackgroundColor = 2;
        public final static int CardView_cardCornerRadius = 3;
        public final static int CardView_cardElevation = 4;
        public final static int CardView_cardMaxElevation = 5;
        public final static int CardView_cardPreventCornerOverlap = 6;
        public final static int CardView_cardUseCompatPadding = 7;
        public final static int CardView_contentPadding = 8;
        public final static int CardView_contentPaddingBottom = 9;
        public final static int CardView_contentPaddingLeft = 10;
        public final static int CardView_contentPaddingRight = 11;
        public final static int CardView_contentPaddingTop = 12;

        static {
            CardView = new int[]{
                    16843071, 16843072,
                    R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
                    R.attr.cardElevation, R.attr.cardMaxElevation,
                    R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
                    R.attr.contentPadding, R.attr.contentPaddingBottom,
                    R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
                    R.attr.contentPaddingTop};
        }

        private styleable() {
        }
    }

}
