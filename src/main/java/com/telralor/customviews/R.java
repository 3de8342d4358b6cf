package com.telralor.customviews;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bar_bg = com.dorvoria.live.R.attr.bar_bg;

        private attr() {
        }

        public static final int left_back_arrow_src = com.dorvoria.live.R.attr.left_back_arrow_src;
        public static final int left_back_arrow_visible = com.dorvoria.live.R.attr.left_back_arrow_visible;
        public static final int left_tv_color = com.dorvoria.live.R.attr.left_tv_color;
        public static final int left_tv_text = com.dorvoria.live.R.attr.left_tv_text;
        public static final int left_tv_text_size = com.dorvoria.live.R.attr.left_tv_text_size;
        public static final int right_btn_src = com.dorvoria.live.R.attr.right_btn_src;
        public static final int right_tv_color = com.dorvoria.live.R.attr.right_tv_color;
        public static final int right_tv_text = com.dorvoria.live.R.attr.right_tv_text;
        public static final int right_tv_text_size = com.dorvoria.live.R.attr.right_tv_text_size;
        public static final int status_height_padding_top_open = com.dorvoria.live.R.attr.status_height_padding_top_open;
        public static final int title_right_src = com.dorvoria.live.R.attr.title_right_src;
        public static final int title_text = com.dorvoria.live.R.attr.title_text;
        public static final int title_text_size = com.dorvoria.live.R.attr.title_text_size;
        public static final int title_tv_color = com.dorvoria.live.R.attr.title_tv_color;
        public static final int title_visible = com.dorvoria.live.R.attr.title_visible;
    }

    public static final class color {
        public static final int fc5a5a = com.dorvoria.live.R.color.fc5a5a;
        public static final int view_999 = com.dorvoria.live.R.color.view_999;
        public static final int view_black = com.dorvoria.live.R.color.view_black;
        public static final int view_white = com.dorvoria.live.R.color.view_white;
        public static final int view_white_5 = com.dorvoria.live.R.color.view_white_5;
        public static final int yellow_rec = com.dorvoria.live.R.color.yellow_rec;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cvs_dot = com.dorvoria.live.R.drawable.cvs_dot;
        public static final int cvs_layer_shadow = com.dorvoria.live.R.drawable.cvs_layer_shadow;
        public static final int cvs_title_bar_arrow = com.dorvoria.live.R.drawable.cvs_title_bar_arrow;
        public static final int cvs_title_bar_back = com.dorvoria.live.R.drawable.cvs_title_bar_back;
        public static final int cvs_title_bar_right = com.dorvoria.live.R.drawable.cvs_title_bar_right;
        public static final int ic_loading = com.dorvoria.live.R.drawable.ic_loading;
        public static final int ic_red_test = com.dorvoria.live.R.drawable.ic_red_test;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_loading = com.dorvoria.live.R.id.fl_loading;
        public static final int gone = com.dorvoria.live.R.id.gone;
        public static final int iv_loading = com.dorvoria.live.R.id.iv_loading;
        public static final int rl_common = com.dorvoria.live.R.id.rl_common;
        public static final int tv_bottom = com.dorvoria.live.R.id.tv_bottom;
        public static final int tv_left = com.dorvoria.live.R.id.tv_left;
        public static final int tv_player_mark = com.dorvoria.live.R.id.tv_player_mark;
        public static final int tv_player_name = com.dorvoria.live.R.id.tv_player_name;
        public static final int tv_right = com.dorvoria.live.R.id.tv_right;
        public static final int tv_top = com.dorvoria.live.R.id.tv_top;
        public static final int visible = com.dorvoria.live.R.id.visible;

        private id() {
        }

        public static final int ivTab = com.dorvoria.live.R.id.ivTab;
        public static final int iv_back = com.dorvoria.live.R.id.iv_back;
        public static final int iv_outTop = com.dorvoria.live.R.id.iv_outTop;
        public static final int iv_right = com.dorvoria.live.R.id.iv_right;
        public static final int iv_titleArrow = com.dorvoria.live.R.id.iv_titleArrow;
        public static final int ll_back = com.dorvoria.live.R.id.ll_back;
        public static final int ll_rightView = com.dorvoria.live.R.id.ll_rightView;
        public static final int ll_text = com.dorvoria.live.R.id.ll_text;
        public static final int ll_title = com.dorvoria.live.R.id.ll_title;
        public static final int titleBarLayout = com.dorvoria.live.R.id.titleBarLayout;
        public static final int tvDot = com.dorvoria.live.R.id.tvDot;
        public static final int tvName = com.dorvoria.live.R.id.tvName;
        public static final int tvNumDot = com.dorvoria.live.R.id.tvNumDot;
        public static final int tv_title = com.dorvoria.live.R.id.tv_title;
        public static final int v_tag = com.dorvoria.live.R.id.v_tag;
    }

    public static final class layout {
        public static final int cvs_navigation_item = com.dorvoria.live.R.layout.cvs_navigation_item;
        public static final int cvs_title_bar = com.dorvoria.live.R.layout.cvs_title_bar;
        public static final int view_forecast = com.dorvoria.live.R.layout.view_forecast;
        public static final int view_loaded = com.dorvoria.live.R.layout.view_loaded;
        public static final int view_player_location = com.dorvoria.live.R.layout.view_player_location;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = com.dorvoria.live.R.string.app_name;

        private string() {
        }
    }

    public static final class styleable {
        public static final int TitleBar_bar_bg = com.dorvoria.live.R.styleable.TitleBar_bar_bg;
        public static final int TitleBar_left_back_arrow_src = com.dorvoria.live.R.styleable.TitleBar_left_back_arrow_src;
        public static final int TitleBar_left_back_arrow_visible = com.dorvoria.live.R.styleable.TitleBar_left_back_arrow_visible;
        public static final int TitleBar_left_tv_color = com.dorvoria.live.R.styleable.TitleBar_left_tv_color;
        public static final int TitleBar_left_tv_text = com.dorvoria.live.R.styleable.TitleBar_left_tv_text;
        public static final int TitleBar_left_tv_text_size = com.dorvoria.live.R.styleable.TitleBar_left_tv_text_size;
        public static final int TitleBar_right_btn_src = com.dorvoria.live.R.styleable.TitleBar_right_btn_src;
        public static final int TitleBar_right_tv_color = com.dorvoria.live.R.styleable.TitleBar_right_tv_color;
        public static final int TitleBar_right_tv_text = com.dorvoria.live.R.styleable.TitleBar_right_tv_text;
        public static final int TitleBar_right_tv_text_size = com.dorvoria.live.R.styleable.TitleBar_right_tv_text_size;
        public static final int TitleBar_status_height_padding_top_open = com.dorvoria.live.R.styleable.TitleBar_status_height_padding_top_open;
        public static final int TitleBar_title_right_src = com.dorvoria.live.R.styleable.TitleBar_title_right_src;
        public static final int TitleBar_title_text = com.dorvoria.live.R.styleable.TitleBar_title_text;
        public static final int TitleBar_title_text_size = com.dorvoria.live.R.styleable.TitleBar_title_text_size;
        public static final int TitleBar_title_tv_color = com.dorvoria.live.R.styleable.TitleBar_title_tv_color;
        public static final int TitleBar_title_visible = com.dorvoria.live.R.styleable.TitleBar_title_visible;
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
