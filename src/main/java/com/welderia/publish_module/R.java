package com.welderia.publish_module;

public final class R {

    public static final class drawable {
        public static int welderia_draw_progress = 2131231567;
        public static int welderia_draw_thumb_normal = 2131231568;
        public static int welderia_icon_back = 2131231569;
        public static int welderia_icon_play = 2131231570;
        public static int welderia_icon_shortplay = 2131231571;
        public static int welderia_progress = 2131231572;
        public static int welderia_progress_blue = 2131231573;
        public static int welderia_progress_drag = 2131231574;
        public static int welderia_progress_drag_blue = 2131231575;
        public static int welderia_shape_error_btn = 2131231576;
        public static int welderia_thumb_dragged = 2131231577;
        public static int welderia_thumb_normal = 2131231578;
    }

    public static final class id {
        public static int welderia_detail_close = 2131362730;
        public static int welderia_detail_error_view = 2131362731;
        public static int welderia_detail_load_view = 2131362732;
        public static int welderia_detail_page_title = 2131362733;
        public static int welderia_error_btn = 2131362734;
        public static int welderia_error_tip = 2131362735;
        public static int welderia_error_view = 2131362736;
        public static int welderia_item_video_play = 2131362737;
        public static int welderia_load_view = 2131362738;
        public static int welderia_pull_refresh_view = 2131362739;
        public static int welderia_shortplay_desc = 2131362740;
        public static int welderia_shortplay_title = 2131362741;
        public static int welderia_video_cover = 2131362742;
        public static int welderia_video_cover_item = 2131362743;
        public static int welderia_video_progress_bar = 2131362744;
        public static int welderia_video_texture_view = 2131362745;
        public static int welderia_vp2 = 2131362746;
    }

    public static final class layout {
        public static int welderia_detail_fragment = 2131558742;
        public static int welderia_play_detail_item = 2131558743;
        public static int welderia_view_error = 2131558744;
    }

    public static final class string {
        public static int app_name = 2131951702;
        public static int welderia_click_retry = 2131952097;
        public static int welderia_load_fail = 2131952098;
        public static int welderia_video_error = 2131952099;
        public static int psssdk_detail_desc = 2131952100;
        public static int psssdk_detail_title = 2131952101;
        public static int psssdk_process_state_end = 2131952102;
        public static int psssdk_process_state_not_end = 2131952103;
    }
}
