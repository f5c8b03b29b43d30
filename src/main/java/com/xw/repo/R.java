package com.xw.repo;

public final class R {

    public static final class attr {

        public static final int x_clearDrawable = 2130904036;
        public static final int x_disableClear = 2130904037;
        public static final int x_disableEmoji = 2130904038;
        public static final int x_hidePwdDrawable = 2130904039;
        public static final int x_pattern = 2130904040;
        public static final int x_separator = 2130904041;
        public static final int x_showPwdDrawable = 2130904042;
        public static final int x_togglePwdDrawableEnable = 2130904043;
    }

    public static final class drawable {

        public static final int x_et_svg_ic_clear_24dp = 2131165685;
        public static final int x_et_svg_ic_hide_password_24dp = 2131165686;
        public static final int x_et_svg_ic_show_password_24dp = 2131165687;
    }

    public static final class styleable {

        public static final int[] XEditText = {2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043};
        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_hidePwdDrawable = 3;
        public static final int XEditText_x_pattern = 4;
        public static final int XEditText_x_separator = 5;
        public static final int XEditText_x_showPwdDrawable = 6;
        public static final int XEditText_x_togglePwdDrawableEnable = 7;
    }
}
