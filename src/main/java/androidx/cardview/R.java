package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor = 2130968822;
        public static final int cardCornerRadius = 2130968823;
        public static final int cardElevation = 2130968824;
        public static final int cardMaxElevation = 2130968826;
        public static final int cardPreventCornerOverlap = 2130968827;
        public static final int cardUseCompatPadding = 2130968828;
        public static final int cardViewStyle = 2130968829;
        public static final int contentPadding = 2130969000;
        public static final int contentPaddingBottom = 2130969001;
        public static final int contentPaddingLeft = 2130969003;
        public static final int contentPaddingRight = 2130969004;
        public static final int contentPaddingTop = 2130969006;

        private attr() {
        }
    }

    public static final class color {

        public static final int cardview_dark_background = 2131099759;
        public static final int cardview_light_background = 2131099760;
        public static final int cardview_shadow_end_color = 2131099761;
        public static final int cardview_shadow_start_color = 2131099762;

        private color() {
        }
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131165451;
        public static final int cardview_default_elevation = 2131165452;
        public static final int cardview_default_radius = 2131165453;

        private dimen() {
        }
    }

    public static final class style {

        public static final int Base_CardView = 2132017174;
        public static final int CardView = 2132017401;
        public static final int CardView_Dark = 2132017402;
        public static final int CardView_Light = 2132017403;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        static {
            CardView = new int[]{16843071, 16843072, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827,
                    2130968828, 2130969000, 2130969001, 2130969003, 2130969004, 2130969006};
        }

        private styleable() {
        }
    }
}
