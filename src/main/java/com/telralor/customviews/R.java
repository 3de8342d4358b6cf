package com.telralor.customviews;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bar_bg = 2130968633;

        private attr() {
        }

        public static final int left_back_arrow_src = 2130968866;
        public static final int left_back_arrow_visible = 2130968867;
        public static final int left_tv_color = 2130968868;
        public static final int left_tv_text = 2130968869;
        public static final int left_tv_text_size = 2130968870;
        public static final int right_btn_src = 2130968933;
        public static final int right_tv_color = 2130968934;
        public static final int right_tv_text = 2130968935;
        public static final int right_tv_text_size = 2130968936;
        public static final int status_height_padding_top_open = 2130969041;
        public static final int title_right_src = 2130969131;
        public static final int title_text = 2130969132;
        public static final int title_text_size = 2130969133;
        public static final int title_tv_color = 2130969136;
        public static final int title_visible = 2130969137;
    }

    public static final class color {
        public static final int fc5a5a = 2131099722;
        public static final int view_999 = 2131099815;
        public static final int view_black = 2131099816;
        public static final int view_white = 2131099817;
        public static final int view_white_5 = 2131099818;
        public static final int yellow_rec = 2131099826;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cvs_dot = 2131230817;
        public static final int cvs_layer_shadow = 2131230818;
        public static final int cvs_title_bar_arrow = 2131230819;
        public static final int cvs_title_bar_back = 2131230820;
        public static final int cvs_title_bar_right = 2131230821;
        public static final int ic_loading = 2131230871;
        public static final int ic_red_test = 2131230894;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_loading = 2131296393;
        public static final int gone = 2131296403;
        public static final int iv_loading = 2131296463;
        public static final int rl_common = 2131296670;
        public static final int tv_bottom = 2131296819;
        public static final int tv_left = 2131296868;
        public static final int tv_player_mark = 2131296912;
        public static final int tv_player_name = 2131296913;
        public static final int tv_right = 2131296929;
        public static final int tv_top = 2131296948;
        public static final int visible = 2131297005;

        private id() {
        }

        public static final int ivTab = 2131296432;
        public static final int iv_back = 2131296440;
        public static final int iv_outTop = 2131296470;
        public static final int iv_right = 2131296474;
        public static final int iv_titleArrow = 2131296479;
        public static final int ll_back = 2131296501;
        public static final int ll_rightView = 2131296542;
        public static final int ll_text = 2131296547;
        public static final int ll_title = 2131296548;
        public static final int titleBarLayout = 2131296777;
        public static final int tvDot = 2131296796;
        public static final int tvName = 2131296801;
        public static final int tvNumDot = 2131296804;
        public static final int tv_title = 2131296947;
        public static final int v_tag = 2131296991;
    }

    public static final class layout {
        public static final int cvs_navigation_item = 2131492910;
        public static final int cvs_title_bar = 2131492911;
        public static final int view_forecast = 2131493055;
        public static final int view_loaded = 2131493061;
        public static final int view_player_location = 2131493069;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689515;

        private string() {
        }
    }

    public static final class styleable {
        public static final int TitleBar_bar_bg = 0;
        public static final int TitleBar_left_back_arrow_src = 1;
        public static final int TitleBar_left_back_arrow_visible = 2;
        public static final int TitleBar_left_tv_color = 3;
        public static final int TitleBar_left_tv_text = 4;
        public static final int TitleBar_left_tv_text_size = 5;
        public static final int TitleBar_right_btn_src = 6;
        public static final int TitleBar_right_tv_color = 7;
        public static final int TitleBar_right_tv_text = 8;
        public static final int TitleBar_right_tv_text_size = 9;
        public static final int TitleBar_status_height_padding_top_open = 10;
        public static final int TitleBar_title_right_src = 11;
        public static final int TitleBar_title_text = 12;
        public static final int TitleBar_title_text_size = 13;
        public static final int TitleBar_title_tv_color = 14;
        public static final int TitleBar_title_visible = 15;
        public static final int[] TitleBar = new int[]{
                R.attr.bar_bg,
                R.attr.left_back_arrow_src,
                R.attr.left_back_arrow_visible,
                R.attr.left_tv_color,
                R.attr.left_tv_text,
                R.attr.left_tv_text_size,
                R.attr.right_btn_src,
                R.attr.right_tv_color,
                R.attr.right_tv_text,
                R.attr.right_tv_text_size,
                R.attr.status_height_padding_top_open,
                R.attr.title_right_src,
                R.attr.title_text,
                R.attr.title_text_size,
                R.attr.title_tv_color,
                R.attr.title_visible
        };

        private styleable() {
        }
    }
}
